/*
 * Drives the playoff bracket screen against the test server, waiting each time on seriesButton
 * because the series arrive after the activity is set up. One test reaches the bracket from the
 * Standings tab's button and follows a series button to a game screen. The other starts the
 * bracket directly for a league whose series has no game yet, and checks that its button lists the
 * series' games instead.
 */
package dalvilin.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.PlayoffBracketActivity;
import dalvilin.sports.adapter.PlayoffSerieGamesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.views.PlayoffBracketView;

/** The playoff bracket: the Standings tab's bracket button, the bracket's series and their games. */
@RunWith(SportsTestRunner.class)
public class PlayoffsTest {

    /**
     * Returns the first Button among the bracket view's direct children, or null while none has
     * been added. Only direct children are scanned, so a button nested inside another child layout
     * is not found.
     */
    static Button seriesButton(PlayoffBracketView bracket) {
        for (int i = 0; i < bracket.getChildCount(); i++)
            if (bracket.getChildAt(i) instanceof Button) return (Button) bracket.getChildAt(i);
        return null;
    }

    @Test
    public void theBracketButtonShowsTheLeaguesPlayoffSeriesAndASeriesGameOpensTheGame() {
        MainActivity main = TestServer.startMain();
        LeadersNewsTest.selectTab(main, R.id.menu_navigation_view_standings);
        main.findViewById(R.id.btnPlayoffBracket).performClick();
        // The click only records the intent on the shadow, so the bracket activity is built from
        // that same intent below to receive its extras.
        Intent bracketIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayoffBracketActivity.class.getName(), bracketIntent.getComponent().getClassName());

        PlayoffBracketActivity bracket = Robolectric.buildActivity(PlayoffBracketActivity.class, bracketIntent).setup().get();
        PlayoffBracketView view = bracket.findViewById(R.id.playoffBracketView);
        // Polls for up to 15 seconds until a series button exists; the zoom layout and the texts
        // are checked only after that.
        TestServer.idleUntil(() -> seriesButton(view) != null, 15000);
        assertEquals(View.VISIBLE, bracket.findViewById(R.id.zoomLayout).getVisibility());
        assertTrue(TestServer.texts(view).containsAll(java.util.List.of("(5)", "Denver Broncos", "(4)", "Kansas City Chiefs")));

        seriesButton(view).performClick();
        Intent game = shadowOf(bracket).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // 0 is the default, so a missing gameID extra fails as a mismatch rather than throwing.
        assertEquals(2005, game.getIntExtra("gameID", 0));
    }

    @Test
    public void aSeriesWithoutAGameOpensTheSeriesGames() {
        TestServer.startMain();
        // The second stored league is made current before the bracket activity reads it.
        SportsApplication.setLeague(LocalStorage.from(RuntimeEnvironment.getApplication()).getLeagues().get(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayoffBracketActivity.class)
                .putExtra("playoffSeason", "2026").putExtra("leagueID", 4); // the 2026-27 season's, as the league has it
        PlayoffBracketActivity bracket = Robolectric.buildActivity(PlayoffBracketActivity.class, intent).setup().get();
        assertEquals("2027 NBA Playoffs", String.valueOf(bracket.getSupportActionBar().getTitle()));
        PlayoffBracketView view = bracket.findViewById(R.id.playoffBracketView);
        TestServer.idleUntil(() -> seriesButton(view) != null, 15000);
        assertEquals("Series Games", seriesButton(view).getText().toString());

        seriesButton(view).performClick();
        // The games list or its adapter may not exist yet after the click, so both are checked
        // before the cast below.
        TestServer.idleUntil(() -> {
            RecyclerView games = bracket.findViewById(R.id.rv_games);
            return games != null && games.getAdapter() != null;
        }, 15000);
        PlayoffSerieGamesAdapter games = (PlayoffSerieGamesAdapter) ((RecyclerView) bracket.findViewById(R.id.rv_games)).getAdapter();
        assertEquals(2, games.getItemCount());
        assertEquals(4102, (int) games.getItem(1).GameID);
        RecyclerView list = bracket.findViewById(R.id.rv_games);
        TestServer.idleUntil(() -> TestServer.texts(list).contains("Knicks 98, Celtics 104"), 15000);
    }
}
