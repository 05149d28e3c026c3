/*
 * A suspend block, invoked with a scope it does not use, that feeds the purchases to the view
 * model before publishing a result.
 */
package dalvilin.sportslib.picks

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import dalvilin.sportsdata.network.Resource

// Processes updated purchases, then publishes the first one as the purchase result.
internal class BillingViewModelPurchasesUpdatedListenerClosure1x1(
    private val model: BillingViewModel,
    private val purchases: List<Purchase>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.processPurchases(purchases)
        // first() throws on an empty list, so at least one purchase is required here.
        model._uiState.update { it.copy(purchaseResult = Resource.Success(purchases.first())) }
    }
}
