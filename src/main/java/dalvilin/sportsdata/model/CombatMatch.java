/*
 * One combat match built on Event, carrying the two fighters, the result and how it was won. It
 * also has helpers that format the victory round time and the start time, plus Gson
 * deserialization.
 */
package dalvilin.sportsdata.model;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CombatMatch extends Event {

    public int MatchID;
    public int WinnerCode;
    public Integer CardType;
    public String WeightClass;
    public CombatPlayer Player1;
    public CombatPlayer Player2;
    public String Scorecard;
    public String VictoryMethod;
    public Integer VictoryRound;
    public Integer VictoryRoundTime;
    public String VictoryType;

    /**
     * Splits VictoryRoundTime, in seconds, into minutes and seconds, e.g. 185 gives "3:05". The
     * field must be non-null.
     */
    public String getRoundTime() {
        int min = VictoryRoundTime / 60;
        int sec = VictoryRoundTime % 60;

        return String.format(Locale.getDefault(),"%01d:%02d", min, sec);
    }

    /**
     * Parses StartTimeStr as MM/dd/yyyy HH:mm in UTC, a four-digit year unlike Event's two-digit
     * pattern. It then formats the result with a new formatter in the device's default zone as
     * weekday, month, day and 12-hour time. If parsing fails, the trace is printed and null is
     * returned.
     */
    public String getFormattedStartTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        try {
            date = dateFormat.parse(StartTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null) {
            dateFormat = new SimpleDateFormat("E, MMM d @ h:mm a", Locale.getDefault());
            return dateFormat.format(date);
        }
        return null;
    }

    /**
     * Uses a fresh Gson, so the transient type field is not read from the JSON; the constructor
     * sets it.
     */
    public static CombatMatch fromJson(String json) {
        return new Gson().fromJson(json, CombatMatch.class);
    }
}
