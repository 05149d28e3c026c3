/*
 * Drives the main screen under Robolectric with the Joda clock fixed at noon on 10 December 2026,
 * and checks the games tab's jobs: week paging, league and conference choice, the calendar's
 * counts and live entry, following a game, layout switches, the leaders strip, the rating prompt
 * and the Inside Edge page. Most steps click a view, then pass a condition to TestServer.idleUntil
 * before asserting. Helpers find what to act on: itemTexts binds every adapter position, collect
 * and lists gather views by class, and allFragments descends nested fragment managers so calendar
 * and actionSheet find fragments hosted below the nav host.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sportsdata.model.Game;
import dalvilin.sports.fragments.GameActionViewFragment;
import dalvilin.sports.service.GamesCountUpdateService;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.views.dialog.GamesCaldroidFragment;
import dalvilin.sportsdata.db.Database;

/** The games tab's and the main screen's own jobs, from the program's start (the day is 12/10/2026, as in the data). */
@RunWith(SportsTestRunner.class)
public class GamesJobsTest {

    /** The texts of a list's items, each bound as the list binds it. */
    static List<String> itemTexts(RecyclerView list) {
        // Each position is bound into a newly created holder instead of reading the list's
        // laid-out children, so every item's texts count whatever the list's size; an empty
        // adapter gives an empty list.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The holder is made for the position's own view type, so header rows and game rows
            // bind with their own layouts.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // allTexts and itemTexts call each other, so a row that holds a list with an adapter
            // also contributes that inner list's items.
            allTexts(holder.itemView, texts);
        }
        return texts;
    }

    private static void allTexts(View view, List<String> texts) {
        // GONE and INVISIBLE views both end the walk, together with all their children, so hidden
        // labels never count.
        if (view.getVisibility() != View.VISIBLE) return;
        // A nested list with an adapter adds its items' texts as itemTexts binds them.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) texts.addAll(itemTexts((RecyclerView) view));
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        // Children are walked in index order, so texts come out depth-first in layout order.
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) allTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
    }

    /** The lists under a view whose adapter is of the given type. */
    static List<RecyclerView> lists(View view, Class<?> adapterType) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(view, RecyclerView.class, lists);
        // A list with no adapter fails isInstance on null and is dropped, as is any list whose
        // adapter is of another type.
        lists.removeIf(list -> !adapterType.isInstance(list.getAdapter()));
        return lists;
    }

    @Before
    public void today() {
        TestServer.newProcess();
        // Fixing Joda's current time makes today and the current week match the served data;
        // clock() puts the system clock back so the fixed time does not reach other tests.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 10, 12, 0).getMillis());
    }

    @After
    public void clock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void anEmptyWeekShowsItsNoGamesText() {
        MainActivity main = TestServer.startMain();
        // The first week's games must be listed before paging, so the click acts on a loaded list.
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        main.findViewById(R.id.btn_next).performClick();
        String noGames = main.getString(R.string.games_page_no_games);
        // The no-games text is searched among all visible texts under the nav host fragment, not
        // among the list's items.
        TestServer.idleUntil(() -> TestServer.texts(main.findViewById(R.id.nav_host_fragment)).contains(noGames), 15000);
    }

    @Test
    public void choosingALeagueInTheSelectorShowsItsGames() {
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        chooseLeague(main, "NBA");
        TestServer.idleUntil(() -> GamesTabTest.listedGames(main).contains("LAL@GSW"), 15000);
        // The chosen league's games replace the first league's, in this order, and the choice is
        // expected to set the application's league to id 4.
        assertEquals(List.of("BOS@MIL", "LAL@GSW"), GamesTabTest.listedGames(main));
        assertEquals(4, SportsApplication.getLeague().LeagueID);
    }

    @Test
    public void choosingALeagueRefreshesItsGameCountsThatTheCalendarShows() {
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        chooseLeague(main, "NBA");
        // The league change is expected to have started GamesCountUpdateService; running it here
        // with that intent fills the database's counts.
        runGameCountService();
        // Counts are stored per UTC-midnight date and league: the test waits for two league-4
        // games on 9 December 2026, the day before the fixed today.
        TestServer.idleUntil(() -> gameCount(2026, 12, 9, 4) == 2, 15000);
        main.findViewById(R.id.txt_date).performClick();
        TestServer.idleUntil(() -> calendar(main) != null && calendar(main).getView() != null, 5000);
        List<String> cells = TestServer.texts(calendar(main).getView());
        // The calendar opened from the date label is expected to show counts in parentheses, among
        // them (2) and (1).
        assertTrue(cells.toString(), cells.contains("(2)"));
        assertTrue(cells.toString(), cells.contains("(1)"));
    }

    @Test
    public void longPressFollowsAndUnfollowsAGame() {
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        LocalStorage storage = LocalStorage.from(main);

        longPressFirstGame(main);
        GameActionViewFragment sheet = actionSheet(main);
        // While the game is not tracked, the sheet's first text is the follow label.
        assertEquals(main.getString(R.string.follow_game), TestServer.texts(sheet.getView()).get(0));
        sheet.getView().findViewById(R.id.btnFollowEvent).performClick();
        // The null check covers storage that holds no tracked list before the first follow; the
        // wait ends once game 2003 is stored.
        TestServer.idleUntil(() -> storage.getTeamTrackedGames() != null && storage.getTeamTrackedGames().contains(2003), 15000);

        longPressFirstGame(main);
        sheet = actionSheet(main);
        // On the second press the same button now carries the unfollow label, and clicking it
        // removes 2003 again.
        assertTrue(TestServer.texts(sheet.getView()).contains(main.getString(R.string.un_follow_game)));
        sheet.getView().findViewById(R.id.btnFollowEvent).performClick();
        TestServer.idleUntil(() -> !storage.getTeamTrackedGames().contains(2003), 15000);
    }

    /**
     * A 411 by 891 dp screen at xxhdpi gives assertRowsShown a known window to fit rows in.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theSettingsBarSwitchesToTheGridAndTheDetailedStyle() {
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        main.findViewById(R.id.btnGamesLayoutGrid).performClick();
        main.findViewById(R.id.btnGameStyleDetailed).performClick();
        // Both switches must have landed: games listed again and the list's layout manager
        // replaced by a GridLayoutManager.
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty()
                && ((RecyclerView) main.findViewById(android.R.id.list)).getLayoutManager() instanceof GridLayoutManager, 15000);
        assertTrue(LocalStorage.from(main).isIncludeGameDetails());
        RecyclerView games = main.findViewById(android.R.id.list);
        // Every adapter item is expected to be shown in the grid at this screen size.
        TestServer.assertRowsShown(games, games.getAdapter().getItemCount());
        // The walkthrough done button is expected to set the viewed flag; the final click returns
        // to the list layout with nothing asserted after it.
        main.findViewById(R.id.btnWalkthroughDone).performClick();
        assertTrue(LocalStorage.from(main).isViewedWalkthrough());
        main.findViewById(R.id.btnGamesLayoutList).performClick();
    }

    @Test
    public void theLeadersStripShowsTheWeeksLeaders() {
        MainActivity main = TestServer.startMain();
        RecyclerView leaders = main.findViewById(R.id.rvDayWeekLeaders);
        // The strip's adapter must hold items before itemTexts binds them; one bound text is
        // expected to mention Hale.
        TestServer.idleUntil(() -> leaders.getAdapter().getItemCount() > 0, 15000);
        List<String> shown = itemTexts(leaders);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Hale")));
    }

    @Test
    public void theRatingPromptShowsOnTheTenthLaunchAfterFourDays() {
        Context app = RuntimeEnvironment.getApplication();
        // Presets the rating prompt's preferences: an install date five days back (5 × 24 × 60 ×
        // 60 × 1000 = 432,000,000 ms before now, past the four days the test name gives) and nine
        // launches, so this start is the tenth.
        app.getSharedPreferences("app_rate_pref_file", Context.MODE_PRIVATE).edit()
                .putLong("app_rate_install_date", System.currentTimeMillis() - 5L * 24 * 60 * 60 * 1000)
                .putInt("app_rate_launch_times", 9).commit();
        MainActivity main = TestServer.startMain();
        // ShadowDialog keeps the latest dialog created, so a non-null, showing dialog with the
        // rate title proves the prompt appeared at startup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(TestServer.texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.rate_dialog_title)));
    }

    @Test
    public void theRatingPromptWaitsForTheLaunchCount() {
        TestServer.startMain();
        // Without the preset preferences, a first launch is expected to create no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void insideEdgeOpensTheWeeksTeamsWithTheirReasonCounts() {
        MainActivity main = TestServer.startMain();
        // The Inside Edge button is waited on until it both exists and is shown.
        TestServer.idleUntil(() -> main.findViewById(R.id.btnReasons) != null && main.findViewById(R.id.btnReasons).isShown(), 15000);
        main.findViewById(R.id.btnReasons).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity takes the intent the click started; the test then builds that
        // activity from the intent itself, since Robolectric does not start it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InsideEdgeReasonsTeamsActivity.class.getName(), intent.getComponent().getClassName());
        InsideEdgeReasonsTeamsActivity reasons = Robolectric.buildActivity(InsideEdgeReasonsTeamsActivity.class, intent).setup().get();
        View root = reasons.getWindow().getDecorView();
        TestServer.idleUntil(() -> {
            // Measure and layout are repeated at 1080 by 1920 on every check, so rows that arrive
            // after an earlier pass get views for TestServer.texts to find.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return TestServer.texts(root).contains("Packers");
        }, 15000);
        List<String> texts = TestServer.texts(root);
        // Texts come in layout order, so the text right after a team's name is its row's count:
        // Bears is expected to show 7.
        assertEquals("7", texts.get(texts.indexOf("Bears") + 1));
    }

    @Test
    public void theCalendarsLiveEntryListsOnlyTheLeaguesLiveGames() {
        // Preselecting leagues 2, 4 and 5 before start puts the NCAA men entry, whose label has a
        // line break, into the selector.
        LocalStorage.from(RuntimeEnvironment.getApplication()).setSelectedLeagues(List.of(2, 4, 5));
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        chooseLeague(main, "NCAA\nmen");
        main.findViewById(R.id.txt_date).performClick();
        TestServer.idleUntil(() -> calendar(main) != null && calendar(main).getView() != null, 5000);
        ((android.view.ViewGroup) calendar(main).getView()).getChildAt(1).performClick();
        TestServer.idleUntil(() -> GamesTabTest.listedGames(main).equals(List.of("UK@FLA")), 15000);
        // After the live entry only the league's live game is listed, and the date label shows the
        // live-games format filled with the games title part.
        assertEquals(String.format(main.getString(R.string.games_pager_live_games), main.getString(R.string.games_title_substring)),
                ((android.widget.TextView) main.findViewById(R.id.txt_date)).getText().toString());
    }

    @Test
    public void choosingAConferenceListsOnlyItsGamesAndAllListsEvery() {
        LocalStorage.from(RuntimeEnvironment.getApplication()).setSelectedLeagues(List.of(2, 4, 5));
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        chooseLeague(main, "NCAA\nmen");
        android.widget.TextView conference = main.findViewById(R.id.tv_conference);
        // For this league the conference label appears with Top 25 as its starting choice.
        TestServer.idleUntil(() -> conference.isShown() && conference.getText().toString().equals("Top 25"), 15000);
        conference.performClick();
        // An always-true condition with limit 0 lets the click's posted work run before the
        // popup's window is searched.
        TestServer.idleUntil(() -> true, 0);
        android.widget.ListView menu = popupList(android.view.WindowManagerGlobal.getInstance().getWindowViews());
        // The row index is taken from the menu's texts, which matches child positions when each
        // row gives one visible text, in order.
        int position = TestServer.texts(menu).indexOf("Big Ten Conference");
        menu.performItemClick(menu.getChildAt(position), position, menu.getItemIdAtPosition(position));
        TestServer.idleUntil(() -> GamesTabTest.listedGames(main).equals(List.of("MSU@MICH")), 15000);
        // Choosing Big Ten Conference lists one game and shortens the label to Big Ten.
        assertEquals("Big Ten", conference.getText().toString());

        conference.performClick();
        TestServer.idleUntil(() -> true, 0);
        menu = popupList(android.view.WindowManagerGlobal.getInstance().getWindowViews());
        position = TestServer.texts(menu).indexOf("All");
        menu.performItemClick(menu.getChildAt(position), position, menu.getItemIdAtPosition(position));
        // Choosing All lists both of the day's games again.
        TestServer.idleUntil(() -> GamesTabTest.listedGames(main).size() == 2, 15000);
    }

    @Test
    public void allLeaguesListsTheFavoriteTeamsGamesOfEveryLeagueOnTheDay() {
        // A user id is set before start; with it, the selector's first entry is expected to list
        // favourite teams' games from several leagues and set the favourites flag.
        LocalStorage.from(RuntimeEnvironment.getApplication()).setUserUID("TEST-USER-1");
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        selector(main).getChildAt(0).performClick();
        TestServer.idleUntil(() -> GamesTabTest.listedGames(main).equals(List.of("CHI@GB", "BOS@MIL")), 15000);
        assertTrue(LocalStorage.from(main).isFavoriteGamesSelected());
    }

    private static RecyclerView selector(MainActivity main) {
        RecyclerView selector = main.findViewById(R.id.rvLeagueSelector);
        // The selector is measured and laid out at 1080 by 300 each time it is fetched, since a
        // RecyclerView creates child views only on layout and getChildAt would otherwise find
        // none.
        selector.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        selector.layout(0, 0, 1080, 300);
        return selector;
    }

    /** The list of the popup menu shown last among the windows' views. */
    private static android.widget.ListView popupList(List<View> windows) {
        // Windows are searched newest first, so the popup opened last wins over any older list on
        // screen; within a window the first ListView in depth-first order is returned.
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<android.widget.ListView> found = new ArrayList<>();
            collect(windows.get(i), android.widget.ListView.class, found);
            if (!found.isEmpty()) return found.get(0);
        }
        throw new AssertionError("no popup list shown");
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // The view itself is checked before its children, so results come parent first.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
    }

    private static void chooseLeague(MainActivity main, String name) {
        RecyclerView selector = selector(main);
        for (int i = 0; i < selector.getChildCount(); i++) {
            // A name must equal one whole text of the child, so NCAA men has to be given with its
            // line break.
            if (TestServer.texts(selector.getChildAt(i)).contains(name)) {
                selector.getChildAt(i).performClick();
                // The always-true wait lets the click's posted work run before the caller goes on.
                TestServer.idleUntil(() -> true, 0);
                return;
            }
        }
        // The failure lists all of the selector's texts, showing which names were on offer.
        throw new AssertionError("no league " + name + " in " + TestServer.texts(selector));
    }

    private static void longPressFirstGame(MainActivity main) {
        RecyclerView list = main.findViewById(android.R.id.list);
        GamesAdapter adapter = (GamesAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object content = adapter.getItem(i).getContent();
            // Game 2003 is searched by id in the adapter rather than taken at a fixed position.
            if (content instanceof Game && ((Game) content).GameID == 2003) {
                final int position = i;
                TestServer.idleUntil(() -> {
                    // Each try scrolls, lets the main looper run 20 ms, then measures and lays out
                    // at 1080 by 1920; it ends once that position has a bound holder.
                    list.scrollToPosition(position);
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // a frame
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 1080, 1920);
                    return list.findViewHolderForAdapterPosition(position) != null;
                }, 15000);
                list.findViewHolderForAdapterPosition(i).itemView.performLongClick();
                // The long press is expected to open a GameActionViewFragment whose dialog shows
                // and whose view exists.
                TestServer.idleUntil(() -> actionSheet(main) != null && actionSheet(main).getView() != null, 15000);
                return;
            }
        }
        throw new AssertionError("no game CHI@GB in " + GamesTabTest.listedGames(main));
    }

    private static void runGameCountService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        // Drains Robolectric's queue of started services and keeps the last
        // GamesCountUpdateService intent, so a later start wins over an earlier one.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(GamesCountUpdateService.class.getName())) started = i;
        }
        assertNotNull("GamesCountUpdateService was not started", started);
        // Builds the IntentService and handles that intent on the test thread, so its database
        // writes finish before the caller waits.
        Robolectric.buildIntentService(GamesCountUpdateService.class, started).create().handleIntent();
    }

    private static int gameCount(int year, int month, int day, int leagueId) {
        // Midnight UTC of the given day is the key; -1 marks no stored row, apart from a stored
        // zero, so 9 December 2026 with league 4 reads the row the calendar test waits on.
        long date = new DateTime(year, month, day, 0, 0, DateTimeZone.UTC).getMillis();
        return Database.getGamesCount(date, leagueId) == null ? -1 : Database.getGamesCount(date, leagueId).getGamesCount();
    }

    static GamesCaldroidFragment calendar(MainActivity main) {
        // The first GamesCaldroidFragment anywhere in the fragment tree, or null while no calendar
        // is open.
        for (Fragment f : allFragments(main.getSupportFragmentManager())) if (f instanceof GamesCaldroidFragment) return (GamesCaldroidFragment) f;
        return null;
    }

    private static GameActionViewFragment actionSheet(MainActivity main) {
        GameActionViewFragment found = null;
        // Only sheets whose dialog is showing count; the last match in tree order is kept, and
        // null means none shows.
        for (Fragment f : allFragments(main.getSupportFragmentManager()))
            if (f instanceof GameActionViewFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                found = (GameActionViewFragment) f;
        return found;
    }

    private static List<Fragment> allFragments(FragmentManager fm) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            all.add(f);
            // Each fragment is listed before its children, and only added fragments are descended
            // into.
            if (f.isAdded()) all.addAll(allFragments(f.getChildFragmentManager()));
        }
        return all;
    }
}
