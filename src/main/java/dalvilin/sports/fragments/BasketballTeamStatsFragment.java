/*
 * Shows a basketball game's team statistics, away against home, in a list the user can swipe to
 * refresh. The game is rebuilt from JSON in the fragment's arguments. Once the activity exists the
 * list and spinner are set up and the stats are fetched through a Retrofit GamesService. Each
 * successful reply replaces the list's adapter with a new TeamStatsAdapter built from that
 * response. The pending call is kept in requestStats: onStop cancels it, onStart reissues it if it
 * was cancelled, and every new fetch cancels the older one.
 */
package dalvilin.sports.fragments;

import android.graphics.PorterDuff;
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

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BasketballGameTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for swipe gestures itself, so onRefresh is the only entry point for user-driven reloads.
 */
public class BasketballTeamStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Parsed once in onCreate; supplies the id for the request and the team abbreviations and
     * colors the adapter draws.
     */
    private Game game;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private GamesService gamesService;
    /**
     * The call still pending, or null once it answered or failed without being cancelled. After
     * onStop it stays set but cancelled, and onStart checks exactly that state to decide whether
     * to fetch again.
     */
    private Call<BasketballGameTeamStats> requestStats;


    public BasketballTeamStatsFragment() {
    }

    /**
     * The game is stored as a JSON string under "EXTRA_EVENT" so it survives fragment recreation;
     * onCreate reads the same key back.
     */
    public static BasketballTeamStatsFragment newInstance(Game game) {
        BasketballTeamStatsFragment fragment = new BasketballTeamStatsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments written by newInstance; the key must match the one used there.
        game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
    }

    /**
     * The views were looked up in onViewCreated, which runs before this callback, so the fields
     * used here are already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // Passing false shows the centre progress bar, since the swipe spinner is not active for
        // the first load.
        getTeamStats(false);
    }

    /**
     * Cancelling routes the callback to onFailure with a cancelled call, which leaves requestStats
     * set so onStart can recognise the interrupted load.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (requestStats != null)
            requestStats.cancel();
    }

    /**
     * A load that finished before the stop has already cleared requestStats, so returning to the
     * screen does not reload it.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (requestStats != null && requestStats.isCanceled())
            getTeamStats(false);
    }

    /**
     * True keeps the centre progress bar hidden, because the swipe layout shows its own spinner.
     */
    @Override
    public void onRefresh() {
        getTeamStats(true);
    }

    /**
     * Builds the service lazily on the first call and reuses it after that. Later calls cancel
     * whatever request is still stored before replacing it, so at most one reply is expected to
     * update the list.
     */
    private void getTeamStats(boolean refreshing) {
        if (!refreshing)
            progressBar.setVisibility(View.VISIBLE);

        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        }
        else if (requestStats != null) {
            requestStats.cancel();
        }

        requestStats = gamesService.getGameBasketballTeamStats(game.GameID);
        requestStats.enqueue(new Callback<BasketballGameTeamStats>() {
            @Override
            public void onResponse(Call<BasketballGameTeamStats> call, Response<BasketballGameTeamStats> response) {
                // Clears the field only when this reply belongs to the call still stored, so a
                // newer request's reference is not lost.
                if (call == requestStats)
                    requestStats = null;
                // Both indicators are hidden on any reply. For an unsuccessful HTTP status the
                // previous adapter, if any, stays on screen.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // A fresh adapter is built for every reply rather than updating the old one in
                    // place.
                    recyclerView.setAdapter(new TeamStatsAdapter(game, response.body()));
                }
            }

            @Override
            public void onFailure(Call<BasketballGameTeamStats> call, Throwable t) {
                // Cancelled calls, from onStop or from a newer fetch, skip the reset. The
                // replacing request's spinner stays visible, and requestStats keeps the cancelled
                // call for onStart.
                if (!call.isCanceled()) {
                    if (call == requestStats)
                        requestStats = null;
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Builds a fixed list of rows from one stats response. Dividers and bars carry no content, and
     * each stat row carries a TeamStatsContent. The game object supplies the abbreviations and bar
     * colors at bind time.
     */
    private static class TeamStatsAdapter extends BaseHeaderFooterAdapter {

        private Game game;
        private BasketballGameTeamStats teamStats;
        /**
         * These ids are stored in each Item and returned as view types. The three bar ids share
         * one layout and differ only in how onBindViewHolder fills it.
         */
        private static final int VIEW_TYPE_HEADER = 1;
        private static final int VIEW_TYPE_CONTENT = 2;
        private static final int VIEW_TYPE_BAR_FIELD_GOAL = 3;
        private static final int VIEW_TYPE_BAR_THREE_POINTER = 4;
        private static final int VIEW_TYPE_BAR_REBOUNDS = 5;
        private static final int VIEW_TYPE_DIVIDER = 6;

        TeamStatsAdapter(Game game, BasketballGameTeamStats teamStats) {
            this.game = game;
            this.teamStats = teamStats;

            // The order is fixed at 19 rows. Two percentage bars and a header come first, then
            // three made-attempts rows. Next come the rebounds bar, a header and one rebounds row.
            // The last section is a header and five single counts, with blank dividers between
            // sections and at both ends.
            items = new ArrayList<>();
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            items.add(new Item(VIEW_TYPE_BAR_FIELD_GOAL, null));
            items.add(new Item(VIEW_TYPE_BAR_THREE_POINTER, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Shows made and attempts as one string, away first. For example, 38 made of 85
            // becomes "38-85"; Locale.getDefault lets the digits follow the device locale.
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Field Goals",
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.AwayFieldGoalsMade,
                            teamStats.AwayFieldGoalAttempts),
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.HomeFieldGoalsMade,
                            teamStats.HomeFieldGoalAttempts))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "3-Pointers",
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.AwayThreePointersMade,
                            teamStats.AwayThreePointerAttempts),
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.HomeThreePointersMade,
                            teamStats.HomeThreePointerAttempts))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Free Throws",
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.AwayFreeThrowsMade,
                            teamStats.AwayFreeThrowAttempts),
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.HomeFreeThrowsMade,
                            teamStats.HomeFreeThrowAttempts))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            items.add(new Item(VIEW_TYPE_BAR_REBOUNDS, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Shows offensive and total rebounds in one string, so 12 offensive out of 45 total
            // reads "12-45".
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "offensive - total",
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.AwayOffensiveRebounds,
                            teamStats.AwayRebounds),
                    String.format(Locale.getDefault(), "%d-%d",
                            teamStats.HomeOffensiveRebounds,
                            teamStats.HomeRebounds))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Single counts need no pairing, so each value is turned straight into a string.
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Assists",
                    String.valueOf(teamStats.AwayAssists),
                    String.valueOf(teamStats.HomeAssists))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Steals",
                    String.valueOf(teamStats.AwaySteals),
                    String.valueOf(teamStats.HomeSteals))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Blocked Shots",
                    String.valueOf(teamStats.AwayBlocks),
                    String.valueOf(teamStats.HomeBlocks))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Turnovers",
                    String.valueOf(teamStats.AwayTurnovers),
                    String.valueOf(teamStats.HomeTurnovers))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Personal Fouls",
                    String.valueOf(teamStats.AwayPersonalFouls),
                    String.valueOf(teamStats.HomePersonalFouls))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));
        }

        /**
         * The final else takes every type that is not header, content or divider, which is the
         * three bar types. A new view type added to items would also land on the bar layout.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if (viewType == VIEW_TYPE_HEADER) {
                View view = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
                return new TeamStatsHeaderViewHolder(view);
            }
            else if (viewType == VIEW_TYPE_CONTENT) {
                View view = inflater.inflate(R.layout.list_item_team_stats, parent, false);
                return new TeamStatsViewHolder(view);
            }
            else if (viewType == VIEW_TYPE_DIVIDER) {
                View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
                return new ViewHolder(view);
            }
            else {
                View view = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
                return new TeamStatsBarViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // The casts below depend on this type matching the one onCreateViewHolder used for the
            // same position.
            int viewType = getItemViewType(position);

            if (viewType == VIEW_TYPE_CONTENT) {
                TeamStatsViewHolder statsHolder = (TeamStatsViewHolder) holder;
                // Only content rows carry a TeamStatsContent; the other items hold null.
                TeamStatsContent content = (TeamStatsContent) getItem(position).getContent();
                statsHolder.bindItem(content);
            }
            else if (viewType == VIEW_TYPE_HEADER) {
                TeamStatsHeaderViewHolder headerHolder = (TeamStatsHeaderViewHolder) holder;
                headerHolder.tvAwayTeam.setText(game.AwayTeamAbbrev);
                headerHolder.tvHomeTeam.setText(game.HomeTeamAbbrev);
            }
            else if (viewType != VIEW_TYPE_DIVIDER) {
                TeamStatsBarViewHolder barHolder = (TeamStatsBarViewHolder) holder;

                barHolder.tvAwayTeamName.setText(game.AwayTeamAbbrev);
                barHolder.tvHomeTeamName.setText(game.HomeTeamAbbrev);

                // Starting at zero means a side with no attempts draws an empty bar while its text
                // shows "-".
                float awayValue = 0;
                float homeValue = 0;

                if (viewType == VIEW_TYPE_BAR_FIELD_GOAL) {
                    barHolder.tvCaption.setText("Field Goal %");

                    if (teamStats.AwayFieldGoalAttempts > 0) {
                        // The float casts avoid integer division, which would give 0 for any miss.
                        // For example, 38 of 85 gives 44.705…, displayed as "44.7".
                        awayValue = (float) teamStats.AwayFieldGoalsMade / (float) teamStats.AwayFieldGoalAttempts * 100;
                        barHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%.1f", awayValue));
                    }
                    else {
                        barHolder.tvAwayTeamStat.setText("-");
                    }

                    if (teamStats.HomeFieldGoalAttempts > 0) {
                        homeValue = (float) teamStats.HomeFieldGoalsMade / (float) teamStats.HomeFieldGoalAttempts * 100;
                        barHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%.1f", homeValue));
                    }
                    else
                        barHolder.tvHomeTeamStat.setText("-");

                    // A zero sum means neither side has a nonzero percentage, and skipping the
                    // scaling avoids dividing by a zero maximum. Otherwise the larger side becomes
                    // 1.0: away 44.7 and home 50.0 become 0.894 and 1.0.
                    if (awayValue + homeValue == 0)
                        awayValue = homeValue = 0;
                    else {
                        float maxValue = Math.max(awayValue, homeValue);
                        awayValue = awayValue / maxValue;
                        homeValue = homeValue / maxValue;
                    }
                }
                else if (viewType == VIEW_TYPE_BAR_THREE_POINTER) {
                    barHolder.tvCaption.setText("3-Pointer %");

                    if (teamStats.AwayThreePointerAttempts > 0) {
                        awayValue = (float) teamStats.AwayThreePointersMade / (float) teamStats.AwayThreePointerAttempts * 100;
                        barHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%.1f", awayValue));
                    }
                    else
                        barHolder.tvAwayTeamStat.setText("-");

                    if (teamStats.HomeThreePointerAttempts > 0) {
                        homeValue = (float) teamStats.HomeThreePointersMade / (float) teamStats.HomeThreePointerAttempts * 100;
                        barHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%.1f", homeValue));
                    }
                    else
                        barHolder.tvHomeTeamStat.setText("-");

                    // Same zero guard and scaling as the field goal bar, applied to three-point
                    // percentages.
                    if (awayValue + homeValue == 0)
                        awayValue = homeValue = 0;
                    else {
                        float maxValue = Math.max(awayValue, homeValue);
                        awayValue = awayValue / maxValue;
                        homeValue = homeValue / maxValue;
                    }
                }
                else if (viewType == VIEW_TYPE_BAR_REBOUNDS) {
                    barHolder.tvCaption.setText("Rebounds");
                    barHolder.tvAwayTeamStat.setText(String.valueOf(teamStats.AwayRebounds));
                    barHolder.tvHomeTeamStat.setText(String.valueOf(teamStats.HomeRebounds));

                    if (teamStats.AwayRebounds + teamStats.HomeRebounds == 0)
                        awayValue = homeValue = 0;
                    else {
                        // Rebounds compare raw counts rather than percentages, so 40 against 50
                        // becomes 0.8 and 1.0. The cast makes the division happen in floating
                        // point.
                        awayValue = (float) teamStats.AwayRebounds / Math.max(teamStats.AwayRebounds, teamStats.HomeRebounds);
                        homeValue = (float) teamStats.HomeRebounds / Math.max(teamStats.AwayRebounds, teamStats.HomeRebounds);
                    }
                }

                // Multiplying by 100 turns the 0 to 1 share into progress units, truncating, so
                // 0.894 becomes 89 and the leading team gets 100.
                barHolder.progressAwayStat.setProgress((int) (awayValue * 100));
                barHolder.progressHomeStat.setProgress((int) (homeValue * 100));

                // Adding 0xff000000 fills the alpha byte of a color stored as plain RGB, so
                // 0x1D428A becomes 0xFF1D428A. SRC_IN then tints the bar's drawable with that
                // opaque color.
                barHolder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColor + 0xff000000, PorterDuff.Mode.SRC_IN);
                barHolder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColor + 0xff000000, PorterDuff.Mode.SRC_IN);
            }
        }

        /**
         * Holds one stat row. The away value goes on the left view and the home value on the
         * right, matching the order the adapter uses when building TeamStatsContent.
         */
        private static class TeamStatsViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsViewHolder(View v) {
                super(v);

                tvCaption = (TextView) v.findViewById(R.id.tvCaption);
                tvAwayTeam = (TextView) v.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = (TextView) v.findViewById(R.id.tvHomeTeam);
            }

            void bindItem(TeamStatsContent content) {
                tvCaption.setText(content.caption);
                tvAwayTeam.setText(content.statTeam1);
                tvHomeTeam.setText(content.statTeam2);
            }
        }

        /**
         * Looks up all seven views once when the holder is created; onBindViewHolder fills them
         * for whichever bar type the row is.
         */
        private static class TeamStatsBarViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeamName;
            private TextView tvHomeTeamName;
            private TextView tvAwayTeamStat;
            private TextView tvHomeTeamStat;
            private ProgressBar progressAwayStat;
            private ProgressBar progressHomeStat;

            private TeamStatsBarViewHolder(View v) {
                super(v);

                tvCaption = (TextView) v.findViewById(R.id.tvCaption);
                tvAwayTeamName = (TextView) v.findViewById(R.id.tvAwayTeamName);
                tvHomeTeamName = (TextView) v.findViewById(R.id.tvHomeTeamName);
                tvAwayTeamStat = (TextView) v.findViewById(R.id.tvAwayTeamStat);
                tvHomeTeamStat = (TextView) v.findViewById(R.id.tvHomeTeamStat);
                progressAwayStat = (ProgressBar) v.findViewById(R.id.progressAwayStat);
                progressHomeStat = (ProgressBar) v.findViewById(R.id.progressHomeStat);
            }
        }

        /**
         * Only the two team-name views are needed; onBindViewHolder fills them from the game's
         * abbreviations.
         */
        private static class TeamStatsHeaderViewHolder extends ViewHolder {
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsHeaderViewHolder(View v) {
                super(v);

                tvAwayTeam = (TextView) v.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = (TextView) v.findViewById(R.id.tvHomeTeam);
            }
        }

        /**
         * Preformatted text for one stat row: statTeam1 is the away value and statTeam2 the home
         * value, as the adapter's constructor fills them.
         */
        private static class TeamStatsContent {
            private String caption;
            private String statTeam1, statTeam2;

            private TeamStatsContent (String caption, String statTeam1, String statTeam2) {
                this.caption = caption;
                this.statTeam1 = statTeam1;
                this.statTeam2 = statTeam2;
            }
        }
    }
}
