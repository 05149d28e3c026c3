/*
 * Declares the Retrofit HTTP calls for game data across sports: schedules and scores, per-game
 * details, plays, lineups, stats, stat leaders, odds, news, ads and a user's tracked games. Each
 * method returns an unexecuted Call. Typed results are converted to model objects, while the
 * ResponseBody variants hand back the raw body for the caller to parse and close. Several list
 * methods share a {endpoint}/{leagueId} template whose first segment is picked at call time, for
 * example from the two constants declared here. Query parameters typed Integer or String are
 * dropped from the URL when null, whereas int parameters are always sent.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportsdata.data.MatchLineupItem;
import dalvilin.sportsdata.data.MatchStatsItem;
import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.TeamReasonsCounts;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.BaseballDailyStatLeaders;
import dalvilin.sportsdata.model.BaseballGameLineup;
import dalvilin.sportsdata.model.BaseballGameStartingPitchers;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.BaseballSeasonTeamStats;
import dalvilin.sportsdata.model.BasketballDailyStatLeaders;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportsdata.model.BasketballGameTeamStats;
import dalvilin.sportsdata.model.BasketballSeasonTeamStats;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportsdata.model.FootballGameTeamStats;
import dalvilin.sportsdata.model.FootballSeasonTeamStats;
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.GameHeaderAd;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportsdata.model.GamezopGame;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays;
import dalvilin.sportsdata.model.HockeySeasonTeamStats;
import dalvilin.sportsdata.model.TennisMatch;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface for the Games related service.
 */
public interface GamesService {

    /**
     * These are path segments for the {endpoint} templates.
     * getGamesWithDate(GAMES_ENDPOINT_DEFAULT, 4, d) requests games/4?date=d, and the same call
     * with GAMES_ENDPOINT_DETAILS requests gamesDetails/4?date=d.
     */
    String GAMES_ENDPOINT_DEFAULT = "games";
    String GAMES_ENDPOINT_DETAILS = "gamesDetails";

    @GET("autoRacingEvent/{eventId}")
    Call<AutoRacingEvent> getAutoRacingEvent(@Path("eventId") int eventId);

    @FormUrlEncoded
    @POST("addUserTrackedGame")
    Call<Void>
    addTrackedGame(@Field("appUserUID") String appUserUID, @Field("gameID") int gameID);

    /**
     * date, dateOffset and count are each optional and dropped when null. With date null,
     * dateOffset 1 and count 5, the URL is baseballDailyLeaders/{leagueId}?dateOffset=1&count=5.
     */
    @GET("baseballDailyLeaders/{leagueId}")
    Call<BaseballDailyStatLeaders> getBaseballDailyLeaders(@Path("leagueId") int leagueId,
                                                  @Query("date") String date,
                                                  @Query("dateOffset") Integer dateOffset,
                                                  @Query("count") Integer count);

    @GET("baseballGameLineups/{gameId}")
    Call<BaseballGameLineup> getBaseballGameLineups(@Path("gameId") int gameId,
                                                  @Query("season") String season);

    /**
     * teamIDStr is one string path segment that the caller formats, and Retrofit URL-encodes it.
     * leagueID is omitted when null.
     */
    @GET("baseballSeasonTeamStats/{teamIDStr}")
    Call<List<BaseballSeasonTeamStats>> getBaseballSeasonTeamStats(@Path("teamIDStr") String teamIDStr,
                                                                   @Query("leagueID") Integer leagueID);

    /**
     * This takes the same optional date, dateOffset and count queries as the baseball form, but
     * converts the reply to BasketballDailyStatLeaders.
     */
    @GET("basketballDailyLeaders/{leagueId}")
    Call<BasketballDailyStatLeaders> getBasketballDailyLeaders(@Path("leagueId") int leagueId,
                                                  @Query("date") String date,
                                                  @Query("dateOffset") Integer dateOffset,
                                                  @Query("count") Integer count);

