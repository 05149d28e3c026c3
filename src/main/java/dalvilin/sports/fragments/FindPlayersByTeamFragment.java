/*
 * Lets the user browse the current league's teams and pick players from a chosen team's roster.
 * Teams load into rvTeams when the activity is created. Clicking a team opens an end-side drawer
 * and fetches that team's roster into rvPlayers. Player clicks go to the host activity, which must
 * implement PlayerDataController, and the roster adapter is refreshed with its player ID array to
 * show selection. Both requests are cancelled in onStop, and onStart reloads the teams if that
 * cancel left no team list.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.FindPlayersByTeamsAdapter;
import dalvilin.sports.adapter.PlayersSectionAdapter;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportslib.common.interfaces.PlayerDataController;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPlayersByTeamFragment extends Fragment {

    private PlayerDataController playerDataController;
    private TeamsService teamsService;
    /**
     * Pending requests, kept so that a repeated load or onStop can cancel them.
     */
    private Call<List<Team>> requestTeams;
    private Call<List<Player>> requestPlayers;

    private DrawerLayout drawerLayout;
    private RecyclerView rvTeams, rvPlayers;
    private ProgressBar progressTeams, progressPlayers;
    private Snackbar snackbarTeams;
    private TextView tvTeamName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_players_by_team, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        drawerLayout = view.findViewById(R.id.drawerLayout);
        rvTeams = view.findViewById(R.id.rvTeams);
        rvPlayers = view.findViewById(R.id.rvPlayers);
        progressTeams = view.findViewById(R.id.progressTeams);
        progressPlayers = view.findViewById(R.id.progressPlayers);
        // Built once; its reload action retries getTeams after a failed or unsuccessful teams
        // request.
        snackbarTeams = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG)
                .setAction(R.string.reload, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTeams();
                    }
                });
        tvTeamName = view.findViewById(R.id.tvTeamName);

        view.findViewById(R.id.btnHide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Unchecked cast: the host activity must implement PlayerDataController, or this throws
        // ClassCastException.
        playerDataController = (PlayerDataController) getActivity();

        // Locked closed so the user cannot swipe the drawer open; only selectTeam opens it and
        // btnHide closes it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rvTeams.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPlayers.setLayoutManager(new LinearLayoutManager(getContext()));

        getTeams();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads only when onStop cancelled the teams request before any adapter was set. On the
        // first start, onActivityCreated has already enqueued an uncancelled request, so nothing
        // is loaded twice.
        if (requestTeams != null && requestTeams.isCanceled() && rvTeams.getAdapter() == null) {
            getTeams();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (requestTeams != null) requestTeams.cancel();
        if (requestPlayers != null) requestPlayers.cancel();
    }

    private void getTeams() {
        // The service is created lazily and shared with getPlayersByTeam; a repeated load cancels
        // the earlier teams request first.
        if (teamsService == null) {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        } else if (requestTeams != null) {
            // Cancel request, if one has been made
            requestTeams.cancel();
        }

        progressTeams.setVisibility(View.VISIBLE);
        requestTeams = teamsService.getTeams(SportsApplication.getLeague().LeagueID);
        requestTeams.enqueue(new Callback<List<Team>>() {
            @Override
            public void onResponse(@NonNull Call<List<Team>> call, @NonNull Response<List<Team>> response) {
                // The progress bar is hidden for any response, including unsuccessful ones, which
                // show the reload snackbar instead.
                progressTeams.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    FindPlayersByTeamsAdapter adapter = new FindPlayersByTeamsAdapter(response.body());
                    adapter.setOnItemClickListener(new BaseItemClickListener<Team>() {
                        @Override
                        public void onItemClicked(Team item) {
                            selectTeam(item);
                        }
                    });
                    rvTeams.setAdapter(adapter);
                } else {
                    snackbarTeams.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Team>> call, @NonNull Throwable t) {
                // Cancelled calls show no snackbar; onStart handles reloading them.
                if (!call.isCanceled()) {
                    progressTeams.setVisibility(View.GONE);
                    snackbarTeams.show();
                }
            }
        });
    }

    private void selectTeam(final Team team) {
        drawerLayout.openDrawer(GravityCompat.END);
        tvTeamName.setText(team.TeamName);

        getPlayersByTeam(team);
    }

    private void getPlayersByTeam(final Team team) {
        // Cancelling the earlier roster request means that quickly clicking another team shows
        // only the latest team's players.
        if (teamsService == null) {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        } else if (requestPlayers != null) {
            // Cancel request, if one has been made
            requestPlayers.cancel();
        }

        progressPlayers.setVisibility(View.VISIBLE);
        // Clears the previous team's roster while the new one loads.
        rvPlayers.setAdapter(null);
        requestPlayers = teamsService.getTeamRoster(SportsApplication.getLeague().LeagueID, team.TeamID, 7);
        requestPlayers.enqueue(new Callback<List<Player>>() {
            @Override
            public void onResponse(@NonNull Call<List<Player>> call, @NonNull Response<List<Player>> response) {
                progressPlayers.setVisibility(View.GONE);
                // An unsuccessful response leaves the roster empty, with no message.
                if (response.isSuccessful() && response.body() != null) {
                    PlayersSectionAdapter adapter = new PlayersSectionAdapter(2);
                    adapter.setItemClickListener(new BaseItemClickListener<Player>() {
                        @Override
                        public void onItemClicked(Player item) {
                            playerDataController.selectPlayer(item);
                            // Refreshes the markers after each selection, since the controller's
                            // ID array changes.
                            adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
                        }
                    });
                    rvPlayers.setAdapter(adapter);
                    adapter.updateWith(response.body());
                    // Applied after updateWith so the new rows reflect which players the
                    // controller already holds.
                    adapter.setPlayerIDArray(playerDataController.getPlayerIDArray());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Player>> call, @NonNull Throwable t) {
                // Failures other than cancellation hide the progress bar, with no message.
                if (!call.isCanceled()) {
                    progressPlayers.setVisibility(View.GONE);
                }
            }
        });
    }
}
