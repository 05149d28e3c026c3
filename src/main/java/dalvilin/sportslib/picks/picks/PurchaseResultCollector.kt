package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.picks.UiState

// Maps each billing UI state to its purchase result; states without one are skipped.
internal class PurchaseResultCollector(private val collector: FlowCollector<Resource<Purchase>>) : FlowCollector<UiState> {

  override suspend fun emit(value: UiState) {
    value.purchaseResult?.let { collector.emit(it) }
  }
}