    @GET("basketballPlayersInGame/{gameId}")
    Call<List<BasketballStats>> getBasketballPlayersInGame(@Path("gameId") int gameId);

    @GET("basketballSeasonTeamStats/{teamIDStr}")
    Call<List<BasketballSeasonTeamStats>> getBasketballSeasonTeamStats(@Path("teamIDStr") String teamIDStr,
                                                                   @Query("leagueID") Integer leagueID);

    @GET("basketballGameStatLeaders/{gameId}")
    Call<BasketballDailyStatLeaders> getBasketballStatLeaders(@Path("gameId") int gameId);

    @GET("combatEventMatches/{eventId}")
    Call<List<CombatMatch>> getCombatEventMatches(@Path("eventId") int eventId);

    /**
     * includeOdds is a nullable Integer here, unlike getTennisMatch, where the int form always
     * sends it.
     */
    @GET("combatMatch/{matchId}")
    Call<CombatMatch> getCombatMatch(@Path("matchId") int matchId, @Query("includeOdds") Integer includeOdds);

    /**
     * This mirrors addTrackedGame, posting the same two form fields to deleteUserTrackedGame.
     */
    @FormUrlEncoded
    @POST("deleteUserTrackedGame")
    Call<Void>
    deleteTrackedGame(@Field("appUserUID") String appUserUID, @Field("gameID") int gameID);

    /**
     * The int includeDetails is always sent, while date is dropped when null.
     */
    @GET("favoriteTeamsGames/{appUserUID}")
    Call<List<Game>> getFavoriteTeamsGames(@Path("appUserUID") String appUserUID,
                                          @Query("date") String date,
                                          @Query("includeDetails") int includeDetals);

    /**
     * This uses the same endpoint as getFavoriteTeamsGames but picks the day with an int
     * dayOffset, which is always sent.
     */
    @GET("favoriteTeamsGames/{appUserUID}")
    Call<List<Game>> getFavoriteTeamsGamesWithDay(@Path("appUserUID") String appUserUID,
                                           @Query("dayOffset") int dayOffset);

    @GET("footballGameStatLeaders/{gameId}")
    Call<FootballWeeklyStatLeaders> getFootballGameStatLeaders(@Path("gameId") int gameId);

    /**
     * This hits the same URL as getFootballGameStatLeaders. Returning ResponseBody skips
     * conversion, so the caller reads the raw body and must close it.
     */
    @GET("footballGameStatLeaders/{gameId}")
    Call<ResponseBody> getFootballGameStatLeadersWithStringBody(@Path("gameId") int gameId);

    @GET("footballSeasonTeamStats/{teamIDStr}")
    Call<List<FootballSeasonTeamStats>> getFootballSeasonTeamStats(@Path("teamIDStr") String teamIDStr,
                                                               @Query("leagueID") Integer leagueID);

    /**
     * week, weekOffset and count are each dropped when null. Week 3 with count 10 gives
     * footballWeeklyLeaders/{leagueId}?week=3&count=10.
     */
    @GET("footballWeeklyLeaders/{leagueId}")
    Call<FootballWeeklyStatLeaders> getFootballWeeklyLeaders(@Path("leagueId") int leagueId,
                                        @Query("week") Integer week,
                                        @Query("weekOffset") Integer weekOffset,
                                        @Query("count") Integer count);

    /**
     * Both flags are nullable, so getGame(id, null, null) requests plain game/{id}.
     */
    @GET("game/{gameId}")
    Call<Game> getGame(@Path("gameId") int gameId,
                      @Query("includeDetails") Integer includeDetails,
                      @Query("includeLineID") Integer includeLineID);

    @GET("baseballGameStats/{gameId}")
    Call<BaseballGameStats> getGameBaseballStats(@Path("gameId") int gameId);

    @GET("basketballGameStats/{gameId}")
    Call<BasketballGameStats> getGameBasketballStats(@Path("gameId") int gameId);

