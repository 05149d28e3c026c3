/*
 * Holds a video entry with a YouTube id, a thumbnail URL and a Bitmap field for the loaded image.
 * Its publish date string is parsed into a Date on first access and then cached.
 */
package dalvilin.sportsdata.model;

import android.graphics.Bitmap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class VideoItem {

    public int VideoItemID;
    public String Title;
    public String Description;
    public String YouTubeID;
    public boolean WatchInApp;
    private Date pubDate;
    private String PubDateStr;
    public String ThumbnailURL;
    public Bitmap Thumbnail;

    private static SimpleDateFormat dateFormat;
    /**
     * SimpleDateFormat reads the two-digit "yy" year within a window from 80 years before now to
     * 20 years after.
     */
    private static final String formatStr = "MM/dd/yy HH:mm";

    /**
     * Parses as UTC with a formatter shared by all VideoItems. On failure it prints the error and
     * returns null, and tries again on the next call.
     */
    public Date getPubDate() {
        if(pubDate == null && PubDateStr != null) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                pubDate = dateFormat.parse(PubDateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return pubDate;
    }

}
