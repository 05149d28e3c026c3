/*
 * Shows the season leaderboard: the teams' season totals for one league in a list that can be
 * pulled down to refresh. getTeams is the single loading path. It is started when the activity is
 * created, by the swipe gesture and by the reload button. It switches between a progress overlay,
 * the list and an error layout. Tapping a team opens its details when the host is FWMainActivity.
 */
package dalvilin.fanwars.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWMainActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.adapters.FWTeamsSeasonTotalsAdapter;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWLeaderboardFragment extends Fragment {
    /**
     * The league id passed to getTeamsSeasonTotals on every load.
     */
    private static final int LEAGUE_ID = 2;

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private FrameLayout progressLayout;
    private LinearLayout errorLayout;

    private FWTeamsSeasonTotalsAdapter adapter;
    private FragmentProtocol fragmentProtocol;
    private FanWarsService fanWarsService;
    /**
     * The in-flight load, kept so that a new refresh or reload cancels it first.
     */
    private Call<List<FWTeam>> requestTeams;

    //region Lifecycle
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The title callback in onStart runs only when the host implements FragmentProtocol.
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol)context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_leaderboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Init Views
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressLayout = (FrameLayout) view.findViewById(R.id.progressLayout);
        errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);

        //Error Layout
        view.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same load that failed; showProgress hides this error layout again.
                getTeams();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Swipe Layout
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe starts the full load, and dismissProgress clears the swipe spinner when
                // it finishes.
                getTeams();
            }
        });
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        //RecyclerView
        if (getContext() != null) {
            // The layout manager and dividers need a context, so they are skipped when none is
            // attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        adapter = new FWTeamsSeasonTotalsAdapter();
        // Item taps open team details only inside FWMainActivity; other hosts ignore them.
        adapter.setItemClickListener(new BaseItemClickListener<FWTeam>() {
            @Override
            public void onItemClicked(FWTeam item) {
                if (getActivity() instanceof FWMainActivity) {
                    ((FWMainActivity)getActivity()).showTeamDetails(item);
                }
            }
        });
        // The adapter is attached empty and filled by getTeams' response.
        recyclerView.setAdapter(adapter);

        //Start request
        getTeams();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sets the season-leaders title with a false flag.
        if (fragmentProtocol != null) {
            fragmentProtocol.onFragmentStarted(getString(R.string.season_leaders), false);
        }
    }
    //endregion


    //region Private methods
    private void showProgress() {
        // Hides any earlier error before the new attempt.
        errorLayout.setVisibility(View.GONE);

        // During a pull-to-refresh the swipe spinner already shows progress, so the overlay is not
        // added on top of it.
        if (!swipeLayout.isRefreshing()) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        // Clears both kinds of progress, whichever one started the load.
        progressLayout.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
    }

    private void showErrorMessage() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void getTeams() {
        //Request
        if (fanWarsService == null) {
            // The service is built on first use. On later calls, any pending load is cancelled so
            // only the newest response fills the list.
            fanWarsService = RestClient.getRetrofit(getContext()).create(FanWarsService.class);
        } else if (requestTeams != null) {
            requestTeams.cancel();
        }

        //Execute
        showProgress();
        // Passes LEAGUE_ID and a null second argument.
        requestTeams = fanWarsService.getTeamsSeasonTotals(LEAGUE_ID, null);
        requestTeams.enqueue(new Callback<List<FWTeam>>() {
            @Override
            public void onResponse(Call<List<FWTeam>> call, Response<List<FWTeam>> response) {
                dismissProgress();
                // A failed status or an empty body shows the error layout, and the list keeps its
                // previous contents.
                if (response.isSuccessful() && response.body() != null) {
                    adapter.updateWith(response.body());
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<List<FWTeam>> call, Throwable t) {
                // A cancelled call was replaced by a newer load that still needs the progress
                // indicators, so only real failures dismiss them and show the error.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }
    //endregion


}
