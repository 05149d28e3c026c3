/*
 * Robolectric tests that drive the games widget through its configuration activity, update service
 * and list service, then test the Wear message service and the backup and restore of the user id.
 * ShadowMessageApi takes the place of the Wearable message sender and records each outgoing
 * message in a static list. The Wear test clears that list before use and reads it afterwards.
 * message() builds the watch's requests by serializing a HashMap into the event's data.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.backup.BackupAgent;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.appwidget.AlertsAppWidgetListService;
import dalvilin.sports.appwidget.AlertsAppWidgetProvider;
import dalvilin.sports.appwidget.AlertsAppWidgetService;
import dalvilin.sports.appwidget.AlertsAppWidgetSettingsActivity;
import dalvilin.sports.service.WearMessageService;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportslib.appwidget.SportsAppWidgetService;

/** The home-screen games widget (through its provider, as the launcher drives it) and the Wear data service. */
@RunWith(SportsTestRunner.class)
@Config(shadows = WidgetTest.ShadowMessageApi.class, instrumentedPackages = "com.google.android.gms.wearable.internal.zzfc")
public class WidgetTest {

    /**
     * The league that was current when the test started, so restoreLeagues can put it back.
     */
    private League leagueBefore;

    /** LocalStorage (both classes) and the current league live for the whole test run (process-wide instances):
     *  each test starts on a fresh install's preferences and leaves the sample data's leagues (NFL, NBA) active. */
    @Before
    public void freshInstall() {
        TestServer.newProcess();
        // Captured after newProcess, so the baseline is the league of the fresh process.
        leagueBefore = SportsApplication.getLeague();
    }

    @After
    public void restoreLeagues() {
        // Resets the active leagues to 2 and 4 whatever the test set, for example the NHL test's
        // 2, 4 and 6.
        LocalStorage.from(RuntimeEnvironment.getApplication()).setSelectedLeagues(new ArrayList<>(List.of(2, 4)));
        // A reference comparison: setLeague is called only when the test switched to another
        // league object.
        if (SportsApplication.getLeague() != leagueBefore) SportsApplication.setLeague(leagueBefore);
    }

