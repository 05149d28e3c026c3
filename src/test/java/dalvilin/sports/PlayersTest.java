package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalvilin.sports.activities.AddFavoritePlayersActivity;
import dalvilin.sports.activities.FTPlayersActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.fragments.FindPlayersByNameFragment;
import dalvilin.sports.fragments.PlayerTrackerFragment;
import dalvilin.sports.fragments.PlayersFragment;
import dalvilin.sportsdata.data.Team;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /** The selected league is a static of the application class: the next test starts from the default league. */
    @After
    public void forgetTheLeague() {
        SportsApplication.setLeague(null);
    }


    /** The players tab's page of the given class (both pages are made when the tab opens). */
    static <T extends Fragment> T page(MainActivity main, Class<T> pageClass) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof PlayersFragment)
                for (Fragment p : f.getChildFragmentManager().getFragments())
                    if (pageClass.isInstance(p) && p.getView() != null) return pageClass.cast(p);
        return null;
    }

    static MainActivity openPlayersTab() {
        MainActivity main = TestServer.startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_players);
        TestServer.idleUntil(() -> page(main, FindPlayersByNameFragment.class) != null, 15000);
        return main;
    }

    @Test
    public void findPlayersByNameListsTheLeaguesPlayersWithThatName() {
        MainActivity main = openPlayersTab();
        FindPlayersByNameFragment byName = page(main, FindPlayersByNameFragment.class);
        ((SearchView) byName.getView().findViewById(R.id.searchView)).setQuery("Smith", true);
        RecyclerView list = byName.getView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0, 15000);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void thePlayerTrackerListsTheCustomTeamsAndOpensOne() {
        MainActivity main = openPlayersTab();
        ((ViewPager) main.findViewById(R.id.pager_players)).setCurrentItem(1); // the Player Tracker tab
        TestServer.idleUntil(() -> page(main, PlayerTrackerFragment.class) != null, 15000);
        RecyclerView teams = page(main, PlayerTrackerFragment.class).getView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> teams.getAdapter() != null && teams.getAdapter().getItemCount() >= 3, 15000);
        CombatTest.tap(teams, 2); // 0 the favourites, 1 the add-team button
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FTPlayersActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sunday Squad", ((Team) started.getParcelableExtra("EXTRA_TEAM")).TeamName);
        FTPlayersActivity team = Robolectric.buildActivity(FTPlayersActivity.class, started).setup().get();
        assertEquals("Sunday Squad", ((TextView) team.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    @Test
    public void addPlayersAddsATappedPlayerToTheCustomTeam() {
        Team team = new Team();
        team.TeamID = 302;
        team.TeamName = "Sunday Squad";
        TestServer.startMain(); // the app comes here from the main screen, with its league chosen
        AddFavoritePlayersActivity add = Robolectric.buildActivity(AddFavoritePlayersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFavoritePlayersActivity.class).putExtra("EXTRA_TEAM", team)).setup().get();
        TestServer.idleUntil(() -> add.getPlayerIDArray().contains(201)
                && add.getSupportFragmentManager().findFragmentById(R.id.container) != null, 15000);
        View byName = add.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((SearchView) byName.findViewById(R.id.searchView)).setQuery("Jones", true);
        RecyclerView list = byName.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0, 15000);
        CombatTest.tap(list, 0);
        TestServer.idleUntil(() -> true, 0);
        assertEquals(java.util.List.of(201, 203), add.getPlayerIDArray());
    }
}
