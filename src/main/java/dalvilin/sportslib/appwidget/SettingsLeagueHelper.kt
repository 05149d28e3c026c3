/*
 * Fixed league rules for widget settings: default selections, the active league, and which sports
 * are supported.
 */
package dalvilin.sportslib.appwidget

import dalvilin.sportsdata.model.League

class SettingsLeagueHelper : LeagueHelper {
    override fun getSelectedLeagues(leagues: List<League>): List<Int> {
        return leagues.filter { it.DefaultSelected }.map { it.LeagueID }
    }

    override fun getActiveLeague(leagues: List<League>): League {
        // Always the first league; an empty list throws IndexOutOfBoundsException.
        return leagues[0]
    }

    override fun isLeagueSupported(leagueId: Int): Boolean {
        val sportId = League.sportIDFromID(leagueId)
        // A league is supported only when its derived sport id is 1 through 6.
        return when (sportId) {
            1, 2, 3, 4, 5, 6 -> true
            else -> false
        }
    }
}
