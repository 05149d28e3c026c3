/*
 * Fetches a custom team's players once on creation and keeps them in two parallel lists, the
 * player objects and their IDs, which showPlayers hands to a PlayersSectionAdapter in remove mode.
 * A tap on a row calls deletePlayer, which asks the server to delete that player and, only when
 * the response is successful, drops the player from both lists and redraws. A failed or
 * unsuccessful request leaves both lists as they were; the first load only hides its spinner.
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

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.PlayersSectionAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportslib.common.interfaces.PlayerDataController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Removes players from a custom team (EXTRA_TEAM): the team's players are listed; tapping one removes it. */
public class FTEditPlayersActivity extends AppCompatActivity {

    private Team team;
    /**
     * players and playerIds hold the same players in the same order; every add and remove touches
     * both.
     */
    private final List<Player> players = new ArrayList<>();
    private final List<Integer> playerIds = new ArrayList<>();
    private PlayersSectionAdapter adapter;
    private PlayersService playersService;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftedit_players);
        team = getIntent().getParcelableExtra("EXTRA_TEAM");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(null);
        }
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(team.TeamName);
        progressBar = (ProgressBar) findViewById(R.id.progress_circular);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlayersSectionAdapter(PlayerDataController.PLAYER_ADAPTER_TYPE_REMOVE);
        adapter.setItemClickListener(this::deletePlayer);
        recyclerView.setAdapter(adapter);

        playersService = RestClient.getRetrofit(this).create(PlayersService.class);
        // Any response or failure hides the spinner, but the lists are filled only by a successful
        // response with a body; otherwise the screen stays empty.
        playersService.getCustomTeamPlayers(team.TeamID).enqueue(new Callback<List<Player>>() {
            @Override
            public void onResponse(Call<List<Player>> call, Response<List<Player>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    players.addAll(response.body());
                    for (Player player : players)
                        playerIds.add(player.getPlayerId());
                    showPlayers();
                }
            }

            @Override
            public void onFailure(Call<List<Player>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showPlayers() {
        // The adapter gets a new ArrayList each time, so later removals from players do not change
        // the list it draws until showPlayers runs again; the ID list is passed as the same
        // object.
        adapter.updateWith(new ArrayList<>(players));
        adapter.setPlayerIDArray(playerIds);
    }

    private void deletePlayer(Player player) {
        // The player ID is sent as a string, together with the stored user UID and the team ID.
        playersService.deleteCustomTeamPlayers(LocalStorage.from(this).getUserUID(), team.TeamID, String.valueOf(player.getPlayerId()))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful()) {
                            // Runs only after the server accepted the delete, so after a failed
                            // request the row stays on screen and can be tapped again.
                            players.remove(player);
                            // Boxing to Integer selects remove(Object), which deletes the ID
                            // value; remove(int) would treat the ID as an index.
                            playerIds.remove(Integer.valueOf(player.getPlayerId()));
                            showPlayers();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) { }
                });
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
