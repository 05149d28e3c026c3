/*
 * Shows a list of paid and free betting picks, for one game or for one tout, and lets the user
 * unlock them. Loading starts when billing setup finishes. Purchase state is read from three JSON
 * cache files and then refreshed from the picks server. The result is merged into the fetched
 * picks before they reach the adapter. A tap on a row either activates a free pick or spends
 * stored credits. Otherwise it runs a store purchase that the server then completes. Every unlock
 * updates the in-memory maps, rewrites the cache and re-marks the shown list.
 */
package dalvilin.sportslib.picks.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPick;
import dalvilin.sportsdata.data.ToutPickPackagePurchase;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.picks.adapters.ToutPicksAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.BillingManager;
import dalvilin.sportslib.utils.UIUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Billing and network work follow the visible lifecycle. onStart builds a new billing manager, and
 * its setup callback starts all loading. onStop tears that manager down and cancels the tracked
 * calls. So each return to the screen reloads the caches, the server data and the product details.
 */
public class PicksActivity extends AppCompatActivity
{
    /**
     * Passed to the server as the string "true" when a store purchase is completed. It also
     * decides whether cache read failures print their stack traces.
     */
    private final static boolean TEST_MODE = true;

    /**
     * The picks currently shown, after league filtering and purchase marking. It stays null until
     * the first successful picks response. The unlock callbacks re-mark this same list and push it
     * to the adapter again.
     */
    private List<ToutPick> toutPicks;

    private TextView tvNoToutPicks;

    private LinearLayout progressLayout;
    private TextView tvProgressMessage;

    private Game game;
    private Tout tout;
    /**
     * League filter taken from the intent. A value of 0 keeps every pick; any other value keeps
     * only picks whose LeagueID equals it.
     */
    private int leagueID;

    /**
     * Null before onStart and after onStop. Every use checks for null, so product loading and the
     * store flow are skipped while it is absent.
     */
    private BillingManager billingManager;
    /**
     * Product details keyed by SKU. loadProducts fills it and nothing clears it, so a platform
     * pick can start a purchase only once its ProductID has an entry here.
     */
    private final HashMap<String, SkuDetails> productsMap = new HashMap<>();

    private Button creditsButton;

    private PicksService picksService;
    private LocalStorage localStorage;
    /**
     * Picks bought directly or activated free, keyed by ToutPickID. It is null until the cache
     * file or the server fills it. Whether it is null decides if billing setup fetches purchased
     * picks from the server first.
     */
    private HashMap<Integer, ToutPick> purchasedPicksMap;
    /**
     * Picks unlocked through packages, keyed by ToutPickID. It is read from the cache file, or
     * replaced when the server returns a non-empty list.
     */
    private HashMap<Integer, ToutPick> purchasedPicksFromPackageMap;
    /**
     * Package purchases grouped under an integer key. In this class it is filled only from the
     * cache file. When it is present, setup prunes expired entries and fetches package picks
     * before the main list.
     */
    private HashMap<Integer, List<ToutPickPackagePurchase>> purchasedPicksPackagesMap;
    /**
     * The pick waiting on a store purchase. It is set just before the purchase flow starts and
     * read in onPurchase to tell the server which pick was paid for. It is cleared when the flow
     * is cancelled or fails.
     */
    private ToutPick purchasingToutPick;

    private ToutPicksAdapter adapter;

    /**
     * Each pending call is kept so that the method issuing it can cancel an earlier one first, and
     * so that onStop can cancel it. A cancelled call ends in onFailure, where the isCanceled check
     * returns without touching the UI.
     */
    private Call<String> gameDateRequest;
    private Call<ToutPick> completePurchaseRequest;
    private Call<ToutPick> freePickRequest;
    private Call<List<ToutPick>> getPicksInActivePackagesRequest;
    private Call<List<ToutPick>> getPurchasedPicksRequest;
    private Call<ToutPick> purchasePickUsingCreditsRequest;
    private Call<Integer> getToutPickCreditsRequest;
    private Call<List<ToutPick>> getPicksRequest;
    private Call<Boolean> requestHasPickPackages;

    private TextView btnSubscribe;

