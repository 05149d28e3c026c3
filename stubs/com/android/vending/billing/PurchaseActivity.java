/*
 * Stand-in for Google Play's purchase dialog (part of the Play Store, not on these machines), which the billing
 * library's ProxyBillingActivity opens through the BUY_INTENT that InAppBillingService answers. It shows nothing and
 * returns the outcome the service put in its intent: bought (RESULT_OK with the purchase) only when a test set it
 * (InAppBillingService.buyNext), otherwise the user cancelled.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean bought = getIntent().getIntExtra("RESPONSE_CODE", 1) == 0;
        setResult(bought ? RESULT_OK : RESULT_CANCELED, new Intent().putExtras(getIntent()));
        finish();
    }
}
