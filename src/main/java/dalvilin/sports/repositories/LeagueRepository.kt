/*
 * Forwards league, conference and playoff lookups to WebService as suspend functions. Each must
 * therefore run inside a coroutine, and any exception the service throws reaches the caller
 * unchanged.
 */
package dalvilin.sports.repositories

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.network.WebService

class LeagueRepository(private val webService: WebService) {
    suspend fun getPlayoffSeries(leagueId: Int, playoffSeason: String): List<PlayoffSerie> {
        return webService.getPlayoffSeriesForLeague(leagueId, playoffSeason)
    }

    suspend fun getPlayoffSettings(leagueId: Int, playoffSeason: String): PlayoffSettings {
        return webService.getPlayoffSettings(leagueId, playoffSeason)
    }

    suspend fun getLeagues(appID: String, appVersion: String, appBuild: Int): List<League> {
        return webService.getLeagues(appID, appVersion, appBuild)
    }

    suspend fun getLeague(leagueId: Int): League {
        // If the service returns null, !! throws a NullPointerException, so callers get either a
        // non-null League or an exception.
        return webService.getLeague(leagueId)!!
    }

    suspend fun getConferences(leagueId: Int): List<Conference> {
        return webService.getConferences(leagueId)
    }
}
