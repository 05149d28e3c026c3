/*
 * Runs the games tab under Robolectric with the Joda clock fixed at noon, 10 December 2026, and
 * checks rows besides the games: teams on bye, a tapped game's intent carrying its expert pick
 * count, the timed reload and the header ad. row scrolls the list until a position has a holder;
 * texts come from GamesJobsTest.itemTexts and games from GamesTabTest.listedGames.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Game;

/** The games list's rows beyond the games: bye teams, expert pick counts, its refresh timer and the header ad (NFL week 14). */
@RunWith(SportsTestRunner.class)
public class GamesListTest {

    @Before
    public void today() {
        TestServer.newProcess();
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 10, 12, 0).getMillis());
    }

    @After
    public void clock() {
        DateTimeUtils.setCurrentMillisSystem();
        // Failures injected with fail are cleared so a failing route does not carry into the next
        // test.
        TestServer.get().clearFailures();
    }

    private static MainActivity startOnTheGamesTab() {
        MainActivity main = TestServer.startMain();
        // Returns only once the tab lists at least one game.
        TestServer.idleUntil(() -> !GamesTabTest.listedGames(main).isEmpty(), 15000);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(android.R.id.list);
    }

    /** The row at a position, laid out as the list shows it. */
    private static View row(RecyclerView list, int position) {
        TestServer.idleUntil(() -> {
            // scrollToPosition acts on the next layout, so each try lets the main looper run 20 ms
            // before checking for a holder.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 15000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aFootballWeekListsTheTeamsOnBye() {
        MainActivity main = startOnTheGamesTab();
        TestServer.idleUntil(() -> GamesJobsTest.itemTexts(list(main)).contains("Buffalo Bills, Miami Dolphins"), 15000);
    }

    @Test
    public void aTappedGameOpensWithItsExpertsPickCount() {
        MainActivity main = startOnTheGamesTab();
        GamesAdapter adapter = (GamesAdapter) list(main).getAdapter();
        // Stays -1 if game 2003 is not found; with duplicates the last position is kept.
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.getItem(i).getContent() instanceof Game && ((Game) adapter.getItem(i).getContent()).GameID == 2003) position = i;
        View row = row(list(main), position);
        Intent[] opened = new Intent[1];
        TestServer.idleUntil(() -> { // the counts come by their own request
            // Each try clicks again and takes the newest started intent, since one started before
            // the counts arrived carries another ToutPicksCount; the loop ends when the serialized
            // game says 3.
            row.performClick();
            opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return Game.fromJson(opened[0].getStringExtra("EXTRA_EVENT")).ToutPicksCount == 3;
        }, 15000);
        assertEquals(GameActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(2003, opened[0].getIntExtra("gameID", -1));
    }

    @Test
    public void theListReloadsOnItsTimer() {
        MainActivity main = startOnTheGamesTab();
        String failed = main.getString(R.string.games_page_error_loading);
        // From here on GET requests to gamesDetails/2 fail.
        TestServer.get().fail("GET", "gamesDetails/2");
        // Idles one second short of the stored update interval: for an interval of N seconds, N−1
        // seconds pass with no error text, and the failing reload falls in the final second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LocalStorage.from(main).getUpdateInterval() - 1));
        assertFalse(TestServer.texts(main.findViewById(R.id.nav_host_fragment)).contains(failed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.idleUntil(() -> TestServer.texts(main.findViewById(R.id.nav_host_fragment)).contains(failed), 15000);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theHeaderAdHeadsTheListUntilClosed() {
        MainActivity main = startOnTheGamesTab();
        TestServer.idleUntil(() -> GamesJobsTest.itemTexts(list(main)).contains("Tickets for week 14"), 15000);
        TestServer.assertRowsShown(list(main), list(main).getAdapter().getItemCount()); // the ad, "Upcoming" and the week's game rows fit the list
        // The ad's text precedes the first text mentioning Bears in the bound rows' order.
        assertTrue(GamesJobsTest.itemTexts(list(main)).indexOf("Tickets for week 14") < GamesJobsTest.itemTexts(list(main)).indexOf("Bears"));
        // Closing from the first row removes the ad's text and stores the closed ad's id, expected
        // to be 7; the remaining rows must still all be shown.
        row(list(main), 0).findViewById(R.id.btnAdClose).performClick();
        TestServer.idleUntil(() -> true, 0);
        assertFalse(GamesJobsTest.itemTexts(list(main)).contains("Tickets for week 14"));
        assertEquals(7, LocalStorage.from(main).getGamesHeaderAdID());
        TestServer.assertRowsShown(list(main), list(main).getAdapter().getItemCount());
    }
}
