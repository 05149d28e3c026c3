package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.WebService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class EventRepository(private val webService: WebService,
                      private val webIPLocationService: WebService? = null) {

    suspend fun getTrackedGames(leagueId: Int, date: String?): List<Game>? {
        return webService.getTrackedGames(leagueId, date)
    }

    suspend fun getTrackedGamesOdds(
        userId: String?,
        date: String?,
        sportsBooks: String?,
        lastUpdate: String?,
        inGameOddsSelected: Boolean,
        includeOpeningLines: Int?,
        lineTypes: Int?
    ): Response<List<Game>> {
        return webService.getTrackedGamesOdds(userId, date, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else null, includeOpeningLines, lineTypes)

    }

    suspend fun getGames(
        includeDetails: Boolean,
        leagueId: Int,
        date: String?,
        week: Int?,
        conferenceId: Int?
    ): List<Game>? {
        return webService.getGames(if (includeDetails) "gamesDetails" else "games", leagueId, date, week, conferenceId)
    }

    suspend fun getGamesWithOdds(
        leagueId: Int,
        date: String?,
        week: Int?,
        conferenceId: Int?,
        sportsBooks: String?,
        lastUpdate: String?,
        inGameOddsSelected: Boolean,
        includeOpeningLines: Int?,
        lineTypes: Int?
    ): Response<List<Game>> {
        return webService.getGamesWithOdds(leagueId, date, week, conferenceId, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else 0, includeOpeningLines, lineTypes)
    }

    suspend fun getTennisMatches(leagueId: Int, timeZoneOffset: Int, date: String?, includeOdds: Int?, liveOnly: Int?): List<TennisMatch>? {
        return webService.getTennisMatches(leagueId, timeZoneOffset, date, includeOdds, liveOnly)
    }

    suspend fun getTennisMatchesOdds(
        leagueId: Int,
        date: String?,
        timeZoneOffset: Int,
        sportsBooks: String?,
        lastUpdate: String?,
        inGameOddsSelected: Boolean
    ): Response<List<TennisMatch>> {
        return webService.getTennisMatchesOdds(leagueId, date, timeZoneOffset, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else 0)
    }

    suspend fun getCombatEventsMatchesOdds(
        leagueId: Int,
        completed: Boolean,
        sportsBooks: String?,
        lastUpdate: String?
    ): Response<List<CombatEvent>> {
        return webService.getCombatEventsMatchesOdds(leagueId, if (completed) 1 else 0, sportsBooks, lastUpdate)
    }

    suspend fun addTrackedGame(userId: String?, gameId: Int): Response<Unit> {
        return webService.addTrackedGame(userId, gameId)
    }

    suspend fun deleteTrackedGame(userId: String?, gameId: Int): Response<Unit> {
        return webService.deleteTrackedGame(userId, gameId)
    }

    suspend fun setGameNotifications(appId: String?, deviceId: String?, gameId: Int, notifications: String?): Response<Unit> {
        return webService.setGameNotifications(appId, deviceId, gameId, notifications)
    }

    suspend fun addGameNotification(
        appId: String?,
        deviceId: String?,
        gameId: Int,
        notificationTypeId: Int,
        lineSubTypes: String?,
        lineTypes: String?,
        sportsBooks: String?
    ): Response<Unit> {
        return webService.addGameNotification(appId, deviceId, gameId, notificationTypeId, lineSubTypes, lineTypes, sportsBooks)
    }

    suspend fun getRegionAdSegment(): Int? {
        return webIPLocationService?.getRegionAdSegment()
    }

    suspend fun getGamesHeaderAd(segmentId: Int): GameHeaderAd {
        return webService.getGamesHeaderAd(segmentId)
    }

    suspend fun getToutPickCounts(includeExternal: Boolean): List<Parameter> {
        return webService.getGamesToutPickCounts(if (includeExternal) 1 else 0)
    }

    suspend fun getStartingPitchers(gameIds: String?): List<BaseballGameStartingPitchers> {
        val requestBody = "gameIDList=${gameIds}".toRequestBody("text/plain".toMediaTypeOrNull())
        return webService.getStartingPitchers(requestBody)
    }

    suspend fun getInsideEdgeReasonsCountsForDate(
        leagueId: Int?,
        defaultSeason: String?,
        date: String?
    ): List<TeamReasonsCounts> {
        return webService.getInsideEdgeReasonsCountsForDate( leagueId, defaultSeason, date)
    }

    suspend fun getInsideEdgeReasonsCountsForWeek(
        leagueId: Int?,
        defaultSeason: String?,
        week: Int
    ): List<TeamReasonsCounts> {
        return webService.getInsideEdgeReasonsCountsForWeek(leagueId, defaultSeason, week)
    }
}
