package dalvilin.sportslib.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Thin wrapper over the Google Play {@link BillingClient} used by the older (Java) billing screens.
 * <p>
 * On construction it connects to the billing service; once connected it tells the listener
 * ({@link BillingUpdatesListener#onBillingClientSetupFinished()}) and hands it the purchases the user
 * already owns ({@link BillingUpdatesListener#onPurchasesUpdated(List)}). Purchases completed through
 * {@link #initiatePurchaseFlow(SkuDetails)} are reported one by one through
 * {@link BillingUpdatesListener#onPurchase(Purchase)}.
 * <p>
 * Nothing here grants anything: only purchases that Google Play reports as {@code PURCHASED} are handed
 * on, and the callers confirm them with the server. When the billing service is missing or unavailable
 * (e.g. no Play Store, or under a test runner) the listener gets {@link BillingUpdatesListener#onFailedToInitialize()}
 * and no purchases at all.
 * <p>
 * All listener callbacks are delivered on the main thread, never synchronously from inside the constructor,
 * and never after {@link #closeBillingManager()}.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";

    public interface BillingUpdatesListener {
        /** The billing service is connected; products can be queried and purchases made. */
        void onBillingClientSetupFinished();

        /** The billing service could not be reached (not installed, unavailable, disconnected during setup). */
        void onFailedToInitialize();

        /**
         * The purchases the user currently owns (state PURCHASED only), as queried after setup, or after
         * the purchase flow answered "item already owned". Never null; empty when nothing is owned or the
         * query failed.
         */
        void onPurchasesUpdated(List<Purchase> purchases);

        /** A purchase just completed through {@link #initiatePurchaseFlow(SkuDetails)} (state PURCHASED). */
        void onPurchase(Purchase purchase);

        /** The purchase flow was cancelled by the user, failed, or left the purchase pending. */
        void onCancelledOrError();
    }

    /** A request that needs a connected billing client. */
    private interface ServiceRequest {
        void run();

        void fail(BillingResult result);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient billingClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<ServiceRequest> pendingRequests = new ArrayList<>();
    private final Set<String> tokensBeingConsumed = new HashSet<>();

    private boolean connecting = false;
    private boolean connected = false;
    private boolean setupReported = false;
    private boolean closed = false;

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;

        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();

        startServiceConnection();
    }

    // region connection

    private void startServiceConnection() {
        if (closed || connecting) {
            return;
        }
        connecting = true;
        try {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    mainHandler.post(() -> onConnectionResult(billingResult));
                }

                @Override
                public void onBillingServiceDisconnected() {
                    mainHandler.post(() -> onConnectionLost());
                }
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "Unable to start the billing connection", e);
            final BillingResult result = result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Unable to start the billing connection");
            mainHandler.post(() -> onConnectionResult(result));
        }
    }

    private void onConnectionResult(BillingResult billingResult) {
        connecting = false;
        if (closed) {
            return;
        }

        if (billingResult != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            connected = true;
            if (!setupReported) {
                setupReported = true;
                listener.onBillingClientSetupFinished();
                queryPurchases();
            }
            runPendingRequests();
        } else {
            connected = false;
            Log.w(TAG, "Billing setup failed: " + describe(billingResult));
            BillingResult failure = billingResult != null ? billingResult
                    : result(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "Billing setup failed");
            if (!setupReported) {
                setupReported = true;
                listener.onFailedToInitialize();
            }
            failPendingRequests(failure);
        }
    }

    private void onConnectionLost() {
        boolean wasConnecting = connecting;
        connected = false;
        connecting = false;
        if (closed) {
            return;
        }
        Log.w(TAG, "Billing service disconnected");
        if (wasConnecting) {
            // lost before the setup finished: nothing will answer the queued requests
            if (!setupReported) {
                setupReported = true;
                listener.onFailedToInitialize();
            }
            failPendingRequests(result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Billing service disconnected"));
        }
        // otherwise the next request reconnects
    }

    /** Runs the request now if the client is connected, otherwise (re)connects first. */
    private void executeServiceRequest(ServiceRequest request) {
        if (closed) {
            request.fail(result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "BillingManager is closed"));
            return;
        }
        if (connected && billingClient.isReady()) {
            request.run();
        } else {
            connected = false;
            pendingRequests.add(request);
            startServiceConnection();
        }
    }

    private void runPendingRequests() {
        List<ServiceRequest> requests = new ArrayList<>(pendingRequests);
        pendingRequests.clear();
        for (ServiceRequest request : requests) {
            request.run();
        }
    }

    private void failPendingRequests(BillingResult failure) {
        List<ServiceRequest> requests = new ArrayList<>(pendingRequests);
        pendingRequests.clear();
        for (ServiceRequest request : requests) {
            request.fail(failure);
        }
    }

    /** Ends the connection; no listener callback is delivered afterwards. */
    public void closeBillingManager() {
        if (closed) {
            return;
        }
        closed = true;
        connected = false;
        connecting = false;
        pendingRequests.clear();
        tokensBeingConsumed.clear();
        mainHandler.removeCallbacksAndMessages(null);
        try {
            billingClient.endConnection();
        } catch (RuntimeException e) {
            Log.w(TAG, "Error closing the billing connection", e);
        }
    }

    // endregion

    // region purchases

    /** Queries the in-app purchases the user owns and hands the PURCHASED ones to the listener. */
    private void queryPurchases() {
        executeServiceRequest(new ServiceRequest() {
            @Override
            public void run() {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> mainHandler.post(() -> {
                    if (closed) {
                        return;
                    }
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        listener.onPurchasesUpdated(onlyPurchased(purchases));
                    } else {
                        Log.w(TAG, "Querying purchases failed: " + describe(billingResult));
                        listener.onPurchasesUpdated(new ArrayList<>());
                    }
                }));
            }

            @Override
            public void fail(BillingResult result) {
                Log.w(TAG, "Querying purchases failed: " + describe(result));
                post(() -> listener.onPurchasesUpdated(new ArrayList<>()));
            }
        });
    }

    /** Called by the billing library with the result of the purchase flow. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        mainHandler.post(() -> handlePurchasesUpdated(billingResult, purchases));
    }

    private void handlePurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (closed) {
            return;
        }
        int responseCode = billingResult != null ? billingResult.getResponseCode() : BillingClient.BillingResponseCode.ERROR;

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            List<Purchase> completed = onlyPurchased(purchases);
            if (completed.isEmpty()) {
                // e.g. a pending purchase: nothing to activate yet
                listener.onCancelledOrError();
                return;
            }
            for (Purchase purchase : completed) {
                listener.onPurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // the product is owned already (e.g. not consumed yet): hand the owned purchases to the listener
            Log.i(TAG, "Item already owned, refreshing purchases");
            listener.onCancelledOrError();
            queryPurchases();
        } else {
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.i(TAG, "Purchase flow cancelled by the user");
            } else {
                Log.w(TAG, "Purchase flow failed: " + describe(billingResult));
            }
            listener.onCancelledOrError();
        }
    }

    /** Launches the Google Play purchase flow for the given product. */
    @SuppressWarnings("deprecation")
    public void initiatePurchaseFlow(SkuDetails skuDetails) {
        if (skuDetails == null) {
            post(listener::onCancelledOrError);
            return;
        }
        executeServiceRequest(new ServiceRequest() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    listener.onCancelledOrError();
                    return;
                }
                BillingFlowParams params = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                // errors are also delivered to onPurchasesUpdated(BillingResult, List) by the library
                BillingResult result = billingClient.launchBillingFlow(activity, params);
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Log.w(TAG, "Launching the purchase flow failed: " + describe(result));
                }
            }

            @Override
            public void fail(BillingResult result) {
                Log.w(TAG, "Launching the purchase flow failed: " + describe(result));
                post(listener::onCancelledOrError);
            }
        });
    }

    /** Queries the details of the given in-app products. The listener is called on the main thread. */
    @SuppressWarnings("deprecation")
    public void querySkuDetailsAsync(List<String> skuList, SkuDetailsResponseListener responseListener) {
        final List<String> skus = skuList != null ? new ArrayList<>(skuList) : new ArrayList<>();
        executeServiceRequest(new ServiceRequest() {
            @Override
            public void run() {
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(skus)
                        .setType(BillingClient.SkuType.INAPP)
                        .build();
                billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> post(() ->
                        responseListener.onSkuDetailsResponse(billingResult,
                                skuDetailsList != null ? skuDetailsList : new ArrayList<>())));
            }

            @Override
            public void fail(BillingResult result) {
                post(() -> responseListener.onSkuDetailsResponse(result, new ArrayList<>()));
            }
        });
    }

    /** Consumes a (consumable) purchase so it can be bought again. The listener is called on the main thread. */
    public void consumePurchase(String purchaseToken, ConsumeResponseListener responseListener) {
        if (purchaseToken == null || tokensBeingConsumed.contains(purchaseToken)) {
            // already being consumed (or nothing to consume)
            return;
        }
        tokensBeingConsumed.add(purchaseToken);
        executeServiceRequest(new ServiceRequest() {
            @Override
            public void run() {
                ConsumeParams params = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                billingClient.consumeAsync(params, (billingResult, token) -> post(() -> {
                    tokensBeingConsumed.remove(purchaseToken);
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.w(TAG, "Consuming a purchase failed: " + describe(billingResult));
                    }
                    if (responseListener != null) {
                        responseListener.onConsumeResponse(billingResult, token != null ? token : purchaseToken);
                    }
                }));
            }

            @Override
            public void fail(BillingResult result) {
                tokensBeingConsumed.remove(purchaseToken);
                Log.w(TAG, "Consuming a purchase failed: " + describe(result));
                if (responseListener != null) {
                    post(() -> responseListener.onConsumeResponse(result, purchaseToken));
                }
            }
        });
    }

    /** Acknowledges a non-consumable purchase (once confirmed by the server), if Google Play hasn't got it acknowledged yet. */
    public void tryToAcknowledgePurchase(Purchase purchase) {
        if (purchase == null
                || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || purchase.isAcknowledged()) {
            return;
        }
        executeServiceRequest(new ServiceRequest() {
            @Override
            public void run() {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, billingResult -> {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.w(TAG, "Acknowledging a purchase failed: " + describe(billingResult));
                    }
                });
            }

            @Override
            public void fail(BillingResult result) {
                Log.w(TAG, "Acknowledging a purchase failed: " + describe(result));
            }
        });
    }

    // endregion

    // region helpers

    private static List<Purchase> onlyPurchased(List<Purchase> purchases) {
        if (purchases == null || purchases.isEmpty()) {
            return new ArrayList<>();
        }
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                result.add(purchase);
            }
        }
        return result;
    }

    /** Runs on the main thread later, unless the manager has been closed by then. */
    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            if (!closed) {
                runnable.run();
            }
        });
    }

    private static BillingResult result(int responseCode, String message) {
        return BillingResult.newBuilder()
                .setResponseCode(responseCode)
                .setDebugMessage(message)
                .build();
    }

    private static String describe(BillingResult result) {
        if (result == null) {
            return "no result";
        }
        return result.getResponseCode() + " " + result.getDebugMessage();
    }

    // endregion
}
