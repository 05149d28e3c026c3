/*
 * Declares the Retrofit endpoints for push notifications: reading and clearing sent notifications,
 * marking them read, registering a device's push id, and adding, updating or deleting
 * subscriptions for teams, games, leagues, custom teams, tennis matches and combat events.
 * Subscription calls are form-encoded POSTs keyed by appID and deviceID or by appUserUID. Several
 * methods share one endpoint and differ only in the flags they send, so the query is set by which
 * method is called.
 */
package dalvilin.sportsdata.network.services;

import java.util.List;

import dalvilin.sportsdata.data.NotificationsSet;
import dalvilin.sportsdata.data.SentNotification;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PushNotificationsService {

    @GET("notifications/{appId}/{userId}")
    Call<NotificationsSet> getSetNotifications(@Path("appId") String appId, @Path("userId") String userId);

    /**
     * Three methods hit sentNotifications: this one sends includeNewsAlerts and onlyNew,
     * getNotifications sends includeNewsAlerts and includePlayerAlerts, and getNewNotifications
     * sends all three. Each flag is a primitive int and always present, while any flag a method
     * lacks is absent from the query.
     */
    @GET("sentNotifications/{appId}/{userId}")
    Call<List<SentNotification>> getSentNotificationsSoccer(@Path("appId") String appId, @Path("userId") String userId, @Query("includeNewsAlerts") int includeNewsAlerts, @Query("onlyNew") int onlyNew);

    /**
     * A POST without body or form fields, so Retrofit sends an empty body with both ids in the
     * path; deleteNotification below targets one notification by user and notification id, with no
     * app id.
     */
    @POST("deleteSentNotifications/{appId}/{userId}")
    Call<Void> deleteNotifications(@Path("appId") String appId, @Path("userId") String userId);

    @POST("deleteSentNotification/{userId}/{notificationId}")
    Call<Void> deleteNotification(@Path("userId") String userId, @Path("notificationId") int notificationId);

    @GET("sentNotifications/{appId}/{userId}")
    Call<List<SentNotification>> getNotifications(@Path("appId") String appId, @Path("userId") String userId, @Query("includeNewsAlerts") int includeNewsAlerts, @Query("includePlayerAlerts") int includePlayerAlerts);

    @GET("sentNotifications/{appId}/{userId}")
    Call<List<SentNotification>> getNewNotifications(@Path("appId") String appId, @Path("userId") String userId, @Query("onlyNew") int onlyNew, @Query("includeNewsAlerts") int includeNewsAlerts, @Query("includePlayerAlerts") int includePlayerAlerts);

    /**
     * Also an empty-bodied POST, addressed only by app and user ids.
     */
    @POST("setNotificationsNotNew/{appId}/{userId}")
    Call<Void> setNotificationsRead(@Path("appId") String appId, @Path("userId") String userId);

    /**
     * eventID is boxed and dropped from the form when null; notificationTypeID is a String here,
     * while the custom team and tennis calls take an int.
     */
    @FormUrlEncoded
    @POST("setCombatEventNotifications")
    Call<Void> setCombatEventNotifications(@Field("appUserUID") String appUserUID, @Field("eventID") Integer eventID, @Field("notificationTypeID") String notificationTypeID);

    /**
     * matchIDList is sent as one string field.
     */
    @FormUrlEncoded
    @POST("updateCombatEventNotificationSettings")
    Call<Void> updateCombatEventNotificationSettings(@Field("appUserUID") String appUserUID, @Field("eventID") Integer eventID, @Field("notificationTypeID") String notificationTypeID, @Field("matchIDList") String matchIDList);

    @FormUrlEncoded
    @POST("setTeamNotifications")
    Call<Void> setClubNotifications(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("teamID") int teamID, @Field("notificationTypeID") String notificationTypeID);

    @FormUrlEncoded
    @POST("setGameNotifications")
    Call<Void> setMatchesNotifications(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("gameID") int gameID, @Field("notificationTypeID") String notificationTypeID);

    @POST("setLeagueNotifications")
    @FormUrlEncoded
    Call<Void> setLeagueNotifications(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("leagueID") int leagueID, @Field("notificationTypeID") String notificationTypeID);

    /**
     * Both registration methods post to updatePushRegID; they differ in the field holding the id,
     * amazonRegID or pushRegID, and only the Google one sends clientVersion, always, as a
     * primitive.
     */
    @POST("updatePushRegID")
    @FormUrlEncoded
    Call<Void> amazonUpdateRegistrationId(@Field("deviceID") String deviceID, @Field("appID") String appID, @Field("amazonRegID") String amazonRegID);

    @POST("updatePushRegID")
    @FormUrlEncoded
    Call<Void> googleUpdateRegistrationId(@Field("deviceID") String deviceID, @Field("appID") String appID, @Field("pushRegID") String pushRegID, @Field("clientVersion") int clientVersion);

    @FormUrlEncoded
    @POST("addCustomTeamNotification")
    Call<Void> addCustomTeamNotification(@Field("appUserUID") String appUserUID, @Field("customTeamID") int customTeamID, @Field("notificationTypeID") int notificationTypeID);

    @FormUrlEncoded
    @POST("deleteCustomTeamNotification")
    Call<Void> deleteCustomTeamNotification(@Field("appUserUID") String appUserUID, @Field("customTeamID") int customTeamID, @Field("notificationTypeID") int notificationTypeID);

    @FormUrlEncoded
    @POST("addTennisMatchNotification")
    Call<Void> addTennisMatchNotification(@Field("appUserUID") String appUserUID, @Field("matchID") int matchID, @Field("notificationTypeID") int notificationTypeID);

    @FormUrlEncoded
    @POST("deleteTennisMatchNotification")
    Call<Void> deleteTennisMatchNotification(@Field("appUserUID") String appUserUID, @Field("matchID") int matchID, @Field("notificationTypeID") int notificationTypeID);

    @FormUrlEncoded
    @POST("deleteAllNotifications")
    Call<Void> deleteAllNotifications(@Field("appID") String appID, @Field("deviceID") String deviceID);

    /**
     * The boxed notificationTypeID and gameID and the strings lineTypes and lineSubTypes are each
     * omitted from the form when null, so a null sends no field for that setting.
     */
    @POST("updateGameNotificationSettings")
    @FormUrlEncoded
    Call<Void> updateGameNotificationSettings(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("notificationTypeID") Integer notificationTypeID, @Field("gameID") Integer gameID, @Field("lineTypes") String lineTypes, @Field("lineSubTypes") String lineSubTypes);

    @POST("updateTeamNotificationSettings")
    @FormUrlEncoded
    Call<Void> updateTeamNotificationSettings(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("notificationTypeID") Integer notificationTypeID, @Field("teamID") Integer teamID, @Field("newsSources") String newsSources, @Field("lineTypes") String lineTypes, @Field("lineSubTypes") String lineSubTypes);

    /**
     * lineSubTypes, lineTypes and sportsbooks are strings omitted from the form when null; the
     * team variant below passes newsSources in the same way.
     */
    @POST("addGameNotification")
    @FormUrlEncoded
    Call<Void> addGameNotification(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("gameID") int gameID, @Field("notificationTypeID") int notificationTypeID, @Field("lineSubTypes") String lineSubTypes, @Field("lineTypes") String lineTypes, @Field("sportsbooks") String sportsbooks);

    @POST("deleteGameNotification")
    @FormUrlEncoded
    Call<Void> deleteGameNotification(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("gameID") int gameID, @Field("notificationTypeID") int notificationTypeID);

    @POST("addTeamNotification")
    @FormUrlEncoded
    Call<Void> addTeamNotification(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("teamID") int teamID, @Field("notificationTypeID") int notificationTypeID, @Field("newsSources") String newsSources, @Field("lineSubTypes") String lineSubTypes, @Field("lineTypes") String lineTypes);

    /**
     * Unlike the game and league deletes, which carry only ids and the type, this delete also
     * sends newsSources.
     */
    @POST("deleteTeamNotification")
    @FormUrlEncoded
    Call<Void> deleteTeamNotification(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("teamID") int teamID, @Field("notificationTypeID") int notificationTypeID, @Field("newsSources") String newsSources);

    @POST("addLeagueNotification")
    @FormUrlEncoded
    Call<Void> addLeagueNotification(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("leagueID") int leagueID, @Field("notificationTypeID") int notificationTypeID);

    @POST("deleteLeagueNotification")
    @FormUrlEncoded
    Call<Void> deleteLeagueNotification(@Field("appID") String appID, @Field("deviceID") String deviceID, @Field("leagueID") int leagueID, @Field("notificationTypeID") int notificationTypeID);
}
