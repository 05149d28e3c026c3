/*
 * Single football leader row holding the player, team and rank together with passing, rushing and
 * receiving figures. Rank is a String, not a number.
 */
package dalvilin.sportsdata.model;

import dalvilin.sportsdata.data.Team;

public class FootballPlayerStat {

    public int PlayerID;
    public String Rank;
    public String FirstName;
    public String LastName;
    public Team Team;

    public int Yards;
    public int Touchdowns;
    public int Interceptions;
    public int Long;
    public String AwayHome;
    public int Completions;
    public int Attempts;
    public int Fumbles;
    public int Receptions;

}
