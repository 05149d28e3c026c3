/*
 * Exposes each settings state's leagues list as a flow. Each collect call collects the wrapped
 * state flow again through LeaguesMapCollector.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.model.League

class LeaguesFlow(private val flow: Flow<SettingsUiState>) : Flow<List<League>> {
    override suspend fun collect(collector: FlowCollector<List<League>>) {
        flow.collect(
            LeaguesMapCollector(
                collector
            )
        )
    }
}
