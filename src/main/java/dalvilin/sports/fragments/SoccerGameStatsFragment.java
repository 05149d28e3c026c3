/*
 * Shows match statistics for one game in a list, fetched over Retrofit each time the fragment
 * resumes and on demand from the swipe gesture or the error snackbar's reload action. The game id
 * comes from the arguments bundle written by newInstance. View references are captured in
 * onViewCreated, configured in onActivityCreated, and then onResume starts the first request.
 * getMatchStats keeps at most one request in flight through the requestStats field; onPause
 * cancels it, and the failure callback ignores cancelled calls so they leave the UI alone. An
 * EventBus subscription, held only between onResume and onPause, toggles whether swiping is
 * enabled.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import retrofit2.Retrofit;

public class SoccerGameStatsFragment extends Fragment {
	/**
	 * Bundle key shared by newInstance and onCreate.
	 */
	private static final String ARGS_GAME_ID = "gameID";

	/**
	 * Stays 0 when the fragment was created without arguments.
	 */
	private int gameID;

	private RecyclerView recyclerView;
	private Snackbar snackbar;
	private ProgressBar progressBar;
	private SwipeRefreshLayout swipeLayout;

	private GamesService gamesService;
	/**
	 * The latest stats call, kept so a new fetch or onPause can cancel it.
	 */
	private Call<MatchStatsItem.RawStats> requestStats;

	public static SoccerGameStatsFragment newInstance(int gameID) {
		SoccerGameStatsFragment fragment = new SoccerGameStatsFragment();
		Bundle args = new Bundle();
		args.putInt(ARGS_GAME_ID, gameID);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			gameID = getArguments().getInt(ARGS_GAME_ID);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_match_stats, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		swipeLayout = view.findViewById(R.id.swipe_container);
		recyclerView = view.findViewById(R.id.recyclerView);
		progressBar = view.findViewById(R.id.progress_circular);
		// Built once per view; the reload action reruns the whole fetch, which cancels any call
		// still pending.
		snackbar = Snackbar.make(view, R.string.error_occurred, Snackbar.LENGTH_LONG).setAction(R.string.reload, v -> getMatchStats());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
		swipeLayout.setOnRefreshListener(this::getMatchStats);
		swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Balanced by the unregister in onPause, so the subscriber is registered only while the
		// fragment is resumed.
		EventBus.getDefault().register(this);

		// Refetches on every resume, since onPause cancels whatever was still pending.
		getMatchStats();
	}

	@Override
	public void onPause() {
		EventBus.getDefault().unregister(this);

		if (requestStats != null) {
			// A cancelled call reaches onFailure with isCanceled true, which skips the progress
			// and error handling.
			requestStats.cancel();
		}

		super.onPause();
	}

	private void getMatchStats() {
		// The service is created on the first fetch and reused; later fetches cancel the previous
		// call so only the newest response can update the list.
		if (gamesService == null) {
			Retrofit retrofit = RestClient.getRetrofit(SportsApplication.getContext());
			gamesService = retrofit.create(GamesService.class);
		} else {
			if (requestStats != null) {
				requestStats.cancel();
			}
		}

		showProgress();

		requestStats = gamesService.getMatchStats(gameID);
		requestStats.enqueue(new Callback<MatchStatsItem.RawStats>() {
			@Override
			public void onResponse(@NonNull Call<MatchStatsItem.RawStats> call, @NonNull Response<MatchStatsItem.RawStats> response) {
				dismissProgress();

				if (response.isSuccessful() && response.body() != null) {
					// we have a successful response
					ArrayList<MatchStatsItem> items = MatchStatsItem.build(response.body());
					// A fresh adapter replaces the old one on every successful response.
					recyclerView.setAdapter(new MatchStatsAdapter(items));
				} else {
					// response was not successful or empty
					showErrorMessage();
				}
			}

			@Override
			public void onFailure(@NonNull Call<MatchStatsItem.RawStats> call, Throwable t) {
				// Skipping cancelled calls keeps a superseded request from hiding its
				// replacement's progress or showing an error the user did not cause.
				if (!call.isCanceled()) {
					dismissProgress();
					
					showErrorMessage();
				}
			}
		});
	}

	private void showProgress() {
		// When the fetch came from a pull-to-refresh, the swipe spinner already shows progress, so
		// the separate bar stays hidden.
		if (!swipeLayout.isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void dismissProgress() {
		// Clears both indicators, since either one may have been shown.
		swipeLayout.setRefreshing(false);
		progressBar.setVisibility(View.GONE);
	}

	private void showErrorMessage() {
		snackbar.show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh event) {
		// The guard keeps the handler from failing if no view has been bound yet.
		if (swipeLayout != null) {
			swipeLayout.setEnabled(event.isShouldRefresh());
		}
	}

}
