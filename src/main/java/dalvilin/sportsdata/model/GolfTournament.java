/*
 * Adds par and round-count settings to Tournament. These are primitive ints, so they read 0 when
 * no value is set.
 */
package dalvilin.sportsdata.model;

public class GolfTournament extends Tournament
{
    public int Par;
    public int PlayoffRounds;
    public int ScoringType;
    public int TotalRounds;

}
