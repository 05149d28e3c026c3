/*
 * Reads the games the games tab lists as away@home abbreviations and checks that the tab opens on
 * the current week's three games.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sportsdata.model.Game;

@RunWith(SportsTestRunner.class)
public class GamesTabTest {

    /** The abbreviations of the games the games tab lists (away @ home). */
    static List<String> listedGames(MainActivity main) {
        List<String> games = new ArrayList<>();
        RecyclerView list = main.findViewById(android.R.id.list);
        // Empty while the list is missing or holds another adapter, so callers can keep waiting on
        // isEmpty.
        if (list == null || !(list.getAdapter() instanceof GamesAdapter)) return games;
        GamesAdapter adapter = (GamesAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object content = adapter.getItem(i).getContent();
            // Rows whose content is not a Game are skipped; order follows the adapter.
            if (content instanceof Game) games.add(((Game) content).AwayTeamAbbrev + "@" + ((Game) content).HomeTeamAbbrev);
        }
        return games;
    }

    @Test
    public void theGamesTabOpensOnTheGamesOfTheLeaguesCurrentWeek() {
        MainActivity main = TestServer.startMain();
        TestServer.idleUntil(() -> !listedGames(main).isEmpty(), 15000);
        assertEquals(List.of("CHI@GB", "DAL@PHI", "KC@DEN"), listedGames(main));
    }
}
