/*
 * Feeds push messages straight into the app's Firebase and Amazon messaging entry points and
 * checks the results. A posted notification is read back from the shadow NotificationManager by
 * its notificationID, and its tap intent is recovered from the pending intent. A registration
 * counts as reaching the server once local storage holds a nonzero registration cache time. Amazon
 * messages pass through ADMReceiver, which starts ADMMessageService. Robolectric only records
 * started services, so each test takes that intent and runs the service with it.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.receiver.ADMReceiver;
import dalvilin.sports.service.ADMMessageService;
import dalvilin.sports.service.SportsFcmListenerService;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportslib.picks.activities.PicksActivity;

/** Push alerts as the platform delivers them: a Firebase message and token, an Amazon registration and message. */
@RunWith(SportsTestRunner.class)
public class PushTest {

    /**
     * The Robolectric application, whose shadow records started activities and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void gameAlertPushIsShownAndItsTapOpensTheGame() {
        TestServer.startMain();
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("leagueID", "2").addData("gameID", "2001").addData("notificationID", "77")
                .addData("text", "Touchdown Bills: Josh Allen 12 yd pass").build();
        // The service is built and created but never started; onMessageReceived is called on it
        // directly.
        Robolectric.buildService(SportsFcmListenerService.class).create().get().onMessageReceived(message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notificationID in the message data, here 77, is the ID the notification was posted
        // under.
        Notification notification = shadowOf(manager).getNotification(77);
        assertEquals("NFL", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Touchdown Bills: Josh Allen 12 yd pass", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The saved intent is what the pending intent would launch, so a real game activity is
        // built from it to check that the game loads.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(GameActivity.class.getName(), tap.getComponent().getClassName());
        GameActivity game = Robolectric.buildActivity(GameActivity.class, tap).setup().get();
        TestServer.idleUntil(() -> "Dolphins @ Bills".equals(String.valueOf(game.getSupportActionBar().getTitle())), 15000);
    }

    @Test
    public void newsAndExpertPushesOpenTheArticleAndThePicks() {
        // No startMain here, so these notifications must be built without the main screen having
        // run.
        SportsFcmListenerService service = Robolectric.buildService(SportsFcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "NFL News")
                .addData("notificationID", "81").addData("newsItemID", "5001").addData("newsItemURL", "https://news.example/bills").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Expert Picks")
                .addData("notificationID", "82").addData("toutID", "31").addData("toutName", "Sharp Sam").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent news = shadowOf(shadowOf(manager).getNotification(81).contentIntent).getSavedIntent();
        // A message with a news URL opens it as a view intent rather than an app screen.
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("https://news.example/bills", news.getDataString());
        Intent picks = shadowOf(shadowOf(manager).getNotification(82).contentIntent).getSavedIntent();
        assertEquals(PicksActivity.class.getName(), picks.getComponent().getClassName());
        assertEquals(31, picks.getIntExtra("toutID", 0));
    }

    @Test
    public void newFirebaseTokenIsSentToTheServer() {
        TestServer.get();
        Robolectric.buildService(SportsFcmListenerService.class).create().get().onNewToken("fcm-token-1");
        // A registration cache time above 0 shows that the token was sent; this wait is 10 seconds
        // rather than 15.
        TestServer.idleUntil(() -> LocalStorage.from(app).getRegIdCacheTime() > 0, 10000);
    }

    @Test
    public void amazonRegistrationIsSentToTheServer() {
        TestServer.get();
        new ADMReceiver().onReceive(app, new Intent("com.amazon.device.messaging.intent.REGISTRATION").putExtra("registration_id", "adm-1"));
        // The receiver does not handle the registration itself; it starts the message service,
        // which is then run by hand with that same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ADMMessageService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start ID 1, as for a first start.
        Robolectric.buildService(ADMMessageService.class, started).create().startCommand(0, 1);
        TestServer.idleUntil(() -> LocalStorage.from(app).getRegIdCacheTime() > 0, 10000);
    }

    @Test
    public void amazonGameAlertIsShownAndItsTapOpensTheGame() {
        new ADMReceiver().onReceive(app, new Intent("com.amazon.device.messaging.intent.RECEIVE").putExtra("title", "NFL")
                .putExtra("leagueID", "2").putExtra("gameID", "2001").putExtra("notificationID", "78").putExtra("text", "Field goal Bills"));
        Robolectric.buildService(ADMMessageService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike the Firebase case, the notification is polled for, since the service may post it
        // after startCommand returns.
        TestServer.idleUntil(() -> shadowOf(manager).getNotification(78) != null, 10000);
        Notification notification = shadowOf(manager).getNotification(78);
        assertEquals("Field goal Bills", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(GameActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(2001, tap.getIntExtra("gameID", 0));
    }
}
