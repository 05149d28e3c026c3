/*
 * Drives the app's tennis screens against the test server's data, waiting with
 * TestServer.idleUntil for asynchronously loaded rows and texts before asserting on them. Three of
 * the four tests start the app, pick league 55 and walk from a tab into a tournament and its
 * matches, while the last builds the match screen straight from an intent holding only a match id.
 * A match is named by its Player1ALastName and Player2ALastName joined by a hyphen. Screens the
 * app opens are built by hand through startedActivity, so the calls follow the app's own
 * navigation order.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.TournamentActivity;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sports.modules.event.tennis.TennisMatchActivity;
import dalvilin.sports.modules.player.tennis.TennisPlayerActivity;
import dalvilin.sports.modules.player.tennis.matches.MatchesAdapter;
import dalvilin.sportsdata.model.TennisMatch;

/**
 * The h2000dp qualifier matters here because findViewHolderForAdapterPosition returns null for
 * rows that are not bound, and assertRowsShown fails on such a row.
 */
@RunWith(SportsTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen binds every match of a tournament
public class TennisTest {

    /**
     * Opens the first tournament of league 55 from the tournaments tab and expects exactly one
     * tennis match, with every row laid out on screen and the two player names on separate lines.
     */
    @Test
    public void aTournamentFromTheTournamentsTabListsItsMatches() {
        MainActivity main = TestServer.startMain();
        CombatTest.selectLeague(main, 55);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_tournaments);
        TournamentActivity tournament = CombatTest.openFirstTournament(main, TournamentActivity.class);
        // The adapter mixes tennis matches with other content, so rows whose content is not a
        // TennisMatch are skipped below.
        GamesAdapter adapter = (GamesAdapter) ((RecyclerView) tournament.findViewById(R.id.view_matches)).getAdapter();
        List<String> matches = new ArrayList<>();
        // The list is rebuilt from scratch on each poll, so rows already seen are never counted
        // twice; polling stops at the first non-empty result or fails after 15 s.
        TestServer.idleUntil(() -> {
            matches.clear();
            for (int i = 0; i < adapter.getItemCount(); i++)
                if (adapter.getItem(i).getContent() instanceof TennisMatch) {
                    TennisMatch m = (TennisMatch) adapter.getItem(i).getContent();
                    matches.add(m.Player1ALastName + "-" + m.Player2ALastName);
                }
            return !matches.isEmpty();
        }, 15000);
        assertEquals(List.of("Kerr-Mont"), matches);
        RecyclerView list = tournament.findViewById(R.id.view_matches);
        // Checks every row of the adapter, tennis or not, for a non-zero height inside the list's
        // visible area.
        TestServer.assertRowsShown(list, adapter.getItemCount());
        int match = 0;
        while (!(adapter.getItem(match).getContent() instanceof TennisMatch)) match++;
        View row = list.findViewHolderForAdapterPosition(match).itemView;
        assertTrue(TestServer.below(row.findViewById(R.id.tvPlayer1Name), row.findViewById(R.id.tvPlayer2Name))); // a player a line
    }

    /**
     * Pins Joda-Time's clock to a fixed instant so the games tab shows a known day; the finally
     * block restores the system clock even when an assertion fails, so later tests see real time.
     */
    @Test
    public void theMatchesTabListsTheDaysMatches() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 10, 12, 0).getMillis());
        try {
            MainActivity main = TestServer.startMain();
            CombatTest.selectLeague(main, 55);
            ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_games);
            TestServer.idleUntil(() -> !dayMatches(main).isEmpty(), 15000);
            assertEquals(List.of("Kerr-Mont", "Ruiz-Brandt"), dayMatches(main)); // 12/10/2026's, of the league's five

            main.findViewById(R.id.txt_date).performClick(); // the calendar's "Live games" entry: the day's live match
            // The calendar fragment and its view are created after the click, on later looper
            // passes, so both must exist before its children can be tapped.
            TestServer.idleUntil(() -> GamesJobsTest.calendar(main) != null && GamesJobsTest.calendar(main).getView() != null, 5000);
            ((android.view.ViewGroup) GamesJobsTest.calendar(main).getView()).getChildAt(1).performClick();
            // Requires the list to equal exactly Ruiz-Brandt, so Kerr-Mont must be removed, not
            // merely the live match added.
            TestServer.idleUntil(() -> dayMatches(main).equals(List.of("Ruiz-Brandt")), 15000);
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    /** The tennis matches the games tab lists, as "player1-player2". */
    private static List<String> dayMatches(MainActivity main) {
        // Concatenates the tennis rows of every GamesAdapter list that GamesJobsTest.lists finds
        // under the window, in the order it returns them.
        List<String> matches = new ArrayList<>();
        for (RecyclerView list : GamesJobsTest.lists(main.getWindow().getDecorView(), GamesAdapter.class))
            for (int i = 0; i < list.getAdapter().getItemCount(); i++)
                if (((GamesAdapter) list.getAdapter()).getItem(i).getContent() instanceof TennisMatch) {
                    TennisMatch m = (TennisMatch) ((GamesAdapter) list.getAdapter()).getItem(i).getContent();
                    matches.add(m.Player1ALastName + "-" + m.Player2ALastName);
                }
        return matches;
    }

    /** Starts the activity the app asked for last, after checking its class. */
    private static <T extends android.app.Activity> T startedActivity(Class<T> activityClass) {
        // getNextStartedActivity consumes the recorded start, so each call takes a different
        // intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), started.getComponent().getClassName());
        // setup runs the activity through its creation and resume, so any screen it opens in turn
        // is recorded for the next call.
        return Robolectric.buildActivity(activityClass, started).setup().get();
    }

    /**
     * Taps the last row of the first tournament and follows the game screen into the tennis match
     * screen, then checks its three tabs page by page.
     */
    @Test
    public void aTournamentMatchOpensTheMatchScreenWithStatsAndHeadToHead() {
        MainActivity main = TestServer.startMain();
        CombatTest.selectLeague(main, 55);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_tournaments);
        TournamentActivity tournament = CombatTest.openFirstTournament(main, TournamentActivity.class);
        RecyclerView list = tournament.findViewById(R.id.view_matches);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 1, 15000);
        CombatTest.tap(list, list.getAdapter().getItemCount() - 1);
        startedActivity(GameActivity.class); // the game screen hands a tennis match to the tennis match screen
        TennisMatchActivity match = startedActivity(TennisMatchActivity.class);
        ViewPager2 pager = match.findViewById(R.id.viewPager);
        // Waiting for exactly three titles keeps a partly filled tab bar from being compared.
        TestServer.idleUntil(() -> TestServer.texts(match.findViewById(R.id.tabLayout)).size() == 3, 15000);
        assertEquals(List.of("Match Info", "Statistics", "Head to Head"), TestServer.texts(match.findViewById(R.id.tabLayout)));
        TestServer.idleUntil(() -> TestServer.texts(pager).contains("Final"), 15000);
        // With smoothScroll false the page changes at once, with no animation left for the looper
        // to run.
        pager.setCurrentItem(1, false);
        TestServer.idleUntil(() -> TestServer.texts(pager).containsAll(List.of("Aces", "9", "4", "Double Faults")), 15000);
        pager.setCurrentItem(2, false);
        TestServer.idleUntil(() -> TestServer.texts(pager).containsAll(List.of("Autumn Open (2026)", "Oct 17 - Final", "Oct 18 - Final")), 15000);
        assertFalse(listedMatches(pager).contains("Harbour Classic (2026)")); // Kerr's match against another player
    }

    /** The texts of the match lists' rows, all of them. */
    private static List<String> listedMatches(View view) {
        // Gathers the row texts of every MatchesAdapter list under the view, across all pages the
        // pager has attached.
        List<String> texts = new ArrayList<>();
        for (RecyclerView list : GamesJobsTest.lists(view, MatchesAdapter.class)) texts.addAll(GamesJobsTest.itemTexts(list));
        return texts;
    }

    /**
     * Builds the match screen from an intent carrying only a match id, taps player 1, and checks
     * the player screen's bio page and then its matches page.
     */
    @Test
    public void aPlayerOfTheMatchOpensThePlayerScreenWithBioAndMatches() {
        TestServer.startMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TennisMatchActivity.class);
        intent.putExtra("EXTRA_TENNIS_MATCH_ID", 5511); // without the match itself: the screen loads it
        TennisMatchActivity match = Robolectric.buildActivity(TennisMatchActivity.class, intent).setup().get();
        // layoutPlayer1 can be absent until the screen has loaded, so the tap waits for it.
        TestServer.idleUntil(() -> match.findViewById(R.id.layoutPlayer1) != null, 15000);
        match.findViewById(R.id.layoutPlayer1).performClick();
        TennisPlayerActivity player = startedActivity(TennisPlayerActivity.class);
        ViewPager2 pager = player.findViewById(R.id.viewPager);
        TestServer.idleUntil(() -> TestServer.texts(pager).containsAll(List.of("Jo Kerr", "Italy", "# 3")), 15000);
        pager.setCurrentItem(1, false);
        TestServer.idleUntil(() -> listedMatches(pager).containsAll(List.of("Autumn Open (2026)", "Harbour Classic (2026)")), 15000);
        // Unlike the head-to-head page, the player's list also holds the match against another
        // player, so both tournaments appear.
        assertTrue(TestServer.texts(pager).containsAll(List.of("Autumn Open (2026)", "Oct 17 - Final", "Oct 18 - Final")));
    }
}
