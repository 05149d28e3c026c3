/*
 * Passes game, odds, tennis, combat-event, notification, stats, news, video and pick requests to
 * an injected WebService and returns the service's results unchanged. Callers therefore get the
 * service's nullability, Response wrappers and exceptions directly. Most methods forward their
 * arguments as given. A few turn Boolean flags into the integer or null values the service takes,
 * or build a request body from a string or JSON first. A second, optional WebService is used only
 * for the region ad segment lookup, and no other state is kept, so the methods can be called in
 * any order.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.FWGamePick
import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.BaseballGameStats
import dalvilin.sportsdata.model.BasketballGameStats
import dalvilin.sportsdata.model.FootballGameStats
import dalvilin.sportsdata.model.HockeyGameStats
import dalvilin.sportsdata.model.BaseballSeasonStatsCollection
import dalvilin.sportsdata.model.BaseballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballSeasonStatsCollection
import dalvilin.sportsdata.model.FootballSeasonStatsCollection
import dalvilin.sportsdata.model.HockeySeasonStatsCollection
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.FootballSeasonTeamStats
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.model.GameDrivesPlays
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.HockeySeasonTeamStats
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.network.WebService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * webService handles every call except getRegionAdSegment. webIPLocationService is used only there
 * and defaults to null, in which case that lookup makes no call at all.
 */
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
        // inGameOddsSelected becomes 1 when true and null when false. getGamesWithOdds and
        // getTennisMatchesOdds send 0 for false instead, so the two groups differ in what the
        // service receives for "off".
        return webService.getTrackedGamesOdds(userId, date, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else null, includeOpeningLines, lineTypes)

    }

    suspend fun getGames(
        includeDetails: Boolean,
        leagueId: Int,
        date: String?,
        week: Int?,
        conferenceId: Int?
    ): List<Game>? {
        // includeDetails picks the first argument passed to getGames. For example, true sends
        // "gamesDetails" and false sends "games"; all other arguments go through as given, nulls
        // included.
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
        // Here false becomes 0 rather than null, so the service always receives an in-game flag
        // value from this method.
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
        // Same 1/0 mapping as getGamesWithOdds. timeZoneOffset is a non-null Int and is always
        // sent.
        return webService.getTennisMatchesOdds(leagueId, date, timeZoneOffset, sportsBooks, lastUpdate, if (inGameOddsSelected) 1 else 0)
    }

    suspend fun getCombatEventsMatchesOdds(
        leagueId: Int,
        completed: Boolean,
        sportsBooks: String?,
        lastUpdate: String?
    ): Response<List<CombatEvent>> {
        // completed becomes 1 or 0. Odds come back inside a Response, so the caller checks the
        // HTTP status itself.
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
        // The safe call returns null when no location service was supplied, so callers must handle
        // a null segment as well as a null result from the service.
        return webIPLocationService?.getRegionAdSegment()
    }

    suspend fun getGamesHeaderAd(segmentId: Int): GameHeaderAd {
        return webService.getGamesHeaderAd(segmentId)
    }

    suspend fun getToutPickCounts(includeExternal: Boolean): List<Parameter> {
        // includeExternal becomes 1 for true and 0 for false before the call.
        return webService.getGamesToutPickCounts(if (includeExternal) 1 else 0)
    }

    suspend fun getStartingPitchers(gameIds: String?): List<BaseballGameStartingPitchers> {
        // The ids are put into a plain-text body rather than a query. For gameIds "12,34" the body
        // is gameIDList=12,34, and a null gameIds becomes the text "null" through Kotlin's string
        // template.
        val requestBody = "gameIDList=${gameIds}".toRequestBody("text/plain".toMediaTypeOrNull())
        return webService.getStartingPitchers(requestBody)
    }

    suspend fun getInsideEdgeReasonsCountsForDate(
        leagueId: Int?,
        defaultSeason: String?,
        date: String?
    ): List<TeamReasonsCounts> {
        // Date-based variant: leagueId, defaultSeason and date may each be null and are forwarded
        // unchanged.
        return webService.getInsideEdgeReasonsCountsForDate( leagueId, defaultSeason, date)
    }

    suspend fun getInsideEdgeReasonsCountsForWeek(
        leagueId: Int?,
        defaultSeason: String?,
        week: Int
    ): List<TeamReasonsCounts> {
        // Week-based variant of the call above, where week is a required Int instead of a nullable
        // date.
        return webService.getInsideEdgeReasonsCountsForWeek(leagueId, defaultSeason, week)
    }

    // Game screen

    suspend fun getGame(gameId: Int, includeDetails: Int?, includeLineId: Int?): Game {
        return webService.getGame(gameId, includeDetails, includeLineId)
    }

    suspend fun getGameDetails(leagueId: Int, gameId: Int, includePeriodScores: Int?): Game {
        return webService.getGameDetails(leagueId, gameId, includePeriodScores)
    }

    /**
     * Overload of getStartingPitchers keyed by a single Int id. It calls a different service
     * method and returns one object instead of a list.
     */
    suspend fun getStartingPitchers(gameId: Int): BaseballGameStartingPitchers {
        return webService.getGameStartingPitchers(gameId)
    }

    suspend fun getInsideEdgeReasonsCounts(gameId: Int): List<Parameter> {
        return webService.getInsideEdgeReasonsCounts(gameId)
    }

    /**
     * The four season team stats methods return Response, so the caller has to check the HTTP
     * status and body. teamIds is a nullable string forwarded as given.
     */
    suspend fun getBaseballSeasonTeamStats(teamIds: String?, leagueId: Int): Response<List<BaseballSeasonTeamStats>> {
        return webService.getBaseballSeasonTeamStats(teamIds, leagueId)
    }

    suspend fun getFootballSeasonTeamStats(teamIds: String?, leagueId: Int): Response<List<FootballSeasonTeamStats>> {
        return webService.getFootballSeasonTeamStats(teamIds, leagueId)
    }

    suspend fun getBasketballSeasonTeamStats(teamIds: String?, leagueId: Int): Response<List<BasketballSeasonTeamStats>> {
        return webService.getBasketballSeasonTeamStats(teamIds, leagueId)
    }

    suspend fun getHockeySeasonTeamStats(teamIds: String?, leagueId: Int): Response<List<HockeySeasonTeamStats>> {
        return webService.getHockeySeasonTeamStats(teamIds, leagueId)
    }

    /**
     * Per-team season stats return the parsed collection directly. Failures surface as exceptions
     * from the service rather than as a Response.
     */
    suspend fun getBaseballSeasonStats(teamId: Int, season: String?): BaseballSeasonStatsCollection {
        return webService.getBaseballSeasonStats(teamId, season)
    }

    suspend fun getFootballSeasonStats(teamId: Int, season: String?): FootballSeasonStatsCollection {
        return webService.getFootballSeasonStats(teamId, season)
    }

    suspend fun getBasketballSeasonStats(teamId: Int, season: String?): BasketballSeasonStatsCollection {
        return webService.getBasketballSeasonStats(teamId, season)
    }

    suspend fun getHockeySeasonStats(teamId: Int, season: String?): HockeySeasonStatsCollection {
        return webService.getHockeySeasonStats(teamId, season)
    }

    /**
     * Returns the unparsed OkHttp ResponseBody. The caller is responsible for reading it, and an
     * OkHttp body can be read only once.
     */
    suspend fun getLineupAvailable(gameId: Int): ResponseBody {
        return webService.getLineupAvailable(gameId)
    }

    suspend fun getFWUserGamePick(userId: String?, gameId: Int): FWGamePick {
        return webService.getFWUserGamePick(userId, gameId)
    }

    /**
     * Sends the pick for exactly one game per call. userId, leagueId and authToken go to
     * saveUserGamePicks alongside the body.
     */
    suspend fun setFWUserGamePick(gameId: Int, pickTeamId: Int, userId: String?, leagueId: Int, authToken: String?): Response<List<Int>> {
        // the picks are sent as one JSON object: {"<gameID>": <picked team ID>}
        val picks = JSONObject(mapOf(gameId.toString() to pickTeamId)).toString()
        // The JSON string is encoded as UTF-8 bytes and sent as application/octet-stream. For
        // example, gameId 512 and pickTeamId 7 produce the bytes of {"512":7}.
        val requestBody = picks.toByteArray().toRequestBody("application/octet-stream".toMediaTypeOrNull())
        return webService.saveUserGamePicks(userId, leagueId, authToken, requestBody)
    }

    suspend fun getGameNewsItems(gameId: Int, newsType: Int?): List<NewsItem> {
        return webService.getGameNewsItems(gameId, newsType)
    }

    suspend fun getVideoItemsForGame(gameId: Int): List<VideoItem> {
        return webService.getVideoItemsForGame(gameId)
    }

    suspend fun getFootballStatLeaders(gameId: Int): FootballWeeklyStatLeaders {
        // Calls getFootballGameStatLeaders on the service, a name that differs from the basketball
        // counterpart below.
        return webService.getFootballGameStatLeaders(gameId)
    }

    suspend fun getBasketballStatLeaders(gameId: Int): BasketballDailyStatLeaders {
        return webService.getBasketballStatLeaders(gameId)
    }

    suspend fun getBaseballGameStats(gameId: Int): BaseballGameStats {
        return webService.getBaseballGameStats(gameId)
    }

    suspend fun getFootballGameStats(gameId: Int): FootballGameStats {
        return webService.getFootballGameStats(gameId)
    }

    suspend fun getBasketballGameStats(gameId: Int): BasketballGameStats {
        return webService.getBasketballGameStats(gameId)
    }

    suspend fun getHockeyGameStats(gameId: Int): HockeyGameStats {
        return webService.getHockeyGameStats(gameId)
    }

    suspend fun getBasketballPlayersInGame(gameId: Int): List<BasketballStats> {
        return webService.getBasketballPlayersInGame(gameId)
    }

    /**
     * Returns the latest plays as GameDrivesPlays, while getGameDrives and getGamePeriodPlays
     * return GameDrive lists.
     */
    suspend fun getLatestGamePlays(gameId: Int): List<GameDrivesPlays> {
        return webService.getLatestGamePlays(gameId)
    }

    suspend fun getHockeyScoringPenaltyShootoutPlays(gameId: Int): HockeyScoringPenaltyShootoutPlays {
        return webService.getHockeyScoringPenaltyShootoutPlays(gameId)
    }

    suspend fun getSoccerGamePlaysSubstitutions(gameId: Int): MatchEvents {
        return webService.getSoccerGamePlaysSubstitutions(gameId)
    }

    suspend fun getGameDrives(gameId: Int, lastPlayId: String?): List<GameDrive> {
        // lastPlayId is nullable and forwarded unchanged, so the service receives it as given.
        return webService.getGameDrives(gameId, lastPlayId)
    }

    suspend fun getGamePeriodPlays(gameId: Int): List<GameDrive> {
        return webService.getGamePeriodPlays(gameId)
    }

    suspend fun getTennisMatch(matchId: Int, includeOdds: Int): TennisMatch {
        // includeOdds is a required Int here, unlike the nullable includeOdds in getTennisMatches.
        return webService.getTennisMatch(matchId, includeOdds)
    }

    suspend fun getTennisMatchStats(matchId: Int): TennisMatchStats {
        return webService.getTennisMatchStats(matchId)
    }

    suspend fun getTennisMatchesForTournament(tournamentId: Int, includeOdds: Int): List<TennisMatch> {
        return webService.getTennisMatchesForTournament(tournamentId, includeOdds)
    }

    suspend fun getTennisMatchesWithPlayers(player1Id: Int, player2Id: Int?): List<TennisMatch> {
        // player1Id is required while player2Id may be null. Both are forwarded as given.
        return webService.getTennisMatchesWithPlayers(player1Id, player2Id)
    }
}
