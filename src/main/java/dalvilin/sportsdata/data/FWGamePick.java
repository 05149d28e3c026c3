/*
 * A game pick record whose start time arrives as text. The text is parsed to a Date the first time
 * it is asked for and cached after that.
 */
package dalvilin.sportsdata.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FWGamePick {
    private static final String formatStr = "MM/dd/yy HH:mm";
    /**
     * Built on first use by any instance and shared by all instances afterwards.
     */
    private static SimpleDateFormat dateFormat;
    public int GameID;
    public int Status;
    public String StartTimeStr;
    private Date startTime;
    public int PickTeamID;
    public String Favorite;
    public String HomeTeamName;
    public String HomeTeamAbbrev;
    public String AwayTeamName;
    public String AwayTeamAbbrev;
    public float Line;
    public Date getStartTime() {
        // Parsing runs only when no Date is cached and text exists. A failed parse leaves
        // startTime null, so the next call tries again.
        if (startTime == null && StartTimeStr != null) {

            if (dateFormat == null) {
                dateFormat =  new SimpleDateFormat(formatStr, Locale.getDefault());
                // The text is read as UTC, so the same string gives the same instant whatever the
                // device time zone.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                startTime = dateFormat.parse(StartTimeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return startTime;
    }
    public int HomeScore;
    public int AwayScore;
    public int HomeTeamID;
    public int AwayTeamID;

    public Boolean IsCorrect;
    public boolean HasChanged;
}
