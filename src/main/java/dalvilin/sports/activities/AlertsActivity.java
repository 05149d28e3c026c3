/*
 * Fetches the user's alerts once on creation, shows them in a list, and keeps a local copy in step
 * with server deletes. The requests are keyed by the user UID and by the app ID that
 * Functions.getMetaStringValue reads under the key appID. Each request is kept as a Call field so
 * onDestroy can cancel it. Every change to the local list ends in updateAlerts, which refreshes
 * the adapter and toggles the empty text and the delete-all button.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.ReceivedAlertsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.SentNotification;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Received alerts inbox: the notifications sent to this user. Tapping an alert offers to delete it,
 * the toolbar button deletes them all. Once the list is loaded the alerts are marked as not new.
 */
public class AlertsActivity extends AppCompatActivity implements BaseItemClickListener<SentNotification> {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvNoAlerts;
    private View btnDeleteAll;

    private ReceivedAlertsAdapter alertsAdapter;
    /**
     * Local copy of what the adapter shows. It is cleared and refilled on each successful load and
     * trimmed on deletes.
     */
    private final List<SentNotification> alerts = new ArrayList<>();

    private PushNotificationsService pushService;
    /**
     * Held so onDestroy can cancel pending calls, and so a new list load or delete-all can cancel
     * the previous one. The fields stay null until their first request.
     */
    private Call<List<SentNotification>> requestAlerts;
    private Call<Void> requestSetNotNew;
    private Call<Void> requestDelete;
    private Call<Void> requestDeleteAll;

    private String appId;
    private String userUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.alerts_activity_title);
        }

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        tvNoAlerts = findViewById(R.id.tvNoAlerts);
        btnDeleteAll = findViewById(R.id.btnDeleteAll);

        alertsAdapter = new ReceivedAlertsAdapter(this);
        alertsAdapter.setItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        recyclerView.setAdapter(alertsAdapter);

        btnDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteAllAlerts();
            }
        });

        pushService = RestClient.getRetrofit(this).create(PushNotificationsService.class);
        // appId and userUID are read once here and reused by the requests below.
        appId = Functions.getMetaStringValue(this, "appID");
        userUID = LocalStorage.from(this).getUserUID();

        getAlerts();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy means these callbacks arrive in onFailure with
        // isCanceled true and skip the UI work.
        cancelRequest(requestAlerts);
        cancelRequest(requestDelete);
        cancelRequest(requestDeleteAll);
        // requestSetNotNew is left to finish: it only updates the server
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ReceivedAlertsAdapter item click
    @Override
    public void onItemClicked(final SentNotification notification) {
        // A null item from the adapter is ignored.
        if (notification == null) {
            return;
        }

        // The deletion is sent only after the user confirms; cancel closes the dialog without a
        // request.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.alerts_activity_delete_alert_title)
                .setMessage(R.string.alerts_activity_delete_alert_message)
                .setPositiveButton(R.string.alerts_activity_delete, (dialog, which) -> deleteAlert(notification))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void getAlerts() {
        // A load still running is dropped first, so two responses cannot both fill the list.
        cancelRequest(requestAlerts);

        // The empty message is hidden while loading; updateAlerts decides it again once the
        // request ends.
        progressBar.setVisibility(View.VISIBLE);
        tvNoAlerts.setVisibility(View.GONE);

        // includeNewsAlerts = 1, includePlayerAlerts = 1
        requestAlerts = pushService.getNotifications(appId, userUID, 1, 1);
        requestAlerts.enqueue(new Callback<List<SentNotification>>() {
            @Override
            public void onResponse(@NonNull Call<List<SentNotification>> call, @NonNull Response<List<SentNotification>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The list is replaced, not merged. A success with no body leaves it empty and
                    // shows the no-alerts text.
                    alerts.clear();
                    if (response.body() != null) {
                        alerts.addAll(response.body());
                    }
                    updateAlerts();

                    // Marking is sent only when at least one loaded alert has NewAlert set, so a
                    // list with nothing new sends no request.
                    if (hasNewAlerts()) {
                        setAlertsNotNew();
                    }
                } else {
                    // On an error response the list keeps what it held before, which on the first
                    // load is nothing, so the empty text appears along with the error message.
                    updateAlerts();
                    SportsUIUtils.showMessage(AlertsActivity.this, R.string.alerts_activity_loading_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SentNotification>> call, @NonNull Throwable t) {
                // A cancelled call lands here too, from onDestroy or a reload. Skipping it avoids
                // touching views of a finished activity or hiding the progress bar of the newer
                // load.
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    updateAlerts();
                    SportsUIUtils.showMessage(AlertsActivity.this, R.string.alerts_activity_loading_error);
                }
            }
        });
    }

    /**
     * Stops at the first alert flagged new; an empty list gives false.
     */
    private boolean hasNewAlerts() {
        for (SentNotification alert : alerts) {
            if (alert.NewAlert) {
                return true;
            }
        }
        return false;
    }

    // The list keeps showing which alerts were new on this visit; the server forgets it.
    private void setAlertsNotNew() {
        requestSetNotNew = pushService.setNotificationsRead(appId, userUID);
        requestSetNotNew.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // nothing to update on screen
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // the alerts stay new on the server, they are marked again next time
            }
        });
    }

    private void deleteAlert(final SentNotification notification) {
        // The request names the alert by its SentNotificationID and sends only the user UID, not
        // the app ID.
        requestDelete = pushService.deleteNotification(userUID, notification.SentNotificationID);
        requestDelete.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // The row leaves the list only after the server confirms. remove matches by
                    // equals on SentNotification.
                    alerts.remove(notification);
                    updateAlerts();
                } else {
                    // A rejected delete leaves the list as it is and only shows an error.
                    SportsUIUtils.showMessage(AlertsActivity.this, R.string.alerts_activity_delete_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    SportsUIUtils.showMessage(AlertsActivity.this, R.string.alerts_activity_delete_error);
                }
            }
        });
    }

    private void confirmDeleteAllAlerts() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.alerts_activity_delete_all)
                .setMessage(R.string.alerts_activity_delete_all_message)
                .setPositiveButton(R.string.alerts_activity_delete, (dialog, which) -> deleteAllAlerts())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void deleteAllAlerts() {
        // A delete-all still pending is cancelled, so only the latest one drives the progress bar.
        cancelRequest(requestDeleteAll);

        progressBar.setVisibility(View.VISIBLE);
        requestDeleteAll = pushService.deleteNotifications(appId, userUID);
        requestDeleteAll.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                // Success clears everything locally at once rather than reloading, which also
                // hides the delete-all button.
                if (response.isSuccessful()) {
                    alerts.clear();
                    updateAlerts();
                } else {
                    // Here the progress bar is already hidden and the list is untouched.
                    SportsUIUtils.showMessage(AlertsActivity.this, R.string.alerts_activity_delete_error);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    SportsUIUtils.showMessage(AlertsActivity.this, R.string.alerts_activity_delete_error);
                }
            }
        });
    }

    private void updateAlerts() {
        // Called after every change to alerts. An empty list shows tvNoAlerts and hides the
        // delete-all button; any content does the opposite.
        alertsAdapter.updateWith(alerts);
        tvNoAlerts.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
        btnDeleteAll.setVisibility(alerts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static void cancelRequest(Call<?> request) {
        // Null-safe because a request field stays null until its first call, as requestDeleteAll
        // does until the user deletes all.
        if (request != null) {
            request.cancel();
        }
    }
}
