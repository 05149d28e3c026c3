/*
 * Displays one team's statistics for a game as a scrollable list with pull-to-refresh, filled by
 * the parent GameStatsFragment through one setter per sport. Each setter hides the loading
 * indicator and refresh spinner, then shows either the list with a sport-specific adapter or the
 * no-stats text. The basketball, hockey and baseball setters reuse the current adapter when it
 * already has the right type. A swipe asks the parent to refetch, and while resumed the fragment
 * listens on the event bus for orders that enable or disable the swipe gesture.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import dalvilin.sports.adapter.BaseballGameStatsAdapter;
import dalvilin.sports.adapter.BasketballGameStatsAdapter;
import dalvilin.sports.adapter.FootballGameStatsAdapter;
import dalvilin.sports.adapter.HockeyGameStatsAdapter;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.dialog.PlayerDetailsDialog;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameStatsTeamFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    /**
     * League id from the arguments, forwarded to the football adapter and to every player details
     * dialog opened from a row.
     */
    private int leagueId;
    private TextView tvNoStats;
    /**
     * Kept in a field because the scroll listeners ask it which rows are currently visible.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The league id is stored in the arguments so it survives recreation of the fragment.
     */
    public static GameStatsTeamFragment newInstance(int leagueId) {
        GameStatsTeamFragment fragment = new GameStatsTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("leagueID", leagueId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getInt("leagueID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_stats_team, container, false);
    }

    /**
     * The setters below use the views found here, so they must only be called after this has run.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) view.findViewById(android.R.id.list);
        tvNoStats = (TextView) view.findViewById(R.id.tvNoStats);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark);
        // The listener is this fragment, whose onRefresh delegates to the parent.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Always shows the list and builds a fresh adapter on each call, with no empty-data check;
     * isAway is passed through so the adapter can pick this team's side of the model that both
     * pages receive.
     */
    public void setFootballStats(FootballGameStats footballGameStats, boolean isAway) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        tvNoStats.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        FootballGameStatsAdapter adapter = new FootballGameStatsAdapter(footballGameStats, isAway, leagueId);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(player -> {
            PlayerDetailsDialog.show(getChildFragmentManager(), player.PlayerID, leagueId);
        });
    }

    /**
     * Both lists must be non-null because their sizes are read directly; in the empty case this
     * setter only reveals the no-stats text.
     */
    public void setBasketballStats(List<BasketballGameStats.Stats> starters, List<BasketballGameStats.Stats> bench) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        int size = bench.size() + starters.size();
        if (size > 0) {
            tvNoStats.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            BasketballGameStatsAdapter adapter;
            // The attached adapter is reused across updates, and a new one is created only when
            // none is attached or it is of another type.
            if (recyclerView.getAdapter() instanceof BasketballGameStatsAdapter) {
                adapter = (BasketballGameStatsAdapter) recyclerView.getAdapter();
            } else {
                adapter = new BasketballGameStatsAdapter();
                recyclerView.setAdapter(adapter);
            }

            adapter.updateWith(starters, bench);
            // The listeners are set again on every update; tapping a row opens the player details
            // dialog for that player with this fragment's league id.
            adapter.setItemClickListener(stats -> {
                PlayerDetailsDialog.show(getChildFragmentManager(), stats.PlayerID, leagueId);
            });
            // Keep the horizontal scroll position of all visible rows in sync
            adapter.setScrollListener((position, scrollX) -> {
                // For example, if rows 3 to 7 are visible and row 5 reports scrollX 120, rows 3,
                // 4, 6 and 7 are set to 120, and row 5 is skipped because it is already there.
                int firstVisibility = layoutManager.findFirstVisibleItemPosition();
                int lastVisibility = layoutManager.findLastVisibleItemPosition();

                for (int i = firstVisibility; i <= lastVisibility; i++) {
                    if (i != position) {
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                        // Only holders that are a BaseballGameStatsAdapter.BaseViewHolder are
                        // moved; any other holder, or a position with no bound holder, is left
                        // alone.
                        if (vh instanceof BaseballGameStatsAdapter.BaseViewHolder) {
                            ((BaseballGameStatsAdapter.BaseViewHolder) vh).horizontalScrollView.setScrollX(scrollX);
                        }
                    }
                }
            });
        } else {
            tvNoStats.setVisibility(View.VISIBLE);
        }
    }

    public void setHockeyStats(List<HockeyGameStats.Stats> playerStats, List<HockeyGameStats.Stats> goaltenderStats) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        // Unlike the other setters, this one accepts null lists, treats them as empty, and hides
        // the list in that case.
        if (playerStats == null || goaltenderStats == null || (playerStats.size() + goaltenderStats.size()) <= 0) {
            tvNoStats.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoStats.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            HockeyGameStatsAdapter adapter;
            if (recyclerView.getAdapter() instanceof HockeyGameStatsAdapter) {
                adapter = (HockeyGameStatsAdapter) recyclerView.getAdapter();
            } else {
                adapter = new HockeyGameStatsAdapter();
                recyclerView.setAdapter(adapter);
            }

            adapter.updateWith(playerStats, goaltenderStats);

            adapter.setItemClickListener(stat -> {
                PlayerDetailsDialog.show(getChildFragmentManager(), stat.PlayerID, leagueId);
            });

            // Same visible-row scroll sync as in setBasketballStats.
            adapter.setScrollListener((position, scrollX) -> {
                int firstVisibility = layoutManager.findFirstVisibleItemPosition();
                int lastVisibility = layoutManager.findLastVisibleItemPosition();

                for (int i = firstVisibility; i <= lastVisibility; i++) {
                    if (i != position) {
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                        if (vh instanceof BaseballGameStatsAdapter.BaseViewHolder) {
                            ((BaseballGameStatsAdapter.BaseViewHolder) vh).horizontalScrollView.setScrollX(scrollX);
                        }
                    }
                }
            });
        }
    }

    public void setBaseballStats(List<BaseballGameStats.Stats> battingStats, List<BaseballGameStats.Stats> pitchingStats) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        // Both lists must be non-null; a combined size of zero shows the no-stats text and hides
        // the list.
        int size = battingStats.size() + pitchingStats.size();
        if (size > 0) {
            tvNoStats.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            BaseballGameStatsAdapter adapter;
            if (recyclerView.getAdapter() instanceof BaseballGameStatsAdapter) {
                adapter = (BaseballGameStatsAdapter) recyclerView.getAdapter();
            } else {
                adapter = new BaseballGameStatsAdapter();
                recyclerView.setAdapter(adapter);
            }

            adapter.updateWith(battingStats, pitchingStats);

            adapter.setItemClickListener(stats -> {
                PlayerDetailsDialog.show(getChildFragmentManager(), stats.PlayerID, leagueId);
            });

            adapter.setScrollListener((position, scrollX) -> {
                int firstVisibility = layoutManager.findFirstVisibleItemPosition();
                int lastVisibility = layoutManager.findLastVisibleItemPosition();

                for (int i = firstVisibility; i <= lastVisibility; i++) {
                    if (i != position) {
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                        if (vh instanceof BaseballGameStatsAdapter.BaseViewHolder) {
                            ((BaseballGameStatsAdapter.BaseViewHolder) vh).horizontalScrollView.setScrollX(scrollX);
                        }
                    }
                }
            });
        } else {
            tvNoStats.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Only a parent that passes the validity check is asked to refetch, and the cast assumes
        // the parent is a GameStatsFragment. The spinner is stopped later by the setters, which
        // the parent calls when a successful response arrives.
        if (SportsUIUtils.isFragmentValid(getParentFragment())) {
            tvNoStats.setVisibility(View.GONE);
            ((GameStatsFragment) getParentFragment()).getStats();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from resume to pause, so swipe-enable orders sent while the
        // fragment is paused are not received.
        SportsApplicationUtils.registerEventBus(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SportsApplicationUtils.unregisterEventBus(this);
    }

    /**
     * Delivered on the main thread, where views must be changed; false blocks the pull gesture and
     * true allows it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshOrder(EventsUI.EventSwipeRefresh orderRefresh) {
        // The layout field stays null until onViewCreated has run.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(orderRefresh.isShouldRefresh());
        }
    }
}
