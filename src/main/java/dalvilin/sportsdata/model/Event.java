/*
 * Base for schedulable items, holding the raw start-time string, status, league and odds lists.
 * getStartTime parses StartTimeStr once and caches the Date in startTime. The constructor records
 * the runtime class name in type, and toJson serializes the instance with Gson.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Event {

    /**
     * Built lazily on first use and shared by every Event instance.
     */
    private static SimpleDateFormat dateFormat;
    private static final String formatStr = "MM/dd/yy HH:mm";
    public String StartTimeStr;
    public Integer Status;
    public boolean StartTimeTBD;
    /**
     * Filled from the JSON key League.
     */
    @SerializedName("League")
    public int League_2;
    public List<GameOdds> Odds;
    public List<GameOdds> OpeningOdds;
    public boolean HasChanges;
    public Date startTime;
    /**
     * Transient, so Gson neither writes it in toJson nor reads it on deserialization; it always
     * holds the runtime class name.
     */
    protected transient String type;
    
    
    /**
     * Parses StartTimeStr as MM/dd/yy HH:mm in UTC and caches the result. If parsing fails,
     * startTime stays null and the next call tries again. A startTime that is already set is
     * returned without reparsing.
     */
    public Date getStartTime() {
    	if (startTime == null && StartTimeStr != null) {
    		if (dateFormat == null) {
    			dateFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
    			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    		}
    		try {
				startTime = dateFormat.parse(StartTimeStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	return startTime;
    }

    public Event() {
        // Records the concrete subclass name; a CombatMatch instance stores the fully qualified
        // name of CombatMatch.
        type = getClass().getName();
    }

    /**
     * Serializes every non-transient field, including startTime once it has been parsed.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
