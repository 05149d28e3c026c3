/*
 * Hosts the settings screens as fragments and runs the ad-free in-app purchase. It opens on either
 * the leagues list (when EXTRA_LEAGUES is true) or the main preference screen, and pushes further
 * screens through doFragmentTransaction. A BillingManager created in onCreate reports setup, after
 * which the ad-free product details are cached. The preference fragment starts a purchase through
 * onPurchaseInitiated, and a purchase is confirmed with the server via PicksService before premium
 * is stored and the purchase acknowledged. Between onStart and onStop it is registered on the
 * event bus for title updates.
 */
package dalvilin.sports.activities.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.fragments.settings.AppInfoFragment;
import dalvilin.sports.fragments.settings.LeaguesFragment;
import dalvilin.sports.fragments.settings.MainScreenPreferenceFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.BillingManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener, MainScreenPreferenceFragment.OnPurchaseInitiatedListener {

    public static final String EXTRA_LEAGUES = "EXTRA_LEAGUES";

    /**
     * Animation codes for doFragmentTransaction: 1 slides horizontally and 0 slides from the
     * bottom. Callers pass -1 together with animate false when they want no animation.
     */
    public static int LEFT_TO_RIGHT_ANIMATION = 1;
    private static final int BOTTOM_TO_TOP_ANIMATION = 0;
    /**
     * Request code that onRequestPermissionsResult checks before reporting a grant.
     */
    public static final int CODE_WRITE_SETTINGS_PERMISSION = 1222;

    private BillingManager billingManager;
    /**
     * Cached once billing setup finishes. Until then onPurchaseInitiated does nothing.
     */
    private SkuDetails skuDetailsRemoveAd;
    private ProgressDialog purchaseDialog;

    private LocalStorage localStorage;
    /**
     * Only showPreferenceScreen assigns this. It stays null when the activity opened on the
     * leagues list, so the ad preference refresh after a purchase is then skipped.
     */
    private MainScreenPreferenceFragment fragment;
    private PicksService picksService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.nav_drawer_settings);
        }

        localStorage = LocalStorage.from(this);
        // The activity is both context and update listener, so billing setup and purchase
        // callbacks arrive in this class.
        billingManager = new BillingManager(this, this);

        // With EXTRA_LEAGUES the activity opens directly on the leagues list, without animation.
        if (getIntent().getBooleanExtra(EXTRA_LEAGUES, false)) {
            showActiveLeagues(false);
        } else {
            showPreferenceScreen();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showActiveLeagues(boolean withAnim) {
        // An existing LeaguesFragment found by tag is reused. With animation it slides in from the
        // right.
        LeaguesFragment fragment = (LeaguesFragment) getSupportFragmentManager().findFragmentByTag("LeaguesFragment");

        if (fragment == null) {
            fragment = new LeaguesFragment();
        }

        if (withAnim) {
            doFragmentTransaction(fragment, "LeaguesFragment", R.id.fragment_container, true,
                    LEFT_TO_RIGHT_ANIMATION);
        } else {
            doFragmentTransaction(fragment, "LeaguesFragment", R.id.fragment_container, false,
                    -1);
        }
    }

    private void showPreferenceScreen() {
        String tag = MainScreenPreferenceFragment.class.getCanonicalName();
        fragment = (MainScreenPreferenceFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new MainScreenPreferenceFragment();
        }
        doFragmentTransaction(fragment, tag, R.id.fragment_container, false, -1);
    }

    public void showInfoFragment() {
        String tag = AppInfoFragment.class.getCanonicalName();
        AppInfoFragment fragment = (AppInfoFragment) getSupportFragmentManager().findFragmentByTag(tag);

        if (fragment == null) {
            fragment = new AppInfoFragment();
        }

        // The info screen replaces android.R.id.content instead of fragment_container, and it
        // slides up from the bottom.
        doFragmentTransaction(fragment, tag, android.R.id.content, true, BOTTOM_TO_TOP_ANIMATION);
    }

    @Override
    public void onBackPressed() {
        // Example: the first screen is one back-stack entry, and opening leagues makes two. Back
        // at two resets the title, which onUpdateTitle may have changed, then pops. Back at one
        // finishes instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.nav_drawer_settings);
            }
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void doFragmentTransaction(Fragment fragment, String tag, int container, boolean animate, int animationType) {
        // If an entry with this name lies below the top, it pops back to it (flags 0 keeps that
        // entry) and skips the new transaction.
        boolean popped = getSupportFragmentManager().popBackStackImmediate(tag, 0);
    if (!popped) {
            FragmentTransaction ftx = getSupportFragmentManager().beginTransaction();
            if (animate) {
                if (animationType == LEFT_TO_RIGHT_ANIMATION) {
                    ftx.setCustomAnimations(R.anim.enter_from_right,
                            R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                } else if (animationType == BOTTOM_TO_TOP_ANIMATION) {
                    ftx.setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y);
                }
            }
            ftx.replace(container, fragment, tag);

            boolean addToStack = false;

            // When the top entry already has this name, popBackStackImmediate pops nothing and
            // returns false. This check then keeps a second entry of the same name off the stack.
            // With an empty stack, the first screen is added too.
            String lastTag = getSupportFragmentManager().getBackStackEntryCount() > 0 ? getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName() : null;
            if (lastTag != null) {
                if (!lastTag.equals(tag)) {
                    addToStack = true;
                }
            } else {
                addToStack = true;
            }

            if (addToStack) {
                ftx.addToBackStack(tag);
            }
            ftx.commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTitle(EventsUI.EventSetTitleNavItem event) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(event.getTitle());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        SportsApplicationUtils.registerEventBus(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The billing manager is closed and nulled here. Every later billing callback checks for
        // null before using it.
        SportsApplicationUtils.unregisterEventBus(this);
        if (billingManager != null) {
            billingManager.closeBillingManager();
            billingManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code, an empty result or a denial all post false. Every result this
        // activity receives therefore produces exactly one event.
        if (requestCode == SettingsActivity.CODE_WRITE_SETTINGS_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Granted
            EventBus.getDefault().post(new EventsUI.OnPermissionGranted(true));
        } else {
            // Not granted
            EventBus.getDefault().post(new EventsUI.OnPermissionGranted(false));
        }

    }

    @Override
    public void onBillingClientSetupFinished() {
        List<String> skuNames = new ArrayList<>();
        // Only the ad-free product is queried. The first returned detail is cached, and any other
        // response code or an empty list leaves it null.
        skuNames.add("android.sportsalerts.adfree");
        if (billingManager != null) {
            billingManager.querySkuDetailsAsync(skuNames, (billingResult, skuDetailsList) -> {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        skuDetailsRemoveAd = skuDetailsList.get(0);
                    }
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only purchases whose first SKU is the ad-free product are confirmed. Others are
            // ignored.
            switch (purchase.getSkus().get(0)) {
                case "android.sportsalerts.adfree":
                    confirmPurchase(purchase);
                    break;
            }
        }
    }

    @Override
    public void onPurchase(Purchase purchase) {
        // The progress dialog is skipped once the activity is finishing, but confirmation runs
        // either way. The callbacks check for a null dialog.
        if (!isFinishing()) {
            purchaseDialog = ProgressDialog.show(this, null, "activating premium ad-free...");
        }
        confirmPurchase(purchase);
    }

    private void confirmPurchase(Purchase purchase) {
        String appID;

        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        appID = Functions.getMetaStringValue(SportsApplication.getContext(), "appID");
        // Sends Play's original purchase JSON and signature together with the app id and the user
        // UID to completeProductPurchase.
        picksService.completeProductPurchase(appID,
                localStorage.getUserUID(), purchase.getOriginalJson(), purchase.getSignature()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (purchaseDialog != null) {
                    purchaseDialog.hide();
                }

                // Premium is granted and the purchase acknowledged only on a successful response.
                // Any other status clears premium and offers the contact dialog.
                if (response.isSuccessful()) {
                    // if the purchase confirmation succeeds then we can grant the user the item purchased
                    localStorage.setPremium(true);
                    if (fragment != null) {
                        fragment.updatePreferenceAds();
                    }

                    if (billingManager != null) {
                        billingManager.tryToAcknowledgePurchase(purchase);
                    }
                } else {
                    // not successful response code from service
                    localStorage.setPremium(false);
                    showPurchaseErrorContactDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Cancelled calls change nothing. Other failures clear premium, as a non-success
                // response does.
                if (!call.isCanceled()) {
                    localStorage.setPremium(false);
                    showPurchaseErrorContactDialog();
                }
            }
        });
    }

    // called when we want to kick off the purchase flow
    @Override
    public void onPurchaseInitiated() {
        if (billingManager != null && skuDetailsRemoveAd != null) {
            billingManager.initiatePurchaseFlow(skuDetailsRemoveAd);
        }
    }

    private void showPurchaseErrorContactDialog() {
        // No dialog is built once the activity is finishing.
        if (!isFinishing()) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Error")
                    .setMessage("Unable to activate purchase. Please contact us if you've made a valid purchase and ads aren't disabled.")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("Contact Us", (dialog, which) -> {
                        // Builds a mailto URI from the contact address resource, with the league
                        // name and the user UID in the subject line.
                        String url = String.format("mailto:%s?subject=%s Scores Ad-Free Error (%s)", getString(R.string.contactAddress), Functions.getMetaStringValue(SportsApplication.getContext(), "leagueName"), localStorage.getUserUID());
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    })
                    .show();
        }
    }

    /**
     * Setup failures and cancelled or failed purchase flows get no handling here, so the cached
     * product details stay as they were.
     */
    @Override
    public void onFailedToInitialize() {

    }

    @Override
    public void onCancelledOrError() {

    }
}
