/*
 * Checks tournament results, leaderboards and rankings lists for several leagues chosen by ID,
 * using CombatTest's helpers to select a league and open its first tournament. players reads the
 * adapter's items rather than the views, so it sees every loaded row whether or not it is laid
 * out. It returns an empty list while the list or its adapter is absent, which lets each test poll
 * until data arrives. rankings combines selecting the league, switching to the Rankings tab and
 * that wait.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.AutoRacingEventActivity;
import dalvilin.sports.activities.LeaderboardActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.fragments.GolfLeaderboardFragment;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportsdata.data.Player;

@RunWith(SportsTestRunner.class)
public class RankingsTournamentsTest {

    /** The last names of the players a list shows (none while the list isn't there yet). */
    static List<String> players(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The cast to BaseHeaderFooterAdapter throws for any other adapter type; a null list or
        // adapter gives an empty result.
        BaseHeaderFooterAdapter adapter = list == null ? null : (BaseHeaderFooterAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Object content = adapter.getItem(i).getContent();
            // Header, footer and other non-Player items are skipped, so the result holds only
            // player rows, in adapter order.
            if (content instanceof Player) names.add(((Player) content).getLastName());
        }
        return names;
    }

    /** The leaderboard tab's list, once the tab is shown. */
    static RecyclerView leaderboard(MainActivity main) {
        // The tab's fragments are children of the navigation host, so the host's child fragment
        // manager is searched.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof GolfLeaderboardFragment && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        return null;
    }

    @Test
    public void aRaceFromTheScheduleShowsItsResults() {
        MainActivity main = TestServer.startMain();
        CombatTest.selectLeague(main, 62);
        AutoRacingEventActivity race = CombatTest.openFirstTournament(main, AutoRacingEventActivity.class);
        RecyclerView results = race.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> !players(results).isEmpty(), 15000);
        assertEquals(List.of("Lane", "Vance"), players(results));
    }

    @Test
    public void theGolfLeaderboardTabAndACompletedTournamentShowTheLeaderboard() {
        MainActivity main = TestServer.startMain();
        CombatTest.selectLeague(main, 57);
        TestServer.idleUntil(() -> !players(leaderboard(main)).isEmpty(), 15000);
        assertEquals(List.of("Park", "Cole"), players(leaderboard(main)));

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_tournaments);
        LeaderboardActivity completed = CombatTest.openFirstTournament(main, LeaderboardActivity.class);
        TestServer.idleUntil(() -> !players(completed.findViewById(R.id.recyclerView)).isEmpty(), 15000);
        assertEquals(List.of("Park", "Cole"), players(completed.findViewById(R.id.recyclerView)));
    }

    @Test
    public void theRankingsTabListsTheFightersOfTheFirstRanking() {
        MainActivity main = TestServer.startMain();
        CombatTest.selectLeague(main, 59);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_rankings);
        // The list is looked up by ID on each poll, because the rankings view may not exist yet
        // when the tab is selected.
        TestServer.idleUntil(() -> !players(main.findViewById(R.id.rv_rankings)).isEmpty(), 15000);
        assertEquals(List.of("Stone", "Moss"), players(main.findViewById(R.id.rv_rankings)));
    }

    /** Opens the league's Rankings tab and waits for its list to show players. */
    static RecyclerView rankings(MainActivity main, int leagueId) {
        CombatTest.selectLeague(main, leagueId);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_rankings);
        TestServer.idleUntil(() -> !players(main.findViewById(R.id.rv_rankings)).isEmpty(), 15000);
        return main.findViewById(R.id.rv_rankings);
    }

    @Test
    public void theRankingsTabListsTennisAndGolfPlayersUnderTheirHeader() {
        MainActivity main = TestServer.startMain();
        RecyclerView tennis = rankings(main, 55);
        assertEquals(List.of("Kerr", "Mont", "Ruiz"), players(tennis).subList(0, 3));
        // The first eight texts are the header's three column titles followed by the first row's
        // country, name, rank, points and events played.
        assertEquals(List.of("singles\nrank", "total\npoints", "tours\nplayed", "Spain", "Jo Kerr", "1", "9850", "19"),
                TestServer.texts(tennis).subList(0, 8));

        RecyclerView golf = rankings(main, 57);
        assertEquals(List.of("Park", "Cole"), players(golf));
        assertEquals(List.of("FedEx Cup Rank", "total\npoints", "events\nplayed", "USA", "Eli Park", "1", "3100", "18"),
                TestServer.texts(golf).subList(0, 8));
    }

    @Test
    public void scrollingToTheEndOfTheTennisRankingsLoadsTheNextPage() {
        MainActivity main = TestServer.startMain();
        RecyclerView tennis = rankings(main, 55);
        // Lays the list out by hand at 1000 by 100 pixels, so only a few rows are attached and the
        // list has room to scroll.
        tennis.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tennis.layout(0, 0, 1000, 100);
        assertEquals(50, players(tennis).size()); // a page
        // Overshoots to reach the last loaded row. The list must then grow past its first 50
        // players, and the 51st, at index 50, comes from the next page.
        tennis.scrollBy(0, 100000);
        TestServer.idleUntil(() -> players(tennis).size() > 50, 15000);
        assertEquals("Player51", players(tennis).get(50));
    }
}
