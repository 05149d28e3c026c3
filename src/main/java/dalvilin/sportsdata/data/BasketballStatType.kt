/*
 * Maps basketball leader-stat categories to the LeaderStatType ids 1 through 11, and back again.
 */
package dalvilin.sportsdata.data

enum class BasketballStatType(override val id: Int) : LeaderStatType {
    BASKETBALL_STAT_POINTS(1),
    BASKETBALL_STAT_REBOUNDS(2),
    BASKETBALL_STAT_ASSISTS(3),
    BASKETBALL_STAT_STEALS(4),
    BASKETBALL_STAT_BLOCKS(5),
    BASKETBALL_STAT_PERSONALFOULS(6),
    BASKETBALL_STAT_TURNOVERS(7),
    BASKETBALL_STAT_FIELDGOALPCT(8),
    BASKETBALL_STAT_THREEPOINTERPCT(9),
    BASKETBALL_STAT_FREETHROWPCT(10),
    BASKETBALL_STAT_POINTSALLOWED(11);

    companion object {
        /**
         * Scans all values in order and returns null for an unmatched id, such as 0 or 12.
         */
        fun from(id: Int) = values().find { it.id == id }
    }
}
