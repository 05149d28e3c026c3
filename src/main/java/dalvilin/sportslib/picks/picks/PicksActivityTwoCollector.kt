package dalvilin.sportslib.picks.picks

import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportslib.picks.UiState as BillingUiState

// Hands the loaded store products of each billing UI state to the picks adapter.
internal class PicksActivityTwoCollector(private val activity: PicksActivity) : FlowCollector<BillingUiState> {

  override suspend fun emit(value: BillingUiState) {
    activity.adapter.updateWithProducts(value.products)
  }
}
