/*
 * Forwards each incoming settings state downstream as only its hasConferences flag, one emit per
 * state, with repeats not filtered.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.FlowCollector

class ConferencesFlagMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SettingsUiState> {
    override suspend fun emit(value: SettingsUiState) {
        collector.emit(
            value.hasConferences
        )
    }
}
