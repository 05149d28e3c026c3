/*
 * Passes each emitted league list through the view model's getLeaguesForDropdown, then gives that
 * result to the activity's setupLeaguesMenu, once per emission.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.model.League

internal class LeaguesCollector(private val activity: WidgetSettingsActivity) : FlowCollector<List<League>> {
    override suspend fun emit(value: List<League>) {
        activity.setupLeaguesMenu(
            activity.viewModel.getLeaguesForDropdown(value)
        )
    }
}
