/*
 * Passes each UI state's promo text map downstream, null values included, unlike the packages
 * path.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.FlowCollector

internal class PromoMapCollector(
    private val collector: FlowCollector<HashMap<Int, String>?>
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) = collector.emit(value.promoTextMap)
}
