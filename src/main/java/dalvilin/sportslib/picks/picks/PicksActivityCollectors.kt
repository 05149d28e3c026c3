package dalvilin.sportslib.picks.picks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PicksActivityCollectors(private val activity: PicksActivity) {
    fun launchAll(scope: CoroutineScope) {
        scope.launch {
            PicksActivityOneCollector(activity)
        }
        scope.launch {
            PicksActivityTwoCollector(activity)
        }
        scope.launch {
            UiStatePurchaseFlow(activity.billingViewModel.uiState).collect(PurchaseStateCollector(activity))
        }
    }
}
