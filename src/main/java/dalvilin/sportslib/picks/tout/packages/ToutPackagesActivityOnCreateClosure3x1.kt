/*
 * Launches five concurrent collectors in the caller's scope, each feeding the activity: two
 * through separate block classes, one collecting mapped view-model UI state, and two watching
 * billing UI state for products and purchase results. All share the scope's lifetime and the same
 * activity reference.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sportsdata.network.Resource

// Starts the activity's state collectors inside the given scope.
internal class ToutPackagesActivityOnCreateClosure3x1(
    private val activity: ToutPackagesActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = ToutPackagesActivityOnCreateClosure3x1x1(activity))
        scope.launch(block = ToutPackagesActivityOnCreateClosure3x1x2(activity))

        scope.launch {
            ToutPackagesActivityOnCreateInvokeSuspendInlinedMapClosure3x1x3x1(activity.viewModel.uiState)
                .collect(ToutPackagesActivityOnCreateClosure3x1x3x2(activity))
        }

        scope.launch {
            // An empty product map is ignored, so the adapter keeps its last non-empty map instead
            // of being cleared.
            activity.billingViewModel.uiState.map { it.products }.collect { products ->
                if (products.isNotEmpty()) {
                    activity.adapter.productsMap = products
                }
            }
        }

        scope.launch {
            activity.billingViewModel.uiState.map { it.purchaseResult }.collect { purchaseResult ->
                if (purchaseResult is Resource.Error) {
                    // Both outcomes dismiss progress first, so the indicator never outlives a
                    // finished purchase.
                    activity.dismissProgress()
                    activity.showPurchaseErrorContactDialog()
                } else if (purchaseResult is Resource.Success) {
                    activity.dismissProgress()
                    // Success assumes non-null data; a null payload throws here and ends this
                    // collector.
                    val purchase = purchaseResult.data!!
                    activity.completePurchase(purchase)
                }
            }
        }
    }
}
