/*
 * Loads one game's home and away statistics over REST and shows them in a RecyclerView list. The
 * game id arrives through the arguments, and each onResume registers for bus events and starts
 * getMatchStats. Swipe-to-refresh and the error snackbar's reload action run getMatchStats as
 * well. Every successful response builds a fresh adapter from MatchStatsItem.build. onPause
 * unregisters and cancels the pending call.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.MatchStatsAdapter;
import dalvilin.sportsdata.data.MatchStatsItem;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows Home/Away team match statistics
 */
public class MatchStatsFragment extends Fragment {
    /**
     * Argument key for the game id; onCreate reads it back with the same key.
     */
    private static final String GAME_ID = "gameID";

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int gameID;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private Snackbar snackbar;
    /**
     * The only stats request in flight; any new load or onPause cancels it.
     */
    private Call<MatchStatsItem.RawStats> requestStats;
    private GamesService gamesService;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param gameID Game ID
     * @return A new instance of fragment MatchStatsFragment.
     */
    public static MatchStatsFragment newInstance(int gameID) {
        MatchStatsFragment fragment = new MatchStatsFragment();
        Bundle args = new Bundle();
        args.putInt(GAME_ID, gameID);
        fragment.setArguments(args);
        return fragment;
    }

    public MatchStatsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameID = getArguments().getInt(GAME_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);
        //Configure error message
        snackbar = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG)
                .setAction(R.string.reload, v -> getMatchStats());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // List setup runs once per activity creation, before the first load in onResume sets an
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        swipeLayout.setOnRefreshListener(this::getMatchStats);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        getMatchStats();
    }

    @Override
    public void onPause() {
        // Unregisters and cancels before calling super, so no bus event or response callback
        // reaches a paused fragment.
        EventBus.getDefault().unregister(this);
        if (requestStats != null)
            requestStats.cancel();
        super.onPause();
    }

    private void getMatchStats() {
        //Create rest service
        if (gamesService == null) {
            // The service is created on the first load only; later loads cancel the previous call
            // before issuing a new one.
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else {
            if (requestStats != null)
                requestStats.cancel();
        }

        showProgress();
        requestStats = gamesService.getMatchStats(gameID);
        requestStats.enqueue(new Callback<MatchStatsItem.RawStats>() {
            @Override
            public void onResponse(Call<MatchStatsItem.RawStats> call, Response<MatchStatsItem.RawStats> response) {
                dismissProgress();
                // A null body on a successful response counts as an error, so MatchStatsItem.build
                // is only given a non-null body.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<MatchStatsItem> array = MatchStatsItem.build(response.body());
                    // A new adapter replaces the old one on every refresh instead of updating it
                    // in place.
                    MatchStatsAdapter adapter = new MatchStatsAdapter(array);
                    recyclerView.setAdapter(adapter);
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<MatchStatsItem.RawStats> call, Throwable t) {
                // Cancelled calls come from a newer load or from onPause and are ignored, so they
                // trigger no error snackbar.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showErrorMessage();
                }
            }
        });
    }

    private void showProgress() {
        // The central ProgressBar is shown only for loads not started by a pull gesture, which has
        // its own indicator.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        // Clears both indicators, since a load may have been started either by a pull or
        // programmatically.
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    private void showErrorMessage() {
        // The snackbar is built once in onViewCreated, and its action reloads through
        // getMatchStats.
        snackbar.show();
    }

    /**
     * Subscribe to listen to swipe layout refresh enable/disable event
     *
     * @param status Status detail
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh status) {
        // Enables or disables pulling on request from elsewhere; the null check guards an event
        // delivered before the views are bound.
        if (swipeLayout != null) {
            swipeLayout.setEnabled(status.isShouldRefresh());
        }
    }
}
