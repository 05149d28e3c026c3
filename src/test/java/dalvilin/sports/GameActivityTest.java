/*
 * Drives GameActivity through Robolectric for three games picked by the gameID extra and checks
 * what the resumed page shows. Each test builds the activity from an Intent and waits with
 * TestServer.idleUntil until a value that only loaded data can supply appears. It then reads texts
 * by view id, the action bar title and the TabLayout titles. The leagues written to LocalStorage
 * before each test, and the current league set on SportsApplication, are shared state the activity
 * reads, so a test that needs another league switches it before building the activity. Two tests
 * then draw the window into a PNG.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.fragments.BasketballGameDetailsFragment;
import dalvilin.sports.fragments.FootballGameDetailsFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

/** The game screen against the sports-data stand-in: the details tab of a final football and basketball game. */
@RunWith(SportsTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

    /**
     * Runs once, before the first activity of any test is built.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void leagues() {
        Application app = RuntimeEnvironment.getApplication();
        List<League> leagues = new ArrayList<>();
        // Each pair is {LeagueID, SportID}, and the name follows from the ID: {2, 2} becomes NFL
        // and {4, 3} becomes NBA.
        for (int[] l : new int[][]{{2, 2}, {4, 3}}) {
            League league = new League();
            league.LeagueID = l[0];
            league.SportID = l[1];
            league.Name = l[0] == 2 ? "NFL" : "NBA";
            leagues.add(league);
        }
        // Stored before any activity is built, so every test starts from the same two leagues with
        // the first, NFL, current.
        LocalStorage.from(app).setLeagues(leagues);
        SportsApplication.setLeague(leagues.get(0));
    }

    @Test
    public void footballGameLoadedByIdShowsItsDetails() throws Exception {
        // Only the ID is passed, so every value checked below has to come from loading the game by
        // that ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("gameID", 2001);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity activity = controller.get();

        // The passing leader's name can only appear once the game has loaded, so the checks below
        // run against a filled screen.
        TestServer.idleUntil(() -> text(activity, R.id.tvPassingHomePlayer).equals("Josh Allen"), 15000);
        assertTrue(detailsFragment(activity) instanceof FootballGameDetailsFragment);
        assertEquals("Dolphins @ Bills", String.valueOf(activity.getSupportActionBar().getTitle()));
        assertEquals("Final", text(activity, R.id.tvPeriod));
        assertEquals("Highmark Stadium", text(activity, R.id.tvVenue));
        assertEquals("CBS", text(activity, R.id.tvTVStations));
        assertEquals("22-31, 274 yds, 2 TD", text(activity, R.id.tvPassingHomeStats));
        assertEquals(List.of("Game Info", "Player Stats", "Team Stats", "Play by Play", "Set Alerts"), tabTitles(activity));
        screenshot(activity, "target/game-football.png");
        // Ending the activity here keeps it from outliving its test.
        controller.pause().stop().destroy();
    }

    @Test
    public void basketballGameFromTheListShowsItsDetails() throws Exception {
        // Index 1 is the NBA league stored in leagues().
        SportsApplication.setLeague(LocalStorage.from(RuntimeEnvironment.getApplication()).getLeagues().get(1));
        Game game = new Game();
        game.GameID = 4001;
        game.League_2 = 4;
        game.Status = 3;
        game.Period = "Final";
        game.AwayTeamName = "Knicks";
        game.HomeTeamName = "Celtics";
        // Besides the ID, the game itself goes in as JSON under EXTRA_EVENT, with its status,
        // period and team names already set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("gameID", 4001).putExtra("EXTRA_EVENT", game.toJson());
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity activity = controller.get();

        TestServer.idleUntil(() -> text(activity, R.id.tvPointsAwayPlayer).equals("Jalen Brunson"), 15000);
        assertTrue(detailsFragment(activity) instanceof BasketballGameDetailsFragment);
        assertEquals("Knicks @ Celtics", String.valueOf(activity.getSupportActionBar().getTitle()));
        // Unlike the football game, the fourth tab here is Videos rather than Play by Play.
        assertEquals(List.of("Game Info", "Player Stats", "Team Stats", "Videos", "Set Alerts"), tabTitles(activity));
        screenshot(activity, "target/game-basketball.png");
        controller.pause().stop().destroy();
    }

    @Test
    public void scheduledGameShowsOnlyItsDetailsTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("gameID", 2003);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        GameActivity activity = controller.get();

        // No player name is shown for this game, so the wait is on a resumed page and a title
        // instead.
        TestServer.idleUntil(() -> detailsFragment(activity) != null && activity.getSupportActionBar().getTitle() != null, 15000);
        assertEquals("Bears @ Packers", String.valueOf(activity.getSupportActionBar().getTitle()));
        assertEquals(List.of("Game Info", "Set Alerts"), tabTitles(activity));
        controller.pause().stop().destroy();
    }

    private static List<String> tabTitles(GameActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab with no text into "null" instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /**
     * Only the activity's own fragments are searched, and the first resumed one is taken; null
     * before any page has reached that state.
     */
    private static Fragment detailsFragment(GameActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) return f;
        }
        return null;
    }

    private static String text(GameActivity activity, int id) {
        View v = activity.findViewById(id);
        // Returns "" when the id is absent or not a TextView, so wait conditions can be polled
        // before the layout exists.
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
    }

    private static void screenshot(GameActivity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 1920 pixels, so the image has
        // that size whatever screen is configured.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The parent directory must already exist, or FileOutputStream throws; try-with-resources
        // closes the stream even when compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
