/*
 * Pairs a UTC date with a number of games, built from a JSON object whose "Key" holds the date
 * string and "Value" holds the count.
 */
package dalvilin.sportsdata.data;

import dalvilin.sportsdata.utilities.DateUtils;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class GameCount {

    private static final String DATE_JSON_TAG = "Key";
    private static final String GAMES_COUNT_JSON_PARAM = "Value";

    /** Date (Utc) corresponding to this games count **/
    private DateTime date;
    private int gamesCount;

    /**
     * Parses the date with the shared server formatter forced to UTC, then reads the count. A
     * missing key or a non-integer value makes JSONObject throw JSONException, and an unparseable
     * date makes the Joda formatter throw, so nothing half-built is returned.
     */
    public static GameCount from(final JSONObject json) throws JSONException {
        final GameCount gameCount = new GameCount();

        String dateString = json.getString(DATE_JSON_TAG);
        gameCount.setDate(
            DateUtils.getServerDateFormatter()
                .withZoneUTC().parseDateTime(dateString)
        );
        gameCount.setGamesCount(json.getInt(GAMES_COUNT_JSON_PARAM));

        return gameCount;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public int getGamesCount() {
        return gamesCount;
    }

    public void setGamesCount(int gamesCount) {
        this.gamesCount = gamesCount;
    }
}
