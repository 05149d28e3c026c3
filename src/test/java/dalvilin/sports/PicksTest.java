package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.picks.activities.PicksActivity;
import dalvilin.sportslib.picks.activities.PicksHistoryActivity;
import dalvilin.sportslib.picks.activities.PicksPackagesActivity;
import dalvilin.sportslib.picks.activities.ToutsActivity;
import dalvilin.sportslib.picks.touts.ToutNotificationsFragment;

/** Expert picks from the drawer's "Experts" item: touts, their picks, packages, pick history and pick alerts. */
@RunWith(SportsTestRunner.class)
public class PicksTest {

    @Before
    public void freshStores() throws ReflectiveOperationException {
        TestServer.newProcess();
        // as GameActivityTest: the user and leagues that the start flow stores, set for the picks stores to read
        LocalStorage storage = LocalStorage.from(RuntimeEnvironment.getApplication());
        storage.setUserUID("TEST-USER-1");
        List<League> leagues = new ArrayList<>();
        for (int id : new int[]{2, 4}) {
            League league = new League();
            league.LeagueID = id;
            leagues.add(league);
        }
        storage.setLeagues(leagues);
    }

    /** Taps a drawer item of the main screen and opens the activity it starts. */
    static <T extends Activity> T fromDrawer(MainActivity main, int itemId, Class<T> expected) {
        drawer(main, itemId);
        return started(expected);
    }

