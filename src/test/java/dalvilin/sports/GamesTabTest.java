package dalvilin.sports;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvilin.sports.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class GamesTabTest {

    @Test
    public void theGamesTabShowsTheGamesOfTheLeaguesCurrentWeek() {
        MainActivity main = TestServer.startMain();
        View root = main.getWindow().getDecorView();
        TestServer.idleUntil(() -> TestServer.texts(root).contains("BUF"), 15000);
    }
}