    /** Runs the services the app has started (the widget's update service), as the system would. */
    private static void runStartedServices(Application app) {
        Intent started;
        // getNextStartedService removes each started intent in order, and the loop runs until it
        // returns null. Services started while an update service runs are picked up by later
        // passes.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // Only the update service is built and run, with flags 0 and start id 1. Any other
            // started intent is dropped from the queue.
            if (started.getComponent().getClassName().equals(AlertsAppWidgetService.class.getName()))
                Robolectric.buildService(AlertsAppWidgetService.class, started).create().startCommand(0, 1);
        }
    }

    /** The texts of a list row (rows are drawn by the launcher, not shown in this process). */
    private static void texts(View view, List<String> into) {
        // Depth-first recursion, so texts are collected in layout order, children after their
        // parent.
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
    }

    @Test
    public void aWidgetSetToTheNhlListsTheNhlGames() {
        TestServer.startMain();
        Application app = RuntimeEnvironment.getApplication();
        LocalStorage storage = LocalStorage.from(app);
        storage.setSelectedLeagues(new ArrayList<>(List.of(2, 4, 6)));  // the user's active leagues include the NHL

        // the launcher adds the widget, then opens its configuration: Following, NFL, NBA, NHL
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns a new widget id with the given layout inflated for it. That id
        // links the configuration, the stored league, the stored events and the list service.
        int id = widgets.createWidget(AlertsAppWidgetProvider.class, R.layout.widget_games);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setComponent(new ComponentName(app, AlertsAppWidgetSettingsActivity.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // setup() takes the activity through create, start and resume. In the order Following,
        // NFL, NBA, NHL, index 3 is the NHL, which the assertion below expects as league 6.
        AlertsAppWidgetSettingsActivity settings = Robolectric.buildActivity(AlertsAppWidgetSettingsActivity.class, configure).setup().get();
        ((Spinner) settings.findViewById(R.id.spinner_leagues)).setSelection(3);
        // Runs the main looper's pending work so the spinner's selection is handled before Done is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.btnDone).performClick();
        assertEquals(6, storage.getActiveLeagueForWidget(id));

        // Runs what the Done click started. The games are loaded asynchronously, so idleUntil
        // waits up to 15000 ms for the widget's stored events.
        runStartedServices(app);
        TestServer.idleUntil(() -> storage.getActiveEventsForWidget(id) != null, 15000);
        View widget = widgets.getViewFor(id);
        // The status text must be hidden once games are stored.
        assertEquals(View.GONE, widget.findViewById(R.id.txt_games_status).getVisibility());
        // refresh and settings: images apart from each other, above the games
        widget.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The widget view is not attached to a window, so its sizes and positions stay zero until
        // it is measured and laid out, here at exactly 800 by 600.
        widget.layout(0, 0, 800, 600);
        ImageView refresh = widget.findViewById(R.id.btn_refresh), settingsButton = widget.findViewById(R.id.btn_settings);
        for (ImageView button : List.of(refresh, settingsButton))
            assertTrue(button.getVisibility() == View.VISIBLE && button.getDrawable() != null && button.getHeight() > 0
                    && button.getBottom() <= widget.findViewById(R.id.gv_games).getTop());
        // The refresh button lies wholly to the left of the settings button.
        assertTrue(refresh.getRight() <= settingsButton.getLeft());

        // the list rows, from the widget's list service as the launcher binds it
        Intent list = new Intent(app, AlertsAppWidgetListService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("leagueID", 6);
        // The service is bound with the same intent it is built from, and its leagueID 6 matches
        // the league stored for the widget.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(AlertsAppWidgetListService.class, list)
                .create().get().onGetViewFactory(list);
        rows.onCreate();
        // The factory is driven in the order the launcher uses, onCreate and then
        // onDataSetChanged, before the rows are counted and fetched.
        rows.onDataSetChanged();
        List<String> shown = new ArrayList<>();
        // Each row's RemoteViews is inflated into a throwaway FrameLayout parent, and all of its
        // texts are gathered into shown.
        for (int i = 0; i < rows.getCount(); i++) texts(rows.getViewAt(i).apply(app, new FrameLayout(app)), shown);
        // shown.toString() is the failure message, so every collected text appears if a team is
        // missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("Bruins", "Rangers", "Oilers", "Kings")));

        // a tap on the first row: the row's template intent (the update service) with the row's game
        Game first = (Game) storage.getActiveEventsForWidget(id).get(0);
        // Rebuilds the row's click intent by hand: the on-click action with the first stored
        // game's id and its JSON.
        Intent tap = new Intent(app, AlertsAppWidgetService.class).setAction(SportsAppWidgetService.INTENT_ACTION_ONCLICK_EVENT)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).putExtra("gameID", first.GameID).putExtra("EXTRA_EVENT", first.toJson());
        Robolectric.buildService(AlertsAppWidgetService.class, tap).create().startCommand(0, 2);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
        // GameID is boxed, so the cast makes assertEquals compare ints. getIntExtra gives 0 when
        // the extra is absent.
        assertEquals((int) first.GameID, opened.getIntExtra("gameID", 0));
    }

    // Wear: the watch's requests reach WearMessageService as MessageEvents; its answers go out through
    // Wearable.MessageApi, whose implementation this shadow records.
    @Implements(className = "com.google.android.gms.wearable.internal.zzfc", isInAndroidSdk = false)
    public static class ShadowMessageApi {
        /**
         * Static and shared by every test in the run. Nothing clears it except the Wear test's own
         * clear().
         */
        static final List<String[]> sent = new ArrayList<>();

        @Implementation
        protected PendingResult<MessageApi.SendMessageResult> sendMessage(GoogleApiClient client, String node, String path, byte[] data) {
            // Stores the node, the path and the data decoded as UTF-8. A null payload is kept as
            // null.
            sent.add(new String[]{node, path, data == null ? null : new String(data, StandardCharsets.UTF_8)});
            // The result is complete at once, so a caller that awaits it does not block.
            return PendingResults.immediatePendingResult(new MessageApi.SendMessageResult() {
                public int getRequestId() {
                    // The request id is the number of messages sent so far, for example 1 for the
                    // first.
                    return sent.size();
                }

                public Status getStatus() {
                    return Status.RESULT_SUCCESS;
                }
            });
        }
    }

    /**
     * The event's data is the Java serialization of the payload. Its source node "watch-1" is
     * where the answers must be addressed, as checked below.
     */
    private static MessageEvent message(String path, HashMap<String, String> payload) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources flushes and closes the stream before toByteArray runs, so the
        // serialized bytes are complete.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(payload);
        }
        return new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return path; }
            public byte[] getData() { return bytes.toByteArray(); }
            public String getSourceNodeId() { return "watch-1"; }
        };
    }

    @Test
    public void theWatchAsksForGamesAndGetsTheLeaguesGamesOrAnError() throws Exception {
        TestServer.startMain();
        WearMessageService service = Robolectric.buildService(WearMessageService.class).create().get();
        // Cleared after the service is created, so only this test's answers are counted.
        ShadowMessageApi.sent.clear();
        HashMap<String, String> today = new HashMap<>();
        today.put("dayOffset", "0");
        // the platform delivers messages on the service's own thread
        Thread delivery = new Thread(() -> {
            try {
                service.onMessageReceived(message("/games", today));
                // Fails the server's games request, so the second identical request is answered on
                // /games/error. The finally block clears the failure even if a call throws.
                TestServer.get().fail("GET", "games/");
                service.onMessageReceived(message("/games", today));
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                TestServer.get().clearFailures();
            }
        });
        delivery.start();
        // join with a timeout does not fail by itself. A hang shows up as fewer than two sent
        // messages.
        delivery.join(15000);

        assertEquals(2, ShadowMessageApi.sent.size());
        assertEquals("watch-1", ShadowMessageApi.sent.get(0)[0]);
        assertEquals("/games", ShadowMessageApi.sent.get(0)[1]);
        // The first answer carries game JSON, including the CHI away team of the sample data. The
        // message argument shows the whole answer on failure.
        assertTrue(ShadowMessageApi.sent.get(0)[2], ShadowMessageApi.sent.get(0)[2].contains("\"AwayTeamAbbrev\":\"CHI\""));
        assertEquals("/games/error", ShadowMessageApi.sent.get(1)[1]);
    }

    @Test
    public void theUserIdIsBackedUpAtStartAndRestoredOnANewInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no stored user id, startMain creates a new one. That start must also mark the
        // backup data as changed.
        LocalStorage.from(app).remove(LocalStorage.KEY_USER_UID);  // a first start
        TestServer.startMain();
        String uid = LocalStorage.from(app).getUserUID();
        assertTrue(shadowOf(new BackupManager(app)).isDataChanged());

        // the system backs up through the agent the manifest names
        Class<? extends BackupAgent> agentClass = Class.forName(app.getApplicationInfo().backupAgentName).asSubclass(BackupAgent.class);
        BackupDataOutput out = BackupDataOutputFactory.newInstance();
        // Null old and new state descriptors. The shadow output records each entity the agent
        // writes.
        Robolectric.setupBackupAgent(agentClass).onBackup(null, out, null);
        List<BackupDataEntity> saved = shadowOf(out).getEntities();

        LocalStorage.from(app).remove(LocalStorage.KEY_USER_UID);  // a new install
        BackupDataInputBuilder restore = BackupDataInputBuilder.newBuilder();
        for (BackupDataEntity entity : saved) restore.addEntity(entity);
        // The entities are replayed into a fresh agent, with 1 as the app version code.
        Robolectric.setupBackupAgent(agentClass).onRestore(restore.build(), 1, null);
        // the app's next process reads its preferences afresh
        ReflectionHelpers.setStaticField(dalvilin.sports.storage.LocalStorage.class, "sInstance", null);
        // Both LocalStorage singletons are reset, so the next from() creates new instances that
        // read the restored preferences.
        ReflectionHelpers.setStaticField(dalvilin.sportsdata.storage.LocalStorage.class, "sInstance", null);
        assertEquals(uid, LocalStorage.from(app).getUserUID());
    }
}
