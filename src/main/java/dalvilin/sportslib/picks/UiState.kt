/*
 * Holds the billing view model's screen state: products keyed by string, the premium product and
 * the latest purchase and connection results, null or empty by default.
 */
package dalvilin.sportslib.picks

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dalvilin.sportsdata.network.Resource

data class UiState(
    var products: HashMap<String, ProductDetails> = HashMap(),
    var productPremium: ProductDetails? = null,
    var purchaseResult: Resource<Purchase>? = null,
    var connectionResult: Resource<BillingResult>? = null
)
