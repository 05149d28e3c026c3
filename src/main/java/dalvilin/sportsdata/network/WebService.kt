/*
 * Declares the server's REST endpoints as suspend functions that Retrofit turns into HTTP calls.
 * Each relative path resolves against the base URL of the Retrofit instance that creates the
 * implementation, such as one from APIBaseClient.getRetrofit. A method returning a bare model
 * throws HttpException on a non-2xx status, while one returning Response<T> hands back the status
 * for the caller to check; both throw on network failure. A null @Query or @Field argument is left
 * out of the request, whereas a null @Path argument makes Retrofit throw IllegalArgumentException
 * before anything is sent.
 */
package dalvilin.sportsdata.network

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.data.StandingsItem
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPackagePromo
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickCount
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.BaseballGameStats
import dalvilin.sportsdata.model.BasketballGameStats
import dalvilin.sportsdata.model.FootballGameStats
import dalvilin.sportsdata.model.HockeyGameStats
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.model.PositionPlayers
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.data.FWGamePick
import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.model.BaseballSeasonStatsCollection
import dalvilin.sportsdata.model.BaseballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballSeasonStatsCollection
import dalvilin.sportsdata.model.FootballSeasonStatsCollection
import dalvilin.sportsdata.model.HockeySeasonStatsCollection
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.FootballSeasonTeamStats
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.model.GameDrivesPlays
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.HockeySeasonTeamStats
import dalvilin.sportsdata.model.Sportsbook
import dalvilin.sportsdata.model.VideoItem
import okhttp3.ResponseBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is suspend, so Retrofit enqueues the call itself and resumes the coroutine with the
 * result or exception. Cancelling the coroutine cancels the HTTP request, and callers never handle
 * a Call object.
 */
interface WebService {

    // Game screen (GameActivityViewModel, the game details fragments, the plays tab); paths as in the
    // Call-based GamesService, VideosService and FanWarsService
    @GET("game/{gameId}")
    suspend fun getGame(
        @Path("gameId") gameId: Int,
        @Query("includeDetails") includeDetails: Int?,
        @Query("includeLineID") includeLineId: Int?
    ): Game

    /**
     * Returns the same Game model as getGame but is addressed by league and game; for example,
     * leagueId 2, gameId 77 and includePeriodScores 1 give gameDetails/2/77?includePeriodScores=1,
     * and a null flag drops the query.
     */
    @GET("gameDetails/{leagueId}/{gameId}")
    suspend fun getGameDetails(
        @Path("leagueId") leagueId: Int,
        @Path("gameId") gameId: Int,
        @Query("includePeriodScores") includePeriodScores: Int?
    ): Game

    /**
     * Returns one BaseballGameStartingPitchers for a single game; the POST startingPitchers call
     * further down fetches a list for many games in one request.
     */
    @GET("startingPitchers/{gameId}")
    suspend fun getGameStartingPitchers(
        @Path("gameId") gameId: Int
    ): BaseballGameStartingPitchers

    /**
     * The placeholder is gameID while the Kotlin parameter is gameId; Retrofit matches on the
     * annotation value, which must equal the placeholder text exactly, case included.
     */
    @GET("insideEdgeReasonsCounts/{gameID}")
    suspend fun getInsideEdgeReasonsCounts(
        @Path("gameID") gameId: Int
    ): List<Parameter>

    /**
     * teamIds is nullable in Kotlin but fills a path segment, so it must be non-null at call time;
     * leagueID is optional. Returning Response lets the caller read status and errorBody instead
     * of catching HttpException.
     */
    @GET("baseballSeasonTeamStats/{teamIDStr}")
    suspend fun getBaseballSeasonTeamStats(
        @Path("teamIDStr") teamIds: String?,
        @Query("leagueID") leagueId: Int?
    ): Response<List<BaseballSeasonTeamStats>>

    /**
     * The four season team stats calls differ only in path prefix and element type, so a parameter
     * change to one of them is a pattern to check in the others.
     */
    @GET("footballSeasonTeamStats/{teamIDStr}")
    suspend fun getFootballSeasonTeamStats(
        @Path("teamIDStr") teamIds: String?,
        @Query("leagueID") leagueId: Int?
    ): Response<List<FootballSeasonTeamStats>>

    /**
     * On an HTTP error this comes back as a Response with isSuccessful false and a null body, not
     * as an exception.
     */
    @GET("basketballSeasonTeamStats/{teamIDStr}")
    suspend fun getBasketballSeasonTeamStats(
        @Path("teamIDStr") teamIds: String?,
        @Query("leagueID") leagueId: Int?
    ): Response<List<BasketballSeasonTeamStats>>

    /**
     * With leagueId null the URL carries only the team string; for example, teamIds "12" gives
     * hockeySeasonTeamStats/12 with no query.
     */
    @GET("hockeySeasonTeamStats/{teamIDStr}")
    suspend fun getHockeySeasonTeamStats(
        @Path("teamIDStr") teamIds: String?,
        @Query("leagueID") leagueId: Int?
    ): Response<List<HockeySeasonTeamStats>>

    /**
     * Returns the raw ResponseBody without going through Gson, so the caller reads and interprets
     * the text itself and should close the body; a non-2xx status still throws HttpException.
     */
    @GET("lineupAvailable/{gameId}")
    suspend fun getLineupAvailable(
        @Path("gameId") gameId: Int
    ): ResponseBody

