/*
 * Weekly pick counts. The fields are boxed, so each stays null when absent.
 */
package dalvilin.sportsdata.data;

public class FWGamePickWeeklyTotals {
    public Integer TotalGames;
    public Integer PicksMade;
    public Integer UpcomingGames;
}
