/*
 * A plain data holder for a pick package, with no validation.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

public class ToutPickPackage {
    public int PackageID;
    public int ToutID;
    public String ProductID;
    public double Price;
    /**
     * The JSON key "League" maps to LeagueID.
     */
    @SerializedName("League")
    public int LeagueID;
    public int Duration;
    public int TotalPicksToday;
    public int TotalPicksTomorrow;
}
