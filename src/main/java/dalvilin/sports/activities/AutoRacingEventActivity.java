/*
 * Loads an auto-racing event's fresh details and then its drivers through two chained Retrofit
 * calls, pushing each result into one AutoRacingEventDetailsAdapter that starts from the event
 * passed in the intent. getEvent moves on to getPlayers after a success, an error status or a
 * failure, but not after a cancel, and only the players step ends the loading state. The loading
 * flag, the two pending calls and the swipe and progress indicators are shared by onCreate,
 * onStop, onRestart and the callbacks.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.AutoRacingEventDetailsAdapter;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.AutoRacingEventPlayer;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** An auto-racing event (EXTRA_EVENT, as JSON): its details and the drivers' results. */
public class AutoRacingEventActivity extends AppCompatActivity {
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private AutoRacingEventDetailsAdapter adapter;

    private AutoRacingEvent event;

    private GamesService gamesService;
    private PlayersService playersService;
    private Call<AutoRacingEvent> requestEvent;
    private Call<List<AutoRacingEventPlayer>> requestPlayers;
    /**
     * True from the start of getEvent until dismissProgress; a load cut short by onStop leaves it
     * true, which makes onRestart start the chain again.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_racing_event);
        event = JSONObjectCreator.createObject(getIntent().getStringExtra("EXTRA_EVENT"), AutoRacingEvent.class);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(event.Name);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
        // Pull-to-refresh runs the same two-step load as the first open.
        swipeLayout.setOnRefreshListener(this::getEvent);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        adapter = new AutoRacingEventDetailsAdapter(event);
        recyclerView.setAdapter(adapter);

        gamesService = RestClient.getRetrofit(this).create(GamesService.class);
        playersService = RestClient.getRetrofit(this).create(PlayersService.class);
        getEvent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only if the previous load never finished, for example because onStop canceled
        // it.
        if (loading)
            getEvent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A canceled call is reported to onFailure as canceled; both onFailure handlers then stop,
        // so the loading flag stays set for onRestart.
        if (requestEvent != null)
            requestEvent.cancel();
        if (requestPlayers != null)
            requestPlayers.cancel();
    }

    private void getEvent() {
        loading = true;
        // While the swipe spinner is showing, the separate progress bar stays hidden so only one
        // indicator is visible.
        if (!swipeLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
        requestEvent = gamesService.getAutoRacingEvent(event.EventID);
        requestEvent.enqueue(new Callback<AutoRacingEvent>() {
            @Override
            public void onResponse(Call<AutoRacingEvent> call, Response<AutoRacingEvent> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The returned event replaces the one from the intent, so getPlayers asks for
                    // the drivers of the returned EventID.
                    event = response.body();
                    adapter.updateWith(event);
                }
                // Runs on any response, so an error status on the event request still loads the
                // drivers of the event already shown.
                getPlayers();
            }

            @Override
            public void onFailure(Call<AutoRacingEvent> call, Throwable t) {
                if (!call.isCanceled())
                    getPlayers();
            }
        });
    }

    private void getPlayers() {
        requestPlayers = playersService.getAutoRacingEventPlayers(event.EventID);
        requestPlayers.enqueue(new Callback<List<AutoRacingEventPlayer>>() {
            @Override
            public void onResponse(Call<List<AutoRacingEventPlayer>> call, Response<List<AutoRacingEventPlayer>> response) {
                // Any response, including an error status, ends the loading state; only a
                // successful non-null list updates the rows.
                dismissProgress();
                if (response.isSuccessful() && response.body() != null)
                    adapter.updateWith(response.body());
            }

            @Override
            public void onFailure(Call<List<AutoRacingEventPlayer>> call, Throwable t) {
                // A canceled call leaves the indicators and the loading flag as they are, so
                // onRestart can retry.
                if (!call.isCanceled())
                    dismissProgress();
            }
        });
    }

    private void dismissProgress() {
        loading = false;
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
