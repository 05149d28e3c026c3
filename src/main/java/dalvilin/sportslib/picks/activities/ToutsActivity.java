/*
 * Shows a pull-to-refresh list of touts fetched with Retrofit, using an all-touts request in the
 * all-sports app and a per-league request otherwise. Each row action from the adapter either opens
 * another screen, opens a bio dialog or changes alerts. getTouts drives a shared progress and
 * error state: showProgress hides the error view, and the callback then either fills the adapter
 * or shows the error. onStop cancels both pending calls and records whether a load was still
 * showing progress, so that onStart repeats it. Alert changes either delete a tout's notifications
 * or set them for a comma-joined league list, and are saved locally only after a successful
 * response.
 */
package dalvilin.sportslib.picks.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.ToutService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.picks.adapters.ToutsAdapter;
import dalvilin.sportslib.picks.touts.ToutNotificationsFragment;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.UIUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used for displaying information about our touts
 */
public class ToutsActivity extends AppCompatActivity {

    // static boolean whether we should show test data
    private static final boolean TEST_MODE = ApplicationUtils.isDebugBuild();

    /**
     * Created lazily by whichever of getTouts or updateNotifications runs first, then reused by
     * both.
     */
    private ToutService toutService;
    private SwipeRefreshLayout swipeLayout;
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;
    private LocalStorage localStorage;

    // adapter
    private ToutsAdapter adapter;

