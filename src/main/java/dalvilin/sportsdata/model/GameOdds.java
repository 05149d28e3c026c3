/*
 * Holds one sportsbook's odds for a game as public, mostly boxed and therefore nullable fields.
 * Three update timestamps arrive as raw strings and are parsed into Dates only when their getter
 * is first called, and the result is cached per instance. All three getters share one static
 * formatter, created on first use, that reads the text as UTC. equals and hashCode cover the same
 * fields, cached dates included, so the two stay consistent.
 */
package dalvilin.sportsdata.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GameOdds {

    public Double AwayPoints;

    public Integer AwayPointsLine;

    public Integer AwayLine;
    public Integer DrawLine;

    public Integer HomeLine;

    public Double HomePoints;

    public Integer HomePointsLine;

    public Integer LineType;
    /**
     * Raw timestamp text. It is private with no setter shown and is read only through
     * getLastMoneyUpdateDate and equals/hashCode.
     */
    private String LastMoneyUpdate;
    public Integer MoneyUpdateDirection;
    public Integer OverLine;
    public Double OverUnder;
    private String LastOverUnderUpdate;
    public Integer OverUnderUpdateDirection;
    private String LastPointsUpdate;
    public Integer PointsUpdateDirection;
    public Integer SportsbookID;
    public String SportsbookName;
    public Integer UnderLine;

    /**
     * Caches for the parsed timestamps. Each stays null until its getter parses the matching raw
     * string successfully.
     */
    private Date lastMoneyUpdateDate;
    private Date lastOverUnderUpdateDate;
    private Date lastPointsUpdateDate;

    /**
     * The pattern has no zone or fractional seconds. The zone comes from the UTC setting on the
     * formatter, and DateFormat.parse(String) stops after the seconds without checking any
     * trailing text.
     */
    private static String timeFormat = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Static, so it is shared by every instance. Whichever date getter runs first creates it.
     */
    private static SimpleDateFormat dateFormatter;

    /**
     * Substitutes 0.0 for a missing value, so callers get a number instead of null. The public
     * field itself stays null.
     */
    public Double getAwayPoints() {
        return AwayPoints == null ? 0.0 : AwayPoints;
    }

    /**
     * The int 0 and the Double are promoted to double, so a null field yields 0.0. The null check
     * runs first, which keeps the unboxing from seeing null.
     */
    public Double getHomePoints() {
        return HomePoints == null ? 0 : HomePoints;
    }

    /**
     * Prints the line, points and over/under values plus SportsbookID. It leaves out the
     * sportsbook name, line type, update directions and timestamps.
     */
    @Override
    public String toString() {
        return "GameOdds{" +
                "AwayLine=" + AwayLine +
                ", DrawLine=" + DrawLine +
                ", HomeLine=" + HomeLine +
                ", SportsbookID=" + SportsbookID +
                ", AwayPoints=" + AwayPoints +
                ", AwayPointsLine=" + AwayPointsLine +
                ", HomePoints=" + HomePoints +
                ", HomePointsLine=" + HomePointsLine +
                ", OverLine=" + OverLine +
                ", OverUnder=" + OverUnder +
                ", UnderLine=" + UnderLine +
                '}';
    }

    /**
     * Parses LastPointsUpdate on the first call and returns the cached Date afterwards. When the
     * raw string is null the result is null. A ParseException also returns null but leaves the
     * cache empty, so the next call tries to parse again.
     */
    public Date getLastPointsUpdateDate() {
        if (lastPointsUpdateDate == null) {
            if (LastPointsUpdate != null) {
                if (dateFormatter == null) {
                    dateFormatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
                    dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                try {
                    lastPointsUpdateDate = dateFormatter.parse(LastPointsUpdate);
                } catch (ParseException e) {
                    return null;
                }
            }
        }
        return lastPointsUpdateDate;
    }

    /**
     * Works the same way as getLastPointsUpdateDate, but for LastMoneyUpdate and its own cache.
     */
    public Date getLastMoneyUpdateDate() {
        if (lastMoneyUpdateDate == null) {
            if (LastMoneyUpdate != null) {
                if (dateFormatter == null) {
                    dateFormatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
                    dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                try {
                    lastMoneyUpdateDate = dateFormatter.parse(LastMoneyUpdate);
                } catch (ParseException e) {
                    return null;
                }
            }
        }
        return lastMoneyUpdateDate;
    }

    /**
     * Works the same way as getLastPointsUpdateDate, but for LastOverUnderUpdate and its own
     * cache.
     */
    public Date getLastOverUnderUpdateDate() {
        if (lastOverUnderUpdateDate == null) {
            if (LastOverUnderUpdate != null) {
                if (dateFormatter == null) {
                    dateFormatter = new SimpleDateFormat(timeFormat, Locale.getDefault());
                    dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                try {
                    lastOverUnderUpdateDate = dateFormatter.parse(LastOverUnderUpdate);
                } catch (ParseException e) {
                    return null;
                }
            }
        }
        return lastOverUnderUpdateDate;
    }

    /**
     * Compares field by field, and two nulls count as equal. The getClass check means an instance
     * of a subclass never equals a plain GameOdds. Double fields use Double.equals, so 0.0 and
     * -0.0 differ while NaN equals NaN.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The cast below relies on this class check having passed.
        if (o == null || getClass() != o.getClass()) return false;

        GameOdds gameOdds = (GameOdds) o;

        if (LineType != null ? !LineType.equals(gameOdds.LineType) : gameOdds.LineType != null)
            return false;
        if (SportsbookID != null ? !SportsbookID.equals(gameOdds.SportsbookID) : gameOdds.SportsbookID != null)
            return false;
        if (SportsbookName != null ? !SportsbookName.equals(gameOdds.SportsbookName) : gameOdds.SportsbookName != null)
            return false;
        if (AwayPoints != null ? !AwayPoints.equals(gameOdds.AwayPoints) : gameOdds.AwayPoints != null)
            return false;
        if (AwayPointsLine != null ? !AwayPointsLine.equals(gameOdds.AwayPointsLine) : gameOdds.AwayPointsLine != null)
            return false;
        if (HomePoints != null ? !HomePoints.equals(gameOdds.HomePoints) : gameOdds.HomePoints != null)
            return false;
        if (HomePointsLine != null ? !HomePointsLine.equals(gameOdds.HomePointsLine) : gameOdds.HomePointsLine != null)
            return false;
        if (AwayLine != null ? !AwayLine.equals(gameOdds.AwayLine) : gameOdds.AwayLine != null)
            return false;
        if (HomeLine != null ? !HomeLine.equals(gameOdds.HomeLine) : gameOdds.HomeLine != null)
            return false;
        if (DrawLine != null ? !DrawLine.equals(gameOdds.DrawLine) : gameOdds.DrawLine != null)
            return false;
        if (OverUnder != null ? !OverUnder.equals(gameOdds.OverUnder) : gameOdds.OverUnder != null)
            return false;
        if (OverLine != null ? !OverLine.equals(gameOdds.OverLine) : gameOdds.OverLine != null)
            return false;
        if (UnderLine != null ? !UnderLine.equals(gameOdds.UnderLine) : gameOdds.UnderLine != null)
            return false;
        if (LastPointsUpdate != null ? !LastPointsUpdate.equals(gameOdds.LastPointsUpdate) : gameOdds.LastPointsUpdate != null)
            return false;
        if (PointsUpdateDirection != null ? !PointsUpdateDirection.equals(gameOdds.PointsUpdateDirection) : gameOdds.PointsUpdateDirection != null)
            return false;
        if (LastMoneyUpdate != null ? !LastMoneyUpdate.equals(gameOdds.LastMoneyUpdate) : gameOdds.LastMoneyUpdate != null)
            return false;
        if (MoneyUpdateDirection != null ? !MoneyUpdateDirection.equals(gameOdds.MoneyUpdateDirection) : gameOdds.MoneyUpdateDirection != null)
            return false;
        if (LastOverUnderUpdate != null ? !LastOverUnderUpdate.equals(gameOdds.LastOverUnderUpdate) : gameOdds.LastOverUnderUpdate != null)
            return false;
        if (OverUnderUpdateDirection != null ? !OverUnderUpdateDirection.equals(gameOdds.OverUnderUpdateDirection) : gameOdds.OverUnderUpdateDirection != null)
            return false;
        if (lastPointsUpdateDate != null ? !lastPointsUpdateDate.equals(gameOdds.lastPointsUpdateDate) : gameOdds.lastPointsUpdateDate != null)
            return false;
        if (lastMoneyUpdateDate != null ? !lastMoneyUpdateDate.equals(gameOdds.lastMoneyUpdateDate) : gameOdds.lastMoneyUpdateDate != null)
            return false;
        return lastOverUnderUpdateDate != null ? lastOverUnderUpdateDate.equals(gameOdds.lastOverUnderUpdateDate) : gameOdds.lastOverUnderUpdateDate == null;

    }

    /**
     * Folds the equals fields in the same order with the multiplier 31, and a null field
     * contributes 0. Overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = LineType != null ? LineType.hashCode() : 0;
        result = 31 * result + (SportsbookID != null ? SportsbookID.hashCode() : 0);
        result = 31 * result + (SportsbookName != null ? SportsbookName.hashCode() : 0);
        result = 31 * result + (AwayPoints != null ? AwayPoints.hashCode() : 0);
        result = 31 * result + (AwayPointsLine != null ? AwayPointsLine.hashCode() : 0);
        result = 31 * result + (HomePoints != null ? HomePoints.hashCode() : 0);
        result = 31 * result + (HomePointsLine != null ? HomePointsLine.hashCode() : 0);
        result = 31 * result + (AwayLine != null ? AwayLine.hashCode() : 0);
        result = 31 * result + (HomeLine != null ? HomeLine.hashCode() : 0);
        result = 31 * result + (DrawLine != null ? DrawLine.hashCode() : 0);
        result = 31 * result + (OverUnder != null ? OverUnder.hashCode() : 0);
        result = 31 * result + (OverLine != null ? OverLine.hashCode() : 0);
        result = 31 * result + (UnderLine != null ? UnderLine.hashCode() : 0);
        result = 31 * result + (LastPointsUpdate != null ? LastPointsUpdate.hashCode() : 0);
        result = 31 * result + (PointsUpdateDirection != null ? PointsUpdateDirection.hashCode() : 0);
        result = 31 * result + (LastMoneyUpdate != null ? LastMoneyUpdate.hashCode() : 0);
        result = 31 * result + (MoneyUpdateDirection != null ? MoneyUpdateDirection.hashCode() : 0);
        result = 31 * result + (LastOverUnderUpdate != null ? LastOverUnderUpdate.hashCode() : 0);
        result = 31 * result + (OverUnderUpdateDirection != null ? OverUnderUpdateDirection.hashCode() : 0);
        result = 31 * result + (lastPointsUpdateDate != null ? lastPointsUpdateDate.hashCode() : 0);
        result = 31 * result + (lastMoneyUpdateDate != null ? lastMoneyUpdateDate.hashCode() : 0);
        result = 31 * result + (lastOverUnderUpdateDate != null ? lastOverUnderUpdateDate.hashCode() : 0);
        return result;
    }
}
