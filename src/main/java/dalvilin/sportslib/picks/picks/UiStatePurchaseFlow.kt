/*
 * Turns a UI-state flow into purchase resources: each collection collects the source again through
 * a PurchaseResultCollector that wraps the downstream collector.
 */
package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.picks.UiState

class UiStatePurchaseFlow(private val source: Flow<UiState>): Flow<Resource<Purchase>> {
    override suspend fun collect(collector: FlowCollector<Resource<Purchase>>) {
        source.collect(PurchaseResultCollector(collector))
    }
}
