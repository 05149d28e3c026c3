/*
 * Pairs a league number with its promo text, with no behavior.
 */
package dalvilin.sportsdata.data;

public class ToutPackagePromo {
    public int League;
    public String PromoText;
}
