/*
 * Robolectric tests that drive the app's alert screens through their UI and then check what
 * LocalStorage kept. Each test calls TestServer.startMain first, and TestServer.idleUntil polls
 * every asynchronous step against a timeout in milliseconds. Screens are reached the way a user
 * reaches them: drawer fires a navigation item and returns the intent the app started, and open
 * checks that intent's target class before building the activity. alertsList and row find the
 * alert list inside SetNotificationsFragment and a row by its text, so each test only names what
 * it taps.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.activities.AlertsActivity;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.NotificationSettingsActivity;
import dalvilin.sports.activities.SetNotificationsActivity;
import dalvilin.sports.activities.settings.SettingsActivity;
import dalvilin.sports.fragments.SetNotificationsFragment;
import dalvilin.sports.modules.notifications.settings.NotificationSettingsFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;

/** Alerts from the program's start: league alerts and received alerts from the drawer, a game's alerts tab and an alert's settings, clear all. */
@RunWith(SportsTestRunner.class)
public class AlertsTest {

    /**
     * Every storage check goes through LocalStorage.from(app), reading what the activities under
     * test have saved.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void leagueAlertFromTheDrawerIsSetThenRemoved() {
        // The title check shows the screen opened in its league alerts mode rather than for a
        // single game or team.
        SetNotificationsActivity activity = open(drawer(TestServer.startMain(), R.id.menu_navigation_view_alerts), SetNotificationsActivity.class);
        assertEquals("Set League Alerts", String.valueOf(activity.getSupportActionBar().getTitle()));
        // Tapping NFL in the league selector fills the alert list below it; row scrolls once to
        // the end if NFL isn't laid out yet.
        row(activity.findViewById(R.id.rvLeagueSelector), "NFL").performClick();
        // The list is built asynchronously, so the test waits until it exists and has a row before
        // keeping a reference to it.
        TestServer.idleUntil(() -> alertsList(activity) != null && alertsList(activity).getChildCount() > 0, 5000);
        RecyclerView alerts = alertsList(activity);

        alerts.getChildAt(0).performClick(); // the first NFL league alert: type 6
        // leagueAlerts reads the list stored under key 2 and gives an empty list when there is
        // none, so this waits for type 6 to be saved.
        TestServer.idleUntil(() -> leagueAlerts().contains(6), 10000);
        // Checking the box after the storage wait shows that the row reflects the saved state, not
        // just the tap.
        assertTrue(((CheckBox) alerts.getChildAt(0).findViewById(R.id.cbSelected)).isChecked());

        // A second tap on the same row turns the alert off, and the wait is for type 6 to leave
        // storage again.
        alerts.getChildAt(0).performClick();
        TestServer.idleUntil(() -> !leagueAlerts().contains(6), 10000);
        assertFalse(((CheckBox) alerts.getChildAt(0).findViewById(R.id.cbSelected)).isChecked());
    }

    @Test
    public void leagueAlertRefusedByTheServerIsUncheckedAgainAndNotKept() {
        SetNotificationsActivity activity = open(drawer(TestServer.startMain(), R.id.menu_navigation_view_alerts), SetNotificationsActivity.class);
        row(activity.findViewById(R.id.rvLeagueSelector), "NFL").performClick();
        TestServer.idleUntil(() -> alertsList(activity) != null && alertsList(activity).getChildCount() > 0, 5000);
        // fail makes TestServer reject POSTs to addLeagueNotification until clearFailures runs;
        // the finally block removes the rule even if the wait times out.
        TestServer.get().fail("POST", "addLeagueNotification");
        try {
            alertsList(activity).getChildAt(0).performClick();
            // The toast marks the refused request as handled; after it, both the checkbox and
            // storage must show the alert as unset.
            TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        } finally {
            TestServer.get().clearFailures();
        }
        assertFalse(((CheckBox) alertsList(activity).getChildAt(0).findViewById(R.id.cbSelected)).isChecked());
        assertFalse(leagueAlerts().contains(6));
    }

    @Test
    public void gameAlertFromTheGameScreensAlertsTabIsKept() {
        // the games tab opens the game screen with the game's id (GamesTabTest, GameActivityTest)
        TestServer.startMain();
        // GameActivity is built directly with gameID 2003, and its tab count is polled because the
        // two tabs only show up after setup; the second tab holds the alerts.
        GameActivity activity = open(new Intent(app, GameActivity.class).putExtra("gameID", 2003), GameActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        TestServer.idleUntil(() -> tabs.getTabCount() == 2, 15000);
        tabs.getTabAt(1).select();
        TestServer.idleUntil(() -> alertsList(activity) != null && alertsList(activity).getChildCount() > 0, 5000);

        // Game Started is stored as type 1 in the list getNotificationsGames keeps under the game
        // id; a null list means nothing is stored yet.
        row(alertsList(activity), "Game Started").performClick();
        TestServer.idleUntil(() -> {
            LinkedList<Integer> game = LocalStorage.from(app).getNotificationsGames().get(2003);
            return game != null && game.contains(1);
        }, 10000);
    }

    @Test
    public void bettingLineAlertTakesItsLineTypesFromTheSettingsSheet() {
        TestServer.startMain();
        // League 12 (sport 2, UFL) is appended to the stored leagues and written back with
        // setLeagues before game 12001's screen is opened.
        List<League> leagues = LocalStorage.from(app).getLeagues();
        League league12 = new League();
        league12.LeagueID = 12;
        league12.SportID = 2;
        league12.Name = "UFL";
        leagues.add(league12);
        LocalStorage.from(app).setLeagues(leagues);
        GameActivity game = open(new Intent(app, GameActivity.class).putExtra("gameID", 12001), GameActivity.class);
        TabLayout tabs = game.findViewById(R.id.tabLayout);
        TestServer.idleUntil(() -> tabs.getTabCount() == 2, 15000);
        tabs.getTabAt(1).select();
        TestServer.idleUntil(() -> alertsList(game) != null && alertsList(game).getChildCount() > 0, 5000);

        row(alertsList(game), "Betting Line Move").performClick();
        // Betting Line Move doesn't toggle at once: it starts NotificationSettingsActivity for a
        // result, and the intent is kept so that result can be handed back to the game later.
        Intent settingsIntent = shadowOf(game).getNextStartedActivityForResult().intent;
        NotificationSettingsActivity settings = open(settingsIntent, NotificationSettingsActivity.class);
        NotificationSettingsFragment sheet = (NotificationSettingsFragment) settings.getSupportFragmentManager().getFragments().get(0);
        RecyclerView lines = sheet.getView().findViewById(R.id.recyclerView);
        // The sheet's line-type list fills asynchronously, so more than one row is awaited before
        // looking for money line.
        TestServer.idleUntil(() -> lines.getChildCount() > 1, 5000);
        row(lines, "money line").performClick();
        // Dismissing the sheet finishes the settings activity, which is what leaves the result
        // code and intent read below.
        sheet.dismiss();
        TestServer.idleUntil(settings::isFinishing, 5000);

        // receiveResult hands the settings activity's result to the game screen by hand, as if it
        // were returning from startActivityForResult, and the game then saves type 76 for game
        // 12001.
        shadowOf(game).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        TestServer.idleUntil(() -> {
            LinkedList<Integer> alerts = LocalStorage.from(app).getNotificationsGames().get(12001);
            return alerts != null && alerts.contains(76);
        }, 10000);
        // After picking money line, the game's stored line sub-types must be exactly [2].
        assertEquals(List.of(2), LocalStorage.from(app).getGameNotificationLineSubTypes(12001));
    }

    @Test
    public void teamNewsAlertSettingsListTheTeamsNewsSources() {
        TestServer.startMain();
        // TeamPageTest.open shows team 101's page, and its Set Alerts menu item starts
        // SetNotificationsActivity, taken from the application's started-activity queue.
        shadowOf(TeamPageTest.open(101, "Chicago Bears").get()).clickMenuItem(R.id.actionSetAlerts);
        SetNotificationsActivity alerts = open(shadowOf(app).getNextStartedActivity(), SetNotificationsActivity.class);
        TestServer.idleUntil(() -> alertsList(alerts) != null && alertsList(alerts).getChildCount() > 0, 5000);
        row(alertsList(alerts), "Team News").performClick();
        // Team News, like Betting Line Move, opens NotificationSettingsActivity for a result; only
        // the listed sources are checked here.
        NotificationSettingsActivity settings = open(shadowOf(alerts).getNextStartedActivityForResult().intent, NotificationSettingsActivity.class);
        RecyclerView sources = ((NotificationSettingsFragment) settings.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.recyclerView);
        // The test waits for this team's two sources and then checks that another team's source is
        // absent, so the list is limited to team 101.
        TestServer.idleUntil(() -> TestServer.texts(sources).containsAll(List.of("Chicago Tribune", "Bears Wire")), 10000);
        assertFalse(TestServer.texts(sources).contains("Packers News"));
    }

    @Test
    public void receivedAlertsFromTheDrawerAreListedAndOneIsDeleted() {
        AlertsActivity activity = open(drawer(TestServer.startMain(), R.id.menu_navigation_view_received_alerts), AlertsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getChildCount() == 2, 10000);
        assertTrue(TestServer.texts(list).contains("Bills 31, Dolphins 22 - Final"));

        // Tapping a received alert asks for confirmation; the positive button deletes it, leaving
        // one row without that text.
        row(list, "Dolphins @ Bills starts in 15 minutes").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> list.getChildCount() == 1, 10000);
        assertFalse(TestServer.texts(list).contains("Dolphins @ Bills starts in 15 minutes"));
    }

    @Test
    public void clearAllAlertsFromSettingsForgetsTheSetAlerts() {
        MainActivity main = TestServer.startMain();
        // One league alert (type 6 under key 2) is stored first so that clearing has something to
        // remove.
        HashMap<Integer, LinkedList<Integer>> set = new HashMap<>();
        set.put(2, new LinkedList<>(List.of(6)));
        LocalStorage.from(app).setNotificationsLeagues(set);

        SettingsActivity settings = open(drawer(main, R.id.menu_navigation_view_settings), SettingsActivity.class);
        // The settings screen is the PreferenceFragmentCompat in fragment_container, and its
        // clearAlerts preference asks for confirmation before anything is removed.
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        screen.findPreference("clearAlerts").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> LocalStorage.from(app).getNotificationsLeagues().isEmpty(), 10000);
    }

    /**
     * Returns the alert types stored under key 2, or a new empty list when none are stored, so
     * contains checks never meet null.
     */
    private LinkedList<Integer> leagueAlerts() {
        LinkedList<Integer> alerts = LocalStorage.from(app).getNotificationsLeagues().get(2);
        return alerts == null ? new LinkedList<>() : alerts;
    }

    private Intent drawer(MainActivity main, int itemId) {
        // Clearing the queue first makes sure the returned intent is the one this drawer item
        // started, not one left over from startMain.
        shadowOf(app).clearNextStartedActivities();
        NavigationView nav = main.findViewById(R.id.navigationView);
        // performIdentifierAction runs the item's selection handler the way a tap would; the
        // activity may start later, so the queue is polled.
        nav.getMenu().performIdentifierAction(itemId, 0);
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5000);
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails at once if the intent targets another activity, then creates, starts and resumes
        // it through setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the list of the first SetNotificationsFragment that has a view, or null while there
     * is none yet, which is why callers poll it.
     */
    private static RecyclerView alertsList(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SetNotificationsFragment && f.getView() != null) return f.getView().findViewById(android.R.id.list);
        }
        return null;
    }

    /** The row showing the text, scrolling to the list's end if it isn't on screen. */
    private static View row(RecyclerView list, String text) {
        // The first pass looks at the rows already laid out; the second looks after scrolling to
        // the last position and idling the main looper so new rows get bound. A row that is
        // neither on the first screen nor in the last screenful is not found.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestServer.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(text + " not in " + TestServer.texts(list));
    }
}
