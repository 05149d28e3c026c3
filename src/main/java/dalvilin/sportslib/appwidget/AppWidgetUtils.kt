package dalvilin.sportslib.appwidget

import dalvilin.sportsdata.model.League

object AppWidgetUtils {
    /**
     * Depends only on the id, so it works before any league data loads.
     */
    fun hasConferences(leagueId: Int): Boolean {
        // NCAA leagues have conferences, except leagues 77 and 97
        return (League.isNCAALeague(leagueId) && leagueId != 77 && leagueId != 97)
    }
}
