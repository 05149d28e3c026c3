/*
 * Declares the HTTP GET endpoints for league, standings, news, leaders, playoff and per-sport
 * event data as a Retrofit service interface. Retrofit generates the implementation: each method
 * returns a Call that sends its request only when executed or enqueued. Arguments marked @Path
 * fill the matching placeholder in the relative URL, and @Query arguments become query-string
 * pairs. Typed results are produced by whatever converter the Retrofit instance was built with.
 * The interface holds no state, so calls are independent and need no particular order.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.ConferencesStandingsItem;
import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.StandingsItem;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.CombatPlayer;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GolfPlayer;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.GolfTournamentPlayer;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.model.PlayoffSettings;
import dalvilin.sportsdata.model.SoccerLeaderStat;
import dalvilin.sportsdata.model.TennisPlayer;
import dalvilin.sportsdata.model.TennisTournament;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LeagueService {

    @GET("league/{leagueId}")
    Call<League> getLeague(@Path("leagueId") int leagueId);

    /**
     * Hits the same URL as getLeague but skips the converter and returns the raw body, so the
     * caller must read it, parse it and close it.
     */
    @GET("league/{leagueId}")
    Call<ResponseBody> getLeagueWithStringBody(@Path("leagueId") int leagueId);

    /**
     * The three query values describe the calling app; appBuild is a primitive int, so it is
     * always sent.
     */
    @GET("leagues")
    Call<List<League>> getLeagues(@Query("appID") String appID, @Query("appVersion") String appVersion, @Query("appBuild") int appBuild);

    @GET("leagueStandings/{leagueId}")
    Call<List<StandingsItem>> getLeagueStandings(@Path("leagueId") int leagueId);

    @GET("leagueStandings/{leagueId}/{conferenceId}")
    Call<List<StandingsItem>> getLeagueStandingsForConference(@Path("leagueId") int leagueId, @Path("conferenceId") int conferenceId);

    @GET("leagueConferenceStandings/{leagueId}")
    Call<List<ConferencesStandingsItem>> getLeagueConferenceStandings(@Path("leagueId") int leagueId);

    @GET("leagueWildCardStandings/{leagueId}")
    Call<List<ConferencesStandingsItem>> getLeagueWildCardStandings(@Path("leagueId") int leagueId);

    /**
     * Retrofit leaves out a query pair whose value is null, so the boxed Long cursors let a caller
     * send either, both or neither. The primitive count is always sent. leagueIds fills one path
     * segment as a single string.
     */
    @GET("leagueNews/{leagueIds}")
    Call<List<NewsItem>> getLeaguesNews(@Path("leagueIds") String leagueIds, @Query("beforeItemID") Long beforeItemId, @Query("afterItemID") Long afterItemId, @Query("count") int count);

    /**
     * Unlike getLeaguesNews, the cursor here is a primitive long and is always sent. No count is
     * passed, so the page size is left to the server.
     */
    @GET("leagueNews/{leagueIds}")
    Call<List<NewsItem>> getLeaguesNewsAfterItem(@Path("leagueIds") String leagueIds, @Query("afterItemID") long afterItemId);

    @GET("leagueNews/{leagueIds}")
    Call<List<NewsItem>> getLeaguesNewsBeforeItem(@Path("leagueIds") String leagueIds, @Query("beforeItemID") long beforeItemId);


    /**
     * The season goes into the path as text, not as a number.
     */
    @GET("leagueStatLeaders/{leagueId}/{statsSeason}/{leaderStatType}")
    Call<List<Player>> getLeagueLeaders(@Path("leagueId") int leagueId, @Path("statsSeason") String season, @Path("leaderStatType") int leaderStatType);

    @GET("leagueTeamStatLeaders/{leagueId}/{leaderStatType}")
    Call<List<Team>> getLeagueTeamStatLeaders(@Path("leagueId") int leagueId, @Path("leaderStatType") int leaderStatType);

    /**
     * Shares its URL template with getSoccerLeagueLeadersGoals. The two differ only in the
     * declared result type, so the converter maps the same kind of response onto Player rather
     * than SoccerLeaderStat.
     */
    @GET("soccerLeagueStatLeaders/{leagueId}/{leaderStatType}")
    Call<List<Player>> getSoccerLeagueLeaders(@Path("leagueId") int leagueId, @Path("leaderStatType") int leaderStatType);

    @GET("soccerLeagueStatLeaders/{leagueId}/{statType}")
    Call<List<SoccerLeaderStat>> getSoccerLeagueLeadersGoals(@Path("leagueId") int leagueId, @Path("statType") int statType);


    @GET("leagueGames/{leagueId}")
    Call<List<Game>> getLeagueMatches(@Path("leagueId") int leagueId);

    @GET("playoffSeries/{leagueId}/{playoffSeason}")
    Call<List<PlayoffSerie>> getPlayoffSeriesForLeague(@Path("leagueId") int leagueId, @Path("playoffSeason") String playoffSeason);

    @GET("leaguePlayoffSettings/{leagueId}/{playoffSeason}")
    Call<PlayoffSettings> getPlayoffSettings(@Path("leagueId") int leagueId, @Path("playoffSeason") String playoffSeason);

    @GET("leagueRankings/{leagueId}")
    Call<List<StandingsItem>> getLeagueRankings(@Path("leagueId") int leagueId);



    /**
     * isUpcoming is sent as an int flag rather than a boolean. The same pattern is used by the
     * tennis, combat and auto racing list calls.
     */
    @GET("golfTournaments/{leagueId}")
    Call<List<GolfTournament>> getGolfTournaments(@Path("leagueId") int leagueId, @Query("isUpcoming") int isUpcoming);

    /**
     * count sets the page size and belowRank the rank the page starts after. This lets a caller
     * page down the ranking, for example count 50 then belowRank 50. getTennisRanks pages the same
     * way.
     */
    @GET("golfPlayersByRank/{leagueId}")
    Call<List<GolfPlayer>> getGolfRanks(@Path("leagueId") int leagueId, @Query("count") int count, @Query("belowRank") int belowRank);

    @GET("tennisTournaments/{leagueId}")
    Call<List<TennisTournament>> getTennisTournaments(@Path("leagueId") int leagueId, @Query("isUpcoming") int isUpcoming);

    @GET("tennisPlayersByRank/{leagueId}")
    Call<List<TennisPlayer>> getTennisRanks(@Path("leagueId") int leagueId, @Query("count") int count, @Query("belowRank") int belowRank);

    @GET("combatEvents/{leagueId}")
    Call<List<CombatEvent>> getCombatEvents(@Path("leagueId") int leagueId, @Query("isUpcoming") int isUpcoming);

    @GET("combatEvent/{eventId}")
    Call<CombatEvent> getCombatEvent(@Path("eventId") int eventId);

    @GET("upcomingCombatMatchesOdds/{leagueId}")
    Call<List<CombatMatch>> getCombatMatchOdds(@Path("leagueId") int leagueId);

    /**
     * Unlike the other ranking calls, the ranking type is a path segment rather than a query
     * value.
     */
    @GET("combatPlayersByRank/{leagueId}/{ranking_type}")
    Call<List<CombatPlayer>> getCombatRanks(@Path("leagueId") int leagueId, @Path("ranking_type") int rankingType);

    @GET("autoRacingEvents/{leagueId}")
    Call<List<AutoRacingEvent>> getAutoRacingEvents(@Path("leagueId") int leagueId, @Query("isUpcoming") int isUpcoming);

    @GET("defaultGolfTournament/{leagueId}")
    Call<GolfTournament> getDefaultGolfTournament(@Path("leagueId") int leagueId);

    /**
     * Pages the field by count and minPlace instead of by rank.
     */
    @GET("golfTournamentPlayers/{tournamentId}")
    Call<List<GolfTournamentPlayer>> getTournamentPlayers(@Path("tournamentId") int tournamentId, @Query("count") int count, @Query("minPlace") int minPlace);

    /**
     * Returns the raw body unconverted, so its format is handled by the caller. The league list is
     * passed through as one path string.
     */
    @GET("startedUpcomingGameCountsToday/{leagueList}")
    Call<ResponseBody> getUpcomingGameCounts(@Path("leagueList") String leagues);
}
