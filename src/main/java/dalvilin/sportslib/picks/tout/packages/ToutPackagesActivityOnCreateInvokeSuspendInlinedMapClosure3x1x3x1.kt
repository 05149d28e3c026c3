package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each UI state to its promo text map.
internal class ToutPackagesActivityOnCreateInvokeSuspendInlinedMapClosure3x1x3x1(
    private val source: Flow<UiState>
) : Flow<HashMap<Int, String>?> {

    /**
     * Each collect collects the source again. Unlike packages, null promo maps are passed through.
     */
    override suspend fun collect(collector: FlowCollector<HashMap<Int, String>?>) {
        source.collect(PromoMapCollector(collector))
    }
}
