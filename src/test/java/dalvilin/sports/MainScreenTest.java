/*
 * Checks controls the main screen owns, under Robolectric with the Joda clock fixed at noon, 10
 * December 2026: the dark theme button, dragging the content down to a deeper top-bar level, and
 * the bottom league sheet. The theme test finds the recreated activity through the lifecycle
 * monitor; the drag test feeds DragEvents to the parent layout and reads the content's top margin,
 * once live and again on a new start.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.storage.LocalStorage;

/** The main screen's own controls: theme, top-bar levels and the bottom league sheet (the day is 12/10/2026, as in the data). */
@RunWith(SportsTestRunner.class)
public class MainScreenTest {

    @Before
    public void today() {
        TestServer.newProcess();
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 10, 12, 0).getMillis());
    }

    @After
    public void reset() {
        DateTimeUtils.setCurrentMillisSystem();
        // The default night mode is static, process-wide state in AppCompatDelegate, so without
        // this reset the dark theme would reach later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theDarkThemeButtonStoresTheThemeAndRecreatesTheScreenDark() {
        MainActivity main = TestServer.startMain();
        main.findViewById(R.id.btnThemeDark).performClick();
        // Recreation destroys the first activity; the wait ends once a new resumed MainActivity
        // exists.
        TestServer.idleUntil(() -> main.isDestroyed() && recreated() != null, 5000);
        assertTrue(LocalStorage.from(main).isDarkTheme());
        MainActivity dark = recreated();
        // uiMode is masked so only its night bits are compared.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(View.VISIBLE, dark.findViewById(R.id.bottomDividerDarkTheme).getVisibility());
        assertEquals(View.GONE, dark.findViewById(R.id.bottomDividerLightTheme).getVisibility());
    }

    @Test
    public void draggingTheContentDownUncoversTheLeadersStripAndTheLevelIsKeptForTheGamesTab() {
        MainActivity main = TestServer.startMain();
        View parent = main.findViewById(R.id.parentLayout);
        int leagueSelector = LocalStorage.from(main).getLeagueSelectorHeight();
        int settingsBar = main.getResources().getDimensionPixelSize(R.dimen.main_settings_bar_height);
        int leaders = main.getResources().getDimensionPixelSize(R.dimen.leaders_view_height_normal);
        // Before any drag the content sits just below the league selector, so its top margin
        // equals the stored selector height.
        assertEquals(leagueSelector, topMargin(main));
        // A touch-down on the toolbar comes before the drag events sent to the parent layout.
        main.findViewById(R.id.toolbar).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag(parent, DragEvent.ACTION_DRAG_STARTED, 10);
        drag(parent, DragEvent.ACTION_DRAG_LOCATION, 10);
        // The drag moves settingsBar + leaders pixels down from y 10; with a 48 px bar and a 120
        // px strip it would end at y 178.
        drag(parent, DragEvent.ACTION_DRAG_LOCATION, 10 + settingsBar + leaders);
        drag(parent, DragEvent.ACTION_DROP, 10 + settingsBar + leaders);
        TestServer.idleUntil(() -> true, 0);
        // Level 3 is stored for nav item 0.
        assertEquals(3, LocalStorage.from(main).getTopBarLevelForNavItem(0));
        MainActivity again = TestServer.startMain();
        // A new start reads that level back: with a 100 px selector and the numbers above, the
        // margin would be 100 + 48 + 120 = 268.
        assertEquals(leagueSelector + settingsBar + leaders, topMargin(again));
    }

    @Test
    public void theBottomLeagueSheetSwitchesTheLeagueAndReloadsItsGames() {
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        main.findViewById(R.id.layoutBottomLeagueButton).performClick();
        assertTrue(main.findViewById(R.id.layoutBottomLeagueSelection).isShown());
        RecyclerView leagues = main.findViewById(R.id.rvBottomLeagueSelection);
        // Measured and laid out at 1080 by 1000 so the sheet's rows have child views to search.
        leagues.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        leagues.layout(0, 0, 1080, 1000);
        View nba = null;
        for (int i = 0; i < leagues.getChildCount(); i++)
            if (TestServer.texts(leagues.getChildAt(i)).contains("NBA")) nba = leagues.getChildAt(i);
        nba.performClick();
        // Picking NBA lists its two games and sets league 4, then the sheet is expected to close.
        TestServer.idleUntil(() -> GamesTabTest.listedGames(main).equals(List.of("BOS@MIL", "LAL@GSW")), 15000);
        assertEquals(4, SportsApplication.getLeague().LeagueID);
        TestServer.idleUntil(() -> !main.findViewById(R.id.layoutBottomLeagueSelection).isShown(), 5000);
    }

    /** The main screen the system started again (a resumed one that is not destroyed). */
    private static MainActivity recreated() {
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))
            if (a instanceof MainActivity && !a.isDestroyed()) return (MainActivity) a;
        return null;
    }

    private static int topMargin(MainActivity main) {
        return ((RelativeLayout.LayoutParams) main.findViewById(R.id.coordinator).getLayoutParams()).topMargin;
    }

    /** What the system sends the drop target while the toolbar is dragged (x fixed, y as given). */
    private static void drag(View target, int action, float y) {
        // Only the action and y vary between calls; x stays 100 and the other fields are zero,
        // null or false.
        target.dispatchDragEvent(DragEvent.obtain(action, 100, y, 0, 0, 0, null, null, null, null, null, false));
    }
}
