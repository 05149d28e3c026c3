/*
 * Robolectric tests of the game_count table in Database and of lists kept by LocalStorage. They
 * cover conference lists with their default entries and a stored selected index, and widget event
 * lists that mix Game and TennisMatch. Each test writes through one call and reads the value back
 * through another.
 */
package dalvilin.sportsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.SportsTestRunner;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.GameCount;
import dalvilin.sportsdata.db.Database;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.utils.ApplicationUtils;

/** The SQLite game_count table (opened by the Application) and LocalStorage's stored lists. */
@RunWith(SportsTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gameCountsAreKeptPerLeagueAndDayAndAStoredDayIsReplaced() throws Exception {
        // The count is parsed from a JSON Key day string and a Value count. Its lookup key is the
        // start-of-day millis of that day.
        GameCount count = GameCount.from(new JSONObject("{\"Key\":\"12/10/2026\",\"Value\":7}"));
        long day = count.getDate().withTimeAtStartOfDay().getMillis();
        // Stored under league 4.
        Database.setGamesCountList(List.of(count), 4);

        assertEquals(7, Database.getGamesCount(day, 4).getGamesCount());
        // The same day under league 2 finds nothing, so rows are keyed by both league and day.
        assertNull(Database.getGamesCount(day, 2));

        count.setGamesCount(3);
        // Writing the same day and league again replaces the stored count of 7 with 3 instead of
        // adding a row.
        Database.setGamesCountList(List.of(count), 4);
        GameCount stored = Database.getGamesCount(day, 4);
        assertEquals(3, stored.getGamesCount());
        // The day is read back as midnight UTC of the Key's day.
        assertEquals(new DateTime(2026, 12, 10, 0, 0, DateTimeZone.UTC), stored.getDate());
    }

    @Test
    public void theSelectedConferenceIsTheStoredIndexOfTheLeaguesListWithItsDefaults() {
        LocalStorage storage = LocalStorage.from(context);
        // The helper adds the default entries, so the stored list has four entries and the two
        // conferences sit at indexes 2 and 3.
        List<Conference> conferences = ApplicationUtils.getUpdatedConferencesWithDefault(3,
                List.of(new Conference(10, "Big Ten", "B1G"), new Conference(11, "SEC", "SEC")));
        storage.setConferencesForLeague(3, conferences);
        storage.setDefaultConferenceIndexForLeague(3, 2);

        // Index 2 selects the Big Ten, id 10.
        assertEquals(10, storage.getSelectedConferenceForLeague(3).ConferenceID);
        // the widget leaves out the Top 25 (-1) and All (-2) entries
        assertEquals(2, storage.getConferencesForLeagueWidget(3).size());
        storage.setDefaultConferenceIndexForLeague(3, 9);
        // An index past the end of the list gives null rather than an exception.
        assertNull(storage.getSelectedConferenceForLeague(3));
    }

    @Test
    public void widgetEventsComeBackAsTheirOwnKinds() {
        LocalStorage storage = LocalStorage.from(context);
        Game game = new Game();
        game.GameID = 42;
        TennisMatch match = new TennisMatch();
        match.MatchID = 7;
        // A mutable list typed as Event, holding a Game and then a TennisMatch.
        List<Event> events = new ArrayList<>(List.of(game, match));
        storage.setActiveEventsForWidget(5, events);

        // The elements come back in insertion order, each as its own subclass with its fields
        // kept.
        List<? extends Event> stored = storage.getActiveEventsForWidget(5);
        assertTrue(stored.get(0) instanceof Game);
        assertEquals(42, ((Game) stored.get(0)).GameID.intValue());
        assertTrue(stored.get(1) instanceof TennisMatch);
    }
}
