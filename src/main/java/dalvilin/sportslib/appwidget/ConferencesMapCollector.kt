/*
 * Forwards each incoming settings state downstream as only its conferences list, one emit per
 * state, even when the list is unchanged.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.data.Conference

class ConferencesMapCollector(private val collector: FlowCollector<List<Conference>>) : FlowCollector<SettingsUiState> {
    override suspend fun emit(value: SettingsUiState) {
        collector.emit(
            value.conferences
        )
    }
}
