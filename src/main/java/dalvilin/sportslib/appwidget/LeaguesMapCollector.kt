/*
 * Forwards each settings state downstream as only its leagues list. Every state triggers one emit,
 * even if the list is unchanged.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.model.League

class LeaguesMapCollector(private val collector: FlowCollector<List<League>>) : FlowCollector<SettingsUiState> {
    override suspend fun emit(value: SettingsUiState) {
        collector.emit(
            value.leagues
        )
    }
}
