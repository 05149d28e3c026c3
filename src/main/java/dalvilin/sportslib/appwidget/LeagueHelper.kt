package dalvilin.sportslib.appwidget

import dalvilin.sportsdata.model.League

/**
 * Provides league support and selection data for the widget settings screen.
 */
interface LeagueHelper {
    fun isLeagueSupported(leagueId: Int): Boolean
    fun getSelectedLeagues(leagues: List<League>): List<Int>
    /**
     * Non-null return: implementations must produce a League even for an empty list.
     */
    fun getActiveLeague(leagues: List<League>): League
}
