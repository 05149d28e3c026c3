/*
 * Handles push messaging for the app. Each incoming message has its extras copied into a string
 * map and shown as a notification. Each new registration id is sent to the push backend with the
 * stored user UID and the "appID" metadata value, and on success the send time is cached. The
 * Retrofit service is created on the first registration and reused, and a later registration
 * cancels any send still pending before starting its own. Unregistration and registration errors
 * do nothing.
 */
package dalvilin.sports.service;

import android.content.Intent;

import com.amazon.device.messaging.ADMMessageHandlerBase;

import java.util.Date;
import java.util.HashMap;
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

/**
 * This class will handle the principal logic to customize the Amazon messages receiver
 */
public class ADMMessageService extends ADMMessageHandlerBase {

    /**
     * Created lazily in onRegistered and reused across later registrations.
     */
    private PushNotificationsService pushNotificationsService;
    /**
     * The send still in flight, kept so that a newer registration can cancel it.
     */
    private Call<Void> amazonRequest;

    public ADMMessageService() {
        super(null);//intentService name
    }

    @Override
    protected void onMessage(Intent intent) {
        // Message arrived.
        Map<String, String> data = new HashMap<>();
        // getStringExtra yields null for extras that are not Strings, so such keys map to null in
        // the data.
        for (String key : intent.getExtras().keySet())
            data.put(key, intent.getStringExtra(key));
        NotificationHelper.DisplayNotification(SportsApplication.getContext(), data);
    }

    @Override
    protected void onRegistered(final String newRegistrationId) {
        // Send the new registration id to the push notifications backend
        if (pushNotificationsService == null)
            pushNotificationsService = RestClient.getRetrofit(SportsApplication.getContext()).create(PushNotificationsService.class);
        else
            if (amazonRequest != null)
                amazonRequest.cancel();

        final String userUID = LocalStorage.from(this).getUserUID();
        amazonRequest = pushNotificationsService.amazonUpdateRegistrationId(userUID, Functions.getMetaStringValue(SportsApplication.getContext(), "appID"), newRegistrationId);
        amazonRequest.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The cache time, in epoch milliseconds, is written only on a successful
                    // response; failures leave the earlier value unchanged.
                    LocalStorage.from(ADMMessageService.this.getApplicationContext()).setRegIdCacheTime(new Date().getTime());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onUnregistered(String oldRegistrationId) {
        // the app has been unregistered
    }

    @Override
    protected void onRegistrationError(String error) {
        // registration errors are ignored
    }

}
