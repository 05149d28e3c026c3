/*
 * Holds a pick total for one league at one day offset.
 */
package dalvilin.sportsdata.data;

public class ToutPickCount {
    public int TotalPicks;
    public int DayOffset;
    public int League;
}
