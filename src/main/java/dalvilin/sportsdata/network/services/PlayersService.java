/*
 * Declares the Retrofit endpoints for single players, player search by last name, auto racing
 * event entrants, and custom teams: creating, renaming and deleting a team and adding or removing
 * its players. Reads are GETs keyed by path ids, and every change is a form-encoded POST that
 * carries the appUserUID field.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.AutoRacingEventPlayer;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PlayersService {
    /**
     * leagueID is boxed and dropped from the query when null; the soccer variant below takes the
     * same arguments.
     */
    @GET("player/{playerId}")
    Call<Player> getPlayer(@Path("playerId") int playerId, @Query("leagueID") Integer leagueID);

    @GET("soccerPlayer/{playerId}")
    Call<Player> getSoccerPlayer(@Path("playerId") int playerId, @Query("leagueID") Integer leagueID);

    /**
     * Retrofit percent-encodes lastName into the path, so a name with spaces still forms one
     * segment.
     */
    @GET("playersByName/{leagueId}/{lastName}")
    Call<List<Player>> getPlayersByName(@Path("leagueId") int leagueID, @Path("lastName") String lastName);

    @GET("customTeamPlayers/{teamId}")
    Call<List<Player>> getCustomTeamPlayers(@Path("teamId") int teamId);

    @GET("customTeamPlayerIDList/{teamId}")
    Call<List<Integer>> getCustomTeamPlayerIDList(@Path("teamId") int teamId);

    @FormUrlEncoded
    @POST("addCustomTeamPlayer")
    Call<Void> addCustomTeamPlayer(@Field("appUserUID") String appUserUID, @Field("customTeamID") int teamId, @Field("playerID") int playerId);

    /**
     * All players to remove go in one string field rather than in repeated fields.
     */
    @FormUrlEncoded
    @POST("deleteCustomTeamPlayers")
    Call<Void> deleteCustomTeamPlayers(@Field("appUserUID") String appUserUID, @Field("customTeamID") int teamId, @Field("playerIDList") String playerIDList);

    @FormUrlEncoded
    @POST("updateCustomTeamName")
    Call<Void> updateCustomTeamName(@Field("appUserUID") String appUserUID, @Field("customTeamID") Integer teamId, @Field("teamName") String teamName);

    @FormUrlEncoded
    @POST("deleteCustomTeam")
    Call<Void> deleteCustomTeam(@Field("appUserUID") String appUserUID, @Field("customTeamID") Integer teamId);

    @GET("autoRacingEventPlayers/{eventId}")
    Call<List<AutoRacingEventPlayer>> getAutoRacingEventPlayers(@Path("eventId") int eventId);

    /**
     * The reply is an Integer body; defaultTeam is boxed, so a null leaves that field out of the
     * form.
     */
    @FormUrlEncoded
    @POST("addCustomTeam")
    Call<Integer> addCustomTeam(@Field("appUserUID") String appUserUID, @Field("leagueID") int leagueID, @Field("teamName") String teamName, @Field("defaultTeam") Boolean defaultTeam);
}
