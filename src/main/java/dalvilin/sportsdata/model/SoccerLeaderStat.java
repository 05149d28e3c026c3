/*
 * Holds one player's entry in a soccer leaders list: player details, a stat value and a nested
 * team.
 */
package dalvilin.sportsdata.model;

public class SoccerLeaderStat{
	public static final int GOALS_STAT = 1;
	public static final int ASSISTS_STAT = 2;
	
	public int PlayerID;
	public String PlayerName;
	public String Position;
	public int JerseyNumber;
	public int StatValue;
	public Team Team;
	public static class Team{
		public int TeamID;
		public String TeamName;
	}
}
