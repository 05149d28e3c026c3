/*
 * Keeps one playoff round's number and its start and end dates as raw strings from Gson, turning
 * the strings into Date values only when read.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class PlayoffSettingsRound(
        @SerializedName("RoundNumber")
        val roundNumber: Int?,

        @SerializedName("StartDateStr")
        val startDateStr: String?,

        @SerializedName("EndDateStr")
        val endDateStr: String?
) {
    /**
     * Reparses on each read with a new formatter in the default locale; a null string or text not
     * matching MM/dd/yyyy yields null, and endDate behaves the same.
     */
    val startDate: Date? get() {
        return startDateStr?.let {
            try {
                return SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(it)
            }
            catch (pe: ParseException) {
                return null
            }
        }
    }

    val endDate: Date? get() {
        return endDateStr?.let {
            try {
                return SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(it)
            }
            catch (pe: ParseException) {
                return null
            }
        }
    }
}
