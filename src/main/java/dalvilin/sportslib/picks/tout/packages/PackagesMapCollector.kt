/*
 * Forwards each UI state's packages resource to the wrapped collector and skips states whose
 * packages are null.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.FlowCollector

import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.network.Resource

internal class PackagesMapCollector(
    private val collector: FlowCollector<Resource<HashMap<Int, List<ToutPickPackage>>>>
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) { value.packages?.let { collector.emit(it) } }
}
