/*
 * Team totals for one football game, with each statistic stored separately for away and home;
 * absent values read as 0.
 */
package dalvilin.sportsdata.model;

public class FootballGameTeamStats {

    /**
     * First downs and total yards are floats here, while the other counts are ints.
     */
    public float AwayFirstDowns;
    public float AwayTotalYards;
    public int AwayPassingYards;
    public int AwayRushingYards;
    /**
     * A conversion rate comes from made over attempts, e.g. 4 of 10 third downs is 40%; guard
     * against zero attempts.
     */
    public int AwayThirdDownsMade;
    public int AwayThirdDownAttempts;
    public int AwayFourthDownsMade;
    public int AwayFourthDownAttempts;
    public int AwayInterceptionsThrown;
    public int AwayFumblesLost;
    public int AwayPenalties;
    public int AwayPenaltyYards;
    public int AwayPossessionTime;
    public int AwayTotalPlays;
    public int AwaySackYardsLost;
    public float AwayAvgPunt;
    public int AwayPunts;
    public int AwayTimesSacked;
    public float HomeFirstDowns;
    public float HomeTotalYards;
    public int HomePassingYards;
    public int HomeRushingYards;
    public int HomeThirdDownsMade;
    public int HomeThirdDownAttempts;
    public int HomeFourthDownsMade;
    public int HomeFourthDownAttempts;
    public int HomeInterceptionsThrown;
    public int HomeFumblesLost;
    public int HomePenalties;
    public int HomePenaltyYards;
    public int HomePossessionTime;
    public int HomeTotalPlays;
    public int HomeSackYardsLost;
    public float HomeAvgPunt;
    public int HomePunts;
    public int HomeTimesSacked;
}
