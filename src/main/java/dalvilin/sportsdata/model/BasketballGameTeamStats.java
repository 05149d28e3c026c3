/*
 * Team totals for one basketball game, with each statistic stored separately for away and home.
 * All fields are primitive ints, so absent values read as 0.
 */
package dalvilin.sportsdata.model;

public class BasketballGameTeamStats {

    /**
     * Percentages are not stored; derive them from the made and attempted pair, e.g. 20 made of 40
     * attempts is 50%, and guard against zero attempts.
     */
    public int AwayFieldGoalAttempts;
    public int AwayFieldGoalsMade;
    public int AwayThreePointerAttempts;
    public int AwayThreePointersMade;
    public int AwayRebounds;
    public int AwayOffensiveRebounds;
    public int AwayAssists;
    public int AwaySteals;
    public int AwayBlocks;
    public int AwayTurnovers;
    public int AwayPersonalFouls;
    public int AwayFreeThrowAttempts;
    public int AwayFreeThrowsMade;
    public int HomeFieldGoalAttempts;
    public int HomeFieldGoalsMade;
    public int HomeThreePointerAttempts;
    public int HomeThreePointersMade;
    public int HomeRebounds;
    public int HomeOffensiveRebounds;
    public int HomeAssists;
    public int HomeSteals;
    public int HomeBlocks;
    public int HomeTurnovers;
    public int HomePersonalFouls;
    public int HomeFreeThrowAttempts;
    public int HomeFreeThrowsMade;
}
