/*
 * Emits each UI state's tout to the wrapped collector and passes null touts through unchanged.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.FlowCollector

import dalvilin.sportsdata.data.Tout

internal class ToutMapCollector(
    private val collector: FlowCollector<Tout?>
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) = collector.emit(value.tout)
}
