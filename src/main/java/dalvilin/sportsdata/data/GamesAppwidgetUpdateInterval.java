/*
 * Fixed choices of minutes between game widget updates, each with its minute count, plus display
 * titles built from them.
 */
package dalvilin.sportsdata.data;

import android.content.Context;

import dalvilin.sportsdata.R;

/** Enum for game widget update intervals **/
public enum GamesAppwidgetUpdateInterval {
    MIN_1 (1),
    MIN_2 (2),
    MIN_3 (3),
    MIN_5 (5),
    MIN_10 (10);

    private int value;

    GamesAppwidgetUpdateInterval(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Converts minutes to milliseconds, for example MIN_5 gives 5 * 60 * 1000 = 300000.
     */
    public int getValueInMillis() {
        return value * 60 * 1000;
    }


    /**
     * Titles follow declaration order, so titles[i] matches values()[i]; each is the minute count,
     * a space and the localized short unit.
     */
    public static String[] getTitles(final Context context) {
        final GamesAppwidgetUpdateInterval[] intervals = values();
        final String[] titles = new String[intervals.length];
        for (int i = 0; i < intervals.length; i++) {
            titles[i] = intervals[i].getValue() + " " + context.getString(R.string.minutes_short);
        }
        return titles;
    }
}
