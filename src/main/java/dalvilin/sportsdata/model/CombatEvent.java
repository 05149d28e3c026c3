/*
 * Tournament subclass for a combat card: venue, match total and the CombatMatch list.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class CombatEvent extends Tournament {

    public int EventID;
    public String Venue;
    public int TotalMatches;
    public List<CombatMatch> Matches;
}
