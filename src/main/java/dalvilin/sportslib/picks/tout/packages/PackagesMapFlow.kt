/*
 * Collecting this flow collects the UI state source through a PackagesMapCollector. Nothing runs
 * until a collector attaches, and states with null packages are dropped.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.network.Resource

// Maps each UI state to its packages resource.
internal class PackagesMapFlow(
    private val source: Flow<UiState>
) : Flow<Resource<HashMap<Int, List<ToutPickPackage>>>> {

    override suspend fun collect(collector: FlowCollector<Resource<HashMap<Int, List<ToutPickPackage>>>>) {
        source.collect(PackagesMapCollector(collector))
    }
}
