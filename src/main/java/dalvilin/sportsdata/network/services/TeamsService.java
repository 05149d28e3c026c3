/*
 * Declares the Retrofit endpoints for team data, schedules, injuries, news, rosters, favourite and
 * custom team lists, and a few game lookups. Retrofit generates the implementation. Each method
 * returns an unexecuted Call, which the caller runs with execute or enqueue. Path arguments are
 * substituted into the relative URL and query arguments are appended to it. The two favourite-team
 * writes send form-encoded POST bodies.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.NewsSource;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.Game;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TeamsService {
    /**
     * includeRecord is boxed, so passing null leaves the query parameter out of the URL entirely.
     */
    @GET("team/{teamId}")
    Call<Team> getTeamData(@Path("teamId") int teamId, @Query("includeRecord") Integer includeRecord);


    /**
     * Sends only the season, so the server picks the default range for that season.
     */
    @GET("teamGames/{teamId}")
    Call<List<Game>> getTeamSchedule(@Path("teamId") int teamId,
                                     @Query("season") String season);


    /**
     * This overload hits the same endpoint with extra filters. A null year or month is dropped
     * from the query string, so with both null the request is identical to the two-argument form.
     */
    @GET("teamGames/{teamId}")
    Call<List<Game>> getTeamSchedule(@Path("teamId") int teamId,
                                     @Query("season") String season,
                                     @Query("year") Integer year,
                                     @Query("month") Integer month);


    @GET("team/{teamId}/playerInjuries")
    Call<List<Player>> getTeamInjuries(@Path("teamId") int teamId);


    /**
     * appUserUID and teamID travel as form fields in the body rather than in the URL. Call<Void>
     * means no response body is converted, so only the HTTP status reports success.
     */
    @FormUrlEncoded
    @POST("addFavoriteTeam")
    Call<Void> addFavoriteTeam(@Field("appUserUID") String appUserUID,
                               @Field("teamID") int teamID);


    /**
     * Mirrors addFavoriteTeam with the same two form fields, sent to the delete endpoint.
     */
    @FormUrlEncoded
    @POST("deleteFavoriteTeam")
    Call<Void> deleteFavoriteTeam(@Field("appUserUID") String appUserUID,
                                  @Field("teamID") int teamID);


    /**
     * First page of team news, capped by count. The after and before variants below page through
     * the same path relative to a known item id.
     */
    @GET("teamNews/{leagueId}/{teamId}")
    Call<List<NewsItem>> getTeamNews(@Path("leagueId") int leagueId,
                                     @Path("teamId") int teamId,
                                     @Query("count") int count);

    /**
     * These ids are Strings while getTeamNews takes ints, so callers must pass the numeric ids as
     * text. Retrofit still places them into the same path segments.
     */
    @GET("teamNews/{leagueId}/{teamId}")
    Call<List<NewsItem>> getTeamNewsAfterItem(@Path("leagueId") String leagueId,
                                              @Path("teamId") String teamId,
                                              @Query("afterItemID") long afterItemID);


    @GET("teamNews/{leagueId}/{teamId}")
    Call<List<NewsItem>> getTeamNewsBeforeItem(@Path("leagueId") String leagueId,
                                               @Path("teamId") String teamId,
                                               @Query("beforeItemID") long beforeItemId);


    /**
     * The path values are boxed Integers, and Retrofit rejects a null path argument when the
     * request is built, so both must be non-null.
     */
    @GET("teamNewsSources/{leagueId}/{teamId}")
    Call<List<NewsSource>> getTeamNewsSources(@Path("leagueId") Integer leagueId,
                                              @Path("teamId") Integer teamId);


    /**
     * A null excludePositionGroups omits the filter, so the full roster is returned.
     */
    @GET("teamRoster/{leagueId}/{teamId}")
    Call<List<Player>> getTeamRoster(@Path("leagueId") int leagueId,
                                     @Path("teamId") int teamId,
                                     @Query("excludedPositionGroups") Integer excludePositionGroups);

    /**
     * Soccer rosters use a separate endpoint with no position-group filter.
     */
    @GET("soccerTeamRoster/{leagueId}/{teamId}")
    Call<List<Player>> getSoccerTeamRoster(@Path("leagueId") int leagueId, @Path("teamId") int teamId);


    @GET("favoriteTeams/{appUserUID}")
    Call<List<Team>> getFavoriteTeams(@Path("appUserUID") String appUserUID);


    @GET("teams/{leagueId}")
    Call<List<Team>> getTeams(@Path("leagueId") int leagueId);


    @GET("teams/{leagueId}/{conferenceId}")
    Call<List<Team>> getTeamsWithConference(@Path("leagueId") int leagueId,
                                            @Path("conferenceId") int conferenceId);


    @GET("customTeams/{appUserUID}")
    Call<List<Team>> getCustomTeams(@Path("appUserUID") String appUserUID);

    @GET("prevNextGamesForTeam/{teamId}")
    Call<List<Game>> getPrevNextGames(@Path("teamId") int teamId);


    @GET("team/{teamId}/insideEdgeNotes")
    Call<List<String>> getInsideEdgeNotes(@Path("teamId") int teamId);


    /**
     * Both path arguments are boxed and must be non-null for the URL to be built.
     */
    @GET("teamsNotPlayingOnWeek/{leagueId}/{week}")
    Call<List<Team>> teamsNotPlayingOnWeek(@Path("leagueId") Integer leagueId,
                                           @Path("week") Integer week);


    /**
     * A null count leaves the parameter off, so the server's default number of games applies.
     */
    @GET("team/{teamId}/recentGames")
    Call<List<Game>> getRecentGames(@Path("teamId") int teamId,
                                    @Query("count") Integer count);


}