    @GET("basketballGameTeamStats/{gameId}")
    Call<BasketballGameTeamStats> getGameBasketballTeamStats(@Path("gameId") int gameId);

    /**
     * leagueId and gameId both sit in the path. includePeriodScores is optional.
     */
    @GET("gameDetails/{leagueId}/{gameId}")
    Call<Game> getGameDetails(@Path("leagueId") int leagueId,
                             @Path("gameId") int gameId,
                             @Query("includePeriodScores") Integer includePeriodScores);

    /**
     * This has the same path as getGameDetails but sends no includePeriodScores query and returns
     * the unparsed body.
     */
    @GET("gameDetails/{leagueId}/{gameId}")
    Call<ResponseBody> getGameDetailsWithStringBody(@Path("leagueId") int leagueId,
                                               @Path("gameId") int gameId);

    /**
     * The Java parameter lastPlayID maps to the query name lastplayid, which is left off when
     * null.
     */
    @GET("gameDrives/{gameId}")
    Call<List<GameDrive>> getGameDrives(@Path("gameId") int gameId, @Query("lastplayid") String lastPlayID);

    @GET("footballGameStats/{gameId}")
    Call<FootballGameStats> getGameFootballStats(@Path("gameId") int gameId);

    @GET("footballGameTeamStats/{gameId}")
    Call<FootballGameTeamStats> getGameFootballTeamStats(@Path("gameId") int gameId);

    /**
     * This returns a single ad object, and segmentID is omitted when null.
     */
    @GET("gamesHeaderAd")
    Call<GameHeaderAd> getGameHeaderAd(@Query("segmentID") Integer segmentID);

    @GET("hockeyGameStats/{gameId}")
    Call<HockeyGameStats> getGameHockeyStats(@Path("gameId") int gameId);

    /**
     * The availability answer comes back as a raw body whose format the caller interprets.
     */
    @GET("lineupAvailable/{gameId}")
    Call<ResponseBody> getGameLineupAvailable(@Path("gameId") int gameId);

    @GET("gameNews/{gameId}")
    Call<List<NewsItem>> getGameNewsItems(@Path("gameId") int gameId, @Query("newsType") Integer newsType);

    /**
     * Java overloads this method by arity. Retrofit treats each overload as its own endpoint, and
     * this one returns a single GameOdds for an optional league.
     */
    @GET("gameOdds/{gameId}")
    Call<GameOdds> getGameOdds(@Path("gameId") int gameId, @Query("leagueID") Integer leagueID);

    /**
     * This overload adds a caller-built sportsbooksIds path segment and returns a list. lineType
     * is an int, so it is always sent.
     */
    @GET("gameOdds/{gameId}/{sportsbooksIds}")
    Call<List<GameOdds>> getGameOdds(@Path("gameId") int gameId,
                                      @Path("sportsbooksIds") String sportsbooksIds,
                                      @Query("lineType") int lineType);

    @GET("gamePeriodPlays/{gameId}")
    Call<List<GameDrive>> getGamePeriodPlays(@Path("gameId") int gameId);

    @GET("gamePlaysMaxPeriodNumber/{gameId}")
    Call<ResponseBody> getGamePlaysMaxPeriodNumber(@Path("gameId") int gameId);

    @GET("startingPitchers/{gameId}")
    Call<BaseballGameStartingPitchers> getGameStartingPitchers(@Path("gameId") int gameId);

    /**
     * This is the unconverted twin of getGameStartingPitchers, on the same URL.
     */
    @GET("startingPitchers/{gameId}")
    Call<ResponseBody> getGameStartingPitchersWithStringBody(@Path("gameId") int gameId);

    /**
     * This overload sends only liveOnly. getGames(GAMES_ENDPOINT_DEFAULT, 7, 1) requests
     * games/7?liveOnly=1.
     */
    @GET("{endpoint}/{leagueId}")
    Call<List<Game>> getGames(@Path("endpoint") String endpoint,
                              @Path("leagueId") int leagueId,
                              @Query("liveOnly") int liveOnly);

