/*
 * Parses a string with the given pattern in the default locale and returns null instead of
 * throwing a ParseException.
 */
package dalvilin.sports.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.convertToDate(format: String): Date? {
    return try {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.parse(this)
    } catch (e: ParseException) {
        null
    }
}
