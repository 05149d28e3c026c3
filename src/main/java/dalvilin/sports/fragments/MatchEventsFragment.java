/*
 * Shows one game's details and its event list. The Game arrives as JSON in the arguments and is
 * parsed in onCreate. Once the activity exists, the header (start time, venue, TV stations, team
 * logos) is filled and two Retrofit calls start, one for match events and one for game odds. Both
 * calls are kept in fields so onPause can cancel them, onResume can restart an interrupted load
 * and a new load can cancel the previous one. Event results replace the list adapter or show a
 * snackbar with a reload action, odds results show or hide the odds row, and a button slides a
 * line-movement pager over the screen.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.MatchEventsAdapter;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchEventsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Arguments key written by newInstance and read in onCreate.
     */
    private static final String EXTRA_EVENT = "EXTRA_EVENT";

    private View progressBar;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private TextView tvStartTime;
    private TextView tvVenue;
    private TextView tvTVStations;
    private RelativeLayout layoutMatchOdds;
    private ImageView ivAwayClub;
    private ImageView ivHomeClub;
    private TextView tvAwayClubOdd;
    private TextView tvHomeClubOdd;
    private TextView tvDrawOdd;

    private View fragmentView;
    private GamesService gamesService;
    /**
     * Kept so they can be cancelled on pause and before each reload; onResume treats a cancelled
     * requestEvents as the sign of an interrupted load.
     */
    private Call<MatchEvents> requestEvents;
    private Call<GameOdds> requestOdds;

    private Game game;

    public static MatchEventsFragment newInstance(final Game game) {
        MatchEventsFragment fragment = new MatchEventsFragment();
        Bundle arguments = new Bundle();
        // The game is stored as JSON text and parsed back in onCreate, so the fragment can be
        // rebuilt from its arguments alone.
        arguments.putString(EXTRA_EVENT, game.toJson());
        fragment.setArguments(arguments);
        return fragment;
    }

    public MatchEventsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments game stays null, and onActivityCreated dereferences it, so newInstance
        // must be used.
        if (getArguments() != null) {
            game = Game.fromJson(getArguments().getString(EXTRA_EVENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_match_events, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvVenue = view.findViewById(R.id.tvVenue);
        tvTVStations = view.findViewById(R.id.tvTVStations);
        layoutMatchOdds = view.findViewById(R.id.layoutMatchOdds);
        ivAwayClub = view.findViewById(R.id.ivAwayClub);
        ivHomeClub = view.findViewById(R.id.ivHomeClub);
        tvAwayClubOdd = view.findViewById(R.id.tvAwayClubOdd);
        tvHomeClubOdd = view.findViewById(R.id.tvHomeClubOdd);
        tvDrawOdd = view.findViewById(R.id.tvDrawOdd);

        view.findViewById(R.id.btnLineMoves).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLineHistory();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Auto-measure lets the list size itself from its children; together with nested scrolling
        // turned off below, the list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // For a start time still to be decided, a placeholder string replaces the formatted time;
        // otherwise only the time of day is shown, in the device's format.
        if (game.StartTimeTBD) {
            tvStartTime.setText(R.string.game_details_fragment_to_be_defined);
        } else {
            tvStartTime.setText(DateUtils.formatDateTime(getContext(), game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
        }

        // A missing venue or TV listing shows "-" instead of an empty field.
        if (game.Venue != null) {
            tvVenue.setText(game.Venue);
        } else {
            tvVenue.setText("-");
        }

        if (game.TVStations != null) {
            tvTVStations.setText(game.TVStations);
        } else {
            tvTVStations.setText("-");
        }

        SportsUIUtils.displayImage(ivAwayClub, Functions.getTeamDarkLogoURL(getActivity(), game.AwayTeamID));
        SportsUIUtils.displayImage(ivHomeClub, Functions.getTeamDarkLogoURL(getActivity(), game.HomeTeamID));

        // Both loads start together; getMatchEvents builds the service on first use, so
        // getMatchOdds finds it already created.
        getMatchEvents();
        getMatchOdds();
    }

    private void showProgress(boolean show) {
        // During a pull-to-refresh the swipe spinner already shows progress, so the centre
        // progress bar is shown only for other loads; hiding always clears both.
        if (show) {
            if (!swipeLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            swipeLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the events call was cancelled while a progress indicator was still up,
        // meaning no response arrived before the pause; a finished load has hidden both indicators
        // and is not repeated.
        if (requestEvents != null && requestEvents.isCanceled() && (progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing())) {
            onRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled Retrofit call reports through onFailure with isCanceled true, which the
        // events callback ignores, so pausing shows no error.
        if (requestEvents != null) {
            requestEvents.cancel();
        }
        if (requestOdds != null) {
            requestOdds.cancel();
        }
    }

    @Override
    public void onRefresh() {
        getMatchEvents();
        getMatchOdds();
    }

    private void getMatchEvents() {

        // The first call builds the Retrofit service; later calls cancel any in-flight events and
        // odds requests so a late response cannot overwrite newer results.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else {
            if (requestEvents != null) {
                requestEvents.cancel();
                requestEvents = null;
            }
            if (requestOdds != null) {
                requestOdds.cancel();
                requestOdds = null;
            }
        }

        showProgress(true);
        requestEvents = gamesService.getMatchEvents(game.GameID);
        requestEvents.enqueue(new Callback<MatchEvents>() {

            @Override
            public void onResponse(Call<MatchEvents> call, Response<MatchEvents> response) {
                // Progress is hidden before the result is checked, so success and error both clear
                // the indicator.
                showProgress(false);
                MatchEvents matchEvents = response.body();

                // A non-2xx response or an empty body counts as an error; on success a new adapter
                // replaces the old one instead of updating it.
                if (response.isSuccessful() && matchEvents != null) {
                    recyclerView.setAdapter(new MatchEventsAdapter(getActivity(), matchEvents));
                } else {
                    showErrorMessage();
                }
            }

            @Override
            public void onFailure(Call<MatchEvents> call, Throwable t) {
                // Cancelled calls are skipped, so the progress indicator stays visible, which is
                // what onResume checks to decide whether to reload.
                if (!call.isCanceled()) {
                    showProgress(false);
                    showErrorMessage();
                }
            }
        });
    }

    private void getMatchOdds() {

        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(SportsApplication.getContext()).create(GamesService.class);
        } else {
            if (requestOdds != null) {
                requestOdds.cancel();
                requestOdds = null;
            }
        }

        // Odds are requested by the game ID together with its League_2 value.
        requestOdds = gamesService.getGameOdds(game.GameID, game.League_2);
        requestOdds.enqueue(new Callback<GameOdds>() {

            @Override
            public void onResponse(Call<GameOdds> call, Response<GameOdds> response) {
                GameOdds gameOdds = response.body();

                if (response.isSuccessful() && gameOdds != null) {
                    // The odds row is shown only when home, away and draw lines are all present,
                    // and is hidden otherwise; an unsuccessful response or a failure leaves its
                    // visibility unchanged.
                    if (gameOdds.HomeLine != null && gameOdds.AwayLine != null && gameOdds.DrawLine != null) {
                        layoutMatchOdds.setVisibility(View.VISIBLE);
                        tvHomeClubOdd.setText(SportsApplicationUtils.formatOdds(getActivity(), gameOdds.HomeLine));
                        tvAwayClubOdd.setText(SportsApplicationUtils.formatOdds(getActivity(), gameOdds.AwayLine));
                        tvDrawOdd.setText(SportsApplicationUtils.formatOdds(getActivity(), gameOdds.DrawLine));
                    } else {
                        layoutMatchOdds.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<GameOdds> call, Throwable t) {

            }
        });
    }

    private void showErrorMessage() {
        // The reload action repeats only the events request.
        Snackbar snackbar = Snackbar.make(fragmentView, getString(R.string.error_occurred), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.reload), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getMatchEvents();
                    }
                });
        snackbar.show();
    }

    private void showLineHistory() {
        // getFragmentManager() is null while the fragment is detached, and then the tap does
        // nothing. Otherwise the pager, created with the game and index 0, is added over the
        // activity's content view with slide animations for both enter and pop, and the back-stack
        // entry lets Back remove it.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y)
                    .add(android.R.id.content, LineMovesPagerFragment.newInstance(game, 0))
                    .addToBackStack(null)
                    .commit();
        }
    }

}
