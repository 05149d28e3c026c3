/*
 * Opens TeamActivity directly with the extras the Teams tab would send and checks each tab, the
 * favourite star, the bell and the remembered tab. Every test starts from a fresh process with a
 * fixed Joda-Time clock, one stored league and a stored user UID, and the clock is reset to the
 * system afterwards. showsOnTab is the common wait: it selects a tab, then repeatedly advances the
 * main looper, lays out the window and searches the texts of either the whole window or one
 * fragment found by fragment(). chooseLeague adds another league for tests that need a different
 * sport.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.SetNotificationsActivity;
import dalvilin.sports.fragments.NewsFragment;
import dalvilin.sports.fragments.TeamRosterFragment;
import dalvilin.sports.fragments.TeamScheduleFragment;
import dalvilin.sports.fragments.VideoListFragment;
import dalvilin.sports.modules.team.TeamActivity;
import dalvilin.sports.modules.team.stats.TeamStatsContainerFragment;
import dalvilin.sports.modules.team.stats.playersstats.TeamPlayersStatsFragment;
import dalvilin.sports.modules.team.stats.teamstats.TeamStatsFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;

/** The team page, opened as the Teams tab opens it (TeamsTest covers that tap): its tabs, favourite star, bell and default tab (the day is 12/10/2026, as in the data). */
@RunWith(SportsTestRunner.class)
public class TeamPageTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void nfl() {
        TestServer.newProcess();
        // Fixes Joda-Time's clock at the moment built here, so "today" in the next game and the
        // schedule matches the served data.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 10, 12, 0).getMillis());
        League nfl = new League();
        nfl.LeagueID = 2;
        nfl.SportID = 2;
        nfl.Name = "NFL";
        nfl.DisplayName = "NFL";
        nfl.DefaultSeason = "2026";
        nfl.StatsSeason = "2026";
        List<League> leagues = new ArrayList<>();
        leagues.add(nfl);
        // Stores a list holding only this league, plus the user UID that isServerFavorite queries.
        LocalStorage storage = LocalStorage.from(RuntimeEnvironment.getApplication());
        storage.setLeagues(leagues);
        storage.setUserUID("TEST-USER-1");
        SportsApplication.setLeague(nfl);
    }

    @After
    public void clock() {
        // The fixed clock is static and would otherwise stay in force for the tests that run after
        // this one.
        DateTimeUtils.setCurrentMillisSystem();
    }

    static ActivityController<TeamActivity> open(int teamId, String teamName) {
        // League 2 is the league stored in the @Before method.
        return open(2, teamId, teamName);
    }

    static ActivityController<TeamActivity> open(int leagueId, int teamId, String teamName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class)
                .putExtra("leagueID", leagueId).putExtra("teamID", teamId).putExtra("teamName", teamName);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        return Robolectric.buildActivity(TeamActivity.class, intent).setup();
    }

    /** Another league than the NFL, stored and chosen as the league sheet does. */
    static void chooseLeague(int leagueId, int sportId, String statsSeason) {
        // Built from JSON so that every field not named keeps Gson's default. A null statsSeason
        // is formatted as the text null inside the quotes, so the League gets that string.
        League league = new com.google.gson.Gson().fromJson(String.format("{\"LeagueID\": %d, \"SportID\": %d, \"StatsSeason\": \"%s\", "
                + "\"StartDateStr\": \"08/01/26\", \"EndDateStr\": \"06/30/27\"}", leagueId, sportId, statsSeason), League.class); // dates: the schedule's months
        LocalStorage storage = LocalStorage.from(RuntimeEnvironment.getApplication());
        // Appends to the stored list, which still holds the league from the @Before method, so
        // both leagues are stored.
        List<League> leagues = storage.getLeagues();
        leagues.add(league);
        storage.setLeagues(leagues);
        SportsApplication.setLeague(league);
    }

    /** Selects the tab and waits until the page shows the text. */
    static void showsOnTab(TeamActivity activity, int tab, String text) {
        showsOnTab(activity, tab, text, Fragment.class);
    }

    /** Selects the tab and waits until the text shows in the page's fragment of the class. */
    static void showsOnTab(TeamActivity activity, int tab, String text, Class<?> in) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Captured before the wait so that the failure message below can list the window's texts.
        View decor = activity.getWindow().getDecorView();
        try {
            // Each poll advances the main looper by 20 ms, lays the window out, and then searches
            // the texts.
            TestServer.idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // a layout pass, as the next frame would
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                // A fixed 1080 by 1920 pass gives newly added views a size, so their texts can be
                // found before any real frame is drawn.
                decor.layout(0, 0, 1080, 1920);
                Fragment page = fragment(activity.getSupportFragmentManager().getFragments(), in);
                // With Fragment.class the whole window is searched. Otherwise only the matching
                // fragment's view is searched, and the poll keeps waiting while that fragment or
                // its view does not exist yet.
                View view = in == Fragment.class ? decor : page == null ? null : page.getView();
                return view != null && TestServer.texts(view).stream().anyMatch(t -> t.contains(text));
            }, 15000);
        } catch (AssertionError e) {
            // Replaces the AssertionError thrown by idleUntil with one naming the text and listing
            // every text shown, for diagnosis.
            throw new AssertionError(text + " not shown in " + TestServer.texts(decor));
        }
    }

    /** The first fragment of the class, the pager's own or one nested in them. */
    static Fragment fragment(List<Fragment> fragments, Class<?> type) {
        // Depth first: a fragment and all its nested children are searched before its next
        // sibling. An empty list gives null.
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Fragment nested = fragment(f.getChildFragmentManager().getFragments(), type);
            if (nested != null) return nested;
        }
        return null;
    }

    static boolean isServerFavorite(int teamId) {
        try {
            // A substring match on the JSON the server returns for the user stored in @Before.
            return TeamsTest.get("favoriteTeams/TEST-USER-1").contains("\"TeamID\":" + teamId);
        } catch (Exception e) {
            // Any failed request counts as not a favourite, so a polling caller keeps waiting
            // instead of failing.
            return false;
        }
    }

    @Test
    public void aFootballTeamHasItsTabs() {
        TeamActivity activity = open(101, "Chicago Bears").get();
        assertEquals("Chicago Bears", String.valueOf(activity.getSupportActionBar().getTitle()));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The eight tab titles, in order; their indexes are the tab numbers the later tests pass
        // to showsOnTab.
        assertEquals(List.of("Info", "Schedule", "Roster", "Stats", "Injuries", "Depth Chart", "News", "Videos"), titles);
    }

    @Test
    public void theInfoTabShowsTheTeamsRecordNextGamePlayedGamesAndNotes() {
        TeamActivity activity = open(101, "Chicago Bears").get();
        showsOnTab(activity, 0, "7-5");
        showsOnTab(activity, 0, "Packers"); // the next game, from today's
        showsOnTab(activity, 0, "L 24-17");
        showsOnTab(activity, 0, "The Bears are 5-1 ATS after a loss this season");
        // Exactly one row, so games that have not been played add no row to this list.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvRecentGames)).getAdapter().getItemCount()); // played games only
        // the team's header and record head the page, above its next game
        assertTrue(TestServer.below(activity.findViewById(R.id.tvTeamRecord), activity.findViewById(R.id.layoutNextGame)));
    }

    @Test
    public void aTeamPlayingNowShowsItsLiveGameAndItsLatestFinishedGamesFirst() {
        // League 5, sport 3, stored and selected before the page opens, so the page loads that
        // league's team.
        chooseLeague(5, 3, "2026-27");
        TeamActivity activity = open(5, 504, "Florida Gators").get();
        showsOnTab(activity, 0, "Live Game");
        showsOnTab(activity, 0, "Wildcats 41, Gators 38");
        showsOnTab(activity, 0, "W 72-65");
        RecyclerView recent = activity.findViewById(R.id.rvRecentGames);
        // Two rows, although the page also shows a live game, so the live game is kept out of this
        // list.
        assertEquals(2, recent.getAdapter().getItemCount()); // the finished games, not the live one
        assertTrue(TestServer.texts(recent.getChildAt(0)).contains("W 72-65")); // the latest first
    }

    @Test
    public void theStarMakesTheTeamAFavoriteAndASecondTapUndoesIt() {
        TeamActivity activity = open(103, "Dallas Cowboys").get();
        shadowOf(activity).clickMenuItem(R.id.actionFavorite);
        // Waits for both the local store and the server, because the second tap below must undo a
        // state that is complete on both sides.
        TestServer.idleUntil(() -> TeamsTest.isLocalFavorite(103) && isServerFavorite(103), 15000);
        shadowOf(activity).clickMenuItem(R.id.actionFavorite);
        TestServer.idleUntil(() -> !TeamsTest.isLocalFavorite(103) && !isServerFavorite(103), 15000);
    }

    @Test
    public void theBellOpensTheTeamsAlertSettings() {
        TeamActivity activity = open(101, "Chicago Bears").get();
        shadowOf(activity).clickMenuItem(R.id.actionSetAlerts);
        // The bell starts the next activity through the application, so the intent is read from
        // the application's shadow.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetNotificationsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(101, ((Team) started.getParcelableExtra("EXTRA_TEAM")).TeamID);
    }

    @Test
    public void thePageReopensOnTheLastTabShown() {
        ActivityController<TeamActivity> first = open(101, "Chicago Bears");
        ((TabLayout) first.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The first page is fully torn down before the second opens, so the assertion below reads
        // state that outlived the first activity.
        first.pause().stop().destroy();
        ViewPager2 pager = open(101, "Chicago Bears").get().findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theScheduleListsTheTeamsGamesAndATapOpensTheGame() {
        TeamActivity activity = open(101, "Chicago Bears").get();
        // The tab's own label contains this text, so the wait passes almost at once; it mainly
        // selects the tab and runs one looper step and layout.
        showsOnTab(activity, 1, "Schedule");
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof TeamScheduleFragment) list = f.requireView().findViewById(android.R.id.list);
        // A lambda can only capture an effectively final local, and list is reassigned in the loop
        // above.
        RecyclerView games = list;
        TestServer.idleUntil(() -> games.getAdapter().getItemCount() > 0, 15000);
        // Scrolls to the last game, where the row the test taps is expected.
        games.scrollToPosition(games.getAdapter().getItemCount() - 1);
        // A one-element array lets the lambda below store the row it finds.
        View[] row = new View[1];
        TestServer.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < games.getChildCount(); i++)
                if (TestServer.texts(games.getChildAt(i)).stream().anyMatch(t -> t.contains("Packers"))) row[0] = games.getChildAt(i);
            return row[0] != null;
        }, 15000);
        row[0].performClick();
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // The tapped row must start GameActivity with that row's game ID as an int extra.
        assertEquals(2003, started.getIntExtra("gameID", 0));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theRosterListsThePlayers() {
        TeamActivity activity = open(101, "Chicago Bears").get();
        showsOnTab(activity, 2, "Williams");
        RecyclerView roster = activity.findViewById(android.R.id.list);
        // Every adapter item has to be shown, not just present in the adapter.
        TestServer.assertRowsShown(roster, roster.getAdapter().getItemCount());
    }

    @Test
    public void theInjuriesTabListsTheInjuredPlayers() {
        showsOnTab(open(101, "Chicago Bears").get(), 4, "Questionable");
    }

    @Test
    public void theDepthChartListsThePlayersByPosition() {
        showsOnTab(open(101, "Chicago Bears").get(), 5, "Williams");
    }

    @Test
    public void theTeamsNewsShowsOnTheInfoTab() {
        showsOnTab(open(101, "Chicago Bears").get(), 0, "Bears sign a new kicker");
    }

    @Test
    public void theStatsTabShowsTheTeamsSeasonStatsWithTheirRank() {
        // Searched only inside TeamStatsFragment, so matching text elsewhere on the page does not
        // satisfy the wait.
        showsOnTab(open(101, "Chicago Bears").get(), 3, "23.4 (12th)", TeamStatsFragment.class);
    }

    @Test
    public void theStatsTabsPlayersSubTabListsThePlayersSeasonStats() {
        TeamActivity activity = open(101, "Chicago Bears").get();
        // Waits for the stats container's content before its inner views are read.
        showsOnTab(activity, 3, "points scored");
        View stats = fragment(activity.getSupportFragmentManager().getFragments(), TeamStatsContainerFragment.class).requireView();
        ((TabLayout) stats.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 3 again leaves the page where it is; the wait then looks only inside the
        // players fragment.
        showsOnTab(activity, 3, "C. Williams", TeamPlayersStatsFragment.class);
    }

    @Test
    public void theVideosTabListsTheTeamsVideos() {
        TeamActivity activity = open(101, "Chicago Bears").get();
        showsOnTab(activity, 7, "Bears practice report", VideoListFragment.class);
        // List.contains needs an exactly equal text, unlike the substring match in showsOnTab.
        assertFalse(TestServer.texts(activity.getWindow().getDecorView()).contains("Packers film room"));
    }

    @Test
    public void anNbaTeamsStatsTabShowsItsSeasonStatsAndPlayers() {
        chooseLeague(4, 3, "2026-27");
        TeamActivity activity = open(4, 401, "Boston Celtics").get();
        showsOnTab(activity, 3, "117.2 (3rd)", TeamStatsFragment.class);
        View stats = fragment(activity.getSupportFragmentManager().getFragments(), TeamStatsContainerFragment.class).requireView();
        ((TabLayout) stats.findViewById(R.id.tabLayout)).getTabAt(1).select();
        showsOnTab(activity, 3, "N. Reyes", TeamPlayersStatsFragment.class);
    }

    @Test
    public void aSoccerTeamsSquadListsItsPlayersAndOneOpensThePlayersCard() {
        // Sport 5 changes the tab layout, so tab 1 holds the roster fragment here.
        chooseLeague(8, 5, null);
        TeamActivity activity = open(8, 182, "Inter Miami").get();
        showsOnTab(activity, 1, "Aviles", TeamRosterFragment.class);
        RecyclerView squad = fragment(activity.getSupportFragmentManager().getFragments(), TeamRosterFragment.class).requireView().findViewById(android.R.id.list);
        for (int i = 0; i < squad.getChildCount(); i++)
            if (TestServer.texts(squad.getChildAt(i)).stream().anyMatch(t -> t.contains("Aviles"))) squad.getChildAt(i).performClick();
        // fragment() also finds a dialog fragment shown by the activity's fragment manager, so the
        // wait searches the player dialog's own view.
        showsOnTab(activity, 1, "Inter Miami", dalvilin.sports.views.dialog.PlayerDetailsDialog.class);
    }

    @Test
    public void theNewsTabListsTheTeamsNews() {
        // The same headline also shows on the Info tab; limiting the search to NewsFragment checks
        // the News tab itself.
        showsOnTab(open(101, "Chicago Bears").get(), 6, "Bears sign a new kicker", NewsFragment.class);
    }
}
