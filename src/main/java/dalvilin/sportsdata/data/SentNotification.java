/*
 * Gson-mapped record of a sent alert, holding its IDs, text and type. The time arrives as a string
 * under "AlertDateStr", and getAlertDate parses it as UTC on first use and caches the result.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SentNotification {

  @SerializedName("AlertDateStr")
  private String alertDateStr;
  /**
   * No JSON name is given, so it is normally empty after parsing and is filled by getAlertDate.
   */
  private Date alertDate;
  @SerializedName("League")
  public int LeagueID;

  public int PlayerID;
  public int CombatEventID;
  public int CombatEventMatchID;
  public int NewsItemID;
  public int TennisMatchID;
  public int GameID;
  public int TeamID;

  public String AlertText;
  public int NotificationType;
  public int SentNotificationID;
  public boolean NewAlert;

  /**
   * Returns the cached Date when there is one, and null when the string is null. A parse failure
   * prints the trace and returns null, leaving the cache empty so the next call tries again.
   */
  public Date getAlertDate() {
    if (alertDate != null)
      return alertDate;
    if (alertDateStr == null)
      return null;
    // One formatter is built on first use and shared by every instance, with UTC set so the string
    // is read as UTC time.
    if (dateFormat == null) {
      dateFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    try {
      alertDate = dateFormat.parse(alertDateStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return alertDate;
  }

  private static SimpleDateFormat dateFormat;
  private static final String formatStr = "MM/dd/yy HH:mm";
}
