/*
 * Handles Firebase Cloud Messaging callbacks. A new token is sent to the backend with the stored
 * user id and the app id read from manifest metadata, and a successful reply records the time of
 * that registration in local storage. For an incoming message, each data pair is logged, and the
 * whole data map goes to the notification helper for display.
 */
package dalvilin.sports.service;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.NotificationHelper;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SportsFcmListenerService extends FirebaseMessagingService {

    public static final String TAG = "IdListenerService";

    private int mId = 1;
    private PushNotificationsService pushNotificationsService;
    /**
     * The latest registration call; it is kept so a newer token can cancel it before it completes.
     */
    private Call<Void> googleRequest;

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        final Context context = SportsApplication.getContext();

        // The Retrofit service is created on the first call, when no earlier request can exist, so
        // cancelling happens only on later calls.
        if (pushNotificationsService == null) {
            pushNotificationsService = RestClient.getRetrofit(context).create(PushNotificationsService.class);
        } else if (googleRequest != null) {
            googleRequest.cancel();
        }

        String appId = Functions.getMetaStringValue(context, "appID");
        final LocalStorage localStorage = LocalStorage.from(context);
        final String userUID = localStorage.getUserUID();

        googleRequest = pushNotificationsService.googleUpdateRegistrationId(userUID, appId, token, 2);

        googleRequest.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a successful HTTP status stores the cache time, in epoch milliseconds;
                // failures and error responses leave the stored time unchanged.
                if (response.isSuccessful()) {
                    Context appContext = getApplicationContext();

                    LocalStorage localStorage = LocalStorage.from(appContext);

                    Date date = new Date();
                    localStorage.setRegIdCacheTime(date.getTime());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        final Context context = SportsApplication.getContext();
        Map<String, String> data = message.getData();

        // Each key/value pair of the data payload is logged before display.
        for (Map.Entry entry : data.entrySet()) {
            Timber.i(entry.getKey() +" = " + entry.getValue());
        }

        NotificationHelper.DisplayNotification(context, data);
    }
}
