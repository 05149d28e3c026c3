/*
 * Adds a court type and a participant count to Tournament.
 */
package dalvilin.sportsdata.model;

public class TennisTournament extends Tournament
{
    public String CourtType;
    public int ParticipantCount;
}
