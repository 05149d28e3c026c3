/*
 * Declares Retrofit endpoints for listing touts, reading pick counts per game, and changing a
 * user's tout pick notifications. The two notification calls are form-encoded POSTs keyed by the
 * user's UID and a tout id, and they return no body.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Tout;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ToutService {
    /**
     * Shares the touts path with getTouts and differs only in its query parameter: this one
     * filters by activity, the other by league.
     */
    @GET("touts")
    Call<List<Tout>> getAllTouts(@Query("includeInactive") int includeInactive);

    @GET("touts")
    Call<List<Tout>> getTouts(@Query("leagueID") int leagueID);

    /**
     * Pick counts come back as generic Parameter entries; a null include drops the flag from the
     * query.
     */
    @GET("gamesToutPickCounts")
    Call<List<Parameter>> getToutsPicks(@Query("includeExternal") Integer include);


    @FormUrlEncoded
    @POST("deleteToutPickNotification")
    Call<Void> deleteToutPickNotification(@Field("appUserUID") String uid,
                                          @Field("toutID") Integer toutID);


    /**
     * The leagues are packed into one leagueIDList string field, so the caller must build that
     * list text itself.
     */
    @FormUrlEncoded
    @POST("updateToutPickNotification")
    Call<Void> updateToutPickNotification(@Field("appUserUID") String uid,
                                          @Field("toutID") Integer toutID,
                                          @Field("leagueIDList") String leagueIDList);


}
