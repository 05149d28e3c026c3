/*
 * Stand-in for Google Play's billing service (the Play Store's InAppBillingService, not on these machines): the
 * binder that the served Play Billing library (billing 7.1.1) binds to with the action
 * com.android.vending.billing.InAppBillingService.BIND, answering the IInAppBillingService transactions that the
 * library makes (isBillingSupported, getSkuDetailsExtraParams, getPurchasesExtraParams, getBuyIntentExtraParams,
 * consumePurchaseExtraParams, acknowledgePurchaseExtraParams). The host binds it (TestServer.newProcess).
 *
 * Products and their prices are the stand-in's own catalog (PRODUCTS); details are answered for the asked ids it
 * holds. Nothing is owned at first, and every purchase flow ends "user cancelled" (PurchaseActivity, the purchase
 * dialog) unless a test's own call set a purchase (buyNext): that flow then ends bought and the product is owned
 * until the app consumes it.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class InAppBillingService extends Binder {

    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** The in-app products of the app on Google Play: id, title, price in micros of US dollars. */
    private static final Object[][] PRODUCTS = {
            {"android.sportsalerts.adfree", "Remove Ads", 2_990_000L},
            {"android.pick.003", "Expert pick", 3_990_000L},
            {"android.pick.005", "Expert pick", 5_990_000L},
            {"android.package.007", "7-day picks package", 19_990_000L},
    };

    // transaction codes of IInAppBillingService that the library calls, and the response codes answered
    private static final int IS_BILLING_SUPPORTED = 1, GET_BUY_INTENT_EXTRA_PARAMS = 8, GET_PURCHASES_EXTRA_PARAMS = 11,
            CONSUME_PURCHASE_EXTRA_PARAMS = 12, GET_SKU_DETAILS_EXTRA_PARAMS = 901, ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS = 902;
    private static final int OK = 0, USER_CANCELED = 1, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4,
            ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;

    private final Context context;
    /** Owned purchases by token: their JSON as Play sends it. */
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private final Set<String> toBuy = new HashSet<>();

    public InAppBillingService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Stand-in control for a test: the next purchase flow of this product ends bought (the user pays). */
    public synchronized void buyNext(String productId) {
        toBuy.add(productId);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        if (code != IS_BILLING_SUPPORTED && code != GET_BUY_INTENT_EXTRA_PARAMS && code != GET_PURCHASES_EXTRA_PARAMS
                && code != CONSUME_PURCHASE_EXTRA_PARAMS && code != GET_SKU_DETAILS_EXTRA_PARAMS
                && code != ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // API version
        String packageName = data.readString();
        reply.writeNoException();
        if (code == IS_BILLING_SUPPORTED) {
            String type = data.readString();
            reply.writeInt("inapp".equals(type) || "subs".equals(type) ? OK : BILLING_UNAVAILABLE);
            return true;
        }
        Bundle answer;
        try {
            if (code == GET_SKU_DETAILS_EXTRA_PARAMS) {
                String type = data.readString();
                Bundle skus = readBundle(data);
                Bundle extra = readBundle(data);
                answer = details(type, skus.getStringArrayList("ITEM_ID_LIST"),
                        "PRODUCT_DETAILS".equals(extra.getString("SKU_DETAILS_RESPONSE_FORMAT")));
            } else if (code == GET_PURCHASES_EXTRA_PARAMS) {
                answer = purchases(data.readString());
            } else if (code == GET_BUY_INTENT_EXTRA_PARAMS) {
                answer = buyIntent(packageName, data.readString());
            } else {
                answer = consumeOrAcknowledge(data.readString(), code == CONSUME_PURCHASE_EXTRA_PARAMS);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static Object[] product(String id) {
        for (Object[] product : PRODUCTS) if (product[0].equals(id)) return product;
        return null;
    }

    /** The details of the asked products that the catalog holds, as SkuDetails or ProductDetails JSON. */
    private static Bundle details(String type, ArrayList<String> ids, boolean productFormat) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (String id : ids != null ? ids : new ArrayList<String>()) {
            Object[] product = product(id);
            if (product == null || !"inapp".equals(type)) continue;
            long micros = (Long) product[2];
            String price = String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
            JSONObject json = new JSONObject().put("productId", id).put("type", type).put("title", product[1] + " (Sports)")
                    .put("name", product[1]).put("description", product[1]).put("skuDetailsToken", "token-" + id);
            if (productFormat) {
                json.put("oneTimePurchaseOfferDetails", new JSONObject().put("priceAmountMicros", micros)
                        .put("priceCurrencyCode", "USD").put("formattedPrice", price));
            } else {
                json.put("price", price).put("price_amount_micros", micros).put("price_currency_code", "USD");
            }
            list.add(json.toString());
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", list);
        return bundle;
    }

    private synchronized Bundle purchases(String type) throws JSONException {
        ArrayList<String> items = new ArrayList<>(), purchases = new ArrayList<>(), signatures = new ArrayList<>();
        for (JSONObject purchase : owned.values()) {
            if (!"inapp".equals(type)) continue;
            items.add(purchase.getString("productId"));
            purchases.add(purchase.toString());
            signatures.add(signature(purchase.toString()));
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /** The purchase dialog for the product: it ends bought if a test set it (buyNext), otherwise cancelled. */
    private synchronized Bundle buyIntent(String packageName, String productId) throws JSONException {
        if (product(productId) == null) return response(ITEM_UNAVAILABLE);
        for (JSONObject purchase : owned.values())
            if (purchase.getString("productId").equals(productId)) return response(ITEM_ALREADY_OWNED);
        Intent dialog = new Intent(context, PurchaseActivity.class).putExtra("RESPONSE_CODE", USER_CANCELED);
        if (toBuy.remove(productId)) {
            String token = UUID.randomUUID().toString();
            JSONObject purchase = new JSONObject().put("orderId", "GPA." + token.substring(0, 18)).put("packageName", packageName)
                    .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", token).put("quantity", 1).put("acknowledged", false);
            owned.put(token, purchase);
            dialog.putExtra("RESPONSE_CODE", OK).putExtra("INAPP_PURCHASE_DATA", purchase.toString())
                    .putExtra("INAPP_DATA_SIGNATURE", signature(purchase.toString()));
        }
        Bundle bundle = response(OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, dialog,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    private synchronized Bundle consumeOrAcknowledge(String token, boolean consume) throws JSONException {
        JSONObject purchase = owned.get(token);
        if (purchase == null) return response(ITEM_NOT_OWNED);
        if (consume) owned.remove(token);
        else purchase.put("acknowledged", true);
        return response(OK);
    }

    /** Play signs the purchase JSON with the app's key, which is not here: a digest of the JSON stands in. */
    private static String signature(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