    /**
     * Content view of the open bio dialog, or null when none is open. showPackagesButton uses it
     * to decide where the packages button appears.
     */
    private View toutBioView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picks);

        // The screen works from a game, a tout or both. A full JSON tout takes precedence over a
        // bare ID and name, and a toutID of 0 or less leaves tout null.
        game = Game.fromJson(getIntent().getStringExtra("EXTRA_EVENT"));
        if (getIntent().getStringExtra("tout") != null)
        {
            tout = JSONObjectCreator.createObject(getIntent().getStringExtra("tout"), Tout.class);
        }
        else if (getIntent().getIntExtra("toutID", 0) > 0)
        {
            tout = new Tout();
            tout.ToutID = getIntent().getIntExtra("toutID", 0);
            tout.ToutName = getIntent().getStringExtra("toutName");
        }
        leagueID = getIntent().getIntExtra("leagueID", 0);
        boolean purchasedOnly = getIntent().getBooleanExtra("purchasedOnly", false);

        localStorage = LocalStorage.from(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            // The game wins over the tout for the title, giving away abbreviation "@" home
            // abbreviation. With neither present, the title is set to null.
            String title = null;
            if (game != null)
            {
                title = String.format("%s @ %s", game.AwayTeamAbbrev, game.HomeTeamAbbrev);
            }
            else if (tout != null)
            {
                title = tout.ToutName;
            }
            getSupportActionBar().setTitle(title);
        }

        progressLayout = findViewById(R.id.progressLayout);
        tvProgressMessage = findViewById(R.id.tvProgressMessage);

        creditsButton = findViewById(R.id.creditsButton);
        tvNoToutPicks = findViewById(R.id.tvNoToutPicks);
        btnSubscribe = findViewById(R.id.btnSubscribe);

        creditsButton.setOnClickListener(view ->
        {
            // Any positive stored balance selects one message, and zero or less selects the other.
            // The number itself is shown on the button by updateCreditsButton.
            if (localStorage.getToutPicksCredit() > 0)
            {
                getSimpleAlert(R.string.picks_activity_credits_dialog, R.string.picks_activity_purchase_message).show();
            }
            else
            {
                getSimpleAlert(R.string.picks_activity_credits_dialog, R.string.picks_activity_credited_message).show();
            }
        });

        findViewById(R.id.termsButton).setOnClickListener(v -> UIUtils.sendLinkToCustomTabs(PicksActivity.this,
                String.format("%s/ToutPickTerms.aspx", getString(R.string.webBaseURL))));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // purchasedOnly, the game and the tout go to the adapter. The listener below routes row
        // actions back into this activity.
        adapter = new ToutPicksAdapter(purchasedOnly, game, tout);
        adapter.setItemActionListener(new ToutPicksAdapter.ItemActionListener()
        {
            @Override
            public void pickPurchaseRequested(ToutPick pick)
            {
                // Platform products go through credits or the store. Every other pick is activated
                // free through the server.
                if (pick.PlatformProduct)
                {
                    SkuDetails skuDetails = productsMap.get(pick.ProductID);
                    // If the product details have not arrived yet, the tap does nothing.
                    if (skuDetails != null)
                    {
                        int ticketCredits = localStorage.getToutPicksCredit();
                        String skuID = pick.ProductID;
                        // the last three characters of the product ID hold the pick's price in credits
                        boolean hasCredits = ticketCredits > 0
                                && ticketCredits >= Integer.parseInt(skuID.substring(skuID.length() - 3));
                        // Credits are offered only when the stored balance covers the price. For
                        // example, with 4 credits and a product ID ending in "005", parseInt gives
                        // 5 and 4 < 5, so the store flow starts instead. A zero balance always
                        // goes to the store.
                        if (hasCredits)
                        {
                            getSimpleAlert(R.string.picks_activity_use_credits_title, R.string.picks_activity_use_credits_message)
                                    .setPositiveButton("Yes", (dialog, which) ->
                                            PicksActivity.this.purchasePickUsingCredits(pick))
                                    .setNegativeButton("No", null).show();
                        }
                        else
                        {
                            // Stored before the flow starts because onPurchase receives only the
                            // store Purchase, not the pick.
                            purchasingToutPick = pick;
                            if (billingManager != null)
                            {
                                billingManager.initiatePurchaseFlow(skuDetails);
                            }
                        }
                    }
                }
                else
                {
                    activateFreePick(pick);
                }
            }

            @Override
            public void toutBioRequested(ToutPick toutPick)
            {
                showToutBio(toutPick);
            }

            @Override
            public void pickDetailsRequested(ToutPick toutPick)
            {
                showPickDetails(toutPick);
            }

            @Override
            public void docToutPickButtonPressed(ToutPick pick)
            {
                // Rows without a website URL ignore this action.
                if (pick.ToutWebsiteURL != null)
                {
                    UIUtils.sendLinkToCustomTabs(PicksActivity.this, pick.ToutWebsiteURL);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // Shows the cached credit count at once. getCredits refreshes it after billing setup
        // finishes.
        updateCreditsButton();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }

    private void initBillingManager()
    {
        billingManager = new BillingManager(this, new BillingManager.BillingUpdatesListener()
        {
            @Override
            public void onBillingClientSetupFinished()
            {
                // The cache files are read first so that the branches below can see what is
                // already known locally. Each load leaves its map unchanged when the file is
                // missing or unreadable.
                loadPurchasedPicks();
                loadPurchasedPicksPackages();
                loadPurchasedPicksFromPackages();

                // There are three paths, and all of them end in getToutPicks. With no cached
                // purchases, server purchases come first, and that call then takes one of the
                // other two paths. With cached packages, the expiry check and the package picks
                // run. Otherwise the list loads directly. Credits are refreshed on every path.
                if (purchasedPicksMap == null)
                {
                    getPurchasedPicks();
                }
                else if (purchasedPicksPackagesMap != null)
                {
                    // The date check and the package picks request run side by side, so the list
                    // load does not wait for pruning.
                    getCurrentGameDate(); //check for valid dates in packages
                    getPicksInActivePackages();
                }
                else
                {
                    getToutPicks();
                }
                getCredits();
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases)
            {
                // Pending purchases reported by the store are consumed so their products can be
                // bought again. A purchase whose first SKU is the ad-free product is left
                // unconsumed. The result of consuming is not acted on.
                if (purchases != null && purchases.size() > 0)
                {
                    for (Purchase purchase : purchases)
                    {
                        if (!purchase.getSkus().get(0).equals("android.sportsalerts.adfree"))
                        {
                            billingManager.consumePurchase(purchase.getPurchaseToken(), (resultCode, purchaseToken) ->
                            {

                            });
                        }
                    }
                }
            }

            @Override
            public void onPurchase(Purchase purchase)
            {
                // Consumption starts before the server confirms the purchase, and its result is
                // not checked.
                billingManager.consumePurchase(purchase.getPurchaseToken(), (resultCode, purchaseToken) ->
                {

                });

                if (picksService == null)
                {
                    picksService = RestClient.getRetrofit(SportsLibraryApplication.getContext()).create(PicksService.class);
                }
                else
                {
                    // Only one completion request is tracked, so a newer purchase cancels the
                    // previous request.
                    if (completePurchaseRequest != null)
                    {
                        completePurchaseRequest.cancel();
                    }
                }
                showProgress(R.string.picks_activity_activating_pick);
                String appID = Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "appID");
                // The server receives the store's original JSON and signature for the pick held in
                // purchasingToutPick, plus TEST_MODE as text.
                completePurchaseRequest = picksService.completeTipPurchase(appID, localStorage.getUserUID(), purchasingToutPick.ToutPickID,
                        purchase.getOriginalJson(), purchase.getSignature(), String.valueOf(TEST_MODE));
                completePurchaseRequest.enqueue(new Callback<ToutPick>()
                {
                    @Override
                    public void onResponse(Call<ToutPick> call, Response<ToutPick> response)
                    {
                        dismissProgress();
                        if (response.isSuccessful() && response.body() != null)
                        {
                            //the pick was activated
                            ToutPick toutPick = response.body();
                            // The returned pick joins the purchased map and the cache file is
                            // rewritten. The current list is then re-marked and pushed to the
                            // adapter so the row shows as bought.
                            purchasedPicksMap.put(toutPick.ToutPickID, toutPick);
                            savePurchasedPicks();
                            applyPurchasedPicks(toutPicks);
                            adapter.updateWith(toutPicks);
                        }
                        else
                        {
                            showPurchaseErrorContactDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ToutPick> call, Throwable t)
                    {
                        // A cancelled call comes from onStop or a newer purchase, so no dialog or
                        // progress change is made.
                        if (call.isCanceled())
                        {
                            return;
                        }
                        dismissProgress();
                        showPurchaseErrorContactDialog();
                    }
                });
            }

            @Override
            public void onFailedToInitialize()
            {
                // getSimpleAlert's OK button cancels the dialog rather than dismissing it. So both
                // OK and back end the activity through this cancel listener.
                getSimpleAlert(R.string.picks_activity_error_loading, R.string.picks_activity_error_purchasing_message)
                        .setOnCancelListener(dialog -> finish()).show();
            }

            @Override
            public void onCancelledOrError()
            {
                // Clears the pending pick after a cancelled or failed flow.
                purchasingToutPick = null;
            }
        });
    }

    private void updateCreditsButton()
    {
        // The format string receives the stored integer credit count.
        String credits = String.format(getString(R.string.picks_activity_credits), localStorage.getToutPicksCredit());
        creditsButton.setText(credits);
    }

    /**
     * The message may be null for a title-only alert. The default positive button calls cancel,
     * which fires any cancel listener a caller adds. Callers that set their own positive button
     * replace this one.
     */
    private MaterialAlertDialogBuilder getSimpleAlert(Integer title, Integer message)
    {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title);
        if (message != null)
        {
            alertDialogBuilder.setMessage(message);
        }
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel());
        return alertDialogBuilder;
    }

    private void showProgress(int messageID)
    {
        // One overlay is shared by every request, so whichever request finishes first hides it.
        progressLayout.setVisibility(View.VISIBLE);
        tvProgressMessage.setText(messageID);
    }

    private void dismissProgress()
    {
        progressLayout.setVisibility(View.GONE);
        tvProgressMessage.setText(null);
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // A fresh manager is built on each start. Its setup callback is what starts loading, so
        // nothing loads before onStart.
        initBillingManager();
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        if (billingManager != null)
        {
            // Nulling the field makes loadProducts and the purchase tap skip billing until the
            // next onStart.
            billingManager.closeBillingManager();
            billingManager = null;
        }
        if (completePurchaseRequest != null)
        {
            completePurchaseRequest.cancel();
        }
        if (getPicksRequest != null)
        {
            getPicksRequest.cancel();
        }
        if (purchasePickUsingCreditsRequest != null)
        {
            purchasePickUsingCreditsRequest.cancel();
        }
        if (getToutPickCreditsRequest != null)
        {
            getToutPickCreditsRequest.cancel();
        }
        if (getPurchasedPicksRequest != null)
        {
            getPurchasedPicksRequest.cancel();
        }
        if (freePickRequest != null)
        {
            freePickRequest.cancel();
        }
        if (gameDateRequest != null)
        {
            gameDateRequest.cancel();
        }
        if (getPicksInActivePackagesRequest != null)
        {
            getPicksInActivePackagesRequest.cancel();
        }
    }

    /**
     * Fetches the picks list, filters it by league and marks purchased rows. It then hands the
     * list to the adapter and starts product and package lookups. A failure shows a retry dialog
     * that calls this method again.
     */
    private void getToutPicks()
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (getPicksRequest != null)
            {
                getPicksRequest.cancel();
            }
        }
        String appID = Functions.getMetaStringValue(this, "appID");

        // The game takes precedence over the tout. For a tout, all-sports builds pass no league
        // and other builds pass the current league's ID.
        if (game != null)
        {
            getPicksRequest = picksService.getPicksForGame(game.GameID, appID, 1);
        }
        else if (tout != null)
        {
            if (ApplicationUtils.isAllSportsApp())
            {
                getPicksRequest = picksService.getPicksForTout(tout.ToutID, appID, null);
            }
            else
            {
                getPicksRequest = picksService.getPicksForTout(tout.ToutID, appID, SportsLibraryApplication.getLeague().LeagueID);
            }
        }
        if (getPicksRequest != null)
        {
            // The empty-state text and the subscribe button are hidden while loading. The response
            // decides whether either one reappears.
            tvNoToutPicks.setVisibility(View.GONE);
            btnSubscribe.setVisibility(View.GONE);
            showProgress(R.string.picks_activity_loading);
            getPicksRequest.enqueue(new Callback<List<ToutPick>>()
            {
                @Override
                public void onResponse(Call<List<ToutPick>> call, Response<List<ToutPick>> response)
                {
                    dismissProgress();
                    if (response.isSuccessful() && response.body() != null)
                    {
                        toutPicks = new ArrayList<>();
                        List<ToutPick> picksList = response.body();
                        if (picksList.size() > 0)
                        {
                            for (ToutPick tp : picksList)
                            {
                                // For example, a leagueID of 0 keeps every pick, while 7 keeps
                                // only picks whose LeagueID is 7. A list emptied by this filter
                                // shows the empty text, just as an empty response does.
                                if (leagueID == 0 || leagueID == tp.LeagueID)
                                {
                                    toutPicks.add(tp);
                                }
                            }
                            if (toutPicks.isEmpty())
                            {
                                tvNoToutPicks.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                // Marking runs on the freshly fetched objects, so the purchase
                                // maps must already hold whatever was loaded or fetched before
                                // this response.
                                applyPurchasedPicks(toutPicks);

                                // On a game screen, the game's league and full team names are
                                // copied onto each pick. showPickDetails builds its dialog title
                                // from these team names.
                                if (game != null)
                                {
                                    for (ToutPick toutPick : toutPicks)
                                    {
                                        toutPick.LeagueID = game.League_2;
                                        toutPick.AwayTeamName = game.AwayTeamName;
                                        toutPick.HomeTeamName = game.HomeTeamName;
                                    }
                                }

                                adapter.updateWith(toutPicks);
                                // Product details load after the list is shown. Rows become
                                // purchasable once querySkuDetailsAsync fills productsMap.
                                loadProducts(toutPicks);
                                // Only a game screen with exactly one pick checks that tout for
                                // packages. If no bio dialog is open, a positive answer reveals
                                // btnSubscribe with the text set here.
                                if (game != null && toutPicks.size() == 1)
                                {
                                    ToutPick toutPick = toutPicks.get(0);
                                    getHasPickPackages(toutPick);
                                    btnSubscribe.setText(String.format("subscribe to access all of %s's plays", toutPick.ToutShortName));
                                }
                            }
                        }
                        else
                        {
                            tvNoToutPicks.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        showErrorLoadingPicks();
                    }
                }

                @Override
                public void onFailure(Call<List<ToutPick>> call, Throwable t)
                {
                    if (call.isCanceled())
                    {
                        return;
                    }
                    dismissProgress();
                    showErrorLoadingPicks();
                }
            });
        }
    }

    /**
     * Rebuilds the purchased map from the server response, replacing any previous map, and writes
     * it to the cache. It then continues with the same package path or list load as the setup
     * callback. On error the retry button calls this again, while back closes the activity.
     */
    private void getPurchasedPicks()
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (getPurchasedPicksRequest != null)
            {
                getPurchasedPicksRequest.cancel();
            }
        }
        showProgress(R.string.picks_activity_loading);
        String appID = Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "appID");
        getPurchasedPicksRequest = picksService.getPurchasedPicks(appID, localStorage.getUserUID());
        getPurchasedPicksRequest.enqueue(new Callback<List<ToutPick>>()
        {
            @Override
            public void onResponse(Call<List<ToutPick>> call, Response<List<ToutPick>> response)
            {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null)
                {
                    purchasedPicksMap = new HashMap<>();
                    List<ToutPick> purchasedPicks = response.body();
                    for (ToutPick toutPick : purchasedPicks)
                    {
                        purchasedPicksMap.put(toutPick.ToutPickID, toutPick);
                    }
                    savePurchasedPicks();
                    // This is the same decision as in onBillingClientSetupFinished, so a server
                    // refresh leads to the same loading order as a cache hit.
                    if (purchasedPicksPackagesMap != null)
                    {
                        getCurrentGameDate(); //check for valid dates in packages
                        getPicksInActivePackages();
                    }
                    else
                    {
                        getToutPicks();
                    }
                }
                else
                {
                    showErrorLoadingPurchasedPicks();
                }
            }

            @Override
            public void onFailure(Call<List<ToutPick>> call, Throwable t)
            {
                if (call.isCanceled())
                {
                    return;
                }
                dismissProgress();
                showErrorLoadingPurchasedPicks();
            }
        });
    }

    /**
     * Loads picks unlocked by the user's packages and then always continues to getToutPicks, so
     * their rows are marked when the list arrives.
     */
    private void getPicksInActivePackages()
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (getPicksInActivePackagesRequest != null)
            {
                getPicksInActivePackagesRequest.cancel();
            }
        }
        String appID = Functions.getMetaStringValue(this, "appID");
        getPicksInActivePackagesRequest = picksService.getPicksInActivePackages(appID, localStorage.getUserUID());
        // Progress is left visible on success because getToutPicks shows it again and dismisses it
        // when its own call completes.
        showProgress(R.string.picks_activity_loading);
        getPicksInActivePackagesRequest.enqueue(new Callback<List<ToutPick>>()
        {
            @Override
            public void onResponse(Call<List<ToutPick>> call, Response<List<ToutPick>> response)
            {
                if (response.isSuccessful() && response.body() != null)
                {
                    List<ToutPick> packagePicks = response.body();
                    // The map is replaced only for a non-empty list. An empty list keeps whatever
                    // the cache provided.
                    if (packagePicks.size() > 0)
                    {
                        purchasedPicksFromPackageMap = new HashMap<>();
                        for (ToutPick toutPick : packagePicks)
                        {
                            purchasedPicksFromPackageMap.put(toutPick.ToutPickID, toutPick);
                        }
                        savePurchasedPicksFromPackages();
                    }
                    getToutPicks();
                }
                else
                {
                    dismissProgress();
                    showErrorLoadingPicks();
                }
            }

            @Override
            public void onFailure(Call<List<ToutPick>> call, Throwable t)
            {
                if (call.isCanceled())
                {
                    return;
                }
                dismissProgress();
                showErrorLoadingPicks();
            }
        });
    }

    /**
     * Requests the current date from the server and passes it to removeExpiredPackages. Failures
     * are silent.
     */
    private void getCurrentGameDate()
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (gameDateRequest != null)
            {
                gameDateRequest.cancel();
            }
        }
        gameDateRequest = picksService.getCurrentGameDate();
        gameDateRequest.enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                if (response.isSuccessful() && response.body() != null)
                {
                    // Backslashes are stripped before parsing as month-day-two-digit-year in UTC.
                    // Package end dates are compared against the resulting instant.
                    String dateString = response.body().replace("\\", "");
                    DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("M-d-yy").withZone(DateTimeZone.UTC);
                    DateTime gameDate = dateTimeFormatter.parseDateTime(dateString);
                    removeExpiredPackages(gameDate);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                //don't show a message
                //if they have packages, then the loading of the picks will display a
                //failure message
            }
        });
    }

    /**
     * Stores the server's credit count locally so the credits button and the purchase tap can read
     * it without waiting. A successful response with a null body stores 0. Failures and
     * unsuccessful responses keep the old value.
     */
    private void getCredits()
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (getToutPickCreditsRequest != null)
            {
                getToutPickCreditsRequest.cancel();
            }
        }
        getToutPickCreditsRequest = picksService.getToutPickCredits(localStorage.getUserUID());
        getToutPickCreditsRequest.enqueue(new Callback<Integer>()
        {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response)
            {
                if (response.isSuccessful())
                {
                    int credits = 0;
                    if (response.body() != null)
                    {
                        credits = response.body();
                    }
                    localStorage.setToutPicksCredit(credits);
                    updateCreditsButton();
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t)
            {
                //don't show a message
            }
        });
    }

    /**
     * Queries store details for the distinct product IDs of platform picks. For example, three
     * picks that share one ProductID produce one SKU entry. A non-OK result or an empty list
     * leaves productsMap and the adapter as they were. Nothing is queried while billingManager is
     * null.
     */
    private void loadProducts(List<ToutPick> toutPicks)
    {
        if (billingManager != null)
        {
            List<String> skuList = new ArrayList<>();
            for (ToutPick pick : toutPicks)
            {
                if (pick.PlatformProduct && !skuList.contains(pick.ProductID))
                {
                    skuList.add(pick.ProductID);
                }
            }
            billingManager.querySkuDetailsAsync(skuList, (billingResult, skuDetailsList) ->
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    if (skuDetailsList != null && skuDetailsList.size() > 0)
                    {
                        for (SkuDetails skuDetails : skuDetailsList)
                        {
                            productsMap.put(skuDetails.getSku(), skuDetails);
                        }
                        adapter.updateWith(productsMap);
                    }
                }
            });
        }
    }

    /**
     * Asks the server to activate a free pick. On success it records the pick exactly as a
     * completed store purchase does. Any failure shows the activation error.
     */
    private void activateFreePick(ToutPick toutPick)
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (freePickRequest != null)
            {
                freePickRequest.cancel();
            }
        }
        showProgress(R.string.picks_activity_activating_pick);
        String appID = Functions.getMetaStringValue(this, "appID");
        freePickRequest = picksService.activateFreePick(appID, localStorage.getUserUID(), toutPick.ToutPickID);
        freePickRequest.enqueue(new Callback<ToutPick>()
        {
            @Override
            public void onResponse(Call<ToutPick> call, Response<ToutPick> response)
            {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null)
                {
                    //the pick was activated
                    ToutPick toutPick = response.body();
                    purchasedPicksMap.put(toutPick.ToutPickID, toutPick);
                    savePurchasedPicks();
                    applyPurchasedPicks(toutPicks);
                    adapter.updateWith(toutPicks);
                }
                else
                {
                    showErrorActivatingPick();
                }
            }

            @Override
            public void onFailure(Call<ToutPick> call, Throwable t)
            {
                if (call.isCanceled())
                {
                    return;
                }
                dismissProgress();
                showErrorActivatingPick();
            }
        });
    }

    /**
     * Spends stored credits on a pick through the server. On success it records the pick like the
     * other unlock paths and then re-reads the balance with getCredits.
     */
    private void purchasePickUsingCredits(ToutPick toutPick)
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (purchasePickUsingCreditsRequest != null)
            {
                purchasePickUsingCreditsRequest.cancel();
            }
        }
        showProgress(R.string.picks_activity_activating_pick);
        String appID = Functions.getMetaStringValue(this, "appID");
        purchasePickUsingCreditsRequest = picksService.purchasePickUsingCredits(appID, localStorage.getUserUID(), toutPick.ToutPickID);
        purchasePickUsingCreditsRequest.enqueue(new Callback<ToutPick>()
        {

            @Override
            public void onResponse(Call<ToutPick> call, Response<ToutPick> response)
            {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null)
                {
                    //the pick was activated
                    ToutPick toutPick = response.body();
                    purchasedPicksMap.put(toutPick.ToutPickID, toutPick);
                    savePurchasedPicks();
                    applyPurchasedPicks(toutPicks);
                    adapter.updateWith(toutPicks);
                    getCredits();
                }
                else
                {
                    showErrorActivatingPick();
                }
            }

            @Override
            public void onFailure(Call<ToutPick> call, Throwable t)
            {
                if (call.isCanceled())
                {
                    return;
                }
                dismissProgress();
                showErrorActivatingPick();
            }
        });
    }

    /**
     * Walk thru all purchased picks loaded and set them in the
     * toutPick object so it can be marked as purchased on the UI
     */
    private void applyPurchasedPicks(List<ToutPick> toutPicks)
    {
        for (ToutPick toutPick : toutPicks)
        {
            // A direct purchase copies the purchased flag, the pick UID and the pick text onto the
            // listed pick.
            ToutPick pick = purchasedPicksMap.get(toutPick.ToutPickID);
            if (pick != null)
            {
                toutPick.IsPurchased = true;
                toutPick.ToutPickUID = pick.ToutPickUID;
                toutPick.PickText = pick.PickText;
            }
            // The package map is checked second, so for a pick in both maps the package entry's
            // UID and text win. Picks in neither map are left unchanged.
            if (purchasedPicksFromPackageMap != null)
            {
                pick = purchasedPicksFromPackageMap.get(toutPick.ToutPickID);
                if (pick != null)
                {
                    toutPick.IsPurchased = true;
                    toutPick.ToutPickUID = pick.ToutPickUID;
                    toutPick.PickText = pick.PickText;
                }
            }
        }
    }

    /**
     * Go thru the tout pick package purchases and remove any that are older than the currentDate
     */
    private void removeExpiredPackages(DateTime currentDate)
    {
        // An explicit iterator is used so that emptied entries can be removed while walking the
        // map.
        Iterator<Map.Entry<Integer, List<ToutPickPackagePurchase>>> mapIterator = purchasedPicksPackagesMap.entrySet().iterator();
        boolean modifiedTipPackages = false;
        while (mapIterator.hasNext())
        {
            Map.Entry<Integer, List<ToutPickPackagePurchase>> entry = mapIterator.next();
            List<ToutPickPackagePurchase> purchases = entry.getValue();
            // Walks backwards so that remove(i) never shifts an element not yet visited. For
            // example, with three purchases whose last two are expired, index 2 and then index 1
            // are removed and index 0 stays in place.
            for (int i = purchases.size() - 1; i >= 0; i--)
            {
                ToutPickPackagePurchase toutPickPackagePurchase = purchases.get(i);
                // isBefore is strict, so a package ending exactly at currentDate is kept.
                if (toutPickPackagePurchase.getEndDate().isBefore(currentDate))
                {
                    purchases.remove(i);
                    modifiedTipPackages = true;
                }
            }
            if (purchases.size() == 0)
            {
                // Removing through the iterator avoids a ConcurrentModificationException that
                // removing through the map would raise.
                mapIterator.remove();
            }
        }
        // The cache file is rewritten only when at least one purchase was removed.
        if (modifiedTipPackages)
        {
            savePurchasedPicksPackages();
        }
    }

    /**
     * Reads the purchased-picks cache from the cache directory. Lines are joined without
     * separators, which leaves JSON meaning intact. Any exception leaves the map as it was, and
     * the trace prints only when TEST_MODE is set.
     */
    private void loadPurchasedPicks()
    {
        File purchasedFile = new File(getCacheDir(), "purchasedPicks.json");
        if (purchasedFile.exists())
        {
            try
            {
                BufferedReader br = new BufferedReader(new FileReader(purchasedFile));
                StringBuilder json = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null)
                {
                    json.append(line);
                }
                br.close();
                Type type = new TypeToken<HashMap<Integer, ToutPick>>(){}.getType();
                purchasedPicksMap = JSONObjectCreator.createObjectCollection(json.toString(), type);
            }
            catch (Exception ignore)
            {
                if (TEST_MODE)
                {
                    ignore.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites the cache file with the JSON of the whole map. A write failure is printed and
     * ignored, so the file can lag behind the in-memory map.
     */
    private void savePurchasedPicks()
    {
        String json = JSONObjectCreator.createJson(purchasedPicksMap);
        File file = new File(getCacheDir(), "purchasedPicks.json");
        try
        {
            BufferedWriter bw = new BufferedWriter(new FileWriter(file));
            bw.write(json);
            bw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the package purchases cache, with the same joining and failure handling as
     * loadPurchasedPicks.
     */
    private void loadPurchasedPicksPackages()
    {
        File purchasedFile = new File(getCacheDir(), "purchasedPicksPackages.json");
        if (purchasedFile.exists())
        {
            try
            {
                BufferedReader br = new BufferedReader(new FileReader(purchasedFile));
                StringBuilder json = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null)
                {
                    json.append(line);
                }
                br.close();
                Type type = new TypeToken<HashMap<Integer, List<ToutPickPackagePurchase>>>(){}.getType();
                purchasedPicksPackagesMap = JSONObjectCreator.createObjectCollection(json.toString(), type);
            }
            catch (Exception ignore)
            {
                if (TEST_MODE)
                {
                    ignore.printStackTrace();
                }
            }
        }
    }

    /**
     * Rewrites the package purchases cache. removeExpiredPackages calls it after pruning.
     */
    private void savePurchasedPicksPackages()
    {
        String json = JSONObjectCreator.createJson(purchasedPicksPackagesMap);
        File file = new File(getCacheDir(), "purchasedPicksPackages.json");
        try
        {
            BufferedWriter bw = new BufferedWriter(new FileWriter(file));
            bw.write(json);
            bw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cache of picks unlocked by packages, with the same failure handling as the other
     * loaders.
     */
    private void loadPurchasedPicksFromPackages()
    {
        File purchasedFile = new File(getCacheDir(), "purchasedPicksFromPackages.json");
        if (purchasedFile.exists())
        {
            try
            {
                BufferedReader br = new BufferedReader(new FileReader(purchasedFile));
                StringBuilder json = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null)
                {
                    json.append(line);
                }
                br.close();
                Type type = new TypeToken<HashMap<Integer, ToutPick>>(){}.getType();
                purchasedPicksFromPackageMap = JSONObjectCreator.createObjectCollection(json.toString(), type);
            }
            catch (Exception ignore)
            {
                if (TEST_MODE)
                {
                    ignore.printStackTrace();
                }
            }
        }
    }

    /**
     * Rewrites the package picks cache with the latest non-empty server list.
     */
    private void savePurchasedPicksFromPackages()
    {
        String json = JSONObjectCreator.createJson(purchasedPicksFromPackageMap);
        File file = new File(getCacheDir(), "purchasedPicksFromPackages.json");
        try
        {
            BufferedWriter bw = new BufferedWriter(new FileWriter(file));
            bw.write(json);
            bw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The contact button replaces the default OK button and opens the formatted mail URI. That URI
     * includes the contact address, the leagueName meta value and the user UID.
     */
    private void showPurchaseErrorContactDialog()
    {
        getSimpleAlert(R.string.picks_activity_error_purchasing, R.string.picks_activity_error_activating_pick_message)
                .setPositiveButton(R.string.picks_activity_contact_us, (dialog, which) ->
                {
                    String emailUri = String.format(getString(R.string.picks_activity_send_email_error),
                            getString(R.string.contactAddress),
                            Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "leagueName"),
                            localStorage.getUserUID());
                    Intent send = new Intent(Intent.ACTION_VIEW, Uri.parse(emailUri));
                    startActivity(send);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void showErrorActivatingPick()
    {
        getSimpleAlert(R.string.picks_activity_error_pick, R.string.picks_activity_error_activating_pick)
                .show();
    }

    /**
     * Tapping Retry dismisses the dialog without cancelling it, so the activity stays open and the
     * request restarts. Back cancels it, which finishes the activity.
     */
    private void showErrorLoadingPurchasedPicks()
    {
        getSimpleAlert(R.string.picks_activity_error_loading, null)
                .setPositiveButton(R.string.picks_activity_error_retry, (dialog, which) ->
                {
                    getPurchasedPicks();
                })
                .setOnCancelListener(dialog ->
                        finish())
                .show();
    }

    /**
     * This works like the purchased-picks error dialog, but Retry reloads the picks list instead.
     */
    private void showErrorLoadingPicks()
    {
        getSimpleAlert(R.string.picks_activity_error_loading, null)
                .setPositiveButton(R.string.picks_activity_error_retry, (dialog, which) ->
                {
                    getToutPicks();
                })
                .setOnCancelListener(dialog ->
                        finish())
                .show();
    }

    /**
     * The view is stored before the packages check starts, so a positive answer can place the
     * packages button inside this dialog.
     */
    private void showToutBio(ToutPick toutPick)
    {
        toutBioView = View.inflate(this, R.layout.dialog_tout_bio, null);

        new MaterialAlertDialogBuilder(this)
                .setView(toutBioView)
                .setTitle(toutPick.ToutName)
                .setOnCancelListener(dialog ->
                {
                    // After cancelling, a later packages answer falls back to the main screen's
                    // subscribe button. The pending check is also cancelled.
                    toutBioView = null;
                    if (requestHasPickPackages != null)
                    {
                        requestHasPickPackages.cancel();
                    }
                })
                .show();

        WebView bioWebView = toutBioView.findViewById(R.id.bioWebView);
        bioWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        bioWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        // Locale.US keeps the %d tout ID in ASCII digits. The theme suffix from UIUtils is
        // appended to the query.
        String bioURL = String.format(Locale.US, "%s/Touts/ToutBio.aspx?toutID=%d", getString(R.string.webBaseURL), toutPick.ToutID);
        bioURL += UIUtils.buildStringForTheme(this);

        bioWebView.loadUrl(bioURL);

        getHasPickPackages(toutPick);
    }

    private void showPickDetails(ToutPick toutPick)
    {
        View view = View.inflate(this, R.layout.include_pick_details, null);

        new MaterialAlertDialogBuilder(this)
                .setTitle(String.format("%s @ %s", toutPick.AwayTeamName, toutPick.HomeTeamName))
                .setView(view)
                .show();

        TextView tvPickDetails = view.findViewById(R.id.pickTextView);
        // PickText is the value applyPurchasedPicks copies from a purchased entry.
        tvPickDetails.setText(toutPick.PickText);

        LinearLayout starsLayout = view.findViewById(R.id.starsLayout);
        // The stars are found by tags "1" to "5". For example, a StarValue of 3 makes stars 1–3
        // gold and stars 4–5 gray.
        for (int i = 1; i <= 5; i++)
        {
            ImageView image = starsLayout.findViewWithTag(String.valueOf(i));
            if (toutPick.StarValue >= i)
            {
                image.setImageResource(R.drawable.ic_gold_star);
            }
            else
            {
                image.setImageResource(R.drawable.ic_gray_star);
            }
        }

        WebView detailsWebView = view.findViewById(R.id.detailsWebView);
        // The details page is addressed by ToutPickUID, which applyPurchasedPicks copies from the
        // purchased or package entry.
        String detailsURL = String.format("%s/Touts/ToutPickDetails.aspx?toutPickUID=%s", getString(R.string.webBaseURL), toutPick.ToutPickUID);
        detailsWebView.loadUrl(detailsURL);
        detailsWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        detailsWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Asks whether the tout has active packages, keeping only one such check at a time. A true
     * body shows the packages button, while false, a null body or a failure change nothing.
     */
    private void getHasPickPackages(ToutPick toutPick)
    {
        if (picksService == null)
        {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        }
        else
        {
            if (requestHasPickPackages != null)
            {
                requestHasPickPackages.cancel();
            }
        }
        String appID = Functions.getMetaStringValue(this, "appID");
        requestHasPickPackages = picksService.hasActivePickPackages(toutPick.ToutID, appID);
        requestHasPickPackages.enqueue(new Callback<Boolean>()
        {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response)
            {
                if (response.isSuccessful() && response.body() != null)
                {
                    if (response.body())
                    {
                        showPackagesButton(toutPick);
                    }
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t)
            {
                //don't do anything with this failure response
            }
        });
    }

    /**
     * With the bio dialog open, the button inside it is labelled, wired and expanded. Otherwise
     * the main screen's subscribe button is shown. Both buttons open PicksPackagesActivity with
     * the tout's ID.
     */
    private void showPackagesButton(ToutPick toutPick)
    {
        if (toutBioView != null)
        {
            TextView btnPackages = toutBioView.findViewById(R.id.btnPackages);
            btnPackages.setText(String.format("get all %s's picks - daily, weekly or monthly", toutPick.ToutShortName));
            btnPackages.setOnClickListener(v ->
            {
                Intent intent = new Intent(PicksActivity.this, PicksPackagesActivity.class);
                intent.putExtra("toutID", toutPick.ToutID);
                PicksActivity.this.startActivity(intent);
            });
            UIUtils.expand(btnPackages, 100);
        }
        else
        {
            btnSubscribe.setVisibility(View.VISIBLE);
            btnSubscribe.setOnClickListener(v ->
            {
                Intent intent = new Intent(PicksActivity.this, PicksPackagesActivity.class);
                intent.putExtra("toutID", toutPick.ToutID);
                PicksActivity.this.startActivity(intent);
            });
        }
    }
}
