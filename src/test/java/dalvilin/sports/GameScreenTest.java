/*
 * Opens GameActivity through Robolectric with a gameID extra, as the games list does, and checks
 * what each sport's game screen shows and what its buttons and menu items start. Before each test
 * a new TestServer process begins and five leagues are stored, one per sport, with the first made
 * current. Because pages load asynchronously, checks poll with TestServer.idleUntil and read texts
 * after forcing a layout at a fixed size. Every activity opened, directly or by following a
 * started intent, is kept in started and torn down after the test.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import com.zennotia.settings.Settings;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.LineupActivity;
import dalvilin.sports.activities.LiveGameTrackerActivity;
import dalvilin.sports.activities.PlayerStatsScheduleActivity;
import dalvilin.sports.adapter.BaseballGameStatsAdapter;
import dalvilin.sports.adapter.BasketballGameStatsAdapter;
import dalvilin.sports.adapter.FootballGameStatsAdapter;
import dalvilin.sports.adapter.HockeyGameStatsAdapter;
import dalvilin.sports.modules.event.game.plays.GameDrivesAdapter;
import dalvilin.sports.fragments.BaseballInGameDetailsFragment;
import dalvilin.sports.fragments.BaseballPostGameDetailsFragment;
import dalvilin.sports.fragments.BasketballTeamStatsFragment;
import dalvilin.sports.fragments.FootballTeamStatsFragment;
import dalvilin.sports.fragments.HockeyGameDetailsFragment;
import dalvilin.sports.fragments.MatchLineupsFragment;
import dalvilin.sports.fragments.MatchStatsFragment;
import dalvilin.sports.fragments.VideoListFragment;
import dalvilin.sports.modules.line.LineHistoryActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.views.BaseballPitchesView;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.model.League;

/** The game screen as the games list starts it (gameID), against the sports-data stand-in: its sports and what it opens. */
@RunWith(SportsTestRunner.class)
public class GameScreenTest {