    /**
     * Both values fill path segments, so a null userId makes the call fail before sending; the
     * reply decodes straight into one FWGamePick.
     */
    @GET("fwUserGamePick/{appUserUID}/{gameId}")
    suspend fun getFWUserGamePick(
        @Path("appUserUID") userId: String?,
        @Path("gameId") gameId: Int
    ): FWGamePick

    /**
     * Sends the caller-built RequestBody as is, bypassing Gson, so the caller chooses its content
     * type. authToken travels in the query string, not in the body, and the List<Int> reply is
     * read only after checking isSuccessful.
     */
    @POST("fwUserGamePicks/{authUserId}/{leagueId}")
    suspend fun saveUserGamePicks(
        @Path("authUserId") authUserId: String?,
        @Path("leagueId") leagueId: Int,
        @Query("authToken") authToken: String?,
        @Body picks: RequestBody
    ): Response<List<Int>>

    /**
     * newsType is optional: gameId 9 with null gives gameNews/9, and with 2 gives
     * gameNews/9?newsType=2.
     */
    @GET("gameNews/{gameId}")
    suspend fun getGameNewsItems(
        @Path("gameId") gameId: Int,
        @Query("newsType") newsType: Int?
    ): List<NewsItem>

    /**
     * The path segment is all lower case, unlike most neighbours, and Retrofit sends it exactly as
     * written.
     */
    @GET("videoitemsforgame/{gameId}")
    suspend fun getVideoItemsForGame(
        @Path("gameId") gameId: Int
    ): List<VideoItem>

    /**
     * Football leaders decode into FootballWeeklyStatLeaders while the basketball call below uses
     * BasketballDailyStatLeaders, so the two per-game leader calls share no result type.
     */
    @GET("footballGameStatLeaders/{gameId}")
    suspend fun getFootballGameStatLeaders(
        @Path("gameId") gameId: Int
    ): FootballWeeklyStatLeaders

    /**
     * The method name leaves out Game, though the path is basketballGameStatLeaders/{gameId}.
     */
    @GET("basketballGameStatLeaders/{gameId}")
    suspend fun getBasketballStatLeaders(
        @Path("gameId") gameId: Int
    ): BasketballDailyStatLeaders

    /**
     * The four box-score calls from here on share one pattern: one gameId in the path, one
     * sport-specific model back, and HTTP errors thrown as HttpException.
     */
    @GET("baseballGameStats/{gameId}")
    suspend fun getBaseballGameStats(
        @Path("gameId") gameId: Int
    ): BaseballGameStats

    /**
     * A JSON object that lacks some fields still decodes, because Gson simply leaves those fields
     * unset rather than failing.
     */
    @GET("footballGameStats/{gameId}")
    suspend fun getFootballGameStats(
        @Path("gameId") gameId: Int
    ): FootballGameStats

    /**
     * Only the gameId shapes the URL; for example, 123 gives basketballGameStats/123.
     */
    @GET("basketballGameStats/{gameId}")
    suspend fun getBasketballGameStats(
        @Path("gameId") gameId: Int
    ): BasketballGameStats

    /**
     * An empty or null body cannot satisfy the non-null return type, and it surfaces as an
     * exception rather than a null result.
     */
    @GET("hockeyGameStats/{gameId}")
    suspend fun getHockeyGameStats(
        @Path("gameId") gameId: Int
    ): HockeyGameStats

    /**
     * Returns a plain list, so an empty JSON array yields an empty list, not null.
     */
    @GET("basketballPlayersInGame/{gameId}")
    suspend fun getBasketballPlayersInGame(
        @Path("gameId") gameId: Int
    ): List<BasketballStats>

    /**
     * Decodes into GameDrivesPlays elements, whereas getGameDrives and getGamePeriodPlays below
     * decode into GameDrive.
     */
    @GET("latestGamePlays/{gameId}")
    suspend fun getLatestGamePlays(
        @Path("gameId") gameId: Int
    ): List<GameDrivesPlays>

    /**
     * Returns one object for the game, not a list.
     */
    @GET("hockeyScoringPenaltyShootoutPlays/{gameId}")
    suspend fun getHockeyScoringPenaltyShootoutPlays(
        @Path("gameId") gameId: Int
    ): HockeyScoringPenaltyShootoutPlays

    /**
     * Plays and substitutions come back together in a single MatchEvents object.
     */
    @GET("soccerGamePlaysSubstitutions/{gameId}")
    suspend fun getSoccerGamePlaysSubstitutions(
        @Path("gameId") gameId: Int
    ): MatchEvents

    /**
     * lastPlayId is sent under the lower-case key lastplayid. For example, gameId 5 and "88" give
     * gameDrives/5?lastplayid=88, and null gives plain gameDrives/5.
     */
    @GET("gameDrives/{gameId}")
    suspend fun getGameDrives(
        @Path("gameId") gameId: Int,
        @Query("lastplayid") lastPlayId: String?
    ): List<GameDrive>

    /**
     * Uses the same GameDrive element type as getGameDrives, but takes no lastplayid parameter.
     */
    @GET("gamePeriodPlays/{gameId}")
    suspend fun getGamePeriodPlays(
        @Path("gameId") gameId: Int
    ): List<GameDrive>

