/*
 * A plain data holder for tout details, with public fields and no methods.
 */
package dalvilin.sportsdata.data;

public class Tout {
    public int ToutID;
    public String ToutName;
    public String ShortName;
    public int ActivePicksCount;
    public int PickPackageCount;
    public boolean HasImage;
}
