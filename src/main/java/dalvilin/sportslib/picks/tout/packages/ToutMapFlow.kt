/*
 * Collecting this flow collects the UI state source through a ToutMapCollector, so each state
 * yields exactly one tout value, possibly null.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import dalvilin.sportsdata.data.Tout

// Maps each UI state to its tout.
internal class ToutMapFlow(
    private val source: Flow<UiState>
) : Flow<Tout?> {

    override suspend fun collect(collector: FlowCollector<Tout?>) {
        source.collect(ToutMapCollector(collector))
    }
}