    // OddsRepository (gameOdds paths as in GamesService.getGameOdds; the combat/tennis match odds follow them)
    @GET("gameOdds/{gameId}")
    suspend fun getGameOdds(
        @Path("gameId") gameId: Int,
        @Query("leagueID") leagueId: Int?
    ): GameOdds?

    @GET("gameOdds/{gameId}/{sportsbooksIds}")
    suspend fun getGameOdds(
        @Path("gameId") gameId: Int,
        @Path("sportsbooksIds") sportsbookId: Int,
        @Query("lineType") lineType: Int
    ): List<GameOdds>?

    @GET("combatMatchOdds/{matchId}/{sportsbooksIds}")
    suspend fun getCombatMatchOdds(
        @Path("matchId") matchId: Int,
        @Path("sportsbooksIds") sportsbookId: Int,
        @Query("lineType") lineType: Int
    ): List<GameOdds>?

    @GET("tennisMatchOdds/{matchId}/{sportsbooksIds}")
    suspend fun getTennisMatchOdds(
        @Path("matchId") matchId: Int,
        @Path("sportsbooksIds") sportsbookId: Int,
        @Query("lineType") lineType: Int
    ): List<GameOdds>?

    @GET("sportsbooks")
    suspend fun getSportsbooks(
        @Query("includePremium") includePremium: Int
    ): List<Sportsbook>?

    @FormUrlEncoded
    @POST("startupValues")
    suspend fun getStartupValues(
        @Field("platform") platform: String,
        @Field("deviceVersion") deviceVersion: String,
        @Field("appID") appId: String?,
        @Field("appVersion") appVersion: String?,
        @Field("deviceID") deviceId: String?
    ): List<Parameter>

    /**
     * All three query values are non-null, so every request carries appID, appVersion and
     * appBuild, with Retrofit URL-encoding each value so spaces or ampersands cannot break the
     * query string.
     */
    @GET("leagues")
    suspend fun getLeagues(
        @Query("appID") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("appBuild") appBuild: Int
    ): List<League>

    /**
     * includeExternal is a non-null Int and is always sent, unlike the nullable parameter of the
     * same name on getToutPicksForGame.
     */
    @GET("gamesToutPickCounts")
    suspend fun getGamesToutPickCounts(
        @Query("includeExternal") includeExternal: Int
    ): List<Parameter>

    /**
     * userId is a non-null String here, unlike the nullable userId on addFavoriteTeam and
     * deleteFavoriteTeam, so a null cannot reach this path segment at compile time.
     */
    @GET("favoriteTeams/{appUserUID}")
    suspend fun getFavoriteTeams(
        @Path("appUserUID") userId: String
    ): List<Team>

    /**
     * completed is always sent, while sportsbooks and lastUpdate are dropped when null. The
     * Response wrapper lets the caller inspect the status and headers without an exception.
     */
    @GET("combatEventsMatchesOdds/{leagueId}")
    suspend fun getCombatEventsMatchesOdds(
        @Path("leagueId") leagueId: Int,
        @Query("completed") completed: Int,
        @Query("sportsbookIDList") sportsbooks: String?,
        @Query("lastUpdate") lastUpdate: String?
    ): Response<List<CombatEvent>>

    /**
     * endpoint fills the first path segment, and the companion defines kGamesEndpointDefault and
     * kGamesEndpointDetails for it. For example, "games", leagueId 3, week 5 and other values null
     * give games/3?week=5. A slash inside endpoint is percent-encoded, so it cannot add a path
     * level.
     */
    @GET("{endpoint}/{leagueId}")
    suspend fun getGames(
        @Path("endpoint") endpoint: String,
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String?,
        @Query("week") week: Int?,
        @Query("conferenceID") conferenceId: Int?
    ): List<Game>

    /**
     * Every parameter except leagueId is optional and dropped when null. For example, leagueId 3
     * with only lineTypes 1 gives gamesOddsForDateWeek/3?lineTypes=1. Query keys appear in
     * parameter order.
     */
    @GET("gamesOddsForDateWeek/{leagueId}")
    suspend fun getGamesWithOdds(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String?,
        @Query("week") week: Int?,
        @Query("conferenceID") conferenceId: Int?,
        @Query("sportsbookIDList") sportsbooks: String?,
        @Query("lastUpdate") lastUpdate: String?,
        @Query("inGameOdds") inGameOdds: Int?,
        @Query("includeOpeningLines") includeOpeningLines: Int?,
        @Query("lineTypes") lineTypes: Int?
    ): Response<List<Game>>

    /**
     * Form-encoded POST. oddsFormat defaults to null, and null fields are left out of the body, so
     * callers that skip it send no oddsFormat field at all. The Response<Unit> reply carries only
     * a status.
     */
    @FormUrlEncoded
    @POST("addGameNotification")
    suspend fun addGameNotification(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("gameID") gameId: Int,
        @Field("notificationTypeID") notificationTypeId: Int,
        @Field("lineSubTypes") lineSubTypes: String?,
        @Field("lineTypes") lineTypes: String?,
        @Field("sportsbooks") sportsbooks: String?,
        @Field("oddsFormat") oddsFormat: Int? = null
    ): Response<Unit>

    /**
     * With both values null the POST still goes out, carrying an empty form body.
     */
    @FormUrlEncoded
    @POST("deleteAllNotifications")
    suspend fun deleteAllNotifications(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?
    ): Response<Unit>

