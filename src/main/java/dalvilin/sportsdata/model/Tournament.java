/*
 * Holds tournament data whose dates arrive as strings and are turned into Date objects on first
 * access, then cached. Dates are parsed as UTC with MM/dd/yyyy, and the start time with MM/dd/yyyy
 * HH:mm. When a parse fails, the error is printed and the getter returns null. The next call then
 * tries the parse again, because the string is still set.
 */
package dalvilin.sportsdata.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Tournament
{
    public int TournamentID;
    public String Name;
    private Date StartDate;
    public int Status;
    public String Location;
    private String StartDateStr;
    private Date EndDate;
    private String EndDateStr;
    private Date StartTime;
    private String StartTimeStr;
    private String EndTimeStr;

    /**
     * Created on the first call to either date getter, then shared by every Tournament.
     */
    private static SimpleDateFormat dateFormat;
    private static final String dateFormatStr = "MM/dd/yyyy";

    public Date getStartDate() {
        if(StartDate == null && StartDateStr != null) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(dateFormatStr, Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                StartDate = dateFormat.parse(StartDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return StartDate;
    }

    public Date getEndDate() {
        if(EndDate == null && EndDateStr != null) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(dateFormatStr, Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                EndDate = dateFormat.parse(EndDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return EndDate;
    }

    /**
     * Builds a new formatter on each parse. The string must carry hours and minutes in 24-hour
     * form.
     */
    public Date getStartTime() {
        if(StartTime == null && StartTimeStr != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                StartTime = sdf.parse(StartTimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return StartTime;
    }

    /**
     * Formats in the device's default time zone, not UTC. A start time parsed as 18:30 UTC shows
     * as 1:30 PM on a device at UTC-5. Returns null when there is no start time that can be
     * parsed.
     */
    public String getFormattedStartTime() {
        Date date = getStartTime();
        if(date != null) {
            SimpleDateFormat sdfLocal = new SimpleDateFormat("E, MMM d @ h:mm a", Locale.getDefault());
            return sdfLocal.format(date);
        }
        return null;
    }
}
