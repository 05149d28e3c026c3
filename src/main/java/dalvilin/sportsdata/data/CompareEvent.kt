/*
 * Supplies a comparator that ranks events by status in four tiers: 2 or 4 first, then 1 or 7, then
 * 3, then any other or null status. Ties inside a tier are broken by the time value of startTime.
 */
package dalvilin.sportsdata.data

import dalvilin.sportsdata.model.Event

/**
 * Orders events by status group first, then by start time.
 */
class CompareEvent {

    /**
     * The companion object is itself the Comparator, so CompareEvent can be passed directly
     * wherever a Comparator of Event is expected.
     */
    companion object : Comparator<Event> {

    override fun compare(event1: Event, event2: Event): Int {
        val lhsStatus = event1.Status
        val rhsStatus = event2.Status

        // Each tier check returns only when exactly one side is in the tier; when both are,
        // control falls through to the later checks and ends at the time comparison.
        if (lhsStatus != null && lhsStatus == 2 ||
            (lhsStatus != null && lhsStatus == 4)) {
            if (rhsStatus == null || rhsStatus != 2 &&
                (rhsStatus == null || rhsStatus != 4)) {
                //status 2 or 4 sorts before any other status
                return -1;
            }
        }
        if (rhsStatus != null && rhsStatus == 2 ||
            (rhsStatus != null && rhsStatus == 4)) {
            if (lhsStatus == null || lhsStatus != 2 &&
                (lhsStatus == null || lhsStatus != 4)) {
                return 1;
            }
        }

        // Example: for statuses 1 and 3, the first two blocks do not return, then lhs 1 against
        // rhs 3 returns -1 here.
        if (lhsStatus != null && lhsStatus == 1 ||
            (lhsStatus != null && lhsStatus == 7)) {
            if (rhsStatus == null || rhsStatus != 1 &&
            (rhsStatus == null || rhsStatus != 7)) {
                //status 1 or 7 comes next
                return -1;
            }
        }
        if (rhsStatus != null && rhsStatus == 1 ||
            (rhsStatus != null && rhsStatus == 7)) {
            if (lhsStatus == null || lhsStatus != 1 &&
            (lhsStatus == null || lhsStatus != 7)) {
                return 1;
            }
        }

        //then status 3
        if (lhsStatus != null && lhsStatus == 3 && (rhsStatus == null || rhsStatus != 3)) {
            return -1
        }
        if (rhsStatus != null && rhsStatus == 3 && (lhsStatus == null || lhsStatus != 3)) {
            return 1
        }

        //then sort on start time
        return event1.startTime.time.compareTo(event2.startTime.time)
           
    }
    }
}