    /**
     * The Kotlin name notifications maps to the form field notificationTypeID, which
     * addGameNotification fills with an Int; here the caller supplies it as a String.
     */
    @FormUrlEncoded
    @POST("setGameNotifications")
    suspend fun setGameNotifications(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("gameID") gameId: Int,
        @Field("notificationTypeID") notifications: String?
    ): Response<Unit>

    /**
     * addFavoriteTeam and deleteFavoriteTeam send identical fields and differ only in path, so the
     * compiler cannot catch a call to the wrong one.
     */
    @FormUrlEncoded
    @POST("addFavoriteTeam")
    suspend fun addFavoriteTeam(
        @Field("appUserUID") userId: String?,
        @Field("teamID") teamId: Int
    ): Response<Unit>

    /**
     * The reply is status only; a server-side failure shows as isSuccessful false on the Response.
     */
    @FormUrlEncoded
    @POST("deleteFavoriteTeam")
    suspend fun deleteFavoriteTeam(
        @Field("appUserUID") userId: String?,
        @Field("teamID") teamId: Int
    ): Response<Unit>

    /**
     * All three values sit in the path, so none may be null despite the nullable types. For
     * example, 1, "A" and "B" give insideEdgeReasonsCountsForDate/1/A/B, and each segment is
     * percent-encoded where needed.
     */
    @GET("insideEdgeReasonsCountsForDate/{league}/{defaultSeason}/{date}")
    suspend fun getInsideEdgeReasonsCountsForDate(
        @Path("league") leagueId: Int?,
        @Path("defaultSeason") defaultSeason: String?,
        @Path("date") date: String?
    ): List<TeamReasonsCounts>

    /**
     * The week variant of the call above; week is a non-null Int, so only league and defaultSeason
     * can trip the null path check.
     */
    @GET("insideEdgeReasonsCountsForWeek/{league}/{defaultSeason}/{week}")
    suspend fun getInsideEdgeReasonsCountsForWeek(
        @Path("league") leagueId: Int?,
        @Path("defaultSeason") defaultSeason: String?,
        @Path("week") week: Int
    ): List<TeamReasonsCounts>

    /**
     * The body must decode as a bare JSON number; an empty body cannot map to the non-null Int and
     * ends in an exception.
     */
    @GET("regionAdSegment")
    suspend fun getRegionAdSegment(): Int

    /**
     * Declared as League?, so callers must handle a null result.
     */
    @GET("league/{leagueId}")
    suspend fun getLeague(
        @Path("leagueId") leagueId: Int
    ): League?

    @GET("teams/{leagueId}")
    suspend fun getLeagueTeams(
        @Path("leagueId") leagueId: Int
    ): List<Team>

    /**
     * POSTs a caller-built RequestBody with no Gson on the way out, and decodes a list of
     * BaseballGameStartingPitchers; this contrasts with the GET above for a single game.
     */
    @POST("startingPitchers")
    suspend fun getStartingPitchers(
        @Body gamesList: RequestBody
    ): List<BaseballGameStartingPitchers>

    /**
     * segmentID is a non-null Int and is always sent; the reply decodes into one GameHeaderAd.
     */
    @GET("gamesHeaderAd")
    suspend fun getGamesHeaderAd(
        @Query("segmentID") segmentId: Int
    ): GameHeaderAd

    /**
     * timeZoneOffset is always sent, while date, includeOdds and liveOnly are sent only when
     * non-null. For example, leagueId 8, offset -300 and liveOnly 1 give
     * tennisMatches/8?timeZoneOffset=-300&liveOnly=1.
     */
    @GET("tennisMatches/{leagueId}")
    suspend fun getTennisMatches(
        @Path("leagueId") leagueId: Int,
        @Query("timeZoneOffset") timeZoneOffset: Int,
        @Query("date") date: String?,
        @Query("includeOdds") includeOdds: Int?,
        @Query("liveOnly") liveOnly: Int?
    ): List<TennisMatch>

    /**
     * Here date comes before timeZoneOffset, the reverse of getTennisMatches, so argument lists
     * cannot be copied positionally between the two.
     */
    @GET("tennisMatchesOdds/{leagueId}")
    suspend fun getTennisMatchesOdds(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String?,
        @Query("timeZoneOffset") timeZoneOffset: Int,
        @Query("sportsbookIDList") sportsbooks: String?,
        @Query("lastUpdate") lastUpdate: String?,
        @Query("inGameOdds") inGameOdds: Int?
    ): Response<List<TennisMatch>>

    /**
     * Plain list return: an HTTP error throws HttpException instead of yielding an empty list.
     */
    @GET("conferences/{leagueId}")
    suspend fun getConferences(
        @Path("leagueId") leagueId: Int
    ): List<Conference>

    /**
     * playoffSeason is a non-null String in the path, percent-encoded by Retrofit if it holds
     * spaces or slashes.
     */
    @GET("playoffSeries/{leagueId}/{playoffSeason}")
    suspend fun getPlayoffSeriesForLeague(
        @Path("leagueId") leagueId: Int,
        @Path("playoffSeason") playoffSeason: String
    ): List<PlayoffSerie>

    /**
     * Takes the same leagueId and playoffSeason pair as getPlayoffSeriesForLeague, but returns a
     * single PlayoffSettings object.
     */
    @GET("leaguePlayoffSettings/{leagueId}/{playoffSeason}")
    suspend fun getPlayoffSettings(
        @Path("leagueId") leagueId: Int,
        @Path("playoffSeason") playoffSeason: String
    ): PlayoffSettings

