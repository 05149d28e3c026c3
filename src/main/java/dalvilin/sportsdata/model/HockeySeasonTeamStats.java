/*
 * Holds one team's season hockey statistics. Each rate or count field is paired with an int field
 * carrying the same name plus Rank. All of these are primitives, so a missing value reads 0.
 */
package dalvilin.sportsdata.model;

public class HockeySeasonTeamStats
{
    public int TeamID;
    public double FaceoffPct;
    public int FaceoffPctRank;
    public double GoalsAllowedPerGame;
    public int GoalsAllowedPerGameRank;
    public double GoalsPerGame;
    public int GoalsPerGameRank;
    public double PenaltyKillPct;
    public int PenaltyKillPctRank;
    public double PowerPlayPct;
    public int PowerPlayPctRank;
    public int ShortHandedGoals;
    public int ShortHandedGoalsRank;
    public double ShotsAllowedPerGame;
    public int ShotsAllowedPerGameRank;
    public double ShotsPerGame;
    public int ShotsPerGameRank;

}
