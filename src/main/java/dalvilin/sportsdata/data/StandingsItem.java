/*
 * Holds one standings row read by Gson. Each @SerializedName maps a capitalized JSON key onto a
 * private field that is read through its getter. The public fields with no annotation are read
 * under Gson's field naming policy and have no getter.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

public class StandingsItem {
    @SerializedName("TeamID")
    private int teamID;
    @SerializedName("TeamName")
    private String teamName;
    @SerializedName("Wins")
    private int wins;
    @SerializedName("Losses")
    private int losses;
    @SerializedName("Ties")
    private int ties;
    @SerializedName("DivisionID")
    private int divisionID;
    @SerializedName("DivisionName")
    private String divisionName;
    @SerializedName("DisplayPlace")
    private int displayPlace;
    /**
     * These public ints have no getter, so callers read them directly.
     */
    public int ConferenceWins;
    public int ConferenceLosses;
    public int RegulationOvertimeWins;
    @SerializedName("Points")
    private int points;
    @SerializedName("PointsFor")
    private int pointsFor;
    @SerializedName("PointsAgainst")
    private int pointsAgainst;
    /**
     * GamesBack is a double, so it can hold fractional values such as 1.5.
     */
    public double GamesBack;
    public String Streak;
    public String Last10;
    /**
     * PlayoffStatus is a boxed Integer, so it stays null when the JSON key is absent. The
     * primitive ints above default to 0 instead.
     */
    public Integer PlayoffStatus;

    public int getDisplayPlace() {
        return displayPlace;
    }

    public int getDivisionID() {
        return divisionID;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public int getLosses() {
        return losses;
    }

    public int getTeamID() {
        return teamID;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getTies() {
        return ties;
    }

    public int getWins() {
        return wins;
    }

    public int getPoints() {
        return points;
    }

    public int getPointsFor() {
        return pointsFor;
    }

    public int getPointsAgainst() {
        return pointsAgainst;
    }
}
