/*
 * Wraps the Play Billing client for the app's one-time products and reports every outcome through
 * a single UiState flow. The init block builds the repository, local storage and billing client,
 * then starts the connection. Once setup succeeds, it queries and processes existing purchases,
 * fetches the ad-free product's details and loads any product ids requested earlier. An ad-free
 * purchase is sent to the server through the pick repository and marks the user premium in local
 * storage; other products are consumed. New purchases arrive on the listener, while
 * launchPurchaseFlow only starts the flow and sets a loading state.
 */
package dalvilin.sportslib.picks

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.PickRepository

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val pickRepository: PickRepository

    private val localStorage: LocalStorage

    /**
     * Runs on each purchase update from the billing flow. An OK code with a non-null list launches
     * background work on the IO dispatcher with those purchases. Any other code, cancellation
     * included, stores the client's debug message as an error in purchaseResult, replacing the
     * Loading state set by launchPurchaseFlow.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            viewModelScope.launch(
                Dispatchers.IO,
                block = BillingViewModelPurchasesUpdatedListenerClosure1x1(this, purchases)
            )
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            _uiState.update { it.copy(purchaseResult = Resource.Error(billingResult.debugMessage)) }
        } else {
            _uiState.update { it.copy(purchaseResult = Resource.Error(billingResult.debugMessage)) }
        }
    }

    private val billingClient: BillingClient

    // products asked for before the connection is set up; loaded once it is
    @Volatile
    private var pendingProductIds: List<String>? = null

    /**
     * The mutable state stays internal to the module, and outside callers observe the read-only
     * uiState. Every change goes through update with copy, so writers from billing callbacks and
     * IO coroutines replace only their own field without losing each other's changes.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    init {
        val retrofit = RestClient.getRetrofit(application)
        pickRepository = PickRepository(retrofit.create(WebService::class.java))

        localStorage = LocalStorage.from(application)

        // Property initialisers and init blocks run in textual order, so purchasesUpdatedListener
        // already exists when it is passed to the builder here.
        billingClient =
            BillingClient
                .newBuilder(application)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()

        // This call must stay last in init, because its callbacks read billingClient,
        // pendingProductIds and _uiState, all of which are set up above.
        connect()
    }

    /**
     * Starts the asynchronous connection and returns a LiveData. That LiveData receives true after
     * a successful setup, and false after a failed setup or a later disconnect.
     */
    private fun connect(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    result.postValue(true)
                    // Replays the last id list passed to loadProducts(List<String>) while the
                    // client was not ready, since that call stored the ids and returned early.
                    pendingProductIds?.let { loadProducts(it) }

                    viewModelScope.launch(Dispatchers.IO) {
                        queryPurchases()

                        val loadedProducts =
                            loadProducts(
                                arrayListOf(
                                    QueryProductDetailsParams.Product
                                        .newBuilder()
                                        .setProductId("android.sportsalerts.adfree")
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                )
                            )

                        // An empty list means the ad-free product was not returned, either because
                        // the query failed or because the store has no such product. The case is
                        // recorded as a non-fatal exception, and productPremium becomes null.
                        if (loadedProducts.isEmpty()) {
                            val exception =
                                Exception(
                                    "In-app product `android.sportsalerts.adfree` could not be found"
                                )
                            Firebase.crashlytics.recordException(exception)
                        }

                        _uiState.update { it.copy(productPremium = loadedProducts.firstOrNull()) }
                    }
                } else {
                    result.postValue(false)
                }
            }

            override fun onBillingServiceDisconnected() {
                result.postValue(false)
            }
        })

        return result
    }

    /**
     * Suspending query used during setup. A non-OK response and a null details list both give an
     * empty list, so callers cannot tell a failure from a product that does not exist.
     */
    internal suspend fun loadProducts(productsToLoad: List<QueryProductDetailsParams.Product>): List<ProductDetails> {
        val params =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productsToLoad)
                .build()

        val result = billingClient.queryProductDetails(params)

        val results = arrayListOf<ProductDetails>()

        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            result.productDetailsList?.forEach { results.add(it) }
        }

        return results
    }

    /**
     * Callback-based loader for the UI. The ids are stored before the readiness check, so a call
     * made before setup finishes is replayed by connect. An empty list returns at once and leaves
     * any earlier pending ids in place. All ids are queried as INAPP products.
     */
    fun loadProducts(productIds: List<String>) {
        if (productIds.isEmpty())
            return

        pendingProductIds = productIds
        if (!billingClient.isReady)
            return

        val params =
            QueryProductDetailsParams
                .newBuilder()
                .setProductList(productIds.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(
                        BillingClient.ProductType.INAPP)
                        .build()
                })
                .build()

        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Keys the details by productId so the UI can look up a product by its id; if an
                // id appears twice, the last entry wins. The whole products map is replaced rather
                // than merged, and a non-OK response leaves the previous map unchanged.
                val productMap = HashMap<String, ProductDetails>()

                productDetailsList.forEach {
                    productMap[it.productId] = it
                }

                _uiState.update { it.copy(products = productMap) }
            }
        }
    }

    /**
     * Fetches the one-time purchases the store currently holds and passes them to
     * processPurchases. A non-OK response ends here with no change to the state.
     */
    internal suspend fun queryPurchases() {
        val params =
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)

        val result = billingClient.queryPurchasesAsync(params.build())

        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK)
            return

        processPurchases(result.purchasesList)
    }

    internal suspend fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            val params =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

            // The ad-free product is confirmed with the server once; anything else is consumed
            if (purchase.products.contains("android.sportsalerts.adfree")) {
                // Because of this check, an ad-free purchase already confirmed on this device is
                // not sent again. A failed confirmation leaves premium false, so the next query
                // sends the purchase again.
                if (!localStorage.isPremium())
                    confirmPurchase(purchase)
            } else {
                billingClient.consumePurchase(params)
            }
        }
    }

    /**
     * Sets purchaseResult to Loading before launching, so the UI can show progress until
     * purchasesUpdatedListener reports the outcome.
     */
    fun launchPurchaseFlow(activity: Activity, product: ProductDetails) {
        _uiState.update { it.copy(purchaseResult = Resource.Loading()) }

        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)
                    .build()
            )

        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Sends the receipt and signature to the server through the pick repository, together with the
     * appID value read by Functions and the stored user id. Premium is set only after that call
     * returns without throwing. Any exception becomes an error result carrying its message, or an
     * empty string when the exception has none.
     */
    private suspend fun confirmPurchase(purchase: Purchase) {
        try {
            val appID = Functions.getMetaStringValue(getApplication<Application>(), "appID")
            val userUID = localStorage.getUserUID()
            val receipt = purchase.originalJson
            val signature = purchase.signature

            pickRepository
                .completeProductPurchase(appID, userUID, receipt, signature)

            localStorage.setPremium(true)

            _uiState.update { it.copy(purchaseResult = Resource.Success(purchase)) }
        } catch (error: Exception) {
            _uiState.update { it.copy(purchaseResult = Resource.Error(error.message ?: "")) }
        }
    }

    companion object {
        const val isTestMode = true
    }
}
