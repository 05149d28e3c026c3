/*
 * Checks the pre-game part of the game screen for scheduled games of several leagues. Each game is
 * opened by open, which makes the league current, builds the game activity with a gameID extra and
 * records its controller. Before each test the main screen is started, its started activities are
 * cleared, and leagues 1 and 8 are appended to the stored leagues so open can find them. After
 * each test every recorded controller is torn down and the test server gets a new process. The
 * text and shown helpers return empty text or false when a view is missing, so they can be polled
 * until data arrives.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.picks.picks.PicksActivity;

/** The pre-game details of a scheduled game (PreGameDetailsFragment), opened after the program's start as the games list opens it. */
@RunWith(SportsTestRunner.class)
public class PreGameTest {

    /**
     * Controllers built by open and by the reasons test; close tears each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        TestServer.startMain();
        // Drops the intents the main screen started, so getNextStartedActivity in a test returns
        // the one its own click started.
        shadowOf(app).clearNextStartedActivities();
        // MLB and MLS are not served leagues: added as GameScreenTest does
        List<League> leagues = LocalStorage.from(app).getLeagues();
        // Each pair is {LeagueID, SportID}; the leagues are appended to the stored list, which is
        // written back below.
        for (int[] l : new int[][]{{1, 1}, {8, 5}}) {
            League league = new League();
            league.LeagueID = l[0];
            league.SportID = l[1];
            leagues.add(league);
        }
        LocalStorage.from(app).setLeagues(leagues);
    }

    @After
    public void close() {
        // Runs each activity down from resumed in platform order (pause, stop, destroy) before the
        // server is reset.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        TestServer.newProcess();
    }

    @Test
    public void soccerOddsComeFromGameOdds() {
        GameActivity game = open(9003, 8);
        TestServer.idleUntil(() -> shown(game, R.id.layoutSoccerOdds), 15000);
        assertEquals("-120", text(game, R.id.tvHomeTeamOdds));
        assertEquals("+310", text(game, R.id.tvAwayTeamOdds));
        assertEquals("+255", text(game, R.id.tvDrawOdds));
    }

    @Test
    public void baseballShowsTheStartingPitchers() {
        GameActivity game = open(9001, 1);
        TestServer.idleUntil(() -> text(game, R.id.tvHomePitcherName).startsWith("Brayan Bello"), 15000);
        assertEquals("Gerrit Cole, RHP", text(game, R.id.tvAwayPitcherName));
        assertEquals("12-6, 3.41 ERA", text(game, R.id.tvAwayPitcherStat));
    }

    @Test
    public void seasonTeamStatsCompareTheTeams() {
        GameActivity game = open(9001, 1);
        TestServer.idleUntil(() -> game.findViewById(R.id.rvSeasonTeamStats) != null
                && ((RecyclerView) game.findViewById(R.id.rvSeasonTeamStats)).getAdapter() != null, 15000);
        RecyclerView stats = game.findViewById(R.id.rvSeasonTeamStats);
        // the first row after the "Hitting" header: runs per game
        RecyclerView.ViewHolder row = stats.getAdapter().createViewHolder(stats, stats.getAdapter().getItemViewType(1));
        stats.getAdapter().bindViewHolder(row, 1);
        assertEquals("runs per game", text(row.itemView, R.id.tvCaption));
        assertTrue(text(row.itemView, R.id.tvAwayTeamStat).startsWith("5.12"));
        assertTrue(text(row.itemView, R.id.tvHomeTeamStat).startsWith("4.64"));
    }

    @Test
    public void nflNbaAndNhlSeasonTeamStatsCompareTheAwayAndHomeTeams() {
        // game, league, the first row's away and home stats (the stand-in holds the NBA teams home first)
        for (Object[] g : new Object[][]{{2003, 2, "23.4 (12th)", "26.8 (5th)"}, {4003, 4, "117.2 (3rd)", "113.5 (11th)"}, {6601, 6, "3.2 (6th)", "2.9 (12th)"}}) {
            GameActivity game = open((Integer) g[0], (Integer) g[1]);
            TestServer.idleUntil(() -> game.findViewById(R.id.rvSeasonTeamStats) != null
                    && ((RecyclerView) game.findViewById(R.id.rvSeasonTeamStats)).getAdapter() != null, 15000);
            RecyclerView stats = game.findViewById(R.id.rvSeasonTeamStats);
            RecyclerView.ViewHolder row = stats.getAdapter().createViewHolder(stats, stats.getAdapter().getItemViewType(1));
            stats.getAdapter().bindViewHolder(row, 1);
            assertEquals(g[2], text(row.itemView, R.id.tvAwayTeamStat));
            assertEquals(g[3], text(row.itemView, R.id.tvHomeTeamStat));
        }
    }

    @Test
    public void insideEdgeCountsPerTeamOpenTheTeamsReasons() {
        GameActivity game = open(9001, 1);
        TestServer.idleUntil(() -> text(game, R.id.tvInsideEdgeReasonsTeam2Count).equals("6"), 15000);
        assertEquals("4", text(game, R.id.tvInsideEdgeReasonsTeam1Count));
        assertEquals("Yankees", text(game, R.id.tvInsideEdgeReasonsTeam1Name));
        game.findViewById(R.id.layoutInsideEdgeReasonsTeams).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(InsideEdgeReasonsTeamsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<InsideEdgeReasonsTeamsActivity> reasons = Robolectric.buildActivity(InsideEdgeReasonsTeamsActivity.class, intent).setup();
        started.add(reasons);
        // The reasons activity is not a GameActivity, so its decor view goes to the View overload
        // of text.
        TestServer.idleUntil(() -> text(reasons.get().getWindow().getDecorView(), R.id.tvReasonsCount).equals("4 reasons to like the New York Yankees"), 15000);
    }

    @Test
    public void ticketsAndPlaceBetOpenTheStartupValuesLinks() {
        dalvilin.sportsdata.storage.LocalStorage storage = LocalStorage.from(app);
        storage.setShowTicketsButton(true);
        // Stored before open, so the game screen reads them when it is built; the tickets button
        // is then awaited together with the bet button.
        storage.setTicketNetworksPct("100,0");
        storage.setShowBetButton(true);
        GameActivity game = open(9001, 1);
        TestServer.idleUntil(() -> shown(game, R.id.btn_buy_tickets) && shown(game, R.id.btnPlaceBet), 15000);
        game.findViewById(R.id.btn_buy_tickets).performClick();
        assertEquals("https://gametime.example/", String.valueOf(shadowOf(app).getNextStartedActivity().getData()));
        game.findViewById(R.id.btnPlaceBet).performClick();
        assertEquals("https://bets.example/place", String.valueOf(shadowOf(app).getNextStartedActivity().getData()));
    }

    @Test
    public void thePicksButtonOpensTheGamesPicks() {
        GameActivity game = open(9001, 1);
        TestServer.idleUntil(() -> shown(game, R.id.btnToutPicks), 15000);
        assertEquals("2 Expert Picks", text(game, R.id.btnToutPicks));
        game.findViewById(R.id.btnToutPicks).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PicksActivity.class.getName(), next.getComponent().getClassName());
        // The event extra is a string, and it only has to contain the game's ID.
        assertTrue(next.getStringExtra("EXTRA_EVENT").contains("9001"));
    }

    @Test
    public void aFanWarsPickIsSavedAndShown() {
        // The user ID is stored before the game opens, so the screen starts with a signed-in user.
        LocalStorage.from(app).setAuthUserId("u-100");
        GameActivity game = open(9002, 2);
        TestServer.idleUntil(() -> text(game, R.id.tvHomeTeamRank).equals("2t"), 15000);
        assertEquals("4", text(game, R.id.tvAwayTeamRank)); // the game's two teams, away first, of all the Fan Wars teams
        assertEquals("Eagles -3\u00bd", text(game, R.id.tvUserPickHomeTeamName));
        // the Cowboys (away): the user's stored pick is the Eagles, and a pick the user has is not sent again
        TestServer.idleUntil(() -> game.findViewById(R.id.ivUserPickHomeTeamCheck).getVisibility() == View.VISIBLE, 15000);
        // Switches the pick to the away team. The away check mark is awaited, and then the away
        // row must be activated.
        game.findViewById(R.id.layoutUserPickAwayTeam).performClick();
        TestServer.idleUntil(() -> game.findViewById(R.id.ivUserPickAwayTeamCheck).getVisibility() == View.VISIBLE, 15000);
        assertTrue(game.findViewById(R.id.layoutUserPickAwayTeam).isActivated());
    }

    private GameActivity open(int gameId, int leagueId) {
        // Makes every stored league with a matching ID current in turn, so if IDs repeat the last
        // match wins. With no match the current league stays as it was.
        for (League l : LocalStorage.from(app).getLeagues()) if (l.LeagueID == leagueId) SportsApplication.setLeague(l);
        Intent intent = new Intent(app, GameActivity.class).putExtra("gameID", gameId);
        // setup runs create, start and resume, so the returned activity is already showing.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static String text(GameActivity game, int id) {
        return text(game.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        View v = parent.findViewById(id);
        // A missing view reads as empty text, so polled conditions such as equals or startsWith
        // stay false until the view exists. A view that is not a TextView throws on the cast.
        return v == null ? "" : String.valueOf(((TextView) v).getText());
    }

    private static boolean shown(GameActivity game, int id) {
        // Checks only the view's own visibility flag, not its parents'.
        View v = game.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