    /**
     * Controllers of every activity a test opened. JUnit makes a new instance for each test, so
     * this list only ever holds the current test's activities.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Gets the shared TestServer once before any test of the class opens an activity.
        TestServer.get();
    }

    @Before
    public void leagues() {
        TestServer.newProcess();
        List<League> leagues = new ArrayList<>();
        // Each row is LeagueID, SportID, Name. Only sport 5 turns on DisplayMatchStats and
        // DisplayMatchLineup. Row order matters: tests select leagues by index, for example get(1)
        // for sport 3 and get(4) for sport 5.
        for (Object[] l : new Object[][]{{2, 2, "NFL"}, {4, 3, "NBA"}, {1, 1, "MLB"}, {6, 4, "NHL"}, {8, 5, "MLS"}}) {
            League league = new League();
            league.LeagueID = (Integer) l[0];
            league.SportID = (Integer) l[1];
            league.Name = (String) l[2];
            league.DisplayMatchStats = league.DisplayMatchLineup = league.SportID == 5;
            leagues.add(league);
        }
        LocalStorage.from(RuntimeEnvironment.getApplication()).setLeagues(leagues);
        // The first stored league, sport 2, is current unless a test selects another.
        SportsApplication.setLeague(leagues.get(0));
    }

    @After
    public void close() {
        // Tears down each activity in lifecycle order, then starts a new process so nothing
        // carries over.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        TestServer.newProcess();
    }

    @Test
    public void baseballFinalShowsItsPitchers() {
        GameActivity game = open(1001);
        // Waits for a pitcher line to appear, then requires the post-game details fragment to be
        // the resumed page.
        TestServer.idleUntil(() -> texts(game).contains("Brayan Bello (11-7)"), 15000);
        assertTrue(resumed(game) instanceof BaseballPostGameDetailsFragment);
        assertTrue(texts(game).contains("Gerrit Cole (12-6)"));
        assertEquals("Yankees @ Red Sox", String.valueOf(game.getSupportActionBar().getTitle()));
    }

    @Test
    public void liveHockeyGameShowsItsDetails() {
        GameActivity game = open(6001);
        TestServer.idleUntil(() -> resumed(game) instanceof HockeyGameDetailsFragment && texts(game).contains("Bell Centre"), 15000);
        assertEquals("Maple Leafs @ Canadiens", String.valueOf(game.getSupportActionBar().getTitle()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theBoxScoreTabListsThePlayers() {
        GameActivity game = open(4001);
        showTab(game, 1);
        TestServer.idleUntil(() -> itemTexts(game, BasketballGameStatsAdapter.class).contains("J. Brunson"), 15000);
        assertTrue(itemTexts(game, BasketballGameStatsAdapter.class).contains("J. Tatum"));
        assertOneLine(game, BasketballGameStatsAdapter.class, "J. Brunson");
    }

    @Test
    public void theTeamStatsTabComparesTheTeams() {
        GameActivity game = open(4001);
        showTab(game, 2);
        // teamStats is empty unless the basketball team stats fragment is resumed, so this wait
        // also proves the tab switched.
        TestServer.idleUntil(() -> teamStats(game).contains("40-85"), 15000);
        assertTrue(teamStats(game).contains("43-88"));
    }

    @Test
    public void aFootballGamesTeamStatsTabComparesTheTeams() {
        GameActivity game = open(2001);
        showTab(game, 2);
        TestServer.idleUntil(() -> resumed(game) instanceof FootballTeamStatsFragment && listTexts(game).contains("4-12"), 15000);
        assertTrue(listTexts(game).contains("7-13"));
    }

    @Test
    public void shareSendsTheGamesResult() {
        GameActivity game = open(2001);
        // A non-null title marks the game as loaded. The share item must then start a chooser
        // whose wrapped intent carries the result text.
        TestServer.idleUntil(() -> game.getSupportActionBar().getTitle() != null, 15000);
        shadowOf(game).clickMenuItem(R.id.actionShareGame);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Bills defeated Dolphins 27-20", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theFollowMenuItemTracksTheGame() {
        GameActivity game = open(2001);
        TestServer.idleUntil(() -> game.getSupportActionBar().getTitle() != null, 15000);
        shadowOf(game).clickMenuItem(R.id.actionFollowGame);
        LocalStorage storage = LocalStorage.from(game);
        // Tracked games are read from storage, and the wait allows following to finish
        // asynchronously.
        TestServer.idleUntil(() -> storage.getTeamTrackedGames() != null && storage.getTeamTrackedGames().contains(2001), 15000);
    }

    @Test
    public void keepScreenOnSettingHoldsTheScreen() {
        LocalStorage.from(RuntimeEnvironment.getApplication()).setKeepScreenOn(true);
        GameActivity game = open(2001);
        // The window flag is set while the activity is created, so no waiting is needed.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void lineMovesOpenTheLineHistory() {
        GameActivity game = open(2001);
        TestServer.idleUntil(() -> texts(game).contains("Highmark Stadium"), 15000);
        game.findViewById(R.id.btnLineMoves).performClick();
        Activity history = follow(LineHistoryActivity.class);
        String url = shadowOf((WebView) history.findViewById(R.id.webView)).getLastLoadedUrl();
        // The history page's URL must carry the event ID and a lineType parameter.
        assertTrue(url, url.contains("eventId=2001&lineType="));
    }

    @Test
    public void aLeadersNameOpensThePlayerCardAndItsGameLog() {
        // Makes the sport 3 league current. Tapping the away points leader must open
        // PlayerDetailsDialog, and its game stats button must start the player's schedule screen.
        SportsApplication.setLeague(LocalStorage.from(RuntimeEnvironment.getApplication()).getLeagues().get(1));
        GameActivity game = open(4001);
        await(game, "Jalen Brunson");
        game.findViewById(R.id.tvPointsAwayPlayer).performClick();
        TestServer.idleUntil(() -> card(game) != null && TestServer.texts(card(game).getView()).contains("Jalen Brunson"), 15000);
        card(game).getView().findViewById(R.id.btnGameStats).performClick();
        Activity log = follow(PlayerStatsScheduleActivity.class);
        assertEquals("Jalen Brunson", String.valueOf(log.getTitle()));
        String url = shadowOf((WebView) log.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("9101"));
    }

    @Test
    public void theLiveGameTrackerOpensOnlyForALoggedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        SportsApplication.setLeague(LocalStorage.from(app).getLeagues().get(3));
        // Opened first while logged out, where the tracker layout must be gone. The second
        // activity opened after logging in must show it; both stay in started.
        GameActivity loggedOut = open(6001);
        await(loggedOut, "Bell Centre");
        assertEquals(View.GONE, loggedOut.findViewById(R.id.layoutGameTracker).getVisibility());

        Settings.setLoggedIn(app, true);
        GameActivity game = open(6001);
        // The layout can be absent until the details load, so it is null-checked before isShown.
        TestServer.idleUntil(() -> game.findViewById(R.id.layoutGameTracker) != null && game.findViewById(R.id.layoutGameTracker).isShown(), 15000);
        game.findViewById(R.id.layoutGameTracker).performClick();
        Activity tracker = follow(LiveGameTrackerActivity.class);
        assertEquals("TOR @ MTL", String.valueOf(tracker.getTitle()));
        String url = shadowOf((WebView) tracker.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.contains("leagueID=6&gameID=6001"));
    }

    @Test
    public void soccerMatchShowsItsEvents() {
        GameActivity game = open(8001);
        TestServer.idleUntil(() -> listTexts(game).stream().anyMatch(t -> t.contains("Luis Suarez")), 15000);
        assertEquals("Inter Miami vs Orlando City", String.valueOf(game.getSupportActionBar().getTitle()));
        View page = resumed(game).getView();
        assertTrue(TestServer.below(page.findViewById(R.id.tvStatus), page.findViewById(R.id.recyclerView))); // the score heads the events
    }

    @Test
    public void soccerMatchStatsCompareTheTeams() {
        GameActivity game = open(8001);
        showTab(game, 1);
        TestServer.idleUntil(() -> resumed(game) instanceof MatchStatsFragment && listTexts(game).contains("58%"), 15000);
        assertTrue(listTexts(game).contains("42%"));
    }

    @Test
    public void matchStatsThatFailToLoadOfferAReload() {
        // Makes the soccer team stats request fail so the error text and Reload appear. Failures
        // are cleared before Reload so the retry succeeds, and again in finally so a failed
        // assertion cannot leave the failure for later tests.
        TestServer.get().fail("GET", "soccerGameTeamStats");
        try {
            GameActivity game = open(8001);
            showTab(game, 1);
            TestServer.idleUntil(() -> texts(game).contains("An error occurred"), 15000);
            TestServer.get().clearFailures();
            findText(game.getWindow().getDecorView(), "Reload").performClick();
            TestServer.idleUntil(() -> listTexts(game).contains("58%"), 15000);
        } finally {
            TestServer.get().clearFailures();
        }
    }

    @Test
    public void aLiveBaseballGameShowsItsPitchesAndARunnerTappedOnBase() {
        GameActivity game = open(1002);
        TestServer.idleUntil(() -> resumed(game) instanceof BaseballInGameDetailsFragment && texts(game).contains("Top 7th"), 15000);
        View details = resumed(game).getView();
        BaseballPitchesView pitches = details.findViewById(R.id.pitchesView);
        ViewGroup runners = details.findViewById(R.id.runnersView);
        TestServer.idleUntil(() -> pitches.getChildCount() == 3 && runners.getChildCount() == 3, 15000); // a dot for each pitch
        assertFalse(pitches.willNotDraw()); // the strike zone under the dots is drawn
        runners.getChildAt(0).performClick(); // the runner on first
        assertEquals("Yandy Diaz", ((TextView) details.findViewById(R.id.tvBaseRunnerName)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void soccerLineupsShowTheFormationsAndSubstitutes() {
        GameActivity game = open(8001);
        showTab(game, 2);
        TestServer.idleUntil(() -> resumed(game) instanceof MatchLineupsFragment && tabTexts(game).contains("Luis Suarez"), 15000);
        List<String> shown = tabTexts(game);
        assertTrue(shown.toString(), shown.containsAll(List.of("4-4-2", "4-3-3", "Pedro Gallese", "Benjamin Cremaschi", "Duncan McGuire")));
        ViewGroup pitch = resumed(game).getView().findViewById(R.id.home_team_view);
        assertTrue(TestServer.below(pitch.getChildAt(0), pitch.getChildAt(pitch.getChildCount() - 1))); // each line of the formation has its height

        // the keeper's jersey takes the home team's colour, with none of the drawable's gray left
        View jersey = ((ViewGroup) ((ViewGroup) pitch.getChildAt(0)).getChildAt(0)).getChildAt(0);
        Bitmap shot = Bitmap.createBitmap(jersey.getWidth(), jersey.getHeight(), Bitmap.Config.ARGB_8888);
        jersey.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        // Scans every pixel: at least one must equal the home colour value and none may equal the
        // drawable's gray value.
        assertTrue(IntStream.of(pixels).anyMatch(p -> p == 0xFFF7B5CD));
        assertFalse(IntStream.of(pixels).anyMatch(p -> p == 0xFF999999));
    }

    @Test
    public void theLeaguesSettingsChooseTheSoccerTabs() {
        LocalStorage storage = LocalStorage.from(RuntimeEnvironment.getApplication());
        List<League> leagues = storage.getLeagues();
        // Index 4 is the sport 5 league. Turning its stats off and storing it before opening must
        // leave only the three titles below.
        leagues.get(4).DisplayMatchStats = false;
        storage.setLeagues(leagues);
        GameActivity game = open(8001);
        TabLayout tabs = game.findViewById(R.id.tabLayout);
        TestServer.idleUntil(() -> tabs.getTabCount() > 0, 15000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("Match Facts", "Lineups", "Set Alerts"), titles);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theLineupsButtonOpensBothTeamsBattersAndPitchers() {
        GameActivity game = open(9001);
        TestServer.idleUntil(() -> game.findViewById(R.id.btnLineup) != null && game.findViewById(R.id.btnLineup).isShown(), 15000);
        game.findViewById(R.id.btnLineup).performClick();
        LineupActivity lineup = follow(LineupActivity.class);
        // Passes the base adapter class so the lineup screen's lists are read whatever their
        // adapter type.
        TestServer.idleUntil(() -> itemTexts(lineup, androidx.recyclerview.widget.RecyclerView.Adapter.class).contains("A. Judge"), 15000);
        assertTrue(itemTexts(lineup, androidx.recyclerview.widget.RecyclerView.Adapter.class).containsAll(List.of("#45  Gerrit Cole", "R. Devers", "#66  Brayan Bello")));
        assertOneLine(lineup, androidx.recyclerview.widget.RecyclerView.Adapter.class, "A. Judge");
    }

    @Test
    public void playByPlayShowsTheDrivesAndFiltersTheScoringPlays() {
        GameActivity game = open(2001);
        showTab(game, 3);
        String pass = "J.Allen pass short right to K.Shakir for 12 yards";
        String touchdown = "J.Cook 9 yard run, TOUCHDOWN";
        TestServer.idleUntil(() -> itemTexts(game, GameDrivesAdapter.class).contains(pass), 15000);
        assertTrue(itemTexts(game, GameDrivesAdapter.class).contains(touchdown));
        // Filtering to scoring plays must drop the pass play and keep the touchdown.
        game.findViewById(R.id.btnShowScoring).performClick();
        TestServer.idleUntil(() -> !itemTexts(game, GameDrivesAdapter.class).contains(pass), 5000);
        assertTrue(itemTexts(game, GameDrivesAdapter.class).contains(touchdown));
        View page = resumed(game).getView();
        assertTrue(TestServer.below(page.findViewById(R.id.buttonGroupScoring), page.findViewById(R.id.rlGameDrives))); // the buttons head the plays
        TestServer.assertRowsShown(page.findViewById(R.id.rlGameDrives), 2); // the quarter and its touchdown

        // last to first: each drive or quarter still heads its own plays
        game.findViewById(R.id.btnSortDescending).performClick();
        GameDrivesAdapter drives = (GameDrivesAdapter) GamesJobsTest.lists(page, GameDrivesAdapter.class).get(0).getAdapter();
        // Sorted last to first, the first row must still have view type 3, the quarter header.
        // After showing all plays again, the first row is a header and the last is not.
        assertEquals(3, drives.getItemViewType(0)); // the quarter's header
        game.findViewById(R.id.btnShowAllPlays).performClick();
        assertTrue(drives.isHeader(0));
        assertTrue(!drives.isHeader(drives.getItemCount() - 1));
    }

    @Test
    public void aGameVideoPlaysInTheYouTubeApp() {
        SportsApplication.setLeague(LocalStorage.from(RuntimeEnvironment.getApplication()).getLeagues().get(1));
        GameActivity game = open(4001);
        showTab(game, 3);
        TestServer.idleUntil(() -> resumed(game) instanceof VideoListFragment && texts(game).contains("Knicks vs. Celtics highlights"), 15000);
        View item = findText(resumed(game).getView(), "Knicks vs. Celtics highlights");
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's data must be the video's app URI.
        assertEquals("vnd.youtube://kc4001hl", String.valueOf(play.getData()));
    }

    /**
     * Depth-first search in child order. Returns the first TextView whose text equals the string,
     * or null if none does; contentEquals also accepts styled CharSequence text.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private GameActivity open(int gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("gameID", gameId);
        // setup() drives the activity through create, start and resume and makes it visible before
        // the test touches it.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the activity the app asked for last, with the app's intent. */
    private <T extends Activity> T follow(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The texts of the activity's lists whose adapter is of the type, item by item (laid out as shown). */
    private static List<String> itemTexts(Activity activity, Class<?> adapterType) {
        // Called for its side effect: texts() measures and lays out the decor view so the lists
        // bind their items before they are read.
        texts(activity);
        List<String> texts = new ArrayList<>();
        for (androidx.recyclerview.widget.RecyclerView list : GamesJobsTest.lists(activity.getWindow().getDecorView(), adapterType))
            texts.addAll(GamesJobsTest.itemTexts(list));
        return texts;
    }

    /** The texts of the lists of the tab shown, item by item. */
    private static List<String> listTexts(GameActivity game) {
        texts(game);
        List<String> texts = new ArrayList<>();
        // While polling, no page may be resumed yet or its view may not exist, and then the result
        // is empty.
        if (resumed(game) != null && resumed(game).getView() != null)
            for (androidx.recyclerview.widget.RecyclerView list : GamesJobsTest.lists(resumed(game).getView(), androidx.recyclerview.widget.RecyclerView.Adapter.class))
                texts.addAll(GamesJobsTest.itemTexts(list));
        return texts;
    }

    /** The texts of the tab shown. */
    private static List<String> tabTexts(GameActivity game) {
        texts(game);
        return resumed(game) == null || resumed(game).getView() == null ? List.of() : TestServer.texts(resumed(game).getView());
    }

    private static List<String> teamStats(GameActivity game) {
        List<String> texts = listTexts(game);
        return resumed(game) instanceof BasketballTeamStatsFragment ? texts : List.of();
    }

    /** Waits until the game screen shows the text; on a time-out, says what it shows. */
    private static void await(GameActivity game, String text) {
        // On a time-out, rethrows with the texts the screen shows so the failure explains itself.
        try {
            TestServer.idleUntil(() -> texts(game).contains(text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(game), e);
        }
    }

    private static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the window at exactly 1080 by 4000 pixels so texts come from a
        // laid-out tree. The large height lets lists bind more rows than a phone screen would.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return TestServer.texts(root);
    }

    /** Turns the game screen to a tab once its first page is shown. */
    private static void showTab(GameActivity game, int tab) {
        // Waits for a resumed page and a title, then changes the page without smooth scrolling so
        // the new tab is current at once.
        TestServer.idleUntil(() -> resumed(game) != null && game.getSupportActionBar().getTitle() != null, 15000);
        ((ViewPager2) game.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
    }

    private static Fragment resumed(GameActivity game) {
        // Only top-level fragments, in the manager's order; null while none is resumed.
        for (Fragment f : game.getSupportFragmentManager().getFragments()) if (f.isResumed()) return f;
        return null;
    }

    private static PlayerDetailsDialog card(GameActivity game) {
        // Searches nested managers too, and requires a created view so the caller can read the
        // dialog's texts.
        for (Fragment f : all(game.getSupportFragmentManager()))
            if (f instanceof PlayerDetailsDialog && f.getView() != null) return (PlayerDetailsDialog) f;
        return null;
    }

    private static List<Fragment> all(FragmentManager fm) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            all.add(f);
            // Only added fragments have a usable child manager, so the recursion descends through
            // those alone.
            if (f.isAdded()) all.addAll(all(f.getChildFragmentManager()));
        }
        return all;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theFootballBoxScoreListsEachTeamsPlayersByCategory() {
        GameActivity game = open(2001);
        showTab(game, 1);
        TestServer.idleUntil(() -> itemTexts(game, FootballGameStatsAdapter.class).contains("J. Allen"), 15000);
        List<String> players = itemTexts(game, FootballGameStatsAdapter.class);
        assertTrue(players.toString(), players.containsAll(List.of("T. Tagovailoa", "J. Cook", "K. Shakir", "T. Bass")));
        for (String player : List.of("T. Tagovailoa", "D. Achane", "T. Hill")) assertOneLine(game, FootballGameStatsAdapter.class, player); // passing, rushing, receiving
        ((androidx.viewpager.widget.ViewPager) resumed(game).getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        for (String player : List.of("T. Bass", "S. Martin", "M. Milano")) assertOneLine(game, FootballGameStatsAdapter.class, player); // kicking, punting, defense
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theBaseballAndHockeyBoxScoresListTheirTwoKindsOfPlayers() {
        GameActivity baseball = open(1001);
        showTab(baseball, 1);
        TestServer.idleUntil(() -> itemTexts(baseball, BaseballGameStatsAdapter.class).contains("R. Devers, 3B"), 15000);
        assertTrue(itemTexts(baseball, BaseballGameStatsAdapter.class).containsAll(List.of("A. Judge, RF", "G. Cole", "B. Bello")));
        assertOneLine(baseball, BaseballGameStatsAdapter.class, "A. Judge, RF");
        assertOneLine(baseball, BaseballGameStatsAdapter.class, "G. Cole");

        GameActivity hockey = open(6001);
        showTab(hockey, 1);
        TestServer.idleUntil(() -> itemTexts(hockey, HockeyGameStatsAdapter.class).contains("A. Matthews"), 15000);
        assertTrue(itemTexts(hockey, HockeyGameStatsAdapter.class).containsAll(List.of("J. Woll", "N. Suzuki", "S. Montembeault")));
        assertOneLine(hockey, HockeyGameStatsAdapter.class, "A. Matthews");
        assertOneLine(hockey, HockeyGameStatsAdapter.class, "J. Woll");
    }

    /** Fails unless the player's row is shown in a list of the activity as one line: each text it shows at the name's top. */
    private static void assertOneLine(Activity activity, Class<?> adapterType, String player) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // a frame's layout pass
        for (androidx.recyclerview.widget.RecyclerView list : GamesJobsTest.lists(activity.getWindow().getDecorView(), adapterType)) {
            View name = findText(list, player), row = name;
            // Skips lists that lack the name or show it hidden, such as other pager pages, and
            // checks the first list that shows it.
            if (name == null || !name.isShown()) continue;
            while (row.getParent() != list) row = (View) row.getParent();
            TestServer.assertRowShown(list, row);
            int[] top = new int[2];
            name.getLocationInWindow(top);
            // Every visible text in the row must share the name's top in the window, so nothing
            // has wrapped to a second line.
            assertAtTop(row, top[1], player);
            return;
        }
        throw new AssertionError(player + " is not in a list shown");
    }

    /**
     * Recursive: each visible TextView in the subtree is compared with the top. A row with any
     * text on a lower line fails, and the message shows that text.
     */
    private static void assertAtTop(View view, int top, String player) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view instanceof android.widget.TextView && view.isShown())
            assertEquals(player + "'s row: " + ((android.widget.TextView) view).getText(), top, at[1]);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertAtTop(((ViewGroup) view).getChildAt(i), top, player);
    }
}
