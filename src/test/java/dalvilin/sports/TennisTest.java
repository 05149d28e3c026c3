package dalvilin.sports;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.TournamentActivity;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sportsdata.model.TennisMatch;

@RunWith(RobolectricTestRunner.class)
public class TennisTest {

    /** The selected league is a static of the application class: the next test starts from the default league. */
    @After
    public void forgetTheLeague() {
        SportsApplication.setLeague(null);
    }


    @Test
    public void aTournamentFromTheTournamentsTabListsItsMatches() {
        MainActivity main = TestServer.startMain();
        CombatTest.selectLeague(main, 55);
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.menu_navigation_view_tournaments);
        TournamentActivity tournament = CombatTest.openFirstTournament(main, TournamentActivity.class);
        GamesAdapter adapter = (GamesAdapter) ((RecyclerView) tournament.findViewById(R.id.view_matches)).getAdapter();
        List<String> matches = new ArrayList<>();
        TestServer.idleUntil(() -> {
            matches.clear();
            for (int i = 0; i < adapter.getItemCount(); i++)
                if (adapter.getItem(i).getContent() instanceof TennisMatch) {
                    TennisMatch m = (TennisMatch) adapter.getItem(i).getContent();
                    matches.add(m.Player1ALastName + "-" + m.Player2ALastName);
                }
            return !matches.isEmpty();
        }, 15000);
        assertEquals(List.of("Kerr-Mont"), matches);
    }
}