    /**
     * All three filters are nullable, so any mix can be sent. With date d, week null and
     * conferenceID 12, the URL is {endpoint}/{leagueId}?date=d&conferenceID=12.
     */
    @GET("{endpoint}/{leagueId}")
    Call<List<Game>> getGames(@Path("endpoint") String endpoint,
                              @Path("leagueId") int leagueId,
                              @Query("date") String date,
                              @Query("week") Integer week,
                              @Query("conferenceID") Integer conferenceID);

    /**
     * League and season are both path segments, and the count comes back unparsed.
     */
    @GET("gameCounts/{leagueId}/{season}")
    Call<ResponseBody> getGamesCount(@Path("leagueId") int leagueId, @Path("season") String season);

    /**
     * leagueIds is one caller-built path segment. sportsbookID is a String query dropped when
     * null.
     */
    @GET("gamesForLeagues/{leagueIds}")
    Call<List<Game>> getGamesForLeaguesWithDate(@Path("leagueIds") String leagueIds,
                              @Query("date") String date,
                              @Query("sportsbookID") String sportsbookID);

    /**
     * This targets gamesForLeagues like the method above, but sends only liveOnly, which as an int
     * is always present.
     */
    @GET("gamesForLeagues/{leagueIds}")
    Call<List<Game>> getGamesLiveOnly(@Path("leagueIds") String leagueIds,
                              @Query("liveOnly") int liveOnly);

    @GET("{endpoint}/{leagueId}")
    Call<List<Game>> getGamesWithDate(@Path("endpoint") String endpoint,
                              @Path("leagueId") int leagueId,
                              @Query("date") String date);

    /**
     * The trailing int conferenceId always adds conferenceID to the URL. Use the three-argument
     * overload to leave it out.
     */
    @GET("{endpoint}/{leagueId}")
    Call<List<Game>> getGamesWithDate(@Path("endpoint") String endpoint,
                              @Path("leagueId") int leagueId,
                              @Query("date") String date,
                              @Query("conferenceID") int conferenceId);

    /**
     * Both dayOffset and conferenceID are nullable. Passing 1 and null yields
     * {endpoint}/{leagueId}?dayOffset=1.
     */
    @GET("{endpoint}/{leagueId}")
    Call<List<Game>> getGamesWithDay(@Path("endpoint") String endpoint,
                              @Path("leagueId") int leagueId,
                              @Query("dayOffset") Integer dayOffset,
                              @Query("conferenceID") Integer conferenceID);

    /**
     * This uses a fixed games path instead of {endpoint}, always sends dayOffset, and returns the
     * raw body.
     */
    @GET("games/{leagueId}")
    Call<ResponseBody> getGamesWithDayWithStringBody(@Path("leagueId") int leagueId,
                                               @Query("dayOffset") int dayOffset);

    @GET("games/{leagueId}")
    Call<ResponseBody> getGamesWithStringBody(@Path("leagueId") int leagueId);

    /**
     * week is an int, so it is always sent. This overload adds no conference filter.
     */
    @GET("{endpoint}/{leagueId}")
    Call<List<Game>> getGamesWithWeek(@Path("endpoint") String endpoint,
                              @Path("leagueId") int leagueId,
                              @Query("week") int week);

    /**
     * This is like the previous overload but always adds conferenceID too.
     */
    @GET("{endpoint}/{leagueId}")
    Call<List<Game>> getGamesWithWeek(@Path("endpoint") String endpoint,
                              @Path("leagueId") int leagueId,
                              @Query("week") int week,
                              @Query("conferenceID") int conferenceId);

    @GET("gamezopGames")
    Call<List<GamezopGame>> getGamezopGames();

    @GET("hockeyScoringPenaltyShootoutPlays/{gameId}")
    Call<HockeyScoringPenaltyShootoutPlays> getHockeyPlays(@Path("gameId") int gameId);

