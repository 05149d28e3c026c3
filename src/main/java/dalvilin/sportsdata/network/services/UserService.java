/*
 * Declares the Retrofit endpoints for account creation, credential validation, numeric user-id
 * lookup and startup configuration. Three of the four are form-encoded POSTs. Retrofit omits null
 * form fields from the body, so callers pass null for any login methods they do not use.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.Parameter;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    /**
     * Returns a String result. Email, Facebook and Twitter fields are all optional in the call
     * signature, and nulls are left out of the form body.
     */
    @FormUrlEncoded
    @POST("createAuthUser")
    Call<String> createAuthUser(@Field("appUserUID") String uid,
                                @Field("fwLeagueID") Integer fwLeagueID,
                                @Field("userName") String userName,
                                @Field("emailAddress") String emailAddress,
                                @Field("password") String password,
                                @Field("facebookID") String facebookID,
                                @Field("facebookEmailAddress") String facebookEmailAddress,
                                @Field("twitterID") String twitterID,
                                @Field("imageURL") String imageURL);

    /**
     * Uses the same set of credential fields as createAuthUser minus the profile extras; null
     * fields are not sent.
     */
    @FormUrlEncoded
    @POST("validateAuthUser")
    Call<String> validateUser(@Field("appUserUID") String appUserUID,
                              @Field("emailAddress") String emailAddress,
                              @Field("password") String password,
                              @Field("facebookID") String facebookID,
                              @Field("twitterID") String twitterID);

    /**
     * Maps a UID to a numeric id. A null createNew omits the query parameter.
     */
    @GET("userID/{uid}")
    Call<Integer> getUserId(@Path("uid") String uid,
                            @Query("createNew") Integer createNew);

    /**
     * Reports platform, device and app versions in the form body and receives configuration back
     * as Parameter entries.
     */
    @FormUrlEncoded
    @POST("startupValues")
    Call<List<Parameter>> getStartupValues(@Field("platform") String platform,
                                           @Field("deviceVersion") String version,
                                           @Field("appID") String appID,
                                           @Field("appVersion") String appVersion,
                                           @Field("deviceID") String deviceID);


}
