/*
 * Declares the Retrofit HTTP calls for the Fan Wars picks game: reading users, teams,
 * leaderboards, game picks and weekly totals, and posting picks, team choices and profile changes.
 * Retrofit builds the implementation from these annotations, and each method returns an unexecuted
 * Call that the caller must execute or enqueue once, cloning it to repeat the request. Per-user
 * calls put a user id in the path. Every write except updateUserPhoto also sends an authToken,
 * either as a query parameter or as a form field.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWGamePickWeeklyTotals;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The interface for the Fan Wars service.
 */
public interface FanWarsService {

    /**
     * The league id is a boxed Integer, but Retrofit rejects a null path value when the call is
     * built, so callers must always supply one.
     */
    @GET("fwUser/{authUserId}/{leagueId}")
    Call<FWUser> getAuthUser(@Path("authUserId") String authUserId, @Path("leagueId") Integer leagueId);

    @GET("fwUserGamePick/{appUserUID}/{gameId}")
    Call<FWGamePick> getFWUserGamePick(@Path("appUserUID") String appUserUID,
                                       @Path("gameId") int gameId);

    @GET("fwTeamForUser/{authUserId}/{leagueId}")
    Call<FWTeam> getTeamForUser(@Path("authUserId") String authUserId, @Path("leagueId") Integer leagueId);

    @GET("teams/{leagueId}")
    Call<List<FWTeam>> getTeams(@Path("leagueId") Integer leagueId);

    @GET("fwTeamsSeasonLeaders/{leagueId}")
    Call<List<FWTeam>> getTeamsSeasonLeaders(@Path("leagueId") Integer leagueId);

    /**
     * teamIDList goes in the query string. A null value drops the parameter, so the request
     * becomes just fwTeamsSeasonTotals/{leagueId}.
     */
    @GET("fwTeamsSeasonTotals/{leagueId}")
    Call<List<FWTeam>> getTeamsSeasonTotals(@Path("leagueId") Integer leagueId,
                                            @Query("teamIDList") String teamIDList);

    @GET("fwTeamsWeeklyLeaders/{leagueId}")
    Call<List<FWTeam>> getTeamsWeeklyLeaders(@Path("leagueId") Integer leagueId);

    /**
     * weekID is optional. League 2 and week 5 give
     * fwUserCompletedGamePicks/{authUserId}/2?weekID=5, and a null weekID leaves the query off
     * entirely.
     */
    @GET("fwUserCompletedGamePicks/{authUserId}/{leagueId}")
    Call<List<FWGamePick>> getUserCompletedPicks(@Path("authUserId") String authUserId,
                                                 @Path("leagueId") Integer leagueId,
                                                 @Query("weekID") Integer weekID);

    @GET("fwUserGamePickTotalsForCurrentWeek/{authUserId}/{leagueId}")
    Call<FWGamePickWeeklyTotals> getUserGamePickTotals(@Path("authUserId") String authUserId,
                                                       @Path("leagueId") Integer leagueId);

    @GET("fwUserGamePicks/{authUserId}/{leagueId}")
    Call<List<FWGamePick>> getUserGamePicks(@Path("authUserId") String authUserId,
                                            @Path("leagueId") Integer leagueId);

    /**
     * leagueId and teamId must be non-null path values. count is sent as ?count=… and is omitted
     * when null.
     */
    @GET("fwUsersForTeam/{leagueId}/{teamId}")
    Call<List<FWUser>> getUsersForTeam(@Path("leagueId") Integer leagueId,
                                       @Path("teamId") Integer teamId,
                                       @Query("count") Integer count);

    @GET("fwUsersSeasonLeaders/{leagueId}")
    Call<List<FWUser>> getUsersSeasonLeaders(@Path("leagueId") Integer leagueId);

    @GET("fwUsersWeeklyLeaders/{leagueId}")
    Call<List<FWUser>> getUsersWeeklyLeaders(@Path("leagueId") Integer leagueId);

    @GET("fwUserWeeklyTotals/{authUserId}/{leagueId}")
    Call<List<FWWeeklyTotals>> getWeeklyTotals(@Path("authUserId") String authUserId,
                                               @Path("leagueId") Integer leagueId);

    /**
     * The picks travel as a caller-built RequestBody whose content type the caller sets. The token
     * goes in the query string, and the reply is converted to a list of integers.
     */
    @POST("fwUserGamePicks/{authUserId}/{leagueId}")
    Call<List<Integer>> saveUserGamePicks(@Path("authUserId") String authUserId,
                                     @Path("leagueId") Integer leagueId,
                                     @Query("authToken") String authToken,
                                     @Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("setFWUserTeam")
    Call<FWTeam> setTeamForUser(@Field("authUserUID") String authUserUID,
                                @Field("authToken") String authToken,
                                @Field("leagueId") Integer leagueId,
                                @Field("teamID") Integer teamID);

    /**
     * Call<Void> discards the response body, so success is judged only by the HTTP status. A null
     * userName or imageURL is simply not sent.
     */
    @FormUrlEncoded
    @POST("updateAuthUser")
    Call<Void> updateAuthUser(@Field("authUserUID") String authUserUID,
                            @Field("authToken") String authToken,
                            @Field("userName") String userName,
                            @Field("imageURL") String imageURL);

    /**
     * The password is sent as a form field alongside the user id and token, and only the HTTP
     * status is returned.
     */
    @FormUrlEncoded
    @POST("updateAuthUserPassword")
    Call<Void> updateAuthUserPassword(@Field("authUserUID") String authUserUID,
                            @Field("authToken") String authToken,
                            @Field("password") String password);

    /**
     * The fixed updateUser=1 query is part of the relative URL, so every upload carries it. The
     * image is the caller's RequestBody, and the reply is converted to a String.
     */
    @POST("saveAuthUserImage/{authUserId}?updateUser=1")
    Call<String> updateUserPhoto(@Path("authUserId") String authUserId, @Body RequestBody body);

}
