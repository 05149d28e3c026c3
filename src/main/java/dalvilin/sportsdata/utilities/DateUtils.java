/*
 * Turns Joda DateTime values into user-facing labels and supplies the shared parse and format
 * patterns. Game dates within one calendar day of today become relative words, or a week label for
 * some leagues, and other dates are printed in full. News timestamps become minutes ago, hours ago
 * since midnight, or a local date-time. Formatters are created lazily on first use and then reused
 * from static fields.
 */
package dalvilin.sportsdata.utilities;

import android.content.Context;

import dalvilin.sportsdata.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    /**
     * Created on first use by the matching getter; Joda formatters are immutable, so one cached
     * instance serves every call.
     */
    private static DateTimeFormatter newsServerDateFormatter;
    private static DateTimeFormatter newsDateFormatter;
    private static DateTimeFormatter gameDayDateFormatter;
    private static DateTimeFormatter serverDateFormatter;

    private static final int YESTERDAY_OFFSET = -1;
    private static final int TOMORROW_OFFSET = 1;


    public static String getDateStringTitle(Context context, DateTime dateTime) {
        if (dateTime == null) {
            return null;
        }

        final DateTime now = DateTime.now();
        // Both ends are cut to the start of their day, so only calendar days count. Example: now
        // is Monday 23:00 and dateTime is Tuesday 01:00, which gives a dayDiff of 1, tomorrow,
        // even though only two hours apart.
        Days startDateDaysBetween = Days.daysBetween(now.withTimeAtStartOfDay(), dateTime.withTimeAtStartOfDay());

        int dayDiff = startDateDaysBetween.getDays();
        // Anything beyond yesterday or tomorrow is printed like "Tue, Mar 05" using the game-day
        // pattern.
        if ((dayDiff < YESTERDAY_OFFSET) || (dayDiff > TOMORROW_OFFSET)) {
            return getGameDayDateFormatter().print(dateTime);
        } else {
            //Leagues 2, 3 and 12 use the week label instead of yesterday/today/tomorrow.
            int leagueID = Functions.getMetaIntValue(context, "leagueID");
            // For these leagues the label is the week text followed by the raw dayDiff, which is
            // -1, 0 or 1 here.
            if (leagueID == 2 || leagueID == 3 || leagueID == 12) {
                return context.getString(R.string.time_this_week) + " " + dayDiff;
            } else {
                if (dayDiff == -1) {
                    return context.getString(R.string.time_yesterday);
                } else if (dayDiff == 1) {
                    return context.getString(R.string.time_tomorrow);
                } else {
                    return context.getString(R.string.time_today);
                }
            }
        }
    }

    /**
     * Returns true when pubDateTime is later than one hour ago, which includes timestamps in the
     * future.
     */
    public static boolean isPastHour(DateTime pubDateTime) {
        final DateTime hourAgoDateTime = DateTime.now().minusHours(1);
        return pubDateTime.isAfter(hourAgoDateTime);
    }

    /**
     * midnightDateTime marks the start of the range for the hours-ago label. Anything at or before
     * it falls through to the full date pattern.
     */
    public static String getNewsPubDateStr(Context context, DateTime pubDateTime, DateTime midnightDateTime) {
        if (isPastHour(pubDateTime)) {
            final DateTime now = DateTime.now();
            Minutes startDateMinutesBetween = Minutes.minutesBetween(pubDateTime, now);

            int minuteDiff = startDateMinutesBetween.getMinutes();
            // A zero or negative difference, meaning a publish time in the future or under a
            // minute old, is shown as the "now" text.
            if (minuteDiff <= 0) {
                return context.getString(R.string.time_now);
            } else if (minuteDiff == 1) {
                return minuteDiff + " " + context.getString(R.string.time_minute_ago);
            } else {
                return minuteDiff + " " + context.getString(R.string.time_minutes_ago);
            }
        } else if (pubDateTime.isAfter(midnightDateTime.getMillis())) {
            final DateTime now = DateTime.now();
            Hours startDateHoursBetween = Hours.hoursBetween(pubDateTime, now);

            int hourDiff = startDateHoursBetween.getHours();
            if (hourDiff == 1) {
                return hourDiff + " " + context.getString(R.string.time_hour_ago);
            } else {
                return hourDiff + " " + context.getString(R.string.time_hours_ago);
            }
        } else {
            // Printed in the device's zone with the "E M/d @ h:mm a" pattern.
            return getNewsDateFormatter().print(pubDateTime);
        }
    }


    public static DateTimeFormatter getServerDateFormatter() {
        if (serverDateFormatter == null) {
            serverDateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy");
        }
        return serverDateFormatter;
    }

    private static DateTimeFormatter getGameDayDateFormatter() {
        if (gameDayDateFormatter == null) {
            gameDayDateFormatter = DateTimeFormat.forPattern("EEE, MMM dd");
        }
        return gameDayDateFormatter;
    }

    public static DateTimeFormatter getNewsServerDateFormatter() {
        if (newsServerDateFormatter == null) {
            // Server news timestamps are read as UTC. The news display formatter then converts
            // them to the device zone.
            newsServerDateFormatter = DateTimeFormat.forPattern("M/d/yyyy H:mm").withZoneUTC();
        }
        return newsServerDateFormatter;
    }

    private static DateTimeFormatter getNewsDateFormatter() {
        if (newsDateFormatter == null) {
            // Bound to the zone that is the default at first use, and that zone stays cached
            // afterwards.
            newsDateFormatter = DateTimeFormat.forPattern("E M/d @ h:mm a").withZone(DateTimeZone.getDefault());
        }
        return newsDateFormatter;
    }
}
