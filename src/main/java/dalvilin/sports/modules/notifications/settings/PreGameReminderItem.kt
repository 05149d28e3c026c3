/*
 * Model for one reminder row: label, duration value and mutable checked state.
 */
package dalvilin.sports.modules.notifications.settings

internal data class PreGameReminderItem(val title: String, val duration: Int, var selected: Boolean)
