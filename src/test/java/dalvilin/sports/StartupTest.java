/*
 * Runs the launch activity against the test server and checks where it leads. One test follows the
 * launcher intent to MainActivity and compares the league names stored locally with those the
 * server's leagues endpoint returns. The other makes the startupValues POST fail and waits for the
 * error text on the loading screen. Each test starts with TestServer.newProcess, and clearFailures
 * runs after every test whatever its outcome.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;

@RunWith(SportsTestRunner.class)
public class StartupTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void newProcess() {
        TestServer.newProcess();
    }

    @After
    public void clearFailures() {
        TestServer.get().clearFailures();
    }

    @Test
    public void startReachesMainActivityWithTheLeaguesOfTheData() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent starts StartupActivity the way the launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class, launch).setup();

        // Polls up to 15000 until any activity has been started, so the intent is not read before
        // the startup work has finished.
        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        List<String> names = new ArrayList<>();
        for (League league : LocalStorage.from(app).getLeagues()) names.add(league.Name);
        List<String> served = new ArrayList<>();
        // Fetches the leagues straight from the server and parses them with Gson; comparing two
        // lists checks their order as well as the names.
        try (Reader in = new InputStreamReader(new URL(TestServer.get().baseUrl() + "leagues").openStream(), StandardCharsets.UTF_8)) {
            for (League league : new Gson().fromJson(in, League[].class)) served.add(league.Name);
        }
        assertEquals(served, names);
        startup.destroy();
    }

    @Test
    public void failingStartupValuesShowsTheErrorText() {
        TestServer.get().fail("POST", "startupValues");
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class).setup();
        TextView loading = startup.get().findViewById(R.id.loadingTextView);
        String error = startup.get().getString(R.string.startup_activity_error);

        // contentEquals compares the String with the CharSequence that getText returns;
        // String.equals would be false for a non-String text.
        TestServer.idleUntil(() -> error.contentEquals(loading.getText()), 15000);
        startup.destroy();
    }
}
