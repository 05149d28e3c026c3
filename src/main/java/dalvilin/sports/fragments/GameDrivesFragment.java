/*
 * Fetches a game's drives, or period plays when League_2 is 1, through Retrofit and shows them in
 * two linked lists: a play list and a side index of section headers. The fragment is its own
 * callback: each response is cached in drivesList, and updateList redraws both adapters from that
 * cache using the checked toggle buttons. The toggles also save their choices to LocalStorage, so
 * changing a filter or sort order re-renders without a new request. Scrolling the play list moves
 * the index selection, and tapping an index entry scrolls the play list. An event bus, registered
 * only between onResume and onPause, turns pull-to-refresh on or off.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.Gson;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.GameDriveAdapter;
import dalvilin.sports.adapter.GameIndicesAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameDrivesFragment extends Fragment implements Callback<List<GameDrive>>, BaseItemClickListener<Integer> {
	
	private ProgressBar progressBar;
	private RecyclerView rlGameDrives, rlGameIndices;
	private SwipeRefreshLayout swipeRefreshLayout;
	private TextView tvNoPlays;

	private MaterialButtonToggleGroup buttonGroupScoring;
	private MaterialButtonToggleGroup buttonGroupSorting;

	/**
	 * The in-flight request is kept so it can be cancelled when a new fetch starts and in onStop.
	 */
	private Call<List<GameDrive>> gameDrivesRequest;

	private GamesService gamesService;
	private GameDriveAdapter gameDriveAdapter;
	private GameIndicesAdapter gameIndicesAdapter;
	private LinearLayoutManager layoutManager;

	private Game game;
	/**
	 * The last successful body; toggle changes re-render from it without fetching again.
	 */
	private List<GameDrive> drivesList;
	private int gameId;
	
	public static GameDrivesFragment newInstance(Game game) {
		
		GameDrivesFragment fragment = new GameDrivesFragment();
		
        Bundle args = new Bundle();
		// Both the JSON game and its ID are stored; onCreate reads each back under the same keys.
		args.putString("EXTRA_EVENT", new Gson().toJson(game));
		args.putInt("gameID", game.GameID);
        fragment.setArguments(args);
        return fragment;
	}
	
	public GameDrivesFragment() { }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		
		if (getArguments() != null) {
			game = new Gson().fromJson(getArguments().getString("EXTRA_EVENT"), Game.class);
			gameId = getArguments().getInt("gameID");
		}
	}

	/**
	 * Inflate Fragment view
	 *
	 * @param inflater - LayoutInflater
	 * @param container - ViewGroup container
	 * @param savedInstanceState - Activity Bundle state
	 * @return View for fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_game_drives, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		buttonGroupScoring = view.findViewById(R.id.buttonGroupScoring);
		buttonGroupSorting = view.findViewById(R.id.buttonGroupSorting);
		progressBar = view.findViewById(R.id.progress_circular);
		rlGameDrives = view.findViewById(R.id.rlGameDrives);
		rlGameIndices = view.findViewById(R.id.rlGameIndices);
		tvNoPlays = view.findViewById(R.id.tvNoPlays);
		swipeRefreshLayout = view.findViewById(R.id.swipe_container);

		layoutManager = new LinearLayoutManager(getContext());
		rlGameDrives.setLayoutManager(layoutManager);
		rlGameIndices.setLayoutManager(new LinearLayoutManager(getContext()));

		rlGameDrives.addItemDecoration(new DividerItemDecoration(getContext()));

		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_red_dark);

		// Saved choices are applied before the listeners are attached below, so these initial
		// checks neither write back to storage nor call updateList before the adapters exist.
		final LocalStorage localStorage = LocalStorage.from(requireActivity());

		// Scoring type: 0 = all plays, 1 = scoring plays only
		if(localStorage.getGamePlaysScoringType() == 0) {
			buttonGroupScoring.check(R.id.btnShowAllPlays);
		}
		else {
			buttonGroupScoring.check(R.id.btnShowScoring);
		}

		// Sort type: 0 = ascending, 1 = descending
		if(localStorage.getGamePlaysSortType() == 0) {
			buttonGroupSorting.check(R.id.btnSortAscending);
		}
		else {
			buttonGroupSorting.check(R.id.btnSortDescending);
		}

		// A change in a group can report both the button being unchecked and the one being
		// checked; returning on the uncheck means one save and one redraw per change.
		buttonGroupScoring.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			if(!isChecked) { return; }
			if(checkedId == R.id.btnShowAllPlays) {
				localStorage.setGamePlaysScoringType(0);
			}
			else {
				localStorage.setGamePlaysScoringType(1);
			}

			updateList();
		});

		buttonGroupSorting.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			if(!isChecked) { return; }
			if(checkedId == R.id.btnSortAscending) {
				localStorage.setGamePlaysSortType(0);
			}
			else {
				localStorage.setGamePlaysSortType(1);
			}
			updateList();
		});

		// The header section of the top visible row is mirrored in the index list; -1 means no
		// header was found, and the selection is only set when it changes.
		rlGameDrives.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy ) {
				int topVisiblePosition = layoutManager.findFirstVisibleItemPosition();
				int headerSection = gameDriveAdapter.findHeaderIndexByPosition(topVisiblePosition);

				if(headerSection != -1) {
					if(headerSection != gameIndicesAdapter.getSelection()) {
						gameIndicesAdapter.setSelection(headerSection);
					}
				}
			}
		});

		// Pulling to refresh re-runs the same fetch as onResume.
		swipeRefreshLayout.setOnRefreshListener(this::getGameDrives);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The adapters need the game and are attached here, after the views exist and before
		// onResume starts the first fetch.
		gameDriveAdapter = new GameDriveAdapter(getContext(), game);
		rlGameDrives.setAdapter(gameDriveAdapter);

		gameIndicesAdapter = new GameIndicesAdapter(getContext(), game);
		rlGameIndices.setAdapter(gameIndicesAdapter);
		gameIndicesAdapter.setItemClickListener(this);
	}
	
	@Override
	public void onStop() {
		// Cancelling here prevents a late response from updating views of a stopped fragment.
		if(gameDrivesRequest != null) {
			gameDrivesRequest.cancel();
		}
		super.onStop();
	}
	
	/**
	 * Register for events and reload game drives
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Registration is paired with the unregister in onPause, so refresh orders are only
		// received while the fragment is resumed.
		SportsApplicationUtils.registerEventBus(this);
		getGameDrives();
	}
	
	/**
	 * Get Game Drives (or Periods) from API
	 */
	private void getGameDrives() {
		// The service is created lazily on the first fetch. A previous request can only exist once
		// the service does, so cancelling is checked only in the else branch.
		if(gamesService == null) {
			gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
		}
		else if(gameDrivesRequest != null) {
			gameDrivesRequest.cancel();
		}
		
		// The centre spinner is skipped during a pull-to-refresh so two progress indicators never
		// show at once.
		if(!swipeRefreshLayout.isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);
		}
		
		tvNoPlays.setVisibility(View.GONE);

		// League_2 equal to 1 selects the period-plays endpoint; any other value requests drives,
		// passing null as the second argument.
		if(game.League_2 == 1) {
			gameDrivesRequest = gamesService.getGamePeriodPlays(gameId);
		}
		else {
			gameDrivesRequest = gamesService.getGameDrives(gameId, null);
		}
		
		gameDrivesRequest.enqueue(this);		
	}

	@Override
	public void onResponse(Call<List<GameDrive>> call, Response<List<GameDrive>> response) {
		// Both indicators are cleared on any response. A non-successful response leaves the
		// current lists and drivesList as they were.
		progressBar.setVisibility(View.GONE);
		swipeRefreshLayout.setRefreshing(false);

		if(response.isSuccessful()) {
			drivesList = response.body();
			
			// A null or empty body hides the index list and shows the no-plays text instead of
			// redrawing.
			if (drivesList != null && drivesList.size() > 0) {
				rlGameIndices.setVisibility(View.VISIBLE);
				tvNoPlays.setVisibility(View.GONE);
				updateList();
			}
			else {
				rlGameIndices.setVisibility(View.GONE);
				tvNoPlays.setVisibility(View.VISIBLE);
			}			
		}
	}

	private void updateList() {
		// The mode comes from the checked buttons rather than from storage, though both are kept
		// in step by the listeners.
		final boolean isScoringPlaysOnly = buttonGroupScoring.getCheckedButtonId() == R.id.btnShowScoring;
		final boolean isSortAscending = buttonGroupSorting.getCheckedButtonId() == R.id.btnSortAscending;

		gameDriveAdapter.updateWith(drivesList, isScoringPlaysOnly, isSortAscending);
		// The index list is hidden in scoring-only mode and is not updated then; otherwise it
		// always gets the full list (false) in the chosen order.
		rlGameIndices.setVisibility(isScoringPlaysOnly ? View.GONE : View.VISIBLE);

		if(!isScoringPlaysOnly) {
			gameIndicesAdapter.updateWith(drivesList, false, isSortAscending);
		}
	}

	@Override
	public void onFailure(Call<List<GameDrive>> call, Throwable t) {
		// A cancelled call leaves the indicators alone, because a cancel comes either from a newer
		// request that now owns the spinner or from onStop.
		if(!call.isCanceled()) {
			progressBar.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	public void onItemClicked(Integer headerIndex) {
		// The tapped header index is mapped back to its adapter position, and the list scrolls so
		// that header sits at the very top; -1 means no match and nothing scrolls.
		int position = gameDriveAdapter.findPositionByHeaderIndex(headerIndex);
		if(position != -1) {
			layoutManager.scrollToPositionWithOffset(position, 0);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		SportsApplicationUtils.unregisterEventBus(this);
	}

	/**
	 * Enable/Disable Refresh for SwipeRefreshLayout
	 *
	 * @param eventSwipeRefresh - EventSwipeRefresh order
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh eventSwipeRefresh) {
		// The null check covers an event arriving while the views are not bound.
		if(swipeRefreshLayout != null) { swipeRefreshLayout.setEnabled(eventSwipeRefresh.isShouldRefresh()); }
	}
}
