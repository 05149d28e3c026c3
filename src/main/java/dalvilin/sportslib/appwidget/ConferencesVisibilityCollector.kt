/*
 * Shows the activity's conferences layout for true and hides it with View.GONE, so it takes no
 * space, for false, once per flag.
 */
package dalvilin.sportslib.appwidget

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ConferencesVisibilityCollector(private val activity: WidgetSettingsActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.layoutConferences.visibility = if (value) View.VISIBLE else View.GONE
    }

}
