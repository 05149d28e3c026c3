/*
 * Shows a team's player roster in a swipe-to-refresh list that is fetched asynchronously through
 * Retrofit. newInstance stores the team and league ids in the arguments, and onCreate reads them
 * back. onViewCreated looks up the views, and onActivityCreated wires the adapter and refresh
 * listener before the first loadPlayers call. The fragment itself acts as the Retrofit callback,
 * the list click listener and the refresh listener, so responses, taps and pulls all come back to
 * this instance. Only one roster call is tracked in rosterRequest, and both a new load and onStop
 * cancel it.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.PlayersAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.TeamsService;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamRosterFragment extends Fragment implements Callback<List<Player>>,
        BaseItemClickListener<Player>, SwipeRefreshLayout.OnRefreshListener {

    private TeamsService teamsService;
    private PlayersAdapter adapter;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeLayout;
    private TextView tvNoRosters;

    private int teamId;
    private int leagueId;

    /**
     * The call most recently enqueued by loadPlayers; onStop and the next load cancel it and set
     * it to null, but onResponse leaves it set.
     */
    private Call<List<Player>> rosterRequest;

    /**
     * The keys written here must match the ones onCreate reads.
     */
    public static TeamRosterFragment newInstance(int teamId, String teamName, int leagueId) {
        TeamRosterFragment fragment = new TeamRosterFragment();
        Bundle args = new Bundle();
        args.putInt("leagueID", leagueId);
        args.putInt("teamID", teamId);
        args.putString("teamName", teamName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // getArguments is dereferenced without a null check, so the fragment must be built through
        // newInstance; missing keys fall back to team 0 and league -1.
        this.teamId = getArguments().getInt("teamID", 0);
        this.leagueId = getArguments().getInt("leagueID", -1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_roster, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
        this.swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        this.tvNoRosters = (TextView) view.findViewById(R.id.tvNoRosters);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        this.adapter = new PlayersAdapter(leagueId);
        this.recyclerView.setAdapter(adapter);
        this.adapter.setOnItemClickListener(this);

        this.swipeLayout.setOnRefreshListener(this);
        this.swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark);

        // If leagueId is not among the cached leagues, the empty-roster text keeps whatever the
        // layout defines.
        League league = SportsApplicationUtils.getLeagueById(LocalStorage.from(getActivity()).getLeagues(), leagueId);
        if (league != null) {
            this.tvNoRosters.setText(String.format(getString(R.string.team_activity_no_rosters), league.DisplayName));
        }

        // This runs last because loadPlayers reads swipeLayout's refreshing state and the
        // callbacks write into adapter, so both must already exist.
        loadPlayers();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here stops a response from arriving after the fragment has stopped; nothing
        // in this class reloads the roster on restart.
        if (rosterRequest != null) {
            rosterRequest.cancel();
            rosterRequest = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void loadPlayers() {
        // During a pull-to-refresh the swipe spinner is already showing, so the centre progress
        // bar appears only for loads that were not started by a swipe; the empty message stays
        // hidden until a new result arrives.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        tvNoRosters.setVisibility(View.GONE);

        // The service is created on the first load; later loads instead cancel the previous call,
        // so only the latest request updates the list.
        if (teamsService == null) {
            teamsService = RestClient.getRetrofit(getContext()).create(TeamsService.class);
        } else {
            if (rosterRequest != null) {
                rosterRequest.cancel();
                rosterRequest = null;
            }
        }

        // Soccer leagues use their own endpoint, and every other league passes null as the third
        // argument.
        if (League.isSoccerLeague(leagueId)) {
            rosterRequest = teamsService.getSoccerTeamRoster(leagueId, teamId);
        } else {
            rosterRequest = teamsService.getTeamRoster(leagueId, teamId, null);
        }
        rosterRequest.enqueue(this);
    }

    @Override
    public void onResponse(Call<List<Player>> call, Response<List<Player>> response) {
        // Both spinners are cleared whatever the outcome; a non-successful HTTP status leaves the
        // current list untouched.
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        if (response.isSuccessful()) {
            List<Player> players = response.body();
            adapter.updateWith(players);

            // The adapter receives the body even when it is null, but the empty message appears
            // only for a non-null list of size zero.
            if (players != null && players.size() == 0) {
                tvNoRosters.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call<List<Player>> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);

        // A failure only logs the error, so the list keeps its previous contents.
        t.printStackTrace();
    }

    @Override
    public void onItemClicked(Player model) {
        // getFragmentManager can be null once the fragment is detached, and in that case the tap
        // is ignored.
        if (getFragmentManager() != null) {
            PlayerDetailsDialog.show(getFragmentManager(), model.getPlayerId(), leagueId);
        }
    }

    @Override
    public void onRefresh() {
        loadPlayers();
    }
}
