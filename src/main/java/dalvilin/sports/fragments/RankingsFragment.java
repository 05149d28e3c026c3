/*
 * Shows a ranked list of players for the current league in a RecyclerView, choosing tennis, golf
 * or combat behaviour from the league. clearRankingsAndRefresh resets the lists, installs a fresh
 * adapter for that sport and calls loadRankings, which cancels any pending request and enqueues a
 * Retrofit call whose callback appends the result and clears the progress indicators. Tennis and
 * golf are paged: each response stores the last player's rank in maxRank, and scrolling to the end
 * asks for the next page from there. Combat rankings come in one request for the weight class
 * picked in a popup menu, and a league change, swipe refresh or menu pick all restart from the
 * first page.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.adapter.RankingsAdapter;
import dalvilin.sports.viewmodels.MainActivityViewModel;
import dalvilin.sportsdata.model.CombatPlayer;
import dalvilin.sportsdata.model.GolfPlayer;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisPlayer;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingsFragment extends Fragment {
    private RecyclerView recyclerView;
    private RankingsAdapter<TennisPlayer> adapterTennis;
    private RankingsAdapter<GolfPlayer> adapterGolf;
    private RankingsAdapter<CombatPlayer> adapterCombat;
    private LinearLayoutManager layoutManager;

    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private TextView tvNoRankings;
    private LinearLayout layoutRankingTypes;
    private TextView tvRankingType;
    private PopupMenu popupMenu;

    /**
     * Starts as the application's league and is replaced by the view model's observer; every
     * branch below reads it at call time, so a league change must go through
     * clearRankingsAndRefresh to rebuild the matching adapter.
     */
    private League league;

    /**
     * Rank of the last tennis or golf player loaded, sent as the starting point of the next page;
     * 0 means start from the top.
     */
    private int maxRank = 0;
    /**
     * True between showProgress and dismissProgress, so the scroll listener does not queue a
     * second page while one is in flight.
     */
    private boolean loading = false;

    private LeagueService leagueService;
    private Call<List<TennisPlayer>> requestTennisPlayers;
    private Call<List<GolfPlayer>> requestGolfPlayers;
    private Call<List<CombatPlayer>> requestCombatPlayers;

    /**
     * Scroll metrics written by the scroll listener on each downward move and only read there.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Page size for the tennis and golf rank requests.
     */
    private static final int playersCount = 50;

    /**
     * Every tennis or golf player loaded since the last reset, across pages; their last element
     * supplies maxRank and their size decides whether the empty message shows.
     */
    private final List<TennisPlayer> tennisPlayers = new ArrayList<>();
    private final List<GolfPlayer> golfPlayers = new ArrayList<>();
    /**
     * Weight class for combat rankings; its intValue is sent with the request and it must be a
     * declared RankingTypes value because the menu maps back through values().
     */
    private RankingTypes currentRankingType = RankingTypes.COMBAT_RANK_MALE_POUNDFORPOUND;

    public RankingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_rankings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rv_rankings);
        progressBar = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);
        tvNoRankings = view.findViewById(R.id.tv_no_rankings);

        layoutRankingTypes = view.findViewById(R.id.layoutRankingTypes);
        tvRankingType = view.findViewById(R.id.tvRankingType);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this fragment sees the same league LiveData as the activity
        // and its other fragments.
        MainActivityViewModel leagueViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        league = SportsApplication.getLeague();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end of the list, so upward moves never
                // trigger a load.
                if(dy > 0) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Loads when the last visible row reaches the end, e.g. 10 rows shown from
                    // position 40 of 50 gives 10 + 40 >= 50; combat leagues are skipped because
                    // their ranking is not paged.
                    if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount && !league.isCombat()){
                        loadRankings();
                    }
                }
            }
        });

        // A pull-to-refresh drops the loaded pages and reloads from rank 0 instead of appending.
        swipeLayout.setOnRefreshListener(this::clearRankingsAndRefresh);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // Formatted once with the league held at this moment, before the observer below delivers a
        // league.
        tvNoRankings.setText(String.format(getString(R.string.tennis_activity_no_rankings), league.DisplayName));

        popupMenu = new PopupMenu(getContext(), tvRankingType);
        // Each item's order is its index in values(), which is how the click listener maps a
        // tapped item back to its enum constant.
        for (int i = 0; i < RankingTypes.values().length; i++) {
            RankingTypes rankingType = RankingTypes.values()[i];
            popupMenu.getMenu().add(Menu.NONE, 0, i, rankingType.getStringValue());
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // All items share id 0, so the order field is the only thing telling them apart; e.g.
            // order 2 selects COMBAT_RANK_MALE_LIGHTHEAVYWEIGHT.
            int index = item.getOrder();
            currentRankingType = RankingTypes.values()[index];
            tvRankingType.setText(currentRankingType.getStringValue());
            clearRankingsAndRefresh();
            return true;
        });

        tvRankingType.setText(currentRankingType.getStringValue());
        tvRankingType.setOnClickListener((v -> popupMenu.show()));

        // Nothing else in this method requests rankings, so the first load happens when this
        // observer delivers a league (or on a later swipe or menu pick).
        leagueViewModel.getLeague().observe(getViewLifecycleOwner(), league -> {
            this.league = league;
            clearRankingsAndRefresh();
        });

    }

    /**
     * Issues one request for the current league's sport: a 50-player page from maxRank for tennis
     * or golf, or the full list for the chosen combat weight class.
     */
    private void loadRankings() {
        // Lazy instantiate.
        if(leagueService == null) {
            leagueService = RestClient.getRetrofit(getContext()).create(LeagueService.class);
        }
        else{
            // Cancelled before a new request so an older response cannot append its players after
            // the lists were reset.
            if(requestTennisPlayers != null) {
                requestTennisPlayers.cancel();
            }
            if(requestGolfPlayers != null) {
                requestGolfPlayers.cancel();
            }
            if(requestCombatPlayers != null) {
                requestCombatPlayers.cancel();
            }
        }

        // Marks loading and hides the empty message before the request; each callback clears the
        // indicators again.
        showProgress();
        if(league.isTennis()) {
            // Asks for playersCount players after maxRank; on the first page maxRank is 0.
            requestTennisPlayers = leagueService.getTennisRanks(league.LeagueID,
                    playersCount,
                    maxRank);
            requestTennisPlayers.enqueue(new Callback<List<TennisPlayer>>() {
                @Override
                public void onResponse(@NonNull Call<List<TennisPlayer>> call, @NonNull Response<List<TennisPlayer>> response) {
                    dismissProgress();
                    if(response.isSuccessful()) {
                        List<TennisPlayer> players = response.body();
                        // An empty or missing body appends nothing, so a page past the end leaves
                        // earlier pages on screen.
                        if(players != null && players.size() > 0) {
                            tennisPlayers.addAll(players);
                            adapterTennis.updateWith(players, true);
                        }
                        // The empty message depends on the total loaded so far, not on this page
                        // alone.
                        if(tennisPlayers.size() == 0) {
                            tvNoRankings.setVisibility(View.VISIBLE);
                        } else {
                            tvNoRankings.setVisibility(View.GONE);
                            // The last loaded player's singles rank becomes the offset for the
                            // next page; e.g. a first page ending at rank 50 makes the next
                            // request start after 50.
                            maxRank = tennisPlayers.get(tennisPlayers.size() - 1).getSinglesRank();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<TennisPlayer>> call, @NonNull Throwable t) {
                    dismissProgress();
                }
            });
        }
        else if(league.isGolf()) {
            requestGolfPlayers = leagueService.getGolfRanks(league.LeagueID,
                    playersCount,
                    maxRank);
            requestGolfPlayers.enqueue(new Callback<List<GolfPlayer>>() {
                @Override
                public void onResponse(@NonNull Call<List<GolfPlayer>> call, @NonNull Response<List<GolfPlayer>> response) {
                    dismissProgress();
                    if(response.isSuccessful()) {
                        List<GolfPlayer> players = response.body();
                        if(players != null && players.size() > 0) {
                            golfPlayers.addAll(players);
                            adapterGolf.updateWith(players, true);
                        }
                        if(golfPlayers.size() == 0) {
                            tvNoRankings.setVisibility(View.VISIBLE);
                        } else {
                            tvNoRankings.setVisibility(View.GONE);
                            // Golf pages continue from the last player's cup rank in the same way
                            // tennis uses the singles rank.
                            maxRank = golfPlayers.get(golfPlayers.size() - 1).getCupRank();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<GolfPlayer>> call, @NonNull Throwable t) {
                    dismissProgress();
                }
            });
        }
        else if(league.isCombat()) {
            // Sends only the league and the weight class number; no page size or maxRank, so the
            // whole ranking arrives at once.
            requestCombatPlayers = leagueService.getCombatRanks(league.LeagueID, currentRankingType.getIntValue());
            requestCombatPlayers.enqueue(new Callback<List<CombatPlayer>>() {
                @Override
                public void onResponse(@NonNull Call<List<CombatPlayer>> call, @NonNull Response<List<CombatPlayer>> response) {
                    dismissProgress();
                    if(response.isSuccessful()) {
                        List<CombatPlayer> players = response.body();
                        if(players != null && players.size() > 0) {
                            // Combat players are not kept in a list of their own and passed
                            // straight to the adapter, and maxRank is left unchanged.
                            adapterCombat.updateWith(players, false);
                        } else {
                            tvNoRankings.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<CombatPlayer>> call, @NonNull Throwable t) {
                    dismissProgress();
                }
            });
        }
    }

    /**
     * The spinner is shown only when the swipe layout is not already showing its own refresh
     * indicator.
     */
    private void showProgress() {
        if(!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = true;
        tvNoRankings.setVisibility(View.GONE);
    }

    /**
     * Clears both kinds of indicator, whichever was shown, and lets the scroll listener load
     * again.
     */
    private void dismissProgress() {
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        loading = false;
    }

    /**
     * Clears both accumulated lists whatever the sport, since the league may have switched from
     * one to another.
     */
    private void clearRankingsAndRefresh() {
        tennisPlayers.clear();
        golfPlayers.clear();
        // A new adapter is created for each reset, so rows from the previous league or weight
        // class are dropped with the old one.
        recyclerView.setAdapter(null);
        if(league.isTennis()) {
            layoutRankingTypes.setVisibility(View.GONE);
            adapterTennis = new RankingsAdapter<>(requireActivity());
            recyclerView.setAdapter(adapterTennis);
        } else if (league.isGolf()) {
            layoutRankingTypes.setVisibility(View.GONE);
            adapterGolf = new RankingsAdapter<>(requireActivity());
            recyclerView.setAdapter(adapterGolf);
        } else if (league.isCombat()) {
            // The ranking-type selector only applies to combat leagues and is hidden for tennis
            // and golf.
            layoutRankingTypes.setVisibility(View.VISIBLE);
            adapterCombat = new RankingsAdapter<>(requireActivity());
            recyclerView.setAdapter(adapterCombat);
        }

        // Reset before loading so the first request starts from the top of the ranking.
        maxRank = 0;
        loadRankings();
    }

    /**
     * Cancels any in-flight ranking request when the fragment stops, so its result is not applied
     * after the screen has left view.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(requestTennisPlayers != null) {
            requestTennisPlayers.cancel();
        }
        if(requestGolfPlayers != null) {
            requestGolfPlayers.cancel();
        }
        if(requestCombatPlayers != null) {
            requestCombatPlayers.cancel();
        }
    }

    /**
     * Combat ranking categories; declaration order sets the popup menu order and the default is
     * the first constant.
     */
    private enum RankingTypes {
        COMBAT_RANK_MALE_POUNDFORPOUND(1, "Male Pound for Pound"),
        COMBAT_RANK_MALE_HEAVYWEIGHT(2, "Male Heavyweight"),
        COMBAT_RANK_MALE_LIGHTHEAVYWEIGHT(3, "Male Light Heavyweight"),
        COMBAT_RANK_MALE_MIDDLEWEIGHT(4, "Male Middleweight"),
        COMBAT_RANK_MALE_WELTERWEIGHT(5, "Male Welterweight"),
        COMBAT_RANK_MALE_LIGHTWEIGHT(6, "Male Lightweight"),
        COMBAT_RANK_MALE_FEATHERWEIGHT(7, "Male Featherweight"),
        COMBAT_RANK_MALE_BANTAMWEIGHT(8, "Male Bantamweight"),
        COMBAT_RANK_MALE_FLYWEIGHT(9, "Male Flyweight"),
        COMBAT_RANK_FEMALE_POUNDFORPOUND(10, "Female Pound for Pound"),
        COMBAT_RANK_FEMALE_STRAWWEIGHT(11, "Female Strawweight"),
        COMBAT_RANK_FEMALE_BANTAMWEIGHT(12, "Female Bantamweight");

        /**
         * Number sent to the combat ranking request; stringValue is the text shown in the selector
         * and menu.
         */
        int intValue;
        String stringValue;

        RankingTypes(int intValue, String stringValue) {
            this.intValue = intValue;
            this.stringValue = stringValue;
        }

        public int getIntValue() {
            return intValue;
        }

        public String getStringValue() {
            return stringValue;
        }
    }
}
