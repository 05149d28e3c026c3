/*
 * Lets the user edit the player list of the custom team passed in the launching intent. onCreate
 * asks the players service for the team's current player IDs, and only once that call answers,
 * either way, shows the by-name search page in the single container; a tab then swaps in a fresh
 * by-name or by-team page. The PlayerDataController methods expose the shared ID list and change
 * it. Adding or removing a player updates playerIds at once, then sends the change to the service,
 * and a failed call undoes the local change.
 */
package dalvilin.sports.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.fragments.FindPlayersByNameFragment;
import dalvilin.sports.fragments.FindPlayersByTeamFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PlayersService;
import dalvilin.sportslib.common.interfaces.PlayerDataController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Adds players to a custom team (EXTRA_TEAM): find them by name or by team; tapping a player adds or removes it. */
public class AddFavoritePlayersActivity extends AppCompatActivity implements PlayerDataController {

    private Team team;
    /**
     * Player IDs of the team as this screen sees them. The initial load fills it and addPlayer and
     * deletePlayer change it. getPlayerIDArray returns this same list rather than a copy, so
     * holders of it see later toggles.
     */
    private final List<Integer> playerIds = new ArrayList<>();
    private PlayersService playersService;
    private LocalStorage localStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favorite_players);
        // The toolbar title and every service call read this team's fields, so the intent must
        // carry EXTRA_TEAM.
        team = getIntent().getParcelableExtra("EXTRA_TEAM");
        localStorage = LocalStorage.from(this);
        playersService = RestClient.getRetrofit(this).create(PlayersService.class);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Clears the action bar title so the custom tvToolbarTitle view is the only title
            // shown.
            getSupportActionBar().setTitle(null);
        }
        ((TextView) findViewById(R.id.tvToolbarTitle)).setText(team.TeamName);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.players_page_by_name));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.players_page_by_team));
        // Each selection builds a new page for the tab position: 0 is by name, anything else by
        // team. Reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        playersService.getCustomTeamPlayerIDList(team.TeamID).enqueue(new Callback<List<Integer>>() {
            @Override
            public void onResponse(Call<List<Integer>> call, Response<List<Integer>> response) {
                if (response.isSuccessful() && response.body() != null)
                    playerIds.addAll(response.body());
                // Shows the first page only if the container is still empty, so a tab the user
                // picked before the answer arrived is not replaced. On failure the screen still
                // opens, with an empty ID list.
                if (getSupportFragmentManager().findFragmentById(R.id.container) == null)
                    showPage(0);
            }

            @Override
            public void onFailure(Call<List<Integer>> call, Throwable t) {
                if (getSupportFragmentManager().findFragmentById(R.id.container) == null)
                    showPage(0);
            }
        });
    }

    private void showPage(int position) {
        Fragment page = position == 0
                ? FindPlayersByNameFragment.newInstance(PLAYER_ADAPTER_TYPE_ADD)
                : new FindPlayersByTeamFragment();
        // The call can come from a network callback after the activity saved its state, where a
        // plain commit would throw, so state loss is allowed here.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitAllowingStateLoss();
    }

    @Override
    public List<Integer> getPlayerIDArray() {
        return playerIds;
    }

    @Override
    public void selectPlayer(Player player) {
        // Toggles membership: with playerIds holding 7, tapping player 7 deletes it and tapping
        // player 9 adds it.
        if (playerIds.contains(player.getPlayerId()))
            deletePlayer(player.getPlayerId());
        else
            addPlayer(player.getPlayerId());
    }

    @Override
    public void addTeamAndPlayer(int id) {
        addPlayer(id);
    }

    @Override
    public void addPlayer(int id) {
        playerIds.add(id);
        // The ID is added before the request, so the UI reflects it at once. A non-2xx answer or a
        // network failure removes it again by value; Integer.valueOf selects remove(Object),
        // whereas remove(7) with an int would drop the element at index 7.
        playersService.addCustomTeamPlayer(localStorage.getUserUID(), team.TeamID, id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful())
                    playerIds.remove(Integer.valueOf(id));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                playerIds.remove(Integer.valueOf(id));
            }
        });
    }

    @Override
    public void deletePlayer(int id) {
        playerIds.remove(Integer.valueOf(id));
        // The service takes the player ID as a string. A failed delete appends the ID back at the
        // end of the list, so its position can change.
        playersService.deleteCustomTeamPlayers(localStorage.getUserUID(), team.TeamID, String.valueOf(id)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful())
                    playerIds.add(id);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                playerIds.add(id);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow closes the screen instead of navigating to a parent.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
