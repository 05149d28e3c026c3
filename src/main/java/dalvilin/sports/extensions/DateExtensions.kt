/*
 * convertToString formats a Date in the device's default locale. isToday checks whether a Joda
 * DateTime falls on the current calendar day.
 */
package dalvilin.sports.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Days

fun Date.convertToString(format: String): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(this)
}

fun DateTime.isToday(): Boolean {
    val today = DateTime.now().withTimeAtStartOfDay()
    // Truncating both values to midnight makes the day difference 0 for any time on today's date.
    val date = this.withTimeAtStartOfDay()
    val days = Days.daysBetween(date, today)
    return days.days == 0
}
