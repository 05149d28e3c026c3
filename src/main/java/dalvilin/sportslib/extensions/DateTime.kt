/*
 * Tells whether a date falls on today, tomorrow or yesterday by counting whole days between its
 * start of day and today's.
 */
package dalvilin.sportslib.extensions

import org.joda.time.DateTime
import org.joda.time.Days

fun DateTime.isToday() : Boolean {
    val today = DateTime.now().withTimeAtStartOfDay()
    val selected = this.withTimeAtStartOfDay()
    return Days.daysBetween(selected, today).days == 0
}

fun DateTime.isTomorrow() : Boolean {
    val today = DateTime.now().withTimeAtStartOfDay()
    val selected = this.withTimeAtStartOfDay()
    // daysBetween(selected, today) is negative when selected is later, so tomorrow gives -1 and
    // yesterday gives 1.
    return Days.daysBetween(selected, today).days == -1
}

fun DateTime.isYesterday() : Boolean {
    val today = DateTime.now().withTimeAtStartOfDay()
    val selected = this.withTimeAtStartOfDay()
    return Days.daysBetween(selected, today).days == 1
}
