/*
 * Builds the display labels for every week of the current league's schedule from localized string
 * resources. The public overload reads the league and context from SportsApplication and passes
 * them to the private one. That method switches on LeagueID and appends labels in schedule order;
 * league IDs not in the switch yield an empty list.
 */
package dalvilin.sports.utilities;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sportsdata.model.League;

public class FootballUtils
{

    /**
     * Negative week numbers are pre-season weeks, counted down from -1 to the league's start week,
     * and regular weeks then run up to its end week.
     */
    private static List<String> getWeekTitles(League league, Context context) {
        List<String> weeks = new ArrayList<>();
        int start = league.getStartWeek();
        int end = league.getEndWeek();
        switch (league.LeagueID) {
            case 2:
                // add pre season weeks
                for (int w=-1; w >= start; w--) {
                    if (w != -1) {
                        weeks.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.pre_season_week), Math.abs(w) - 1));
                    } else {
                        weeks.add(context.getString(R.string.week_hall_of_fame));
                    }
                }
                // regular season and playoff weeks
                for (int w=1; w <= end; w++) {
                    // Weeks 18 to 22 get playoff names instead of numbers; an end below 18 gives
                    // numbered weeks only.
                    switch (w) {
                        case 18: weeks.add(context.getString(R.string.week_wild_card)); break;
                        case 19: weeks.add(context.getString(R.string.week_divisional)); break;
                        case 20: weeks.add(context.getString(R.string.week_conference)); break;
                        case 21: weeks.add(context.getString(R.string.week_pro_bowl)); break;
                        case 22: weeks.add(context.getString(R.string.week_super_bowl)); break;
                        default: weeks.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), w)); break;
                    }
                }
                break;
            case 3:
                // add regular season weeks and bowl game
                for (int w=start; w < end; w++) {
                    weeks.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), w));
                }
                weeks.add(context.getString(R.string.week_bowl_games));
                break;
            case 12:
                // add pre season weeks
                for (int w=-1; w >= start; w--) {
                    weeks.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.pre_season_week), Math.abs(w)));
                }
                // regular season and playoff weeks
                for (int w=1; w <= end; w++) {
                    // Weeks 22 to 24 get round names instead of numbers.
                    switch (w) {
                        case 22: weeks.add(context.getString(R.string.week_conf_semi_final)); break;
                        case 23: weeks.add(context.getString(R.string.week_conf_final)); break;
                        case 24: weeks.add(context.getString(R.string.week_grey_cup)); break;
                        default: weeks.add(String.format(Locale.getDefault(), "%s %d", context.getString(R.string.week), w)); break;
                    }
                }
                break;
        }
        return weeks;
    }

    /**
     * Uses the application-wide league, so the result follows whichever league SportsApplication
     * reports at call time.
     */
    static public List<String> getWeekTitles() {
        return getWeekTitles(SportsApplication.getLeague(), SportsApplication.getContext());
    }
}
