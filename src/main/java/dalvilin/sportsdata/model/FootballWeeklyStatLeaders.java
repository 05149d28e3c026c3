/*
 * Holds per-category lists of football stat leaders and picks the away or home entry from each.
 * Each getter passes one list to a private scan that returns the first entry whose AwayHome flag
 * matches, so list order decides which leader is shown. totalPlayers and isEmpty count entries
 * across all three lists, treating a null list as zero.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class FootballWeeklyStatLeaders {

    public List<FootballPlayerStat> Passing;
    public List<FootballPlayerStat> Rushing;
    public List<FootballPlayerStat> Receiving;

    public FootballPlayerStat getPassingAway(){
        return this.FindAwayLeader(this.Passing);
    }

    public FootballPlayerStat getPassingHome(){
        return this.FindHomeLeader(this.Passing);
    }

    public FootballPlayerStat getRushingAway(){
        return this.FindAwayLeader(this.Rushing);
    }

    public FootballPlayerStat getRushingHome(){
        return this.FindHomeLeader(this.Rushing);
    }

    public FootballPlayerStat getReceivingAway(){
        return this.FindAwayLeader(this.Receiving);
    }

    public FootballPlayerStat getReceivingHome(){
        return this.FindHomeLeader(this.Receiving);
    }

    /**
     * Returns the first entry flagged exactly "A", matched case-sensitively, and skips entries
     * with a null flag; a null or empty list, or one with no away entry, yields null.
     */
    private FootballPlayerStat FindAwayLeader(List<FootballPlayerStat> source) {
        if (source != null && source.size() > 0) {
            for (FootballPlayerStat stat : source) {
                if (stat.AwayHome != null && stat.AwayHome.equals("A")) {
                    return stat;
                }
            }
        }

        return null;
    }

    /**
     * Same scan as FindAwayLeader but matching "H"; callers must handle a null result when no home
     * entry exists.
     */
    private FootballPlayerStat FindHomeLeader(List<FootballPlayerStat> source) {
        if (source != null && source.size() > 0) {
            for (FootballPlayerStat stat : source) {
                if (stat.AwayHome != null && stat.AwayHome.equals("H")) {
                    return stat;
                }
            }
        }

        return null;
    }

    /** Number of leader entries over passing, rushing and receiving. */
    public int totalPlayers() {
        int count = 0;
        if (this.Passing != null)
            count += this.Passing.size();
        if (this.Rushing != null)
            count += this.Rushing.size();
        if (this.Receiving != null)
            count += this.Receiving.size();
        return count;
    }

    /**
     * Uses the same null-tolerant sum as totalPlayers, so it is true when every list is null or
     * empty, e.g. Passing empty and the other two null.
     */
    public boolean isEmpty(){
        int count = 0;

        if (this.Passing != null)
            count += this.Passing.size();

        if (this.Rushing != null)
            count += this.Rushing.size();

        if (this.Receiving != null)
            count += this.Receiving.size();

        return count == 0;
    }
}