    /**
     * The uid placeholder is filled from userUID, and a null userUID throws before sending.
     * createNew is always sent, and the reply is a bare number.
     */
    @GET("userID/{uid}")
    suspend fun getUserID(
        @Path("uid") userUID: String?,
        @Query("createNew") createNew: Int
    ): Int

    // Fan Wars sign-up and sign-in (sportslib UserRepository); paths as in the Call-based UserService,
    // FanWarsService and PushNotificationsService
    @FormUrlEncoded
    @POST("createAuthUser")
    suspend fun createAuthUser(
        @Field("appUserUID") appUserUID: String?,
        @Field("fwLeagueID") fwLeagueId: Int,
        @Field("userName") userName: String?,
        @Field("emailAddress") emailAddress: String?,
        @Field("password") password: String?,
        @Field("facebookID") facebookId: String?,
        @Field("facebookEmailAddress") facebookEmailAddress: String?,
        @Field("twitterID") twitterId: String?,
        @Field("imageURL") imageUrl: String?,
        @Field("googleID") googleId: String?,
        @Field("googleEmailAddress") googleEmailAddress: String?,
        @Field("appleID") appleId: String?,
        @Field("appleEmailAddress") appleEmailAddress: String?
    ): Response<String>

    /**
     * The reply is a String inside a Response, so the caller checks isSuccessful before reading
     * body(). Null credential fields are dropped from the form, so only the supplied login method
     * is posted.
     */
    @FormUrlEncoded
    @POST("validateAuthUser")
    suspend fun validateUser(
        @Field("appUserUID") appUserUID: String?,
        @Field("emailAddress") emailAddress: String?,
        @Field("password") password: String?,
        @Field("facebookID") facebookId: String?,
        @Field("twitterID") twitterId: String?,
        @Field("googleID") googleId: String?,
        @Field("appleID") appleId: String?
    ): Response<String>

    /**
     * The form field is spelled leagueId here while most calls use leagueID; Retrofit sends each
     * field name exactly as annotated.
     */
    @FormUrlEncoded
    @POST("setFWUserTeam")
    suspend fun setFWUserTeam(
        @Field("authUserUID") authUserUID: String?,
        @Field("authToken") authToken: String?,
        @Field("leagueId") leagueId: Int,
        @Field("teamID") teamId: Int
    ): Response<FWTeam>

    /**
     * clientVersion is a non-null Int and is always sent; the other four fields are sent only when
     * non-null.
     */
    @FormUrlEncoded
    @POST("updatePushRegID")
    suspend fun updatePushRegID(
        @Field("deviceID") deviceId: String?,
        @Field("appID") appId: String?,
        @Field("pushRegID") pushRegId: String?,
        @Field("clientVersion") clientVersion: Int,
        @Field("amazonRegID") amazonRegId: String?
    ): Response<Unit>

    /**
     * Pairs with deleteTrackedGame: both post appUserUID and gameID and return only a status.
     */
    @FormUrlEncoded
    @POST("addUserTrackedGame")
    suspend fun addTrackedGame(
        @Field("appUserUID") userId: String?,
        @Field("gameID") gameId: Int
    ): Response<Unit>

    /**
     * Has the same fields as addTrackedGame; a null userId simply omits appUserUID from the form.
     */
    @FormUrlEncoded
    @POST("deleteUserTrackedGame")
    suspend fun deleteTrackedGame(
        @Field("appUserUID") userId: String?,
        @Field("gameID") gameId: Int
    ): Response<Unit>

    /**
     * The result is a nullable list, and date is dropped from the URL when null.
     */
    @GET("trackedGames/{leagueId}")
    suspend fun getTrackedGames(
        @Path("leagueId") leagueId: Int,
        @Query("date") date: String?
    ): List<Game>?

    @GET("trackedGamesOddsForDate/{userId}")
    suspend fun getTrackedGamesOdds(
        @Path("userId") userId: String?,
        @Query("date") date: String?,
        @Query("sportsbookIDList") sportsbooks: String?,
        @Query("lastUpdate") lastUpdate: String?,
        @Query("inGameOdds") inGameOdds: Int?,
        @Query("includeOpeningLines") includeOpeningLines: Int?,
        @Query("lineTypes") lineTypes: Int?
    ): Response<List<Game>>

    /**
     * conferenceId is nullable but fills a path segment, so a null throws. For all teams of a
     * league, getLeagueTeams and getTeams hit teams/{leagueId} instead.
     */
    @GET("teams/{leagueId}/{conferenceId}")
    suspend fun getTeamsWithConference(
        @Path("leagueId") leagueId: Int,
        @Path("conferenceId") conferenceId: Int?
    ): List<Team>

    // Trivia (path as in services/TriviaService.java), read by sportslib's TriviaRepository
    @GET("randomJeopardyTriviaQuestion")
    suspend fun getRandomJeopardyTriviaQuestion(): dalvilin.sportsdata.model.TriviaQuestion?

    // Expert picks (paths as in services/PicksService.java)

    @POST("activateFreePick/{appId}/{userUId}/{toutID}")
    suspend fun activateFreePick(
        @Path("appId") appId: String?,
        @Path("userUId") userUId: String?,
        @Path("toutID") toutId: Int
    ): ToutPick

