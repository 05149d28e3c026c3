/*
 * Drives the Standings tab of a started MainActivity and reads its table back as plain strings.
 * openStandings starts the app, selects the tab and polls until listedStandings returns any row.
 * The tests then compare those strings, switch to another conference page, and tap a team row to
 * check the intent it starts. listedStandings serves as both the assertion source and the polling
 * condition.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.StandingsAdapter;
import dalvilin.sports.modules.team.TeamActivity;
import dalvilin.sportsdata.data.StandingsItem;

/** The Standings tab: one page per conference (NFL: AFC, NFC, wild card), each table grouped by division. */
@RunWith(SportsTestRunner.class)
public class StandingsTest {

    /** The table the Standings tab shows: headers as "# name", teams as "place team". */
    static List<String> listedStandings(MainActivity main) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = LeadersNewsTest.tabView(main).findViewById(R.id.recyclerView);
        // A missing list, or one holding another adapter, gives an empty list instead of an
        // exception, so a poll on isEmpty() just keeps waiting.
        if (list == null || !(list.getAdapter() instanceof StandingsAdapter)) return rows;
        StandingsAdapter adapter = (StandingsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items whose content is neither a String nor a StandingsItem add no row, so the
            // returned list holds only headers and teams.
            Object content = adapter.getItem(i).getContent();
            if (content instanceof String) rows.add("# " + content);
            if (content instanceof StandingsItem)
                rows.add(((StandingsItem) content).getDisplayPlace() + " " + ((StandingsItem) content).getTeamName());
        }
        return rows;
    }

    static MainActivity openStandings() {
        MainActivity main = TestServer.startMain();
        LeadersNewsTest.selectTab(main, R.id.menu_navigation_view_standings);
        // Polls up to 15000 until at least one header or team row is listed.
        TestServer.idleUntil(() -> !listedStandings(main).isEmpty(), 15000);
        return main;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theStandingsTabShowsTheFirstConferenceByDivision() {
        MainActivity main = openStandings();
        assertEquals(List.of("# AFC East", "1 Buffalo Bills", "2 Miami Dolphins",
                "# AFC West", "1 Kansas City Chiefs", "2 Denver Broncos"), listedStandings(main));

        // a team's row opens its team page
        RecyclerView list = LeadersNewsTest.tabView(main).findViewById(R.id.recyclerView);
        TestServer.assertRowsShown(list, list.getAdapter().getItemCount() - 1); // the ad's place, the division headers and the team rows (the footer holds nothing)
        // Adapter position 2 must be a team row: a click on a header or other item starts no
        // TeamActivity, and the next assertions would not pass.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent team = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(107, team.getIntExtra("teamID", 0));
    }

    @Test
    public void theWildCardTabShowsTheWildCardTable() {
        MainActivity main = openStandings();
        TabLayout tabs = LeadersNewsTest.tabView(main).findViewById(R.id.tabLayout);
        List<String> names = new ArrayList<>();
        // Collects the labels of the tab's inner conference TabLayout, in tab order.
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("American Football Conference", "National Football Conference", "Wild Card"), names);
        tabs.getTabAt(2).select();
        // Waits for the wild card header itself, because the first page's rows would already
        // satisfy a plain non-empty check.
        TestServer.idleUntil(() -> listedStandings(main).contains("# AFC Wild Card"), 15000);
        assertEquals(List.of("# AFC Wild Card", "5 Denver Broncos", "6 Miami Dolphins"), listedStandings(main));
    }
}
