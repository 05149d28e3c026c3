/*
 * Formats a game's start time as a relative label (today, yesterday, tomorrow) or as a weekday
 * with a numeric date. It switches to a to-be-defined text when the exact time is not set. It also
 * computes the width for an anchored adaptive banner ad. getDisplayDateForGame moves one calendar
 * backward and forward from today and compares it, day by day, with the game's date through
 * datesEqual.
 */
package dalvilin.sports.utilities;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdSize;

import java.util.Calendar;
import java.util.GregorianCalendar;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportslib.utils.UIUtils;

public class SportsUIUtils extends UIUtils
{
    public static String getDisplayDateForGame(Context context, Game game) {

        GregorianCalendar currentCalendar = new GregorianCalendar();
        GregorianCalendar gameCalendar = new GregorianCalendar();
        gameCalendar.setTime(game.getStartTime());

        // The today branch uses an abbreviated time format, unlike the yesterday and tomorrow
        // branches.
        if(datesEqual(currentCalendar, gameCalendar)) {
            if(game.StartTimeTBD) {
                return context.getString(R.string.game_details_fragment_today_to_be_defined);
            }
            else{
                return context.getString(R.string.game_details_fragment_today_at) + " " + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_TIME);
            }
        }

        // The calendar is shifted in place, so the order matters: one day back tests yesterday,
        // and the later +2 lands on tomorrow. add rolls over month and year, so on 1 January this
        // compares against 31 December of the previous year.
        currentCalendar.add(Calendar.DATE, -1);
        if(datesEqual(currentCalendar, gameCalendar)) {
            if(game.StartTimeTBD) {
                return context.getString(R.string.game_details_fragment_yesterday_to_be_defined);
            }
            else{
                return context.getString(R.string.game_details_fragment_yesterday_at) + " " + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
            }
        }

        // The net offset from today is now +1 day.
        currentCalendar.add(Calendar.DATE, 2);
        if(datesEqual(currentCalendar, gameCalendar)) {
            if(game.StartTimeTBD) {
                return context.getString(R.string.game_details_fragment_tomorrow_to_be_defined);
            }
            else{
                return context.getString(R.string.game_details_fragment_tomorrow_at) + " " + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
            }
        }

        // Any other day, past or future, falls through to the weekday plus a numeric date without
        // the year.
        if(game.StartTimeTBD) {
            return DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE)
                    + " " + context.getString(R.string.game_details_fragment_to_be_defined);
        }
        else{
            return DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE)
                    + " @ " + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
        }
    }

    /**
     * Compares only year, month and day of month, so the time of day is ignored. Both calendars
     * here use the default time zone.
     */
    private static Boolean datesEqual(GregorianCalendar currentCalendar, GregorianCalendar gameCalendar)
    {
        return currentCalendar.get(Calendar.YEAR) == gameCalendar.get(Calendar.YEAR) &&
                currentCalendar.get(Calendar.MONTH) == gameCalendar.get(Calendar.MONTH) &&
                currentCalendar.get(Calendar.DAY_OF_MONTH) == gameCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public static AdSize getAdaptiveAdSize(Activity activity) {
        // Gets screen size of the device
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent pixels with truncation; for example, 1080 px at
        // density 2.625 gives 411 dp, which the ad SDK takes as the banner width.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
