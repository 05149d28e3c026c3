/*
 * Adapts the settings UI state flow into a flow of conference lists.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.data.Conference

class SettingsConferenceFlow(private val uiState: Flow<SettingsUiState>) : Flow<List<Conference>> {
    override suspend fun collect(collector: FlowCollector<List<Conference>>) {
        // Each collect call subscribes to uiState anew, passing the downstream collector to
        // ConferencesMapCollector.
        uiState.collect(ConferencesMapCollector(collector))
    }
}
