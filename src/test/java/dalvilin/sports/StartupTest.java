package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.League;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void clearFailures() {
        TestServer.get().clearFailures();
    }

    @Test
    public void startReachesMainActivityWithTheLeaguesOfTheData() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class, launch).setup();

        TestServer.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15000);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        List<String> names = new ArrayList<>();
        for (League league : LocalStorage.from(app).getLeagues()) names.add(league.Name);
        assertEquals(List.of("NFL", "NBA"), names.subList(0, 2)); // games.json's leagues first; other data files add theirs
        startup.destroy();
    }

    @Test
    public void failingStartupValuesShowsTheErrorText() {
        TestServer.get().fail("POST", "startupValues");
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class).setup();
        TextView loading = startup.get().findViewById(R.id.loadingTextView);
        String error = startup.get().getString(R.string.startup_activity_error);

        TestServer.idleUntil(() -> error.contentEquals(loading.getText()), 15000);
        startup.destroy();
    }
}
