/*
 * Exercises the settings screen from three entry points on the main screen: the drawer's settings
 * item, the Edit leagues button and the settings bar. Each test starts from a new process with
 * active leagues 2 and 4, starts the main screen and clicks. openNext then builds the settings
 * activity from the intent the click recorded, and idles the main looper so its fragments and
 * lists are in place. Results are checked through LocalStorage and the texts of the lists. The
 * 2000dp-tall screen lets more rows be laid out as list children, which the tests click and read
 * by index.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.settings.SettingsActivity;
import dalvilin.sports.fragments.settings.SoundPreferenceFragment;
import dalvilin.sports.storage.LocalStorage;

/** The settings screen, reached from the main screen's drawer and its "Edit leagues" button. */
@RunWith(SportsTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingsTest {

    /** A user whose active leagues are the NFL and the NBA (the other leagues of the data are available to add). */
    @Before
    public void activeLeagues() {
        // Reset before the leagues are stored, so nothing from an earlier test replaces this
        // selection.
        TestServer.newProcess();
        LocalStorage.from(RuntimeEnvironment.getApplication()).setSelectedLeagues(new ArrayList<>(List.of(2, 4)));
    }

    private static SettingsActivity openNext(Application app) {
        // Checks that the click started SettingsActivity before building it from that intent, so
        // the screen receives its extras.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        // Runs posted work, so fragment transactions and list layouts finish before the caller
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void drawerSettingsShowsThePreferencesSetsTheOddsFormatAndRemoveAdsEndsUnpaidUnlessTheUserPays() {
        MainActivity main = TestServer.startMain();
        Application app = RuntimeEnvironment.getApplication();
        NavigationView drawer = main.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(R.id.menu_navigation_view_settings, 0);
        SettingsActivity settings = openNext(app);

        List<String> shown = TestServer.texts(settings.findViewById(R.id.fragment_container));
        // The message is the whole list of texts, so a failure shows what was actually on screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("Edit Leagues", "(2 active)", "Match Odds", "Alert Sound", "Remove Ads")));

        // odds format: decimal
        settings.findViewById(R.id.btnOddsDec).performClick();
        // The decimal button stores 2 as the odds format.
        assertEquals(2, LocalStorage.from(app).getOddsFormat());

        // Remove Ads opens Google Play's purchase dialog, where the user cancels
        RecyclerView list = settings.findViewById(androidx.preference.R.id.recycler_view);
        removeAds(app, list);
        // After the cancelled flow the user is still not premium, and the Remove Ads row is still
        // listed.
        assertFalse(LocalStorage.from(app).isPremium());
        assertTrue(TestServer.texts(list).contains("Remove Ads"));

        // the user pays: the server confirms the purchase (completeProductPurchaseAndroid) and the app is ad-free
        TestServer.playStore.buyNext("android.sportsalerts.adfree");
        removeAds(app, list);
        // Premium is polled rather than asserted, as the confirmation arrives later; once it is
        // set, the Remove Ads row must be gone.
        TestServer.idleUntil(() -> LocalStorage.from(app).isPremium(), 15000);
        assertFalse(TestServer.texts(list).contains("Remove Ads"));
    }

    /** Taps Remove Ads (until the product's details are in and it opens Google Play's purchase flow), then the flow runs. */
    private static void removeAds(Application app, RecyclerView list) {
        TestServer.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (TestServer.texts(list.getChildAt(i)).contains("Remove Ads")) list.getChildAt(i).performClick();
            // peekNextStartedActivity leaves the started intent queued, so purchaseFlow can still
            // take it.
            return shadowOf(app).peekNextStartedActivity() != null;
        }, 15000);
        TestServer.purchaseFlow();
    }

    /** Rows of a leagues list: the league names in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each row's first text is taken as the league name; rows that are not laid out are
        // missed.
        for (int i = 0; i < list.getChildCount(); i++) names.add(TestServer.texts(list.getChildAt(i)).get(0));
        return names;
    }

    private static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with metaState 0 and both down time and event time set to now; it
        // is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        target.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void editLeaguesReordersAddsAndRemovesAndTheMainScreenFollows() {
        MainActivity main = TestServer.startMain();
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.btnEditLeagues).performClick();
        SettingsActivity settings = openNext(app);
        RecyclerView active = settings.findViewById(R.id.rvActiveLeagues);
        RecyclerView available = settings.findViewById(R.id.rvAvailableLeagues);
        assertEquals(List.of("NFL", "NBA"), names(active));
        assertTrue(names(available).contains("NHL"));

        // drag NBA by its handle above NFL
        View nba = active.getChildAt(1);
        TestServer.assertRowShown(available, available.getChildAt(0));
        View handle = nba.findViewById(R.id.ivHandler);
        // x is the handle's horizontal centre relative to its parent; y is one pixel below the
        // handle's top, offset by the row's top within the active list.
        float x = handle.getLeft() + handle.getWidth() / 2f, y = nba.getTop() + handle.getTop() + 1;
        touch(active, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves of a fifth of a row height each carry the touch up two rows, past the NFL row
        // above.
        for (int step = 1; step <= 10; step++) touch(active, MotionEvent.ACTION_MOVE, x, y - step * nba.getHeight() / 5f);
        // Released two row heights up, where the last move ended.
        touch(active, MotionEvent.ACTION_UP, x, y - 2 * nba.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // The IDs now read 4 then 2, so the new order is stored as soon as the drag ends.
        assertEquals(List.of(4, 2), LocalStorage.from(app).getSelectedLeagues());

        // Tapping the handle icon of an available row adds that league, here NHL after NBA and
        // NFL.
        available.getChildAt(names(available).indexOf("NHL")).findViewById(R.id.ivHandler).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the NFL row, between NBA at 0 and the newly added NHL.
        active.getChildAt(1).findViewById(R.id.btnRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(4, 6), LocalStorage.from(app).getSelectedLeagues());
        assertTrue(names(available).contains("NFL") && !names(available).contains("NHL"));

        // back on the main screen (it resumes): its league selector follows the new list
        settings.finish();
        // The main activity has no controller here, so onResume is called through Instrumentation
        // to make the screen reload its league selector.
        new Instrumentation().callActivityOnResume(main);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = TestServer.texts(main.findViewById(R.id.rvLeagueSelector));
        // NBA must be shown before NHL, and NFL must be gone.
        assertTrue(shown.toString(), shown.indexOf("NBA") >= 0 && shown.indexOf("NBA") < shown.indexOf("NHL") && !shown.contains("NFL"));
    }

    @Test
    public void theSettingsBarOpensSettingsWhereTheAlertSoundIsChosenFromTheSoundsList() {
        MainActivity main = TestServer.startMain();
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.btnSettings).performClick();
        SettingsActivity settings = openNext(app);
        RecyclerView list = settings.findViewById(androidx.preference.R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++)
            if (TestServer.texts(list.getChildAt(i)).contains("Alert Sound")) list.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SoundPreferenceFragment dialog = (SoundPreferenceFragment) settings.getSupportFragmentManager().findFragmentByTag("SoundPreferenceFragment");
        ListView sounds = dialog.getDialog().findViewById(R.id.soundsListView);
        // A null adapter means the list is waiting on the storage permission; granting it through
        // the result callback fills the list.
        if (sounds.getAdapter() == null) {
            // it asked to read the sounds: the user allows it
            settings.onRequestPermissionsResult(SettingsActivity.CODE_WRITE_SETTINGS_PERMISSION,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("None", sounds.getAdapter().getItem(1));
        // Position 1 is the None entry checked above; performItemClick accepts a null view.
        sounds.performItemClick(null, 1, 1);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored value is lowercase, while the settings row shows the label "None".
        assertEquals("none", LocalStorage.from(app).getAlertSound());
        assertTrue(TestServer.texts(list).contains("None"));
    }

    @Test
    public void appInfoFromTheSettingsMenuWritesToSupportWithTheUserId() {
        MainActivity main = TestServer.startMain();
        Application app = RuntimeEnvironment.getApplication();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.menu_navigation_view_settings, 0);
        SettingsActivity settings = openNext(app);
        // Opens the app info part of settings through its options menu item.
        shadowOf(settings).clickMenuItem(R.id.actionAppInfo);
        shadowOf(Looper.getMainLooper()).idle();

        settings.findViewById(R.id.btnContactUs).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The subject ends with the user's UID in parentheses, read from LocalStorage when the
        // assertion runs.
        assertEquals("mailto:support@sportsdata.example?subject=Sports Feedback (" + LocalStorage.from(app).getUserUID() + ")",
                mail.getData().toString());
    }
}
