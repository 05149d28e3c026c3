/*
 * Plain holder of one period's label, Played text and both teams' scores.
 */
package dalvilin.sportsdata.model;

public class PeriodScore {
    public String Period;
    public String Played;
    public int AwayScore;
    public int HomeScore;
}