    /**
     * Unlike the other purchase calls, every value goes in the form body and none in the path.
     */
    @FormUrlEncoded
    @POST("activatePickPackagePurchase")
    suspend fun activatePickPackagePurchase(
        @Field("appID") appId: String?,
        @Field("deviceID") deviceId: String?,
        @Field("userKey") userKey: String?,
        @Field("activationCode") activationCode: String?
    ): Response<ToutPickPackagePurchase>

    /**
     * One request uses three parameter kinds: appId, userUId and the package id in the path;
     * purchaseData and signature in the form body; startDate and testMode in the query string, the
     * last two dropped when null.
     */
    @FormUrlEncoded
    @POST("completePickPackagePurchaseAndroid/{appId}/{userUId}/{toutPickPackageID}")
    suspend fun completePickPackagePurchase(
        @Path("appId") appId: String?,
        @Path("userUId") userUId: String?,
        @Path("toutPickPackageID") toutPickPackageId: Int,
        @Field("purchaseData") purchaseData: String?,
        @Field("signature") signature: String?,
        @Query("startDate") startDateStr: String?,
        @Query("testMode") testMode: String?
    ): ToutPickPackagePurchase

    /**
     * Status-only reply; appId and userUId fill the path and must be non-null.
     */
    @FormUrlEncoded
    @POST("completeProductPurchaseAndroid/{appId}/{userUId}")
    suspend fun completeProductPurchase(
        @Path("appId") appId: String?,
        @Path("userUId") userUId: String?,
        @Field("purchaseData") purchaseData: String?,
        @Field("signature") signature: String?
    ): Response<Unit>

    /**
     * testMode is a query parameter omitted when null, while purchaseData and signature go in the
     * form body; the result decodes into a ToutPick.
     */
    @FormUrlEncoded
    @POST("completeTipPurchaseAndroid/{appId}/{userUId}/{toutPickId}")
    suspend fun completeTipPurchase(
        @Path("appId") appId: String?,
        @Path("userUId") userUId: String?,
        @Path("toutPickId") toutPickId: Int,
        @Field("purchaseData") purchaseData: String?,
        @Field("signature") signature: String?,
        @Query("testMode") testMode: String?
    ): ToutPick

    /**
     * Takes no parameters, and the whole reply decodes into one String.
     */
    @GET("currentGameDate")
    suspend fun getCurrentGameDate(): String

    /**
     * Bare Boolean reply; appID is dropped from the URL when null.
     */
    @GET("hasActivePickPackages/{toutId}")
    suspend fun getHasActivePickPackages(
        @Path("toutId") toutId: Int,
        @Query("appID") appId: String?
    ): Boolean

    /**
     * Shares its appId and userUId path shape with getPurchasedPicks, and both return ToutPick
     * lists; only the first path segment differs.
     */
    @GET("picksInActivePackages/{appId}/{userUId}")
    suspend fun getPicksInActivePackages(
        @Path("appId") appId: String?,
        @Path("userUId") userUId: String?
    ): List<ToutPick>

    /**
     * Both path values must be non-null, or the call fails before sending.
     */
    @GET("purchasedPicks/{appId}/{userUId}")
    suspend fun getPurchasedPicks(
        @Path("appId") appId: String?,
        @Path("userUId") userUId: String?
    ): List<ToutPick>

    /**
     * leagueIdList fills a single path segment and is percent-encoded as one segment, so a slash
     * in it would not split the path.
     */
    @GET("startedUpcomingGameCountsToday/{leagueIDList}")
    suspend fun getStartedUpcomingGameCountsToday(
        @Path("leagueIDList") leagueIdList: String?
    ): Response<List<Parameter>>

    /**
     * Bare Int reply; userUId must be non-null because it fills the path.
     */
    @GET("toutPickCredits/{userUId}")
    suspend fun getToutPickCredits(
        @Path("userUId") userUId: String?
    ): Int

    /**
     * Both query values are optional. For example, toutId 4, appId null and leagueId 2 give
     * toutPickPackages/4?leagueID=2.
     */
    @GET("toutPickPackages/{toutID}")
    suspend fun getToutPicksPackages(
        @Path("toutID") toutId: Int,
        @Query("appID") appId: String?,
        @Query("leagueID") leagueId: Int?
    ): List<ToutPickPackage>

    /**
     * A POST with no body parameters: every value is in the path, and the reply decodes into one
     * ToutPick.
     */
    @POST("purchasePickUsingCredits/{appId}/{userUId}/{toutID}")
    suspend fun purchasePickUsingCredits(
        @Path("appId") appId: String?,
        @Path("userUId") userUId: String?,
        @Path("toutID") toutId: Int
    ): ToutPick

    @GET("tout/{toutId}")
    suspend fun getTout(
        @Path("toutId") toutId: Int
    ): Tout

    /**
     * Takes the same optional appID and leagueID query pair as getToutPicksPackages, but returns
     * ToutPick entries.
     */
    @GET("picksForTout/{toutID}")
    suspend fun getPicksForTout(
        @Path("toutID") toutId: Int,
        @Query("appID") appId: String?,
        @Query("leagueID") leagueId: Int?
    ): List<ToutPick>

    /**
     * includeExternal is nullable here though getGamesToutPickCounts declares it non-null; null
     * leaves it out of the URL.
     */
    @GET("toutPicksForGame/{gameId}")
    suspend fun getToutPicksForGame(
        @Path("gameId") gameId: Int,
        @Query("appID") appId: String?,
        @Query("includeExternal") includeExternal: Int?
    ): List<ToutPick>

