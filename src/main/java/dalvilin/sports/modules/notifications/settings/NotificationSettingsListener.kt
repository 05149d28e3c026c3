/*
 * Callbacks the settings list fires after a row is toggled, passing the row's id or duration and
 * its new checked state.
 */
package dalvilin.sports.modules.notifications.settings

import dalvilin.sportsdata.data.NewsSource

interface NotificationSettingsListener {
    fun onNewsSourceSelected(source: NewsSource)
    fun onSelectLineType(line: Int, selected: Boolean)
    fun onSelectLineSubType(line: Int, selected: Boolean)
    fun onSelectRemindTime(time: Int, selected: Boolean)
}