    static void drawer(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.navigationView);
        nav.getMenu().performIdentifierAction(itemId, 0);
        TestServer.idleUntil(() -> true, 0);
    }

    /** The activity the last tap started (it must be of the expected class), created and resumed. */
    static <T extends Activity> T started(Class<T> expected) {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static List<String> shown(Activity activity) {
        return TestServer.texts(activity.getWindow().getDecorView());
    }

    /** The screen that a button of the first tout's row opens. */
    private static <T extends Activity> T fromTout(int button, Class<T> screen) {
        toutRow(new ToutsActivity[1]).findViewById(button).performClick();
        return started(screen);
    }

    /** The touts screen from the drawer, once its list is there; the first tout's row. */
    private static View toutRow(ToutsActivity[] touts) {
        touts[0] = fromDrawer(TestServer.startMain(), R.id.menu_navigation_view_experts, ToutsActivity.class);
        RecyclerView list = touts[0].findViewById(android.R.id.list);
        TestServer.idleUntil(() -> list.getChildCount() > 0, 15000);
        return list.getChildAt(0);
    }

    @Test
    public void expertsListsTheToutsAndReadsABioFromTheWebSite() {
        ToutsActivity[] touts = new ToutsActivity[1];
        View row = toutRow(touts);
        assertTrue(TestServer.texts(row).contains("Vegas Vic"));
        assertEquals("Experts", String.valueOf(touts[0].getSupportActionBar().getTitle()));
        TestServer.assertRowShown(touts[0].findViewById(android.R.id.list), row);
        int[] toolbar = new int[2], first = new int[2];
        touts[0].findViewById(R.id.toolbar).getLocationInWindow(toolbar);
        row.getLocationInWindow(first);
        assertTrue(first[1] >= toolbar[1] + touts[0].findViewById(R.id.toolbar).getHeight()); // not under the toolbar
        assertTrue(TestServer.texts(row).containsAll(List.of("History", "Packages")));

        row.findViewById(R.id.btnToutBio).performClick();
        WebView bio = ShadowDialog.getLatestDialog().findViewById(R.id.bioWebView);
        String url = shadowOf(bio).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.sportsdata.example/Touts/ToutBio.aspx?toutID=1&theme="));
    }

    @Test
    public void aToutsPicksListThePicksWithTheirPriceOnPlayAndTheCredits() {
        PicksActivity picks = fromTout(R.id.btnPicks, PicksActivity.class);
        RecyclerView list = picks.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> pickRow(list, "Sunday night lock") != null && pickRow(list, "Total of the week") != null
                && TestServer.texts(pickRow(list, "Total of the week")).contains("$3.99") && shown(picks).contains("Credits: 3"), 15000);
    }

    @Test
    public void aToutsPickThatTheCreditsDontCoverIsBoughtOnPlayAndShown() {
        LocalStorage.from(RuntimeEnvironment.getApplication()).setUserUID("PLAY-USER"); // the buyer's own: other tests' picks stay locked
        PicksActivity picks = fromTout(R.id.btnPicks, PicksActivity.class);
        RecyclerView list = picks.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> pickRow(list, "Total of the week") != null && shown(picks).contains("Credits: 3")
                && TestServer.texts(pickRow(list, "Total of the week")).contains("$3.99"), 15000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the last pick, below the others
        TestServer.idleUntil(() -> pickRow(list, "Upset of the week") != null
                && TestServer.texts(pickRow(list, "Upset of the week")).contains("$5.99"), 15000);

        // it costs 5 credits (its product id's last digits), more than the user's 3: the user pays on Google Play
        TestServer.playStore.buyNext("android.pick.005");
        pickRow(list, "Upset of the week").findViewById(R.id.btnPurchase).performClick();
        TestServer.purchaseFlow();
        // the server confirms it (completeTipPurchaseAndroid) and answers the pick, which the row shows
        TestServer.idleUntil(() -> TestServer.texts(pickRow(list, "Upset of the week")).contains("Celtics +150"), 15000);
        assertFalse(pickRow(list, "Upset of the week").findViewById(R.id.btnPurchase).isShown());
    }

    @Test
    public void aToutsPackagesListThePackagesWithTheirPriceOnPlay() {
        PicksPackagesActivity packages = fromTout(R.id.btnPicksPackages, PicksPackagesActivity.class);
        RecyclerView list = packages.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> TestServer.texts(list).containsAll(List.of("NFL Packages", "A week of Vic's NFL plays", "$19.99")), 15000);
    }

    @Test
    public void aToutsPackageBoughtOnPlayStartsOnTheGameDayAndShowsItsCodeAndActivePicks() {
        LocalStorage.from(RuntimeEnvironment.getApplication()).setUserUID("PACKAGE-USER-1"); // the buyer's own: other tests' picks stay locked
        PicksPackagesActivity packages = fromTout(R.id.btnPicksPackages, PicksPackagesActivity.class);
        RecyclerView list = packages.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> TestServer.texts(list).contains("$19.99"), 15000);

        // the user pays for the 7-day NFL package; none of the game day's NFL games has started: it starts that day
        TestServer.playStore.buyNext("android.package.007");
        list.getChildAt(0).findViewById(R.id.btn_7_days).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 15000);
        assertEquals("This package will give you access to all of this handicapper's NFL picks for games played from\n\n"
                + "Thursday, Dec, 10\n through \nWednesday, Dec, 16", message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.purchaseFlow();

        // the server confirms it (completePickPackagePurchaseAndroid): the row offers its active picks and its dates
        TestServer.idleUntil(() -> TestServer.texts(list).contains("View Active Picks"), 15000);
        assertFalse(TestServer.texts(list).contains("$19.99"));
        assertEquals("If you'd like to activate your subscription on other devices tap the info to get your key & code", message());
        list.getChildAt(0).findViewById(R.id.iv_package_info).performClick();
        String info = message();
        String code = info.substring(info.lastIndexOf(' ') + 1);
        assertEquals("You have access to picks for all games playing through Wednesday, December 16\n\nYou can activate your subscription "
                + "on other devices with the following:\nUser Key: PACKAGE-\nActivation Code: " + code, info);
        // the key and code, as another device sends them: the server finds the package (a wrong code is refused, see below)
        assertEquals("You have already activated this subscription on this device.", activate(packages, "PACKAGE-", code));

        // its active picks: the tout's NFL picks, unlocked
        list.getChildAt(0).findViewById(R.id.tv_package_active_picks).performClick();
        PicksActivity picks = started(PicksActivity.class);
        RecyclerView active = picks.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> pickRow(active, "Total of the week") != null && TestServer.texts(pickRow(active, "Total of the week")).contains("Over 44.5"), 15000);
    }

    @Test
    public void aPackageIsActivatedWithItsUserKeyAndCodeAndAWrongCodeIsRefused() {
        PicksPackagesActivity packages = fromTout(R.id.btnPicksPackages, PicksPackagesActivity.class);

        assertEquals("Activation Sucessful", activate(packages, "vic-fan", "VIC-7DAY"));
        assertEquals("Unable to activate subscription. Please check your user key and activation code.",
                activate(packages, "vic-fan", "NOPE"));
    }

    /** Fills the "Activate a subscription" dialog and answers the message the screen then shows. */
    private static String activate(PicksPackagesActivity packages, String userKey, String code) {
        packages.findViewById(R.id.view_activate).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_user_key)).setText(userKey);
        ((EditText) form.findViewById(R.id.et_code)).setText(code);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != form, 15000);
        return message();
    }

    /** The message of the dialog shown last. */
    private static String message() {
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The game's picks as the pre-game details' picks button opens them (extra EXTRA_EVENT, the game's JSON). */
    private static dalvilin.sportslib.picks.picks.PicksActivity gamePicks() {
        TestServer.startMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), dalvilin.sportslib.picks.picks.PicksActivity.class)
                .putExtra("EXTRA_EVENT", "{\"GameID\":2003,\"League\":2,\"Status\":1,\"AwayTeamAbbrev\":\"CHI\","
                        + "\"HomeTeamAbbrev\":\"GB\",\"AwayTeamName\":\"Bears\",\"HomeTeamName\":\"Packers\"}");
        return Robolectric.buildActivity(dalvilin.sportslib.picks.picks.PicksActivity.class, intent).setup().get();
    }

    @Test
    public void aGamesPicksThatFailToLoadAreRetried() {
        TestServer.get().fail("GET", "toutPicksForGame");
        try {
            dalvilin.sportslib.picks.picks.PicksActivity picks = gamePicks();
            TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 15000);
            TestServer.get().clearFailures();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            RecyclerView list = picks.findViewById(R.id.recyclerView);
            TestServer.idleUntil(() -> pickRow(list, "Sunday night lock") != null, 15000);

            // picks loaded again, fewer than shown (one withdrawn), list just those
            dalvilin.sportsdata.data.ToutPick kept = new dalvilin.sportsdata.data.ToutPick();
            kept.Title = "Sunday night lock";
            kept.ToutName = kept.ToutShortName = "Vegas Vic";
            kept.LineSubType = 1;
            kept.PlatformProduct = false;
            ((dalvilin.sportslib.picks.picks.Adapter) list.getAdapter()).updateWith(List.of(kept));
            TestServer.idleUntil(() -> list.getChildCount() == 2 && pickRow(list, "Total of the week") == null, 15000);
        } finally {
            TestServer.get().clearFailures();
        }
    }

    @Test
    public void aGamesPicksShowCreditsActivateAFreePickAndUnlockAPaidOneWithCredits() {
        LocalStorage.from(RuntimeEnvironment.getApplication()).setUserUID("CREDITS-USER"); // its credits are spent: the other tests' user keeps them
        dalvilin.sportslib.picks.picks.PicksActivity picks = gamePicks();
        RecyclerView list = picks.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> pickRow(list, "Total of the week") != null && shown(picks).contains("credits: 3")
                && TestServer.texts(pickRow(list, "Total of the week")).contains("$3.99"), 15000);
        assertEquals("CHI @ GB", String.valueOf(picks.getSupportActionBar().getTitle()));

        TestServer.assertRowShown(list, pickRow(list, "Sunday night lock"));
        pickRow(list, "Sunday night lock").findViewById(R.id.btnPurchase).performClick();
        TestServer.idleUntil(() -> TestServer.texts(pickRow(list, "Sunday night lock")).contains("Bears +3.5"), 15000);
        assertFalse(pickRow(list, "Sunday night lock").findViewById(R.id.btnPurchase).isShown());

        pickRow(list, "Sunday night lock").findViewById(R.id.btnPickDetail).performClick(); // the pick's details
        assertTrue(TestServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Bears +3.5"));

        // the paid pick costs 3 credits (its product id's last digits): the user's 3 credits unlock it, and are spent
        pickRow(list, "Total of the week").findViewById(R.id.btnPurchase).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> TestServer.texts(pickRow(list, "Total of the week")).contains("Over 44.5"), 15000);
        TestServer.idleUntil(() -> shown(picks).contains("credits: 0"), 15000);

        // a new install restored to this user shows the picks it unlocked (the server's); one restored to another user doesn't
        assertTrue(newInstall("CREDITS-USER").containsAll(List.of("Bears +3.5", "Over 44.5")) && !newInstall("OTHER-USER").contains("Over 44.5"));
    }

    /** The game's picks on a new install that the backup restores to the user (DataBackupAgent: its UID only), as shown. */
    private static List<String> newInstall(String userUID) {
        Application app = RuntimeEnvironment.getApplication();
        for (java.io.File f : app.getCacheDir().listFiles()) f.delete(); // no picks kept on the device
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().clear().putString(LocalStorage.KEY_USER_UID, userUID).commit();
        RecyclerView list = gamePicks().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> pickRow(list, "Total of the week") != null, 15000);
        return TestServer.texts(list);
    }

    private static View pickRow(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (TestServer.texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void toutsLeftWhileLoadingLoadWhenTheUserComesBack() {
        drawer(TestServer.startMain(), R.id.menu_navigation_view_experts);
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ToutsActivity> touts = Robolectric.buildActivity(ToutsActivity.class, intent).create().start();
        touts.stop(); // left before the touts came: their call is cancelled
        TestServer.settle();
        touts.restart().resume().visible();
        RecyclerView list = touts.get().findViewById(android.R.id.list);
        TestServer.idleUntil(() -> list.getChildCount() > 0, 15000);
    }

    @Test
    public void pickHistoryListsPastPicksAndARowOpensItsGame() {
        PicksHistoryActivity history = fromTout(R.id.btnPickHistory, PicksHistoryActivity.class);
        assertEquals("Vegas Vic", String.valueOf(history.getSupportActionBar().getTitle()));
        RecyclerView list = history.findViewById(android.R.id.list);
        TestServer.idleUntil(() -> pickRow(list, "Dolphins @ Bills") != null, 15000);
        TestServer.assertRowShown(list, pickRow(list, "Dolphins @ Bills"));

        View row = list.getChildAt(list.getChildCount() - 1);
        row.performClick();
        Intent game = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2001, game.getIntExtra("gameID", 0));

        // back from the game: the list keeps its picks, each once
        int picks = list.getAdapter().getItemCount();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(history);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(history);
        TestServer.settle();
        assertEquals(picks, list.getAdapter().getItemCount());
    }

    @Test
    public void pickHistoryAsksForTheLeagueChosenInItsDropdown() {
        PicksHistoryActivity history = fromTout(R.id.btnPickHistory, PicksHistoryActivity.class);
        RecyclerView list = history.findViewById(android.R.id.list);
        TestServer.idleUntil(() -> pickRow(list, "Dolphins @ Bills") != null, 15000);

        history.findViewById(R.id.rlLeagueToolbar).performClick();
        TestServer.idleUntil(() -> true, 0);
        RecyclerView leagues = history.findViewById(R.id.fragment_container).findViewById(android.R.id.list);
        pickRow(leagues, "NBA").performClick();
        TestServer.idleUntil(() -> history.findViewById(R.id.tvNoPickHistory).isShown(), 15000); // the stand-in has no NBA picks
        assertTrue(shown(history).containsAll(List.of("NBA", history.getString(R.string.picks_history_no_picks))));
    }

    @Test
    public void pickAlertsAreSetForTheChosenLeaguesAndClearedWithTheBell() {
        ToutsActivity[] touts = new ToutsActivity[1];
        View row = toutRow(touts);
        LocalStorage storage = LocalStorage.from(touts[0]);

        row.findViewById(R.id.btnSetAlerts).performClick();
        TestServer.idleUntil(() -> true, 0);
        ToutNotificationsFragment settings = (ToutNotificationsFragment) touts[0].getSupportFragmentManager()
                .findFragmentByTag(ToutNotificationsFragment.class.getCanonicalName());
        settings.dismiss();
        TestServer.idleUntil(() -> !storage.getPickNotificationsForTout(1).isEmpty(), 15000);
        assertEquals(List.of(2, 4, 5, 6), storage.getPickNotificationsForTout(1)); // the app's leagues that have picks

        RecyclerView list = touts[0].findViewById(android.R.id.list);
        list.getChildAt(0).findViewById(R.id.btnSetAlerts).performClick();
        TestServer.idleUntil(() -> storage.getPickNotificationsForTout(1).isEmpty(), 15000);
    }
}
