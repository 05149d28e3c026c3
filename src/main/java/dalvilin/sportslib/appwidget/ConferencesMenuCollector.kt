/*
 * Hands each emitted conference list to the activity's setupConferencesMenu, so that call runs on
 * every emission, including an empty list.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.data.Conference

internal class ConferencesMenuCollector(private val activity: WidgetSettingsActivity) : FlowCollector<List<Conference>> {
    override suspend fun emit(value: List<Conference>) {
        activity.setupConferencesMenu(value)
    }
}
