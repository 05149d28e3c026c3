/*
 * Starts three coroutines in the given scope. Each collect suspends until its flow ends or the
 * scope is cancelled.
 */
package dalvilin.sportslib.picks.picks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.collectWhileStarted(activity: PicksActivity) = PicksActivityCollectors(activity).launchAll(this)

private class PicksActivityCollectors(private val activity: PicksActivity) {
    fun launchAll(scope: CoroutineScope) {
        scope.launch {
            activity.viewModel.uiState.collect(PicksActivityOneCollector(activity))
        }
        scope.launch {
            activity.billingViewModel.uiState.collect(PicksActivityTwoCollector(activity))
        }
        scope.launch {
            // Billing state is collected again here, wrapped so that purchase resources reach
            // their own collector.
            UiStatePurchaseFlow(activity.billingViewModel.uiState).collect(PurchaseStateCollector(activity))
        }
    }
}
