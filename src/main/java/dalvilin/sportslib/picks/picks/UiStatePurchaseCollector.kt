/*
 * Adapts a purchase-result collector to UiState emissions by passing on each state's
 * purchaseResult, including null, to the wrapped collector.
 */
package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.picks.UiState

internal class UiStatePurchaseCollector(private val collector: FlowCollector<Resource<Purchase>?>) : FlowCollector<UiState> {

  override suspend fun emit(value: UiState) {
    collector.emit(value.purchaseResult)
  }
}
