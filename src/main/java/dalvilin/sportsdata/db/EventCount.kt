/*
 * Pairs a date in millis with its stored games count.
 */
package dalvilin.sportsdata.db

data class EventCount(val millis: Long, val count: Int)
