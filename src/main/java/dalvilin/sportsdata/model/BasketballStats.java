/*
 * Basketball stat row for leaders, with team, jersey, counting stats, and helpers for a short
 * display name and the home or away side.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Team;

public class BasketballStats {

    public int PlayerID;
    public String Rank;
    public String AwayHome;
    public String PlayerName;
    public String FirstName;
    public String LastName;
    public int JerseyNumber;
    public int Points;
    public int PersonalFouls;
    public int Rebounds;
    public int Assists;
    public int Steals;
    public int Blocks;
    public int FieldGoalAttempts;
    public int FieldGoalsMade;
    public int ThreePointerAttempts;
    public int ThreePointersMade;
    public int FreeThrowAttempts;
    public int FreeThrowsMade;
    public int Turnovers;
    public Team Team;


    /**
     * Builds the first initial plus the last name, e.g. "Sam" and "Doe" give "S. Doe". FirstName
     * must be non-null and non-empty.
     */
    public String getShortName() {
        return FirstName.substring(0, 1) + ". " + LastName;
    }

    /**
     * Case-insensitive, so "a" and "A" both count as away. A null AwayHome counts as neither home
     * nor away.
     */
    public boolean isAwayPlayer() {
        return AwayHome != null && AwayHome.equalsIgnoreCase("A");
    }

    public boolean isHomePlayer() {
        return AwayHome != null && AwayHome.equalsIgnoreCase("H");
    }
}
