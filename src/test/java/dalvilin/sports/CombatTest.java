/*
 * Robolectric tests for the combat-sports screens, reached through the main screen's league
 * selector. The package-wide helpers locate a league's position in LeagueSelectionAdapter and tap
 * it, force a layout so the tapped row's view holder exists, and open the first tournament's
 * activity from the intent the application queued. The tests compare data read back from the
 * adapters and from LocalStorage rather than text on screen.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dalvilin.sports.activities.CombatMatchesActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.CombatMatchesAdapter;
import dalvilin.sports.adapter.FightOddsAdapter;
import dalvilin.sports.adapter.LeagueSelectionAdapter;
import dalvilin.sports.fragments.FightOddsFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.League;

@RunWith(SportsTestRunner.class)
public class CombatTest {

    /** Taps the league in the main screen's league selector (the app then opens that league's first tab). */
    static void selectLeague(MainActivity main, int leagueId) {
        RecyclerView selector = main.findViewById(R.id.rvLeagueSelector);
        LeagueSelectionAdapter adapter = (LeagueSelectionAdapter) selector.getAdapter();
        // The loop scans every item and keeps the last match; -1 means the league isn't offered,
        // which the assert reports with its id.
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object content = adapter.getItem(i).getContent();
            if (content instanceof League && ((League) content).LeagueID == leagueId) pos = i;
        }
        assertTrue("league " + leagueId + " in the selector", pos >= 0);
        tap(selector, pos);
        TestServer.idleUntil(() -> true, 0);
    }

    /** Taps the row at an adapter position (scrolled to and laid out first). */
    static void tap(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        // The list is measured and laid out at a fixed 1000 by 2000 pixels so the view holder at
        // pos exists even if the window never laid it out, since findViewHolderForAdapterPosition
        // gives null for a position with no bound view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** Taps the first tournament of the tournaments tab's first page (Live & Completed) and returns the activity it starts. */
    static <T extends Activity> T openFirstTournament(MainActivity main, Class<T> activityClass) {
        // Waits until the list exists, has an adapter and holds at least one row after position 0.
        TestServer.idleUntil(() -> main.findViewById(R.id.rv_tournaments) != null
                && ((RecyclerView) main.findViewById(R.id.rv_tournaments)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.rv_tournaments)).getAdapter().getItemCount() > 1, 15000);
        tap(main.findViewById(R.id.rv_tournaments), 1); // 0 is the month header
        // The tap starts the activity through the application, so its intent is taken from the
        // application's queue and checked against the expected class before the activity is built.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(activityClass, started).setup().get();
    }

    @Test
    public void aFightCardOpensFromTheScheduleAndItsAlertsAreSet() {
        MainActivity main = TestServer.startMain();
        selectLeague(main, 59);
        CombatMatchesActivity card = openFirstTournament(main, CombatMatchesActivity.class);
        CombatMatchesAdapter fights = (CombatMatchesAdapter) ((RecyclerView) card.findViewById(R.id.recyclerView)).getAdapter();
        TestServer.idleUntil(() -> fights.getItemCount() > 0, 15000);
        // Positions that getMatchFromItemPosition maps to no match give null and are skipped, so
        // only bouts are compared, in list order.
        java.util.List<String> bouts = new java.util.ArrayList<>();
        for (int i = 0; i < fights.getItemCount(); i++) {
            CombatMatch m = fights.getMatchFromItemPosition(i);
            if (m != null) bouts.add(m.Player1.getLastName() + "-" + m.Player2.getLastName());
        }
        assertEquals(java.util.List.of("Stone-Reyes", "Moss-Hart"), bouts);

        // Set Alerts saves alert types for the card under event id 901; the wait covers the
        // asynchronous save, and the stored list must be exactly [2].
        card.findViewById(R.id.btnSetAlerts).performClick();
        LocalStorage storage = LocalStorage.from(card);
        TestServer.idleUntil(() -> storage.getNotificationsCombatEvents() != null
                && storage.getNotificationsCombatEvents().containsKey(901), 15000);
        assertEquals(java.util.List.of(2), storage.getNotificationsCombatEvents().get(901));
    }

    /** The fight-odds tab's list, once the tab is shown. */
    static FightOddsAdapter oddsList(MainActivity main) {
        // The tab's fragments are children of nav_host_fragment, so the search uses its child
        // fragment manager; the result is null until the odds tab has a view, and the caller's
        // poll allows for that.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof FightOddsFragment && f.getView() != null)
                return (FightOddsAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
        return null;
    }

    @Test
    public void theFightOddsTabListsTheUpcomingFightsWithTheirLines() {
        MainActivity main = TestServer.startMain();
        // Selecting league 60 shows its fight-odds tab, whose first upcoming fight must be Nolan
        // against Ortiz.
        selectLeague(main, 60);
        TestServer.idleUntil(() -> oddsList(main) != null && oddsList(main).getItemCount() > 0, 15000);
        CombatMatch fight = oddsList(main).getMatch(0);
        assertEquals("Nolan-Ortiz", fight.Player1.getLastName() + "-" + fight.Player2.getLastName());
    }
}
