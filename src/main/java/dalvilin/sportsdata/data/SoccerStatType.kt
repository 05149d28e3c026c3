/*
 * Soccer leader stats with ids 1 and 2; from yields null otherwise.
 */
package dalvilin.sportsdata.data

enum class SoccerStatType(override val id: Int) : LeaderStatType {
    SOCCER_STAT_GOALS(1),
    SOCCER_STAT_ASSISTS(2);

    companion object {
        fun from(id: Int) = values().find { it.id == id }
    }
}