    /**
     * Wrapped in Response, so a non-2xx reply does not throw; body() is null in that case.
     */
    @GET("toutPickCountsTodayTomorrow/{toutId}")
    suspend fun getToutPickCountsTodayTomorrow(
        @Path("toutId") toutId: Int
    ): Response<List<ToutPickCount>>

    /**
     * Returns a plain list, so an HTTP error throws rather than giving an empty promo list.
     */
    @GET("toutPickPackagesPromoText/{toutId}")
    suspend fun getToutPickPackagesPromoText(
        @Path("toutId") toutId: Int
    ): List<ToutPackagePromo>

    // Team endpoints read by sportslib's TeamRepository (same paths as the Call-based TeamsService/FanWarsService)
    @GET("teams/{leagueId}")
    suspend fun getTeams(
        @Path("leagueId") leagueId: Int
    ): List<Team>?

    @GET("team/{teamId}")
    suspend fun getTeam(
        @Path("teamId") teamId: Int,
        @Query("includeRecord") includeRecord: Int?
    ): Team?

    @GET("teamGames/{teamId}")
    suspend fun getTeamGames(
        @Path("teamId") teamId: Int,
        @Query("season") season: String?,
        @Query("year") year: Int?,
        @Query("month") month: Int?
    ): List<Game>?

    @GET("team/{teamId}/positionPlayers")
    suspend fun getTeamPositionPlayers(
        @Path("teamId") teamId: Int
    ): List<PositionPlayers>?

    @GET("fwTeamsSeasonTotals/{leagueId}")
    suspend fun getFWTeamsSeasonTotals(
        @Path("leagueId") leagueId: Int,
        @Query("teamIDList") teamIdList: String?
    ): List<FWTeam>?

    @GET("team/{teamId}/playerInjuries")
    suspend fun getPlayerInjuries(
        @Path("teamId") teamId: Int
    ): List<Player>?

    @GET("prevNextGamesForTeam/{teamId}")
    suspend fun getPrevNextGamesForTeam(
        @Path("teamId") teamId: Int
    ): List<Game>?

    @GET("team/{teamId}/recentGames")
    suspend fun getTeamRecentGames(
        @Path("teamId") teamId: Int,
        @Query("count") count: Int?
    ): List<Game>?

    @GET("team/{teamId}/insideEdgeNotes")
    suspend fun getTeamInsideEdgeNotes(
        @Path("teamId") teamId: Int
    ): List<String>?

    @GET("teamNews/{leagueId}/{teamId}")
    suspend fun getTeamNews(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int,
        @Query("count") count: Int
    ): List<NewsItem>?

    @GET("soccerTeamRoster/{leagueId}/{teamId}")
    suspend fun getSoccerTeamRoster(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int
    ): List<Player>?

    @GET("teamNewsSources/{leagueId}/{teamId}")
    suspend fun getTeamNewsSources(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int
    ): List<NewsSource>?

    @GET("teamsNotPlayingOnWeek/{leagueId}/{week}")
    suspend fun getTeamsNotPlayingOnWeek(
        @Path("leagueId") leagueId: Int,
        @Path("week") week: Int
    ): List<Team>?

    @GET("teamRoster/{leagueId}/{teamId}")
    suspend fun getTeamRoster(
        @Path("leagueId") leagueId: Int,
        @Path("teamId") teamId: Int,
        @Query("excludedPositionGroups") excludedPositionGroups: Int?
    ): List<Player>?

    // standings (StandingsRepository; same paths as LeagueService)
    @GET("leagueStandings/{leagueId}")
    suspend fun getLeagueStandings(@Path("leagueId") leagueId: Int): List<StandingsItem>

    /**
     * Adds the conference segment to the leagueStandings path; both ids are non-null Ints, so for
     * example 3 and 7 give leagueStandings/3/7.
     */
    @GET("leagueStandings/{leagueId}/{conferenceId}")
    suspend fun getLeagueStandingsForConference(
        @Path("leagueId") leagueId: Int,
        @Path("conferenceId") conferenceId: Int
    ): List<StandingsItem>

    /**
     * Returns ConferencesStandingsItem rather than StandingsItem, as the wild card call below also
     * does.
     */
    @GET("leagueConferenceStandings/{leagueId}")
    suspend fun getLeagueConferenceStandings(@Path("leagueId") leagueId: Int): List<ConferencesStandingsItem>

    /**
     * Has the same element type as getLeagueConferenceStandings, with a different path.
     */
    @GET("leagueWildCardStandings/{leagueId}")
    suspend fun getLeagueWildCardStandings(@Path("leagueId") leagueId: Int): List<ConferencesStandingsItem>

    /**
     * Rankings decode into StandingsItem, the same element type as getLeagueStandings.
     */
    @GET("leagueRankings/{leagueId}")
    suspend fun getLeagueRankings(@Path("leagueId") leagueId: Int): List<StandingsItem>

    // Players' season stats of a team (TeamPlayersStatsFragment through EventRepository; no older service method)
    @GET("baseballSeasonStats/{teamId}")
    suspend fun getBaseballSeasonStats(
        @Path("teamId") teamId: Int,
        @Query("season") season: String?
    ): BaseballSeasonStatsCollection

