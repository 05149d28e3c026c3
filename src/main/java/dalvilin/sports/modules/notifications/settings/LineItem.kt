/*
 * Pairs a line number and title with a selection flag that can change.
 */
package dalvilin.sports.modules.notifications.settings

internal data class LineItem(val line :Int, val title :String, var selected: Boolean)
