/*
 * Switches the main screen's bottom navigation tabs and reads the shown tab's list to check league
 * news paging and the leaders page. tabView scopes lookups to the nav host's first child fragment,
 * since the main screen has views of the same ids elsewhere; listedNews and listedLeaders read
 * adapter contents, while shownRow lays the list out so a row can be clicked.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.LeadersAdapter;
import dalvilin.sports.adapter.NewsItemsAdapter;
import dalvilin.sports.modules.team.TeamActivity;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.data.NewsItem;

/** League news (News tab) and league leaders (Standings tab's leaders button). */
@RunWith(SportsTestRunner.class)
public class LeadersNewsTest {

    static void selectTab(MainActivity main, int menuId) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(menuId);
        // An always-true wait with limit 0 lets the tab change's posted work run before callers
        // look up views.
        TestServer.idleUntil(() -> true, 0);
    }

    /** The view of the tab shown (the main screen has views of the same ids outside it). */
    static View tabView(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's first child fragment is the shown tab; requireView throws if that
        // fragment has no view yet.
        return host.getChildFragmentManager().getFragments().get(0).requireView();
    }

    /** The titles of the news the News tab lists. */
    static List<String> listedNews(MainActivity main) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = tabView(main).findViewById(R.id.recyclerView);
        // Empty while the tab's list is absent or has another adapter, so waits on isEmpty keep
        // polling.
        if (list == null || !(list.getAdapter() instanceof NewsItemsAdapter)) return titles;
        NewsItemsAdapter adapter = (NewsItemsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object content = adapter.getItem(i).getContent();
            // Only NewsItem rows give titles; any other row adds nothing.
            if (content instanceof NewsItem) titles.add(((NewsItem) content).getTitle());
        }
        return titles;
    }

    @Test
    public void theNewsTabListsTheLeaguesNewsNewestFirstAPageAtATime() {
        MainActivity main = TestServer.startMain();
        selectTab(main, R.id.menu_navigation_view_league_news);
        TestServer.idleUntil(() -> !listedNews(main).isEmpty(), 15000);
        assertEquals(20, listedNews(main).size()); // a page: the app asks for 20
        // Newest first means these two head the first page.
        assertEquals(List.of("Chiefs clinch a playoff berth", "Bills move atop the AFC East"), listedNews(main).subList(0, 2));
        RecyclerView list = tabView(main).findViewById(R.id.recyclerView);
        // The list needs a size before it can scroll: at 1080 by 600 the large scroll reaches its
        // end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000); // to the end: the next page, the news older than the last shown
        TestServer.idleUntil(() -> listedNews(main).size() > 20, 15000);
        List<String> all = listedNews(main);
        // The second page is expected to add exactly these two older titles after the first 20.
        assertEquals(List.of("Cardinals beat the Rams", "Jaguars take the division lead"), all.subList(20, all.size()));
    }

    /** The leaders the leaders page lists: players' names or teams' names. */
    static List<String> listedLeaders(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = tabView(main).findViewById(R.id.recyclerView);
        if (list == null || !(list.getAdapter() instanceof LeadersAdapter)) return names;
        LeadersAdapter adapter = (LeadersAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object content = adapter.getItem(i).getContent();
            // Player rows give players' names and Team rows teams' names; any other row adds
            // nothing.
            if (content instanceof Player) names.add(((Player) content).getPlayerName());
            if (content instanceof Team) names.add(((Team) content).TeamName);
        }
        return names;
    }

    static View shownRow(MainActivity main, int position) {
        RecyclerView list = tabView(main).findViewById(R.id.recyclerView);
        // Laying out at 1080 by 1920 binds holders for the positions that fit that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theLeadersButtonListsTheStatLeadersAndATeamLeaderOpensTheTeamPage() {
        MainActivity main = TestServer.startMain();
        selectTab(main, R.id.menu_navigation_view_standings);
        main.findViewById(R.id.btnShowLeaders).performClick();
        TestServer.idleUntil(() -> !listedLeaders(main).isEmpty(), 15000);
        assertEquals(List.of("Patrick Mahomes", "Josh Allen"), listedLeaders(main));

        ((MaterialButtonToggleGroup) tabView(main).findViewById(R.id.buttonGroupPlayersTeams)).check(R.id.btnTeams);
        TestServer.idleUntil(() -> listedLeaders(main).contains("Kansas City Chiefs"), 15000);
        assertEquals(List.of("Kansas City Chiefs", "Philadelphia Eagles"), listedLeaders(main));
        shownRow(main, 0).performClick();
        // Clicking the first team row is expected to start TeamActivity with teamID 105.
        Intent team = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(105, team.getIntExtra("teamID", 0));
    }
}