    @GET("hockeySeasonTeamStats/{teamIDStr}")
    Call<List<HockeySeasonTeamStats>> getHockeySeasonTeamStats(@Path("teamIDStr") String teamIDStr,
                                                                     @Query("leagueID") Integer leagueID);

    /**
     * gameID is a boxed Integer in the path, so a null value makes Retrofit reject the call.
     */
    @GET("insideEdgeReasonsCounts/{gameID}")
    Call<List<Parameter>> getInsideEdgeReasonsCounts(@Path("gameID")  Integer gameID);

    /**
     * This takes the same gameID path input as the method above, but converts the reply to
     * per-team TeamReasonsCounts.
     */
    @GET("insideEdgeReasonsCountsForGame/{gameID}")
    Call<List<TeamReasonsCounts>> getInsideEdgeReasonsCountsForGame(@Path("gameID")  Integer gameID);

    @GET("latestGamePlays/{gameId}")
    Call<List<GameDrivesPlays>> getLatestPlays(@Path("gameId") int gameId);

    /**
     * Despite the get name, this is a POST whose caller-built body selects the games. It returns a
     * list, unlike the single-game GET form.
     */
    @POST("startingPitchers")
    Call<List<BaseballGameStartingPitchers>> getListGameStartingPitchers(@Body RequestBody body);

    @GET("soccerGamePlaysSubstitutions/{gameId}")
    Call<MatchEvents> getMatchEvents(@Path("gameId") int gameId);

    @GET("soccerGameLineups/{gameId}")
    Call<MatchLineupItem> getMatchLineups(@Path("gameId") int gameId, @Query("leagueID")  int leagueID);

    /**
     * The reply converts to the nested MatchStatsItem.RawStats type rather than MatchStatsItem
     * itself.
     */
    @GET("soccerGameTeamStats/{gameId}")
    Call<MatchStatsItem.RawStats> getMatchStats(@Path("gameId") int gameId);

    @GET("playoffGames/{seriesId}")
    Call<List<Game>> getPlayoffGames(@Path("seriesId") int seriesId);

    /**
     * This takes no parameters and converts the reply directly to an Integer.
     */
    @GET("regionAdSegment")
    Call<Integer> getRegionAdSegment();

    /**
     * includeOdds is an int, so it is always sent, as in tennisMatch/9?includeOdds=1.
     */
    @GET("tennisMatch/{matchId}")
    Call<TennisMatch> getTennisMatch(@Path("matchId") int matchId, @Query("includeOdds") int includeOdds);

    /**
     * Only timeZone can be left out, by passing null. timeZoneOffset is always sent.
     */
    @GET("tennisMatchCounts/{leagueId}")
    Call<ResponseBody> getTennisMatchesCount(@Path("leagueId") int leagueId,
                                               @Query("timeZone") String timeZone,
                                               @Query("timeZoneOffset") int timeZoneOffset);

    @GET("tennisMatchesForTournament/{tournamentId}")
    Call<List<TennisMatch>> getTennisMatchesForTournament(@Path("tournamentId") int tournamentId,
                                         @Query("includeOdds") int includeOdds);

    /**
     * timeZoneOffset is always sent. date, includeOdds and liveOnly are each dropped when null.
     */
    @GET("tennisMatches/{leagueId}")
    Call<List<TennisMatch>> getTennisMatchesWithDate(@Path("leagueId") int leagueId,
                                                         @Query("timeZoneOffset") int timeZoneOffset,
                                                         @Query("date") String date,
                                                         @Query("includeOdds") Integer includeOdds,
                                                         @Query("liveOnly") Integer liveOnly);

    /**
     * date is dropped when null, leaving trackedGames/{leagueId}.
     */
    @GET("trackedGames/{leagueId}")
    Call<List<Game>> getTrackedGames(@Path("leagueId") int leagueId, @Query("date") String date);

}