    // request
    private Call<List<Tout>> requestTouts;
    /**
     * Kept so that a newer alerts change, or onStop, can cancel the pending one.
     */
    private Call<Void> requestSetAlerts;
    /**
     * Set in onStop when a list load was interrupted, and consumed once by the next onStart.
     */
    private boolean reloadTouts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touts);
        localStorage = LocalStorage.from(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        progressLayout = findViewById(R.id.progressLayout);
        errorLayout = findViewById(R.id.errorLayout);

        // setup the recycler view
        RecyclerView list = findViewById(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inline so that the listener below, the list callback and the
        // alerts callback all use this same instance.
        list.setAdapter(adapter = new ToutsAdapter());
        adapter.setItemClickListener(new ToutsAdapter.ItemClickListener() {
            @Override
            public void onReadBioClicked(Tout tout) {
                showToutBio(tout);
            }

            @Override
            public void onPickHistoryBtnClicked(Tout tout) {
                Intent intent = new Intent(ToutsActivity.this, PicksHistoryActivity.class);
                // History gets the id and name as separate extras, while the picks screens below
                // get the whole tout serialized as JSON.
                intent.putExtra("toutID", tout.ToutID);
                intent.putExtra("toutName", tout.ToutName);
                startActivity(intent);
            }

            @Override
            public void onPicksBtnClicked(Tout tout) {
                Intent intent = new Intent(ToutsActivity.this, PicksActivity.class);
                intent.putExtra("tout", JSONObjectCreator.createJson(tout));
                startActivity(intent);
            }

            @Override
            public void onPicksPackagesBtnClicked(Tout tout) {
                Intent intent = new Intent(ToutsActivity.this, PicksPackagesActivity.class);
                intent.putExtra("tout", JSONObjectCreator.createJson(tout));
                startActivity(intent);
            }

            @Override
            public void onSetAlertsClicked(Tout tout) {
                // If local storage holds any notifications for this tout, a tap turns alerts off:
                // passing null sends updateNotifications down its delete path.
                if(localStorage.getPickNotificationsForTout(tout.ToutID).size() > 0) {
                    updateNotifications(tout, null);
                } else {
                    // With no alerts yet, the all-sports app asks which leagues to use, while a
                    // single-league app subscribes to the current league only.
                    if (ApplicationUtils.isAllSportsApp()) {
                        displayNotificationSettings(tout);
                    } else {
                        List<Integer> selectedLeagues = new ArrayList<>();
                        selectedLeagues.add(SportsLibraryApplication.getLeague().LeagueID);
                        updateNotifications(tout, selectedLeagues);
                    }
                }
            }

            @Override
            public void onSetAlertsLongClicked(Tout tout) {
                // A long press opens the league picker only in the all-sports app and does nothing
                // elsewhere.
                if (ApplicationUtils.isAllSportsApp()) {
                    displayNotificationSettings(tout);
                }
            }
        });

        // listen to pull to refresh
        swipeLayout = findViewById(R.id.swipe_container);
        // A pull reruns the full load; because the swipe spinner is already showing, showProgress
        // skips the full-screen overlay.
        swipeLayout.setOnRefreshListener(this::getTouts);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);

        // load our data
        getTouts();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (reloadTouts) {
            reloadTouts = false;
            getTouts();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This is computed before the cancels below. A cancelled call's onFailure skips
        // dismissProgress, so the indicators stay as they were and a reload happens on return.
        reloadTouts = progressLayout.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing();
        if (requestTouts != null)
            requestTouts.cancel();
        if (requestSetAlerts != null)
            requestSetAlerts.cancel();
    }

    private void getTouts() {
        // On the first call the service is built; on later calls any earlier list request is
        // cancelled before a new one starts.
        if (toutService == null) {
            toutService = RestClient.getRetrofit(this).create(ToutService.class);
        } else {
            if (requestTouts != null)
                requestTouts.cancel();
        }

        showProgress();
        if (ApplicationUtils.isAllSportsApp()) {
            // TEST_MODE is sent as 1 in debug builds and 0 otherwise.
            requestTouts = toutService.getAllTouts(TEST_MODE ? 1 : 0);
        } else {
            requestTouts = toutService.getTouts(SportsLibraryApplication.getLeague().LeagueID);
        }
        requestTouts.enqueue(new Callback<List<Tout>>() {
            @Override
            public void onResponse(Call<List<Tout>> call, Response<List<Tout>> response) {
                dismissProgress();
                // A successful status with a null body is treated the same as an error.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.updateWith(response.body());
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<Tout>> call, Throwable t) {
                // Cancellation is silent. The indicators are left for the newer request to clear,
                // or for onStop's reload check to read.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void showProgress() {
        // The full-screen progress view appears only when the swipe spinner is not already
        // running, so only one indicator shows at a time.
        if (!swipeLayout.isRefreshing())
            progressLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    private void dismissProgress() {
        swipeLayout.setRefreshing(false);
        progressLayout.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showToutBio(Tout tout) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(tout.ToutName);

        final View dialogLayout = View.inflate(this, R.layout.dialog_tout_bio, null);
        WebView webView = dialogLayout.findViewById(R.id.bioWebView);

        // A transparent web view background lets the dialog's own background show through the bio
        // page.
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // determine the url with the correct params
        String url = String.format(Locale.US,
                "%s/Touts/ToutBio.aspx?toutID=%d", getString(R.string.webBaseURL),
                tout.ToutID);
        // The theme is appended after the formatted part; for tout ID 42 in the dark theme the URL
        // ends in "/Touts/ToutBio.aspx?toutID=42&theme=dark".
        url += "&theme=" + (UIUtils.isMaterialDarkTheme(this) ? "dark" : "light");
        webView.loadUrl(url);
        builder.setView(dialogLayout);
        builder.show();
    }

    private void displayNotificationSettings(Tout tout) {
        String tag = ToutNotificationsFragment.class.getCanonicalName();
        ToutNotificationsFragment fragment = (ToutNotificationsFragment)
                getSupportFragmentManager().findFragmentByTag(tag);
        // Looks for an existing fragment tagged with the class's canonical name and shows a new
        // one only when none is found.
        if (fragment == null)
            ToutNotificationsFragment.Companion.show(getSupportFragmentManager(), tout);
    }

    /**
     * Replaces the whole content area with a slide-in animation and pushes it on the back stack
     * under the tag, so Back reverses the transaction.
     */
    private void doFragmentTransaction(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y);
        transaction.replace(android.R.id.content, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * A null or empty league list deletes the tout's pick notifications on the server; any other
     * list replaces them with those leagues.
     */
    public void updateNotifications(final Tout tout, final List<Integer> selectedLeagues) {
        if (toutService == null) {
            toutService = RestClient.getRetrofit(this).create(ToutService.class);
        } else {
            if (requestSetAlerts != null)
                requestSetAlerts.cancel();
        }

        // Builds a comma-separated id list with a comma before every id except the first, so [1,
        // 3, 7] becomes "1,3,7".
        if (selectedLeagues != null && selectedLeagues.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int leagueID: selectedLeagues) {
                if (sb.length() > 0) sb.append(",");
                sb.append(leagueID);
            }
            requestSetAlerts = toutService.updateToutPickNotification(
                    localStorage.getUserUID(),
                    tout.ToutID,
                    sb.toString());
        } else {
            requestSetAlerts = toutService.deleteToutPickNotification(localStorage.getUserUID(), tout.ToutID);
        }
        requestSetAlerts.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Stores the same list that was sent, which is null on the delete path, then
                    // rebinds every row.
                    localStorage.setPickNotificationsForTout(tout.ToutID, selectedLeagues);
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure, local storage and the rows stay as they were, and no message is shown.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // no-op
            }
        });
    }

}
