/*
 * Robolectric tests of the players tab: finding players by name and by team, and the Player
 * Tracker's custom teams, which are opened, created, filled, emptied, renamed and deleted. The
 * helpers build on one another: openPlayersTab starts the main screen and selects the tab, page
 * digs the tab's pager pages out of the nested fragment managers, and trackerTeams turns the pager
 * to the tracker and waits for its team list. ownTeam starts a fresh process, sets a test's own
 * user and creates that user's team through the test server, so the tests call it before they
 * start any screen. editTeam gives the tracker list a fixed layout so that it can tap a row's edit
 * icon and choose from its popup menu.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import dalvilin.sports.activities.AddFavoritePlayersActivity;
import dalvilin.sports.activities.FTEditPlayersActivity;
import dalvilin.sports.activities.FTPlayersActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.CustomFancyTeamsAdapter;
import dalvilin.sports.fragments.FindPlayersByNameFragment;
import dalvilin.sports.fragments.FindPlayersByTeamFragment;
import dalvilin.sports.fragments.PlayerTrackerFragment;
import dalvilin.sports.fragments.PlayersFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.Team;

@RunWith(SportsTestRunner.class)
public class PlayersTest {

    /** The players tab's page of the given class (both pages are made when the tab opens). */
    static <T extends Fragment> T page(MainActivity main, Class<T> pageClass) {
        // The bottom-navigation tabs live in the nav host's child fragment manager, and the
        // players tab's pager pages in turn live in PlayersFragment's child manager, hence the two
        // levels of lookup.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof PlayersFragment)
                for (Fragment p : f.getChildFragmentManager().getFragments())
                    if (pageClass.isInstance(p) && p.getView() != null) return pageClass.cast(p);
        // Null until a page of that class exists and has its view, so callers poll this with
        // idleUntil rather than call it once.
        return null;
    }

    static MainActivity openPlayersTab() {
        MainActivity main = TestServer.startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_players);
        // Selecting the tab makes its pages later, not at once; the by-name page having a view
        // marks the tab as ready.
        TestServer.idleUntil(() -> page(main, FindPlayersByNameFragment.class) != null, 15000);
        return main;
    }

    /**
     * The qualifiers give a phone-sized screen, so the checks that both rows are shown and that
     * the search box sits above the list are made against a real layout size.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void findPlayersByNameListsTheLeaguesPlayersWithThatName() {
        MainActivity main = openPlayersTab();
        FindPlayersByNameFragment byName = page(main, FindPlayersByNameFragment.class);
        ((SearchView) byName.getView().findViewById(R.id.searchView)).setQuery("Smith", true);
        RecyclerView list = byName.getView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0, 15000);
        // The test server has two players in the league whose names match "Smith".
        assertEquals(2, list.getAdapter().getItemCount());
        TestServer.assertRowsShown(list, 2);
        assertTrue(TestServer.below(byName.getView().findViewById(R.id.searchView), list)); // the search box heads its results
    }

    /** The Player Tracker tab's list of teams, once the custom teams are in: 0 the favourites, 1 the add-team button, 2 Sunday Squad. */
    static RecyclerView trackerTeams() {
        MainActivity main = openPlayersTab();
        ((ViewPager) main.findViewById(R.id.pager_players)).setCurrentItem(1); // the Player Tracker tab
        TestServer.idleUntil(() -> page(main, PlayerTrackerFragment.class) != null, 15000);
        RecyclerView teams = page(main, PlayerTrackerFragment.class).getView().findViewById(R.id.recyclerView);
        // At least three rows means the server's custom teams have been added after the two fixed
        // rows; a test user's own teams follow from position 3.
        TestServer.idleUntil(() -> teams.getAdapter() != null && teams.getAdapter().getItemCount() >= 3, 15000);
        return teams;
    }

    /** A custom team of a user of the test's own (other tests don't see it or its changes), made as the add-team button makes one, with the players. */
    static Team ownTeam(String user, String name, int... players) throws java.io.IOException {
        // Resetting first gives the test empty local storage, so the UID set next is the user that
        // the screens started afterwards see.
        TestServer.newProcess(); // this test's storage
        LocalStorage.from(RuntimeEnvironment.getApplication()).setUserUID(user); // kept by the start flow
        Team team = new Team();
        team.TeamName = name;
        // The server answers addCustomTeam with the new team's id as plain text, which becomes the
        // TeamID that later posts and the EXTRA_TEAM extra carry.
        team.TeamID = Integer.parseInt(TestServer.post("addCustomTeam", "appUserUID=" + user + "&leagueID=2&teamName=" + name));
        // Each player is added with its own request to the server, in the order given.
        for (int player : players)
            TestServer.post("addCustomTeamPlayer", "appUserUID=" + user + "&customTeamID=" + team.TeamID + "&playerID=" + player);
        return team;
    }

    /** The name of the tracker's team at the position. */
    static String teamName(RecyclerView teams, int pos) {
        // The adapter wraps each row's content, so the Team has to be cast out of the item at that
        // position.
        return ((Team) ((CustomFancyTeamsAdapter) teams.getAdapter()).getItem(pos).getContent()).TeamName;
    }

    /** Taps the edit icon of the team at the position and chooses the item of its menu (1 add, 2 remove players, 4 rename, 5 delete). */
    static void editTeam(RecyclerView teams, int pos, int menuItemId) {
        // Rows only get holders and sizes once the list is measured and laid out; the fixed 1000
        // by 2000 pixel box is large enough for the rows these tests use, up to position 4.
        teams.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        teams.layout(0, 0, 1000, 2000);
        View edit = teams.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ivEditIcon);
        assertTrue(edit.getWidth() > 0 && edit.getHeight() > 0); // an icon there to tap
        edit.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked directly with the chosen item, as a tap on that menu
        // entry would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItemId));
    }

    @Test
    public void thePlayerTrackerListsTheCustomTeamsAndOpensOne() {
        RecyclerView teams = trackerTeams();
        // Position 2 is Sunday Squad, the first custom team.
        CombatTest.tap(teams, 2); // 0 the favourites, 1 the add-team button
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FTPlayersActivity.class.getName(), started.getComponent().getClassName());
        // The tracker hands the tapped team to the next screen as a Parcelable under EXTRA_TEAM;
        // the activity is then built from that same intent.
        assertEquals("Sunday Squad", ((Team) started.getParcelableExtra("EXTRA_TEAM")).TeamName);
        FTPlayersActivity team = Robolectric.buildActivity(FTPlayersActivity.class, started).setup().get();
        assertEquals("Sunday Squad", ((TextView) team.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    @Test
    public void theAddTeamButtonCreatesACustomTeam() {
        RecyclerView teams = trackerTeams();
        // Set after the tracker has loaded, so the list still shows the default user's teams while
        // the new team is created for this user alone.
        LocalStorage.from(RuntimeEnvironment.getApplication()).setUserUID("NEW-TEAM-USER"); // a user of its own: other tests don't see the team
        View add = ((MainActivity) teams.getContext()).findViewById(R.id.toolbar).findViewById(R.id.menu_add);
        assertTrue(add.isShown() && add.getWidth() > 0); // the main toolbar's "+" opens the team menu
        add.performClick();
        // The create button sits outside the list in the tracker's layout, so the search climbs
        // the list's ancestors until one contains it.
        View tracker = (View) teams.getParent();
        while (tracker.findViewById(R.id.btnCreateCustomTeam) == null) tracker = (View) tracker.getParent();
        assertTrue(tracker.findViewById(R.id.btnCreateCustomTeam).isShown());
        tracker.findViewById(R.id.btnCreateCustomTeam).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.editTeamName)).setText("Waiver Watch");
        ((AlertDialog) create).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new team is appended after the three existing rows, at position 3.
        TestServer.idleUntil(() -> teams.getAdapter().getItemCount() == 4
                && teamName(teams, 3).equals("Waiver Watch"), 15000);
    }

    @Test
    public void addPlayersAddsATappedPlayerToTheCustomTeamAndTheReopenedTeamListsIt() throws Exception {
        // The team starts with player 201, so the add screen must load that id before any tap.
        Team team = ownTeam("ADD-PLAYERS-USER", "Rookies", 201);
        TestServer.startMain(); // the app comes here from the main screen, with its league chosen
        AddFavoritePlayersActivity add = Robolectric.buildActivity(AddFavoritePlayersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFavoritePlayersActivity.class).putExtra("EXTRA_TEAM", team)).setup().get();
        // Both the team's loaded player ids and the first page in the container are needed before
        // searching, or the tap below could miss the existing 201.
        TestServer.idleUntil(() -> add.getPlayerIDArray().contains(201)
                && add.getSupportFragmentManager().findFragmentById(R.id.container) != null, 15000);
        View byName = add.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((SearchView) byName.findViewById(R.id.searchView)).setQuery("Jones", true);
        RecyclerView list = byName.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0, 15000);
        CombatTest.tap(list, 0);
        TestServer.idleUntil(() -> true, 0);
        // The tapped "Jones" player, id 203, is appended after the team's existing 201.
        assertEquals(java.util.List.of(201, 203), add.getPlayerIDArray());
        // The list needs a layout before its first holder exists and its check icon has a height.
        list.layout(0, 0, 1000, 2000);
        View check = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivChecked);
        assertTrue(check.getVisibility() == View.VISIBLE && check.getHeight() > 0); // its check shows
        TestServer.settle(); // the server has the player

        // the tracker, opened again, counts the team's two players, and Remove Players lists them
        RecyclerView teams = trackerTeams();
        // trackerTeams starts the main screen again, so the counts come from a fresh load;
        // position 3 is this user's Rookies team, and item 2 opens Remove Players.
        editTeam(teams, 3, 2);
        // 201 from ownTeam plus 203 tapped above gives two players.
        assertEquals("(2 players)", ((TextView) teams.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvPlayersCount)).getText().toString());
        FTEditPlayersActivity edit = Robolectric.buildActivity(FTEditPlayersActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView players = edit.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> players.getAdapter().getItemCount() == 2, 15000);
        assertTrue(TestServer.texts(players).containsAll(java.util.List.of("Smith, Jordan", "Jones, Casey")));
    }

    @Test
    public void addPlayersTurnedBeforeItsPlayersAnswerShowsItsFirstPage() throws Exception {
        Team team = ownTeam("TURNED-USER", "Bench", 201);
        TestServer.startMain();
        ActivityController<AddFavoritePlayersActivity> add = Robolectric.buildActivity(AddFavoritePlayersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFavoritePlayersActivity.class).putExtra("EXTRA_TEAM", team)).create();
        // Recreating right after create, before setup, stands in for a rotation while the team's
        // player ids are still loading.
        add.recreate(); // turned while the team's player ids load
        TestServer.idleUntil(() -> add.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof FindPlayersByNameFragment, 15000);
        // Letting the late answers arrive after the recreate must not fail; the test only requires
        // the by-name page to have come up.
        TestServer.settle();
    }

    @Test
    public void findPlayersByTeamShowsAChosenTeamsRosterAndAddsATappedPlayer() throws Exception {
        Team team = ownTeam("BY-TEAM-USER", "Roster", 201);
        TestServer.startMain();
        AddFavoritePlayersActivity add = Robolectric.buildActivity(AddFavoritePlayersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFavoritePlayersActivity.class).putExtra("EXTRA_TEAM", team)).setup().get();
        TestServer.idleUntil(() -> add.getSupportFragmentManager().findFragmentById(R.id.container) != null, 15000);
        ((TabLayout) add.findViewById(R.id.tab_layout)).getTabAt(1).select(); // By Team
        TestServer.idleUntil(() -> add.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FindPlayersByTeamFragment, 15000);
        View byTeam = add.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView teams = byTeam.findViewById(R.id.rvTeams), roster = byTeam.findViewById(R.id.rvPlayers);
        TestServer.idleUntil(() -> teams.getAdapter() != null, 15000);
        CombatTest.tap(teams, 0);
        TestServer.idleUntil(() -> roster.getAdapter() != null && roster.getAdapter().getItemCount() > 0, 15000);
        // The first team in the test server's list is the Bears, whose roster holds two players.
        assertEquals("Chicago Bears", ((TextView) byTeam.findViewById(R.id.tvTeamName)).getText().toString());
        assertEquals(2, roster.getAdapter().getItemCount());
        CombatTest.tap(roster, 0);
        TestServer.idleUntil(() -> true, 0);
        // The first roster player, 5101, is added after the team's existing 201.
        assertEquals(java.util.List.of(201, 5101), add.getPlayerIDArray());
    }

    @Test
    public void removePlayersListsTheTeamsPlayersAndRemovesATappedOne() throws Exception {
        // One player, so the remove screen has a single row whose removal leaves it empty.
        ownTeam("REMOVE-PLAYERS-USER", "Cuts", 201);
        editTeam(trackerTeams(), 3, 2); // 3: the user's own team
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FTEditPlayersActivity.class.getName(), started.getComponent().getClassName());
        FTEditPlayersActivity edit = Robolectric.buildActivity(FTEditPlayersActivity.class, started).setup().get();
        RecyclerView players = edit.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> players.getAdapter().getItemCount() == 1, 15000);
        CombatTest.tap(players, 0);
        TestServer.idleUntil(() -> players.getAdapter().getItemCount() == 0, 15000);
    }

    @Test
    public void theTeamMenuRenamesAndDeletesACustomTeamAndTheReopenedTrackerKeepsBoth() throws Exception {
        ownTeam("RENAME-USER", "Tuesday");
        // Two teams put this user's rows at positions 3 and 4: the first is renamed and the second
        // deleted.
        ownTeam("RENAME-USER", "Wednesday");
        RecyclerView teams = trackerTeams(); // 3 and 4: the user's own teams
        editTeam(teams, 3, 4);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.editTeamName)).setText("Monday Crew");
        ((AlertDialog) rename).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> teamName(teams, 3).equals("Monday Crew"), 15000);
        editTeam(teams, 4, 5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting position 4 takes the list back to four rows.
        TestServer.idleUntil(() -> teams.getAdapter().getItemCount() == 4, 15000);

        RecyclerView reopened = trackerTeams(); // the teams kept on the device first, then the server's
        // A fresh tracker must still have four rows with the new name, so both the rename and the
        // delete reached the list it loads.
        TestServer.idleUntil(() -> reopened.getAdapter().getItemCount() == 4 && teamName(reopened, 3).equals("Monday Crew"), 15000);
    }
}
