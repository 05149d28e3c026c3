/*
 * Lists a tout's pick packages for sale, runs Google Play purchases of them and registers each
 * completed purchase with the picks server. onStart builds a BillingManager, and its setup
 * callback drives the loading: cached purchases are read from a JSON file in the cache directory,
 * then the tout (if it was not passed in) and its packages are fetched, which in turn start the
 * SKU detail, promo text and pick count requests that feed the adapter. A buy request either
 * starts billing at once (one-day packages) or first asks the server for started and upcoming game
 * counts to choose a start date. The billing onPurchase callback reads purchasingPickPackage and
 * purchasingPackageStartDate, so both must be set before the purchase flow begins. Each network
 * call is kept in a field so it can be cancelled when re-issued and in onStop.
 */
package dalvilin.sportslib.picks.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPackagePromo;
import dalvilin.sportsdata.data.ToutPickCount;
import dalvilin.sportsdata.data.ToutPickPackage;
import dalvilin.sportsdata.data.ToutPickPackagePurchase;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.DateUtils;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.picks.adapters.ToutPicksPackagesAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.BillingManager;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.Headers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PicksPackagesActivity extends AppCompatActivity {

    /**
     * Sent to completePickPackagePurchase as the string "true" when set, and as null otherwise.
     */
    private static final boolean TEST_MODE = true;

    private BillingManager billingManager;

    /**
     * Keyed by SKU id from details.getSku() and filled by loadProducts. A package can only be
     * bought once its ProductID has an entry here.
     */
    private HashMap<String, SkuDetails> productsMap = new HashMap<>();
    private List<ToutPickPackage> toutPickPackages;
    /**
     * Packages grouped by LeagueID; key 0 holds the all-league packages that setPackagePickCounts
     * gives summed counts.
     */
    private HashMap<Integer, List<ToutPickPackage>> packagesMap;

    /**
     * Purchases keyed by ToutID, mirrored to purchasedPicksPackages.json; null until
     * loadPurchasedPickPackages or a caller's fallback sets it.
     */
    private HashMap<Integer, List<ToutPickPackagePurchase>> purchasedPicksPackagesMap;

    /**
     * Set when a buy is requested and read by onPurchase; cleared when billing is cancelled or
     * fails.
     */
    private ToutPickPackage purchasingPickPackage;
    /**
     * Taken from the Game-Date header of the pick count or game count responses, so it stays null
     * until one of them has returned.
     */
    private DateTime gameDate;
    /**
     * Start day sent to the server with a completed purchase; chosen either from the adapter's
     * tomorrow flag or in getGameCounts.
     */
    private DateTime purchasingPackageStartDate;

    private Tout tout;
    /**
     * Defaults to -1 when the extra is absent; getTout is the only reader.
     */
    private int toutId;
    private PicksService picksService;

    private ToutPicksPackagesAdapter adapter;

    private LocalStorage localStorage;

    /**
     * One field per request kind, so a new request can cancel the pending one and onStop can
     * cancel them all.
     */
    private Call<Tout> requestTout;
    private Call<List<ToutPickPackage>> getPicksPackagesRequest;
    private Call<List<ToutPickCount>> getPicksCountsTodayTomorrowRequest;
    private Call<List<ToutPackagePromo>> getPicksPackagesPromoTextRequest;
    private Call<List<Parameter>> getStartedUpcomingGameCountsTodayRequest;
    private Call<ToutPickPackagePurchase> completePurchaseRequest;
    private Call<ToutPickPackagePurchase> activateSubscriptionRequest;

    /**
     * Promo text keyed by the promo's League value, handed to the adapter as a whole.
     */
    private HashMap<Integer, String> promoTextMap;

    /**
     * Overlay shown during loading and purchasing; the message view beneath it is reset to empty
     * on dismiss.
     */
    private LinearLayout progressLayout;
    private TextView tvProgressMessage;

    /**
     * Reads the tout from the intent, sets up the toolbar and list, and wires the adapter's three
     * callbacks. No data loads here: loading waits for billing setup in onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picks_packages);

        toutId = getIntent().getIntExtra("toutID", -1);
        // Can be null when no tout extra was passed; onBillingClientSetupFinished then fetches it
        // by toutId.
        tout = JSONObjectCreator.createObject(getIntent().getStringExtra("tout"), Tout.class);

        localStorage = LocalStorage.from(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(tout != null ? tout.ToutName : null);
        }

        progressLayout = findViewById(R.id.progressLayout);
        tvProgressMessage = findViewById(R.id.tvProgressMessage);

        // Lets a purchase made on another device be linked through a user key and activation code.
        findViewById(R.id.view_activate).setOnClickListener(view -> showActivateDialog());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new ToutPicksPackagesAdapter(tout);
        adapter.setItemActionListener(new ToutPicksPackagesAdapter.ItemActionListener() {

            // Does nothing until SKU details for the package's ProductID have been loaded. One-day
            // packages go straight to billing; longer ones first ask getGameCounts for a start
            // date and a confirmation.
            @Override
            public void pickPurchaseRequested(ToutPickPackage tpp, boolean tomorrow) {

                SkuDetails details = productsMap.get(tpp.ProductID);
                if (details != null) {
                    purchasingPickPackage = tpp;
                    Timber.e("%s", purchasingPickPackage.PackageID);

                    if(tpp.Duration == 1){

                        if(tomorrow) {
                            // 86400 seconds is one day, so a game date of midnight GMT moves to
                            // midnight GMT of the next day. This reads gameDate, which is only set
                            // after the pick counts or game counts arrive.
                            purchasingPackageStartDate = gameDate.plusSeconds(86400);
                        }
                        else {
                            purchasingPackageStartDate = gameDate;
                        }
                        // The overlay stays up until onPurchase's server call returns or
                        // onCancelledOrError dismisses it.
                        showProgress("activating...");
                        if (billingManager != null) {
                            billingManager.initiatePurchaseFlow(details);
                        }
                    }
                    else{

                        List<Integer> leagueIds = new ArrayList<>();
                        // LeagueID 0 marks an all-league package, so the fixed league ids 1 to 6
                        // are sent in place of a single league.
                        if(tpp.LeagueID != 0) {
                            leagueIds.add(tpp.LeagueID);
                        }
                        else{
                            leagueIds.add(1);
                            leagueIds.add(2);
                            leagueIds.add(3);
                            leagueIds.add(4);
                            leagueIds.add(5);
                            leagueIds.add(6);
                        }
                        getGameCounts(leagueIds);
                    }
                }

            }

            // Shows the range a purchase covers: a single day when start and end are equal,
            // otherwise the end day. It adds the activation details when the purchase carries
            // them.
            @Override
            public void pickInfoRequested(ToutPickPackagePurchase purchase) {

                DateTimeFormatter fmt = DateTimeFormat.forPattern("EEEE, MMMM d");
                // Printed in GMT, the zone dateFromString parses server dates in, so the weekday
                // shown does not depend on the device's zone.
                fmt = fmt.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").getID()));
                fmt = fmt.withLocale(Locale.getDefault());

                StringBuilder message = new StringBuilder();
                if (purchase.getStartDate().equals(purchase.getEndDate())) {

                    message.append(String.format(Locale.getDefault(), "You have access to picks for all games playing on %s", fmt.print(purchase.getStartDate())));
                } else {

                    message.append(String.format(Locale.getDefault(), "You have access to picks for all games playing through %s", fmt.print(purchase.getEndDate())));
                }

                // Only purchases with a non-empty ActivationCode can be shared with other devices.
                if(purchase.ActivationCode != null && !purchase.ActivationCode.equals("")){

                    // The User Key shown is the first eight characters of this device's user UID.
                    // It is typed, together with the code, into showActivateDialog on the other
                    // device.
                    message.append(String.format(Locale.getDefault(), "\n\nYou can activate your subscription on other devices with the following:\nUser Key: %s\nActivation Code: %s", localStorage.getUserUID().substring(0,8), purchase.ActivationCode));
                }

                new AlertDialog.Builder(PicksPackagesActivity.this)
                        .setTitle("")
                        .setMessage(message.toString())
                        .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.cancel())
                        .show();
            }

            // Opens PicksActivity for the tout, restricted to the league of the chosen purchase.
            @Override
            public void viewActivePicks(ToutPickPackagePurchase purchase) {

                Intent intent = new Intent(PicksPackagesActivity.this, PicksActivity.class);
                intent.putExtra("tout", JSONObjectCreator.createJson(tout));
                intent.putExtra("leagueID", purchase.LeagueID);
                startActivity(intent);
            }

        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * A new BillingManager is built on every start because onStop closes it and sets the field to
     * null.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initBillingManager();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Creates the BillingManager whose callbacks drive the rest of the screen: setup starts data
     * loading, onPurchase completes the sale on the server, and the failure callbacks reset the
     * progress UI.
     */
    private void initBillingManager() {

        billingManager = new BillingManager(this, new BillingManager.BillingUpdatesListener() {

            @Override
            public void onBillingClientSetupFinished() {
                // Purchases must be loaded before getToutPicksPackages, which reads this map; the
                // empty-map fallback covers a missing or unreadable file.
                loadPurchasedPickPackages();
                if (purchasedPicksPackagesMap == null) {
                    purchasedPicksPackagesMap = new HashMap<>();
                }

                if (tout != null) {
                    getToutPicksPackages();
                } else {
                    getTout();
                }

            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                if (purchases != null && purchases.size() > 0) {
                    for (Purchase purchase : purchases) {

                        // Only the first SKU of each purchase is compared. Anything but the
                        // ad-free product is consumed, so the same pick package can be bought
                        // again.
                        if (!purchase.getSkus().get(0).equals("android.sportsalerts.adfree")) {

                            billingManager.consumePurchase(purchase.getPurchaseToken(), (billingResult, s) -> {
                                // Ignore
                            });
                        }
                    }
                }
            }

            // Consumes the purchase, then sends it to the server together with the package and
            // start date chosen earlier. The consume result is not checked.
            @Override
            public void onPurchase(Purchase purchase) {

                billingManager.consumePurchase(purchase.getPurchaseToken(), (billingResult, s) -> {
                });

                if (picksService == null) {

                    picksService = RestClient.getRetrofit(SportsLibraryApplication.getContext()).create(PicksService.class);
                }
                else{

                    // An earlier completion request still pending is cancelled, since the field is
                    // about to point at the new one.
                    if(completePurchaseRequest != null) {

                        completePurchaseRequest.cancel();
                    }
                }

                showProgress(R.string.picks_activity_activating_pick);

                Timber.e("%s", DateUtils.getServerDateFormatter().print(purchasingPackageStartDate));
                Timber.e("%s", purchasingPickPackage.PackageID);

                // Sends the app id from the manifest metadata, the user UID, the package, the raw
                // purchase JSON and signature, and the start date formatted for the server.
                completePurchaseRequest = picksService.completePickPackagePurchase(
                        Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "appID"),
                        localStorage.getUserUID(),
                        purchasingPickPackage.PackageID,
                        purchase.getOriginalJson(),
                        purchase.getSignature(),
                        DateUtils.getServerDateFormatter().print(purchasingPackageStartDate),
                        TEST_MODE ? "true" : null);

                completePurchaseRequest.enqueue(new Callback<ToutPickPackagePurchase>() {
                    @Override
                    public void onResponse(@NonNull Call<ToutPickPackagePurchase> call, @NonNull Response<ToutPickPackagePurchase> response) {
                        dismissProgress();
                        // On success the purchase is added, saved to the cache file and pushed to
                        // the adapter; an error status or an empty body shows the contact dialog.
                        if (response.isSuccessful() && response.body() != null) {

                            ToutPickPackagePurchase pickPackagePurchase = response.body();

                            addPickPackagePurchase(pickPackagePurchase);
                            savePurchasedPickPackages();

                            adapter.updateWithPurchasedPackages(purchasedPicksPackagesMap.get(tout.ToutID), gameDate);
                            Timber.e("%s", pickPackagePurchase);
                            // Multi-day purchases carry an activation code, so the thank-you
                            // message points to the info dialog for the key and code.
                            if(!pickPackagePurchase.getStartDate().isEqual(pickPackagePurchase.getEndDate())) {

                                new AlertDialog.Builder(PicksPackagesActivity.this)
                                        .setTitle("Thank you!")
                                        .setMessage("If you'd like to activate your subscription on other devices tap the info to get your key & code")
                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                                        .show();
                            }
                            else{

                                new AlertDialog.Builder(PicksPackagesActivity.this)
                                        .setTitle("Thank you!")
                                        .setMessage("Your purchase was successful!")
                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                                        .show();
                            }

                        } else {
                            showPurchaseErrorContactDialog();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ToutPickPackagePurchase> call, @NonNull Throwable t) {
                        // Calls cancelled by onStop or by a newer request end here too; they stay
                        // silent.
                        if (!call.isCanceled()) {
                            dismissProgress();
                            showPurchaseErrorContactDialog();
                        }
                    }
                });
            }

            // The dialog's OK button calls cancel(), so both OK and back run the cancel listener
            // and close the screen.
            @Override
            public void onFailedToInitialize() {
                getSimpleAlert(R.string.picks_activity_error_loading, R.string.picks_activity_error_purchasing_message)
                        .setOnCancelListener(dialog -> finish())
                        .show();
            }

            // The user backed out or billing failed, so the pending package is dropped and
            // onPurchase won't see a stale choice.
            @Override
            public void onCancelledOrError() {
                dismissProgress();
                purchasingPickPackage = null;
            }
        });
    }

    /**
     * Returns the builder so callers can add listeners or replace the default OK button, which
     * calls cancel() and so fires any cancel listener. A null messageResId leaves out the message.
     */
    private AlertDialog.Builder getSimpleAlert(Integer titleResId, Integer messageResId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(titleResId);

        if (messageResId != null) {
            builder.setMessage(messageResId);
        }

        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel());

        return builder;
    }

    /**
     * AlertDialog buttons dismiss the dialog themselves, so Confirm with either field empty closes
     * it without sending a request.
     */
    private void showActivateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Activate Subscription");

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_activate_subscription, null);
        builder.setView(v);

        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());

        builder.setPositiveButton("Confirm", (dialog, which) -> {

            String userKey = ((AppCompatEditText) v.findViewById(R.id.et_user_key)).getText().toString();
            String activationCode = ((AppCompatEditText) v.findViewById(R.id.et_code)).getText().toString();

            if (!userKey.isEmpty() && !activationCode.isEmpty()) {

                dialog.cancel();
                activateSubscription(userKey, activationCode);
            }
        });

        builder.show();
    }

    /**
     * Sends a user key and activation code to the server. On success it stores the returned
     * purchase under the current tout and refreshes the list.
     */
    private void activateSubscription(String userKey, String activationCode) {

        showProgress("activating...");
        if (purchasedPicksPackagesMap == null) { // billing not set up (it loads them): the saved packages
            loadPurchasedPickPackages();
            if (purchasedPicksPackagesMap == null) purchasedPicksPackagesMap = new HashMap<>();
        }

        if (picksService == null) {
            picksService = RestClient.getRetrofit(SportsLibraryApplication.getContext()).create(PicksService.class);
        } else {
            if (activateSubscriptionRequest != null) {
                activateSubscriptionRequest.cancel();
            }
        }

        String appId = Functions.getMetaStringValue(this, "appID");

        // Both values are trimmed, so stray spaces from copying the key or code do not cause a
        // mismatch.
        activateSubscriptionRequest = picksService.activatePickPackagePurchase(appId,
                localStorage.getUserUID(),
                userKey.trim(),
                activationCode.trim());

        activateSubscriptionRequest.enqueue(new Callback<ToutPickPackagePurchase>() {
            @Override
            public void onResponse(@NonNull Call<ToutPickPackagePurchase> call, @NonNull Response<ToutPickPackagePurchase> response) {

                dismissProgress();
                // A success status can still mean rejection: a missing body or a PackageID of 0
                // leads to the Activation-Status header check below.
                if (response.isSuccessful()) {

                    ToutPickPackagePurchase packagePurchase = response.body();
                    if (packagePurchase != null && packagePurchase.PackageID != 0) {

                        // Reads tout.ToutID, so the tout must already be loaded.
                        List<ToutPickPackagePurchase> purchases = purchasedPicksPackagesMap.get(tout.ToutID);
                        if (purchases == null) {
                            purchases = new ArrayList<>();
                        }

                        boolean alreadyActivated = false;
                        // A package already stored has its dates updated in place instead of
                        // getting a second entry; the dialog then reports it as already activated.
                        for (ToutPickPackagePurchase purchase : purchases) {

                            if (purchase.PackageID == packagePurchase.PackageID) {
                                purchase.StartDateStr = packagePurchase.StartDateStr;
                                purchase.EndDateStr = packagePurchase.EndDateStr;
                                alreadyActivated = true;
                                break;
                            }
                        }

                        if (!alreadyActivated) {
                            purchases.add(packagePurchase);
                        }

                        purchasedPicksPackagesMap.put(tout.ToutID, purchases);
                        savePurchasedPickPackages();

                        new AlertDialog.Builder(PicksPackagesActivity.this)
                                .setTitle("")
                                .setMessage(alreadyActivated ? "You have already activated this subscription on this device." : "Activation Sucessful")
                                .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.cancel())
                                .show();

                        adapter.updateWithPurchasedPackages(purchasedPicksPackagesMap.get(tout.ToutID), gameDate);
                    } else {

                        Headers headers = response.headers();

                        String activationStatus = headers.get("Activation-Status");

                        // A header value of "-2" shows the device-limit message; any other value
                        // shows the invalid key or code message.
                        if (activationStatus.equals("-2")) {

                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("")
                                    .setMessage(String.format(Locale.getDefault(), "This subscription has already been activated on 5 devices. Please contact us at %s if you need to activate on additional devices.", getString(R.string.contactAddress)))
                                    .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.cancel())
                                    .show();
                        } else {
                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("Error")
                                    .setMessage("invalid user key and/or activation code")
                                    .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.cancel())
                                    .show();
                        }
                    }
                } else {
                    // Error status codes all get the same generic message.
                    new AlertDialog.Builder(PicksPackagesActivity.this)
                            .setTitle("Error")
                            .setMessage("Unable to activate subscription. Please check your user key and activation code.")
                            .setNeutralButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.cancel())
                            .show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ToutPickPackagePurchase> call, @NonNull Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Two overloads of showProgress: this one takes literal text, the next a string resource.
     */
    private void showProgress(String message) {
        progressLayout.setVisibility(View.VISIBLE);
        tvProgressMessage.setText(message);
    }

    private void showProgress(int messageResId) {
        progressLayout.setVisibility(View.VISIBLE);
        tvProgressMessage.setText(messageResId);
    }

    /**
     * The message is cleared too, so the next showProgress never shows old text.
     */
    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
        tvProgressMessage.setText(null);
    }

    /**
     * Closes billing and cancels every pending request. Cancelled calls still reach onFailure with
     * isCanceled true; handlers that check it stay silent.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (billingManager != null) {
            billingManager.closeBillingManager();
            billingManager = null;
        }

        if (completePurchaseRequest != null) {
            completePurchaseRequest.cancel();
        }

        if (getPicksPackagesRequest != null) {
            getPicksPackagesRequest.cancel();
        }

        if (getPicksPackagesPromoTextRequest != null) {
            getPicksPackagesPromoTextRequest.cancel();
        }

        if (getPicksCountsTodayTomorrowRequest != null) {
            getPicksCountsTodayTomorrowRequest.cancel();
        }

        if (getStartedUpcomingGameCountsTodayRequest != null) {
            getStartedUpcomingGameCountsTodayRequest.cancel();
        }

        if (requestTout != null) {
            requestTout.cancel();
        }

        if(activateSubscriptionRequest != null) {
            activateSubscriptionRequest.cancel();
        }
    }

    /**
     * Fetches the tout by toutId when none was passed in. On success it sets the title and goes on
     * to load the packages; any failure shows a plain error alert.
     */
    private void getTout() {

        // The service is created on first use; if it already exists, a request may be pending, so
        // that request is cancelled before the field is replaced.
        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else {
            if (requestTout != null) {
                requestTout.cancel();
            }
        }

        showProgress("loading...");

        requestTout = picksService.getTout(toutId);
        requestTout.enqueue(new Callback<Tout>() {
            @Override
            public void onResponse(@NonNull Call<Tout> call, @NonNull Response<Tout> response) {

                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    tout = response.body();
                    if(getSupportActionBar() != null){
                        getSupportActionBar().setTitle(tout.ToutName);
                    }
                    getToutPicksPackages();
                } else {
                    UIUtils.showSimpleAlert(PicksPackagesActivity.this, "Error", "error loading");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Tout> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    UIUtils.showSimpleAlert(PicksPackagesActivity.this, "Error", "error loading");
                }
            }
        });
    }

    /**
     * Loads the tout's packages and, once they arrive, starts SKU lookup, grouping, the adapter
     * update and the promo text and pick count requests.
     */
    private void getToutPicksPackages() {

        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else {
            if (getPicksPackagesRequest != null) {
                getPicksPackagesRequest.cancel();
            }
        }

        String appId = Functions.getMetaStringValue(this, "appID");

        if (tout != null) {

            // The all-sports app asks for every league by passing null; other apps limit the list
            // to their own league.
            if(ApplicationUtils.isAllSportsApp()) {
                getPicksPackagesRequest = picksService.getPicksPackages(tout.ToutID,
                    appId,
                        null);
            }
            else {
                getPicksPackagesRequest = picksService.getPicksPackages(tout.ToutID,
                        appId,
                        SportsLibraryApplication.getLeague().LeagueID);
            }
        }

        // Stays null only when no tout is loaded; in that case nothing is requested and no
        // progress is shown.
        if (getPicksPackagesRequest != null) {

            showProgress(R.string.picks_activity_loading);

            getPicksPackagesRequest.enqueue(new Callback<List<ToutPickPackage>>() {
                @Override
                public void onResponse(@NonNull Call<List<ToutPickPackage>> call, @NonNull Response<List<ToutPickPackage>> response) {

                    dismissProgress();
                    if (response.isSuccessful() && response.body() != null) {

                        toutPickPackages = response.body();
                        // An empty list leaves the screen empty and starts none of the follow-up
                        // requests.
                        if (toutPickPackages.size() > 0) {
                            loadProducts(toutPickPackages);

                            createPackagesMap(toutPickPackages);

                            // Distinct league ids in the order first seen; packages with leagues
                            // 2, 0, 2 give [2, 0].
                            List<Integer> leagueIds = new ArrayList<>();
                            for (ToutPickPackage tpp : toutPickPackages) {
                                if (!leagueIds.contains(tpp.LeagueID)) {
                                    leagueIds.add(tpp.LeagueID);
                                }
                            }

                            adapter.updateWithPackages(packagesMap, leagueIds);
                            // gameDate can still be null here, because it arrives later with the
                            // pick counts.
                            adapter.updateWithPurchasedPackages(purchasedPicksPackagesMap.get(tout.ToutID), gameDate);

                            // Both requests run only after packagesMap exists, because
                            // setPackagePickCounts reads it.
                            getPromoText();
                            getPickCounts();
                        }
                    } else {
                        showErrorLoadingPicks();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<ToutPickPackage>> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        dismissProgress();
                        showErrorLoadingPicks();
                    }
                }
            });
        }
    }

    /**
     * Loads the promo text shown per league. Failures and error responses are ignored, and the
     * adapter keeps whatever text it had.
     */
    private void getPromoText() {

        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else {
            if (getPicksPackagesPromoTextRequest != null) {
                getPicksPackagesPromoTextRequest.cancel();
            }
        }

        getPicksPackagesPromoTextRequest = picksService.getToutPickPackagesPromoText(tout.ToutID);
        getPicksPackagesPromoTextRequest.enqueue(new Callback<List<ToutPackagePromo>>() {

            @Override
            public void onResponse(@NonNull Call<List<ToutPackagePromo>> call, @NonNull Response<List<ToutPackagePromo>> response) {

                if (response.isSuccessful() && response.body() != null) {

                    createPromoTextMap(response.body());
                    if (adapter != null) {
                        adapter.updateWithPromoText(promoTextMap);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ToutPackagePromo>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Fetches today's and tomorrow's pick counts. The same response's Game-Date header sets
     * gameDate, which the buy flow and purchase display depend on.
     */
    private void getPickCounts() {

        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else {
            if (getPicksCountsTodayTomorrowRequest != null) {
                getPicksCountsTodayTomorrowRequest.cancel();
            }
        }

        getPicksCountsTodayTomorrowRequest = picksService.getToutPickCountsTodayTomorrow(tout.ToutID);
        getPicksCountsTodayTomorrowRequest.enqueue(new Callback<List<ToutPickCount>>() {

            @Override
            public void onResponse(@NonNull Call<List<ToutPickCount>> call, @NonNull Response<List<ToutPickCount>> response) {

                if (response.isSuccessful() && response.body() != null) {

                    String gameDateHeader = response.headers().get("Game-Date");
                    gameDate = dateFromString(gameDateHeader);

                    // The counts are written into the package objects themselves, so a plain
                    // data-set refresh is enough to show them.
                    setPackagePickCounts(response.body());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ToutPickCount>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Asks how many of today's games in the given leagues have started and how many are still
     * upcoming. Those counts decide whether a multi-day package may start today, must start
     * tomorrow, or needs the user to choose.
     */
    private void getGameCounts(List<Integer> leagueIds) {

        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else {
            if (getStartedUpcomingGameCountsTodayRequest != null) {
                getStartedUpcomingGameCountsTodayRequest.cancel();
            }
        }

        StringBuilder sb = new StringBuilder();

        // Joins the ids with commas, so [1, 2, 3] becomes "1,2,3".
        for (Integer leagueId : leagueIds) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(leagueId);
        }

        getStartedUpcomingGameCountsTodayRequest = picksService.getStartedUpcomingGameCountsToday(sb.toString());
        getStartedUpcomingGameCountsTodayRequest.enqueue(new Callback<List<Parameter>>() {

            @Override
            public void onResponse(@NonNull Call<List<Parameter>> call, @NonNull Response<List<Parameter>> response) {

                if (response.isSuccessful()) {

                    String gameDateHeader = response.headers().get("Game-Date");
                    gameDate = dateFromString(gameDateHeader);

                    final List<Parameter> gameCounts = response.body();
                    // Exactly two entries are expected. Each count defaults to 2, so a missing
                    // "started" or "upcoming" key counts as non-zero.
                    if (gameCounts != null && gameCounts.size() == 2) {

                        int startedCount = 2, upComingCount = 2;
                        for (Parameter parameter : gameCounts) {
                            if (parameter.Key.equals("started")) {
                                startedCount = Integer.parseInt(parameter.Value);
                            } else if (parameter.Key.equals("upcoming")) {
                                upComingCount = Integer.parseInt(parameter.Value);
                            }
                        }

                        // With no upcoming games the package starts tomorrow; with none started it
                        // starts today. When both are zero, the upcoming check wins and it starts
                        // tomorrow.
                        if(upComingCount == 0 || startedCount == 0) {

                            if(upComingCount == 0) {
                                purchasingPackageStartDate = gameDate.plusSeconds(86400);
                            }
                            else {
                                purchasingPackageStartDate = gameDate;
                            }

                            // The end is the last day covered: Duration 7 starting on day D ends
                            // on day D+6, seven game days in all.
                            DateTime end = purchasingPackageStartDate.plusSeconds((purchasingPickPackage.Duration - 1) * 86400);
                            String dateInfo;
                            if(purchasingPickPackage.LeagueID != 0) {

                                // The league name comes from the leagues kept in local storage,
                                // matched on the package's LeagueID.
                                String leagueName = ApplicationUtils.getLeagueById(LocalStorage.from(SportsLibraryApplication.getContext()).getLeagues(), purchasingPickPackage.LeagueID).Name;
                                dateInfo = String.format(Locale.getDefault(), "This package will give you access to all of this handicapper's %s picks for games played from\n\n%s\n through \n%s", leagueName, displayStringForDate(purchasingPackageStartDate, false), displayStringForDate(end, false));
                            }
                            else{
                                dateInfo = String.format(Locale.getDefault(), "This package will give you access to all of this handicapper's picks for games played from\n\n%s\n through \n%s", displayStringForDate(purchasingPackageStartDate, false), displayStringForDate(end, false));
                            }
                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("")
                                    .setMessage(dateInfo)
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {

                                        // startPurchase uses the start date set just above;
                                        // cancelling here leaves the package chosen but starts no
                                        // billing.
                                        startPurchase();
                                        dialog.cancel();
                                    })
                                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                                    .show();
                        }
                        else {

                            // games both started and upcoming: let the user pick today or tomorrow as start
                            DateTime todayEnd = gameDate.plusSeconds((purchasingPickPackage.Duration - 1) * 86400);
                            // Tomorrow's range is one day later than today's; Duration 3 starting
                            // on day D offers D thru D+2 or D+1 thru D+3.
                            DateTime tomorrowEnd = gameDate.plusSeconds(86400).plusSeconds((purchasingPickPackage.Duration - 1) * 86400);

                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("")
                                    .setMessage("Would you like your picks package to start with today's games or tomorrow's games?")
                                    .setPositiveButton("Today thru " + displayStringForDate(todayEnd, true), (dialog, which) -> {

                                        // Each button sets the start date before billing begins,
                                        // because onPurchase sends it to the server.
                                        purchasingPackageStartDate = gameDate;
                                        startPurchase();
                                        dialog.cancel();
                                    }).setNegativeButton("Tomorrow thru " + displayStringForDate(tomorrowEnd, true), (dialog, which) -> {

                                        purchasingPackageStartDate = gameDate.plusSeconds(86400);
                                        startPurchase();
                                        dialog.cancel();
                                    }).setNeutralButton(android.R.string.cancel, (dialog, which) -> dialog.cancel()).show();
                        }
                    } else {
                        // Any response without exactly two entries is reported the same way as an
                        // error status.
                        getSimpleAlert(R.string.picks_activity_error_pick, R.string.picks_activity_error_activating_pick_package).show();
                    }

                } else {

                    getSimpleAlert(R.string.picks_activity_error_pick, R.string.picks_activity_error_activating_pick_package).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Parameter>> call, @NonNull Throwable t) {

                getSimpleAlert(R.string.picks_activity_error_pick, R.string.picks_activity_error_activating_pick_package).show();
            }
        });
    }

    /**
     * Starts billing for the pending package; it silently does nothing without a package, its SKU
     * details, or a billing manager.
     */
    private void startPurchase() {

        if (purchasingPickPackage != null) {
            SkuDetails details = productsMap.get(purchasingPickPackage.ProductID);
            if (details != null) {
                showProgress("activating...");
                if (billingManager != null) {
                    billingManager.initiatePurchaseFlow(details);
                }
            }
        }
    }

    /**
     * Queries Play for the distinct product ids of the packages. With no billing manager nothing
     * is queried, so no package becomes buyable.
     */
    private void loadProducts(List<ToutPickPackage> toutPickPackages) {

        if (billingManager != null) {
            List<String> skuList = new ArrayList<>();
            for (ToutPickPackage package_ : toutPickPackages) {
                if (!skuList.contains(package_.ProductID)) {
                    skuList.add(package_.ProductID);
                }
            }

            billingManager.querySkuDetailsAsync(skuList, (billingResult, skuDetailsList) -> {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    if (skuDetailsList != null && skuDetailsList.size() > 0) {

                        for (SkuDetails details : skuDetailsList) {

                            // Entries are added or replaced but never removed, so details from
                            // earlier loads stay available.
                            productsMap.put(details.getSku(), details);
                        }

                        adapter.updateWithProducts(productsMap);
                    }
                }
            });
        }
    }

    /**
     * Appends the server's purchase to the current tout's list without checking for an existing
     * entry with the same PackageID.
     */
    private void addPickPackagePurchase(ToutPickPackagePurchase purchase) {

        List<ToutPickPackagePurchase> purchases = purchasedPicksPackagesMap.get(tout.ToutID);
        if (purchases == null) {
            purchases = new ArrayList<>();
        }

        purchases.add(purchase);

        purchasedPicksPackagesMap.put(tout.ToutID, purchases);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The first pass gives each league an empty list; a repeated league just replaces an empty
     * list. The second pass fills the lists in server order, so leagues 1, 1, 0 give {1: [a, b],
     * 0: [c]}.
     */
    private void createPackagesMap(List<ToutPickPackage> toutPickPackages) {

        packagesMap = new HashMap<>();
        for (ToutPickPackage package_ : toutPickPackages) {

            List<ToutPickPackage> packages = new ArrayList<>();

            packagesMap.put(package_.LeagueID, packages);
        }

        for (ToutPickPackage package_ : toutPickPackages) {
            packagesMap.get(package_.LeagueID).add(package_);
        }
    }

    /**
     * A later promo for the same League replaces an earlier one.
     */
    private void createPromoTextMap(List<ToutPackagePromo> promos) {

        promoTextMap = new HashMap<>();
        for (ToutPackagePromo promo : promos) {

            promoTextMap.put(promo.League, promo.PromoText);
        }
    }

    /**
     * Each count sets today's or tomorrow's total on the first one-day package of its league, and
     * is added to running totals for DayOffset 0 and 1; other offsets are only matched by league.
     * The all-league one-day package then gets the totals, so counts of 4 and 3 today in two
     * leagues give it 7.
     */
    private void setPackagePickCounts(List<ToutPickCount> pickCounts) {

        int todayCount = 0;
        int tomorrowCount = 0;

        for (ToutPickCount pickCount : pickCounts) {

            if (pickCount.DayOffset == 0) {
                todayCount += pickCount.TotalPicks;
            } else if (pickCount.DayOffset == 1) {
                tomorrowCount += pickCount.TotalPicks;
            }

            List<ToutPickPackage> packageList = packagesMap.get(pickCount.League);
            if (packageList != null) {

                for (ToutPickPackage pickPackage : packageList) {

                    if (pickPackage.Duration == 1) {

                        if (pickCount.DayOffset == 0) {
                            pickPackage.TotalPicksToday = pickCount.TotalPicks;
                        } else if (pickCount.DayOffset == 1) {
                            pickPackage.TotalPicksTomorrow = pickCount.TotalPicks;
                        }
                        break;
                    }
                }
            }
        }

        // packages with LeagueID 0 cover all leagues and get the summed counts
        List<ToutPickPackage> packageList = packagesMap.get(0);
        if (packageList != null) {

            for (ToutPickPackage pickPackage : packageList) {

                if (pickPackage.Duration == 1) {
                    pickPackage.TotalPicksToday = todayCount;
                    pickPackage.TotalPicksTomorrow = tomorrowCount;
                    break;
                }
            }
        }
    }

    /**
     * Parses the server's "MM/dd/yyyy" date as midnight GMT of that day.
     */
    private DateTime dateFromString(String dateString) {

        DateTimeFormatter fmt = DateTimeFormat.forPattern("MM/dd/yyyy");
        fmt = fmt.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").getID()));
        return fmt.parseDateTime(dateString);
    }

    /**
     * The short form abbreviates the weekday for button labels and the long form spells it out for
     * messages. Both print in GMT, so parsed dates keep their day.
     */
    private String displayStringForDate(DateTime date, boolean shortFormat) {

        DateTimeFormatter fmt;
        if(shortFormat) {

            fmt = DateTimeFormat.forPattern("EEE, MMM, d");
        }
        else{
            fmt = DateTimeFormat.forPattern("EEEE, MMM, d");
        }
        fmt = fmt.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").getID()));
        fmt = fmt.withLocale(Locale.getDefault());
        return fmt.print(date);
    }

    /**
     * Reads the whole cache file and rebuilds the ToutID-keyed map from its JSON. A missing file
     * or any read or parse error leaves the field as it was, which can be null.
     */
    private void loadPurchasedPickPackages() {

        File file = new File(getCacheDir(), "purchasedPicksPackages.json");
        if (file.exists()) {

            try {

                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    Timber.e("%s", line);
                    stringBuilder.append(line);
                }

                bufferedReader.close();

                String contents = stringBuilder.toString();

                // The raw cast is needed because createObjectCollection's declared return type is
                // not this HashMap type.
                purchasedPicksPackagesMap = (HashMap) JSONObjectCreator.createObjectCollection(contents, new TypeToken<HashMap<Integer, List<ToutPickPackagePurchase>>>() {
                }.getType());

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites the whole file with the full map on each save; an I/O error only prints the stack
     * trace.
     */
    private void savePurchasedPickPackages() {

        String contents = JSONObjectCreator.createJson(purchasedPicksPackagesMap);
        Timber.e("%s", contents);

        File file = new File(getCacheDir(), "purchasedPicksPackages.json");

        try {

            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            writer.write(contents);
            writer.close();

        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    /**
     * Replaces the default OK with a contact button that fills the format resource with the
     * contact address, the app's leagueName metadata and the user UID, then opens the result with
     * ACTION_VIEW.
     */
    private void showPurchaseErrorContactDialog() {

        getSimpleAlert(R.string.picks_activity_error_purchasing, R.string.picks_activity_error_activating_pick_message)
                .setPositiveButton(R.string.picks_activity_contact_us, (dialogInterface, i) -> {

                    String to = getString(R.string.contactAddress);
                    String appName = Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "leagueName");
                    String uid = localStorage.getUserUID();
                    String uri = String.format(getString(R.string.picks_activity_send_email_error), to, appName, uid);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);

                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Retry replaces OK and only dismisses, so the screen stays and reloads; back or an outside
     * tap cancels the dialog and closes the activity.
     */
    private void showErrorLoadingPicks() {
        getSimpleAlert(R.string.picks_activity_error_loading, null)
                .setPositiveButton(R.string.picks_activity_error_retry, (dialog, which) -> getToutPicksPackages())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
