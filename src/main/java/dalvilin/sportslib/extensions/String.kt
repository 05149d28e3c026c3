/*
 * Adds string helpers that upper-case the first character and check whether the string is shaped
 * like an email address.
 */
package dalvilin.sportslib.extensions

import java.util.Locale
import java.util.regex.Pattern

fun String.capitalize(): String {
    return if (this.isNotEmpty())
        this.substring(0, 1)
            .let { if (it[0].isLowerCase()) it[0].titlecase(Locale.getDefault()) else it }
            .plus(this.substring(1))
    else
        this
}

fun String.isEmail(): Boolean {

    val partern = Pattern.compile(
        "[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}",
        Pattern.CASE_INSENSITIVE
    )

    // matches() must cover the whole string, and the pattern ignores case.
    val matcher = partern.matcher(this)
    return matcher.matches()
}