    /**
     * season is optional: null gives footballSeasonStats/{teamId} with no query string.
     */
    @GET("footballSeasonStats/{teamId}")
    suspend fun getFootballSeasonStats(
        @Path("teamId") teamId: Int,
        @Query("season") season: String?
    ): FootballSeasonStatsCollection

    /**
     * Follows the same team-in-path, season-in-query shape as the baseball and football calls,
     * with a basketball result type.
     */
    @GET("basketballSeasonStats/{teamId}")
    suspend fun getBasketballSeasonStats(
        @Path("teamId") teamId: Int,
        @Query("season") season: String?
    ): BasketballSeasonStatsCollection

    /**
     * For example, teamId 21 and season "X" give hockeySeasonStats/21?season=X.
     */
    @GET("hockeySeasonStats/{teamId}")
    suspend fun getHockeySeasonStats(
        @Path("teamId") teamId: Int,
        @Query("season") season: String?
    ): HockeySeasonStatsCollection

    // tennis: TennisMatchActivity, tennis player screen (GamesService / PlayersService / LeagueService paths where they exist)
    @GET("tennisMatch/{matchId}")
    suspend fun getTennisMatch(
        @Path("matchId") matchId: Int,
        @Query("includeOdds") includeOdds: Int
    ): TennisMatch

    /**
     * Fetches stats only, keyed by match id; getTennisMatch above returns the match itself.
     */
    @GET("tennisMatchStats/{matchId}")
    suspend fun getTennisMatchStats(
        @Path("matchId") matchId: Int
    ): TennisMatchStats

    /**
     * includeOdds is a non-null Int here and is always sent.
     */
    @GET("tennisMatchesForTournament/{tournamentId}")
    suspend fun getTennisMatchesForTournament(
        @Path("tournamentId") tournamentId: Int,
        @Query("includeOdds") includeOdds: Int
    ): List<TennisMatch>

    /**
     * Only player1Id sits in the path; player2ID is optional, so 10 and null give
     * tennisMatchesWithPlayers/10.
     */
    @GET("tennisMatchesWithPlayers/{player1Id}")
    suspend fun getTennisMatchesWithPlayers(
        @Path("player1Id") player1Id: Int,
        @Query("player2ID") player2Id: Int?
    ): List<TennisMatch>

    // PlayerRepository
    @GET("player/{playerId}")
    suspend fun getPlayer(
        @Path("playerId") playerId: Int,
        @Query("leagueID") leagueId: Int
    ): Player?

    @GET("soccerPlayer/{playerId}")
    suspend fun getSoccerPlayer(
        @Path("playerId") playerId: Int,
        @Query("leagueID") leagueId: Int
    ): Player?

    @FormUrlEncoded
    @POST("addCustomTeam")
    suspend fun addCustomTeam(
        @Field("appUserUID") appUserUID: String?,
        @Field("leagueID") leagueId: Int,
        @Field("teamName") teamName: String?,
        @Field("defaultTeam") defaultTeam: Boolean?
    ): Int?

    @FormUrlEncoded
    @POST("addCustomTeamPlayer")
    suspend fun addCustomTeamPlayer(
        @Field("appUserUID") appUserUID: String?,
        @Field("customTeamID") customTeamId: Int,
        @Field("playerID") playerId: Int
    ): Response<Unit>

    /**
     * playerIDList is posted as one form field string, and a null value drops it from the body.
     */
    @FormUrlEncoded
    @POST("deleteCustomTeamPlayers")
    suspend fun deleteCustomTeamPlayers(
        @Field("appUserUID") appUserUID: String?,
        @Field("customTeamID") customTeamId: Int,
        @Field("playerIDList") playerIDList: String?
    ): Response<Unit>

    /**
     * Returns a nullable list of Int player ids for the custom team named by the teamId path
     * segment.
     */
    @GET("customTeamPlayerIDList/{teamId}")
    suspend fun getCustomTeamPlayerIDList(
        @Path("teamId") teamId: Int
    ): List<Int>?

    @GET("tennisPlayer/{playerId}")
    suspend fun getTennisPlayer(
        @Path("playerId") playerId: Int
    ): TennisPlayer?

    @GET("tennisPlayersByName/{leagueId}/{lastName}")
    suspend fun getTennisPlayersByName(
        @Path("leagueId") leagueId: Int,
        @Path("lastName") keyword: String?
    ): List<TennisPlayer>?

    @GET("tennisPlayersByRank/{leagueId}")
    suspend fun getTennisPlayersByRank(
        @Path("leagueId") leagueId: Int,
        @Query("count") count: Int,
        @Query("belowRank") belowRank: Int
    ): List<TennisPlayer>?

    @GET("golfPlayersByRank/{leagueId}")
    suspend fun getGolfPlayersByRank(
        @Path("leagueId") leagueId: Int,
        @Query("count") count: Int,
        @Query("belowRank") belowRank: Int
    ): List<GolfPlayer>?

    @GET("combatPlayersByRank/{leagueId}/{ranking_type}")
    suspend fun getCombatPlayersByRank(
        @Path("leagueId") leagueId: Int,
        @Path("ranking_type") rankingType: Int
    ): List<CombatPlayer>?

    companion object {
        // Path segment for getGames, giving for example games/3 for league 3.
        const val kGamesEndpointDefault = "games"
        // Alternative getGames segment, giving gamesDetails/3 for league 3.
        const val kGamesEndpointDetails = "gamesDetails"
    }
}
