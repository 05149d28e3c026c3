/*
 * Lists the matches of one tennis tournament in a pull-to-refresh list and opens GameActivity for
 * a tapped match. The tournament arrives as JSON in the "extra_tournament" extra, and its
 * TournamentID drives getMatches. getMatches issues a Retrofit call kept in requestMatches, the
 * state shared across the lifecycle: onStop cancels a pending call, onStart reloads if that call
 * was cancelled, and dismissProgress clears the field once a response or an uncancelled failure
 * arrives.
 */
package dalvilin.sports.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.GamesAdapter;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.model.Tournament;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentActivity extends AppCompatActivity {

    private SwipeRefreshLayout swipeLayout;
    private View progressBar;

    private GamesService gamesService;
    private GamesAdapter adapter;

    /**
     * Parsed in onCreate and used for the title and the match request. Name is read without a null
     * check, so the extra must hold valid tournament JSON.
     */
    private Tournament tournament;

    /**
     * Non-null while a request is pending, or after a cancelled one. It becomes null after any
     * response and after failures that were not cancellations.
     */
    private Call<List<TennisMatch>> requestMatches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details);

        // get the tournament that was passed from prev activity
        String jsonData = getIntent().getStringExtra("extra_tournament");
        tournament = JSONObjectCreator.createObject(jsonData, Tournament.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(tournament.Name);
        }

        progressBar = findViewById(R.id.progress_circular);
        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // A pull reruns getMatches, which first cancels any request still in flight.
        swipeLayout.setOnRefreshListener(this::getMatches);

        RecyclerView rvMatches = findViewById(R.id.view_matches);
        rvMatches.setLayoutManager(new LinearLayoutManager(this));
        rvMatches.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new GamesAdapter(this, true);
        adapter.setItemActionListener(new GamesAdapter.ItemActionListener() {
            @Override
            public void onClickEvent(Event event) {
                Intent intent = new Intent(TournamentActivity.this, GameActivity.class);
                // The cast expects every clicked event to be a TennisMatch. The match id and the
                // event's JSON are both handed to GameActivity.
                intent.putExtra("EXTRA_TENNIS_MATCH_ID", ((TennisMatch) event).MatchID);
                intent.putExtra("EXTRA_EVENT", event.toJson());
                startActivity(intent);
            }

            @Override
            public void onLongClickEvent(Event event) {

            }

            @Override
            public void onClickAd(String adTag) {

            }

            @Override
            public void onClickAdClose(int rowsToRemove) {

            }
        });
        rvMatches.setAdapter(adapter);

        getMatches();
    }

    private void getMatches() {
        // The service is created lazily on the first load. On later loads any pending request is
        // cancelled, so its onFailure sees isCanceled and does not dismiss the new load's
        // progress.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(this).create(GamesService.class);
        } else if (requestMatches != null) {
            requestMatches.cancel();
        }

        showProgress();
        requestMatches = gamesService.getTennisMatchesForTournament(tournament.TournamentID, 1);
        requestMatches.enqueue(new Callback<List<TennisMatch>>() {
            @Override
            public void onResponse(Call<List<TennisMatch>> call, Response<List<TennisMatch>> response) {
                dismissProgress();
                // Error responses and empty bodies still dismiss progress but leave the list as it
                // was.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.updateWithTennisMatches(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<TennisMatch>> call, Throwable t) {
                // A cancelled call skips dismissProgress, so requestMatches stays set. onStart
                // relies on this to reload after onStop cancelled a load.
                if (!call.isCanceled()) {
                    dismissProgress();
                }
            }
        });
    }

    private void showProgress() {
        // While the swipe spinner is already running, the central progress view stays hidden. A
        // pull-triggered load therefore shows only the swipe indicator.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);

        requestMatches = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example: the user leaves mid-load, onStop cancels, and onFailure keeps the field. On
        // return this check finds the cancelled call and reloads. A finished load left the field
        // null, so no reload happens.
        if (requestMatches != null && requestMatches.isCanceled()) {
            getMatches();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (requestMatches != null) {
            requestMatches.cancel();
        }
    }
}
