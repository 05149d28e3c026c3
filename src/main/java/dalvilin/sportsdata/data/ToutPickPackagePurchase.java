/*
 * Holds a package purchase whose start and end are kept as raw server strings. The getters parse
 * them on each call through DateUtils' server formatter, and toString prints every field.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import dalvilin.sportsdata.utilities.DateUtils;

import org.joda.time.DateTime;

public class ToutPickPackagePurchase {
    public int PackageID;
    public int ToutID;
    public String ActivationCode;
    public String StartDateStr;
    public String EndDateStr;
    @SerializedName("League")
    public int LeagueID;

    /**
     * Parsing happens on every call, so a malformed StartDateStr throws IllegalArgumentException
     * here rather than when the object is built.
     */
    public DateTime getStartDate() {
        return DateUtils.getServerDateFormatter().parseDateTime(StartDateStr);
    }

    public DateTime getEndDate() {
        return DateUtils.getServerDateFormatter().parseDateTime(EndDateStr);
    }

    @Override
    public String toString() {
        // The string fields are wrapped in single quotes; a null prints as 'null'.
        return "ToutPickPackagePurchase{" +
                "PackageID=" + PackageID +
                ", ToutID=" + ToutID +
                ", ActivationCode='" + ActivationCode + '\'' +
                ", StartDateStr='" + StartDateStr + '\'' +
                ", EndDateStr='" + EndDateStr + '\'' +
                ", LeagueID=" + LeagueID +
                '}';
    }
}
