/*
 * Declares the Retrofit endpoints for tout picks: pick history and listings, pick packages and
 * promo text, completion of package, product and single-tip purchases, credit and free-pick
 * redemption, and the current game date. Purchase completions are form-encoded POSTs that carry
 * purchaseData and signature alongside path ids for the app and user. Boxed parameters set to null
 * are dropped from the query or form, while primitives are always sent.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPackagePromo;
import dalvilin.sportsdata.data.ToutPick;
import dalvilin.sportsdata.data.ToutPickCount;
import dalvilin.sportsdata.data.ToutPickPackage;
import dalvilin.sportsdata.data.ToutPickPackagePurchase;
import dalvilin.sportsdata.model.PickHistory;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PicksService {

    /**
     * leagueID and beforeDate are left out of the query when null; toutID is required in the path.
     */
    @GET("toutPicksHistory/{toutID}")
    Call<List<PickHistory>> getPicksHistory(@Path("toutID") int toutID, @Query("leagueID") Integer leagueID, @Query("beforeDate") String beforeDate);

    @GET("picksForTout/{toutID}")
    Call<List<ToutPick>> getPicksForTout(@Path("toutID") int toutID, @Query("appID") String appID, @Query("leagueID") Integer leagueID);

    @GET("purchasedPicks/{appId}/{userUId}")
    Call<List<ToutPick>> getPurchasedPicks(@Path("appId") String appId, @Path("userUId") String userUID);

    @GET("picksInActivePackages/{appId}/{userUId}")
    Call<List<ToutPick>> getPicksInActivePackages(@Path("appId") String appId, @Path("userUId") String userUID);

    @GET("toutPickPackages/{toutID}")
    Call<List<ToutPickPackage>> getPicksPackages(@Path("toutID") int toutID, @Query("appID") String appID, @Query("leagueID") Integer leagueID);

    /**
     * Same endpoint as LeagueService.getUpcomingGameCounts, but the id list arrives as a ready
     * String and the reply is parsed into Parameter objects.
     */
    @GET("startedUpcomingGameCountsToday/{leagueIDList}")
    Call<List<Parameter>> getStartedUpcomingGameCountsToday(@Path("leagueIDList") String leagueIDList);

    @GET("toutPickPackagesPromoText/{toutId}")
    Call<List<ToutPackagePromo>> getToutPickPackagesPromoText(@Path("toutId") int toutId);

    @FormUrlEncoded
    @POST("completePickPackagePurchaseAndroid/{appId}/{userUId}/{toutPickPackageID}")
    Call<ToutPickPackagePurchase> completePickPackagePurchase(@Path("appId") String appId, @Path("userUId") String userUID,
                                                              @Path("toutPickPackageID") int packageID,
                                                              @Field("purchaseData") String purchaseData, @Field("signature") String signature,
                                                              @Query("startDate") String startDate, @Query("testMode") String testMode);

    /**
     * includeExternal is boxed, so a null leaves it out of the query.
     */
    @GET("toutPicksForGame/{gameId}")
    Call<List<ToutPick>> getPicksForGame(@Path("gameId") int gameId, @Query("appID") String appID, @Query("includeExternal") Integer includeExternal);


    @FormUrlEncoded
    @POST("completeProductPurchaseAndroid/{appId}/{userUId}")
    Call<ResponseBody> completeProductPurchase(@Path("appId") String appId, @Path("userUId") String userUID, @Field("purchaseData") String purchaseData, @Field("signature") String signature);

    @FormUrlEncoded
    @POST("completeTipPurchaseAndroid/{appId}/{userUId}/{toutPickId}")
    Call<ToutPick> completeTipPurchase(@Path("appId") String appId, @Path("userUId") String userUID,
                                       @Path("toutPickId") int toutPickId, @Field("purchaseData") String purchaseData,
                                       @Field("signature") String signature, @Query("testMode") String testMode);

    /**
     * The reply is converted straight to a Boolean, as String and Integer are below, which needs a
     * converter that handles scalar bodies.
     */
    @GET("hasActivePickPackages/{toutId}")
    Call<Boolean> hasActivePickPackages(@Path("toutId") int toutId, @Query("appID") String appID);

    @GET("currentGameDate")
    Call<String> getCurrentGameDate();
    
    /**
     * Every value here, app and device ids included, is a form field; nothing goes in the path.
     */
    @FormUrlEncoded
    @POST("activatePickPackagePurchase")
    Call<ToutPickPackagePurchase> activatePickPackagePurchase(@Field("appID") String appID, @Field("deviceID") String deviceID,
                                                        @Field("userKey") String useKey, @Field("activationCode") String activationCode);

    @GET("tout/{toutId}")
    Call<Tout> getTout(@Path("toutId") Integer toutId);

    @GET("toutPickCountsTodayTomorrow/{toutId}")
    Call<List<ToutPickCount>> getToutPickCountsTodayTomorrow(@Path("toutId") int toutId);

    @POST("purchasePickUsingCredits/{appId}/{userUId}/{toutID}")
    Call<ToutPick> purchasePickUsingCredits(@Path("appId") String appId, @Path("userUId") String userUID, @Path("toutID") int toutID);

    @GET("toutPickCredits/{userUId}")
    Call<Integer> getToutPickCredits(@Path("userUId") String userUID);

    @POST("activateFreePick/{appId}/{userUId}/{toutID}")
    Call<ToutPick> activateFreePick(@Path("appId") String appId, @Path("userUId") String userUID, @Path("toutID") int toutID);
}
