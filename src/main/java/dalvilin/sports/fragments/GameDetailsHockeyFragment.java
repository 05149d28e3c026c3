/*
 * Renders the details screen for one hockey game. newInstance stores the Game as JSON in the
 * fragment arguments, onCreate restores it, and onActivityCreated binds the views and then
 * renders. displayGameDetails fills the period score grid, totals, clock text, tracker panel and
 * three-stars panel, then sends one network request whose callback fills the scoring, shootout and
 * penalty lists. updateWith swaps in a new Game and repeats the whole render, which cancels and
 * replaces any pending plays request; onStop also cancels it. Fields such as fragmentView, gameID,
 * gamesService and videosLayout are inherited from the base fragment.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotia.settings.Settings;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.LiveGameTrackerActivity;
import dalvilin.sports.adapter.GamePlaysAdapter;
import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays;
import dalvilin.sportsdata.model.PeriodScore;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click listener: onClick finds the clicked panel by comparing references
 * against the four views registered at the end of initViews.
 */
public class GameDetailsHockeyFragment extends GameDetailsBaseFragment implements View.OnClickListener {
    private TextView tvTeamNameAway;
    private TextView tvTeamNameHome;
    /**
     * Holds one vertical column per period, built in code; it is cleared and rebuilt on every
     * render.
     */
    private LinearLayout innings_layout;
    private TextView tvTotalScoreAway;
    private TextView tvTotalScoreHome;
    private TextView txt_game_time;

    private View layoutGameTracker;
    private ImageView ivGameTrackerAwayTeamLogo;
    private ImageView ivGameTrackerHomeTeamLogo;

    private LinearLayout layoutStars;
    private LinearLayout layoutFirstStar;
    private ImageView ivFirstStar;
    private TextView tvFirstStarName;
    private TextView tvFirstStarStats;
    private LinearLayout layoutSecondStar;
    private ImageView ivSecondStar;
    private TextView tvSecondStarName;
    private TextView tvSecondStarStats;
    private LinearLayout layoutThirdStar;
    private ImageView ivThirdStar;
    private TextView tvThirdStarName;
    private TextView tvThirdStarStats;

    private LinearLayout layoutScoringPlays;
    private RecyclerView rvScoringPlays;
    private TextView tvNoScoringPlays;

    private LinearLayout layoutShootouts;
    private RecyclerView rvShootouts;

    private LinearLayout layoutPenalties;
    private RecyclerView rvPenalties;
    private TextView tvNoPenalties;

    /**
     * The game currently shown; updateWith replaces it, and every render and click reads from it.
     */
    private Game game;

    /**
     * The pending plays request, kept so it can be cancelled in onStop or when getHockeyPlays
     * issues a newer one.
     */
    private Call<HockeyScoringPenaltyShootoutPlays> requestPlays;

    /**
     * The whole Game travels as a JSON string under "EXTRA_EVENT" so it can be rebuilt in
     * onCreate, with GameID also stored on its own under "gameID". The game passed in must not be
     * null.
     */
    public static GameDetailsHockeyFragment newInstance(Game game) {
        GameDetailsHockeyFragment fragment = new GameDetailsHockeyFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("gameID", game.GameID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null unless setArguments was called, so this fragment has to be
        // created through newInstance.
        Bundle args = getArguments();

        game = Game.fromJson(args.getString("EXTRA_EVENT"));
        gameID = args.getInt("gameID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in the inherited fragmentView, which every findViewById call
        // in initViews searches.
        fragmentView = inflater.inflate(R.layout.fragment_game_details_hockey, container, false);

        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding must come before rendering, because displayGameDetails writes straight into the
        // bound view fields.
        initViews();

        displayGameDetails();

        requestAdToDisplay();
    }

    @Override
    protected void initViews() {
        // The base class does its own binding first, and then this class looks up its own views.
        super.initViews();

        tvTeamNameAway = fragmentView.findViewById(R.id.tvTeamNameAway);
        tvTeamNameHome = fragmentView.findViewById(R.id.tvTeamNameHome);
        innings_layout = fragmentView.findViewById(R.id.innings_layout);
        tvTotalScoreAway = fragmentView.findViewById(R.id.tvTotalScoreAway);
        tvTotalScoreHome = fragmentView.findViewById(R.id.tvTotalScoreHome);
        txt_game_time = fragmentView.findViewById(R.id.txt_game_time);

        layoutGameTracker = fragmentView.findViewById(R.id.layoutGameTracker);
        ivGameTrackerAwayTeamLogo = fragmentView.findViewById(R.id.ivGameTrackerAwayTeamLogo);
        ivGameTrackerHomeTeamLogo = fragmentView.findViewById(R.id.ivGameTrackerHomeTeamLogo);

        layoutStars = fragmentView.findViewById(R.id.layoutStars);
        layoutFirstStar = fragmentView.findViewById(R.id.layoutFirstStar);
        ivFirstStar = fragmentView.findViewById(R.id.ivFirstStar);
        tvFirstStarName = fragmentView.findViewById(R.id.tvFirstStarName);
        tvFirstStarStats = fragmentView.findViewById(R.id.tvFirstStarStats);
        layoutSecondStar = fragmentView.findViewById(R.id.layoutSecondStar);
        ivSecondStar = fragmentView.findViewById(R.id.ivSecondStar);
        tvSecondStarName = fragmentView.findViewById(R.id.tvSecondStarName);
        tvSecondStarStats = fragmentView.findViewById(R.id.tvSecondStarStats);
        layoutThirdStar = fragmentView.findViewById(R.id.layoutThirdStar);
        ivThirdStar = fragmentView.findViewById(R.id.ivThirdStar);
        tvThirdStarName = fragmentView.findViewById(R.id.tvThirdStarName);
        tvThirdStarStats = fragmentView.findViewById(R.id.tvThirdStarStats);

        layoutScoringPlays = fragmentView.findViewById(R.id.layoutScoringPlays);
        rvScoringPlays = fragmentView.findViewById(R.id.rvScoringPlays);
        tvNoScoringPlays = fragmentView.findViewById(R.id.tvNoScoringPlays);

        layoutShootouts = fragmentView.findViewById(R.id.layoutShootouts);
        rvShootouts = fragmentView.findViewById(R.id.rvShootouts);

        layoutPenalties = fragmentView.findViewById(R.id.layoutPenalties);
        rvPenalties = fragmentView.findViewById(R.id.rvPenalties);
        tvNoPenalties = fragmentView.findViewById(R.id.tvNoPenalties);

        // Each list gets a vertical layout manager and a divider. Nested scrolling is turned off
        // so the lists move with the page instead of scrolling inside it. initViews runs only once
        // from onActivityCreated, so the decorations are added only once.
        rvScoringPlays.setLayoutManager(new LinearLayoutManager(getContext()));
        rvScoringPlays.setNestedScrollingEnabled(false);
        rvScoringPlays.addItemDecoration(new DividerItemDecoration(getActivity()));
        rvShootouts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShootouts.setNestedScrollingEnabled(false);
        rvShootouts.addItemDecoration(new DividerItemDecoration(getActivity()));
        rvPenalties.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPenalties.setNestedScrollingEnabled(false);
        rvPenalties.addItemDecoration(new DividerItemDecoration(getActivity()));

        layoutGameTracker.setOnClickListener(this);
        layoutFirstStar.setOnClickListener(this);
        layoutSecondStar.setOnClickListener(this);
        layoutThirdStar.setOnClickListener(this);
    }

    @Override
    protected void showLineHistory(int tab) {
        // Passes the current game to the base implementation so line history reflects the latest
        // update.
        showLineHistory(game, tab);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling stops the callback from filling lists after the fragment stops. Retrofit
        // reports a cancelled call through onFailure.
        if (requestPlays != null) {
            requestPlays.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // The tracker activity gets both team abbreviations and the GameID as extras. Each star
        // row opens the player dialog for that star's player ID within the game's league.
        if (v == layoutGameTracker) {
            Intent intent = new Intent(getActivity(), LiveGameTrackerActivity.class);
            intent.putExtra("awayTeamName", game.AwayTeamAbbrev);
            intent.putExtra("homeTeamName", game.HomeTeamAbbrev);
            intent.putExtra("gameID", game.GameID);
            startActivity(intent);
        }
        else if (v == layoutFirstStar) {
            showPlayerDialog(game.Star1PlayerID, game.League_2);
        }
        else if (v == layoutSecondStar) {
            showPlayerDialog(game.Star2PlayerID, game.League_2);
        }
        else if (v == layoutThirdStar) {
            showPlayerDialog(game.Star3PlayerID, game.League_2);
        }
    }

    /**
     * Only call this after the views are bound, because the render writes to them directly. Each
     * call also starts a new plays request.
     */
    public void updateWith(Game game) {
        this.game = game;

        // redisplay the game details
        displayGameDetails();
    }

    /**
     * Needs an attached fragment, because it reads getContext and requireActivity. It rebuilds
     * every section from the current game and then starts the plays request.
     */
    private void displayGameDetails() {
        tvTeamNameAway.setText(game.AwayTeamName);
        tvTeamNameHome.setText(game.HomeTeamName);
        // Clearing first makes a re-render replace the period columns instead of adding a second
        // set.
        innings_layout.removeAllViews();

        final Context context = getContext();
        final int primaryTextColorId = SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor);
        final int textColor = ContextCompat.getColor(context, primaryTextColorId);
        if (game.PeriodScores != null) {
            for (PeriodScore periodScore : game.PeriodScores) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Each column holds three rows: period label, away score and home score. Each row
                // has weight 3 out of a sum of 9, so the three share the column height equally.
                // All three rows share one LayoutParams object.
                linearLayout.setWeightSum(9f);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params.weight = 3f;

                TextView tv_inning = new TextView(context);
                tv_inning.setLayoutParams(params);
                tv_inning.setGravity(Gravity.CENTER);
                // setPadding uses pixels, while setTextSize with a single float uses scaled sp
                // units.
                tv_inning.setPadding(32, 5, 32, 5);
                tv_inning.setTextSize(16f);

                TextView tvAway = new TextView(context);
                tvAway.setLayoutParams(params);
                tvAway.setGravity(Gravity.CENTER);
                tvAway.setPadding(32, 5, 32, 5);
                tvAway.setTextSize(16f);

                TextView tvHome = new TextView(context);
                tvHome.setLayoutParams(params);
                tvHome.setGravity(Gravity.CENTER);
                tvHome.setPadding(32, 5, 32, 5);
                tvHome.setTextSize(16f);

                tv_inning.setTextColor(textColor);
                tv_inning.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tv_inning.setText(String.valueOf(periodScore.Period));

                linearLayout.addView(tv_inning);
                linearLayout.addView(tvAway);
                linearLayout.addView(tvHome);

                // scores are shown only for periods already reached, or for all periods once the game is final
                Integer period;
                try {
                    // parseInt throws NumberFormatException, which is a subclass of the exception
                    // caught here. A label that is not a number counts as period 0, or as 5 if it
                    // contains "OT". For example "2" becomes 2, "OT" becomes 5, and any other text
                    // becomes 0.
                    period = Integer.parseInt(periodScore.Period);
                } catch (IllegalArgumentException ignored) {
                    period = 0;
                    if (periodScore.Period.contains("OT")) {
                        period = 5;
                    }
                }

                // && binds tighter than ||. With status 3, every period shows its scores.
                // Otherwise a period shows its scores only if it is at or before PeriodNumber and
                // Played is not "N". For example, with PeriodNumber 2, period "3" and "OT" (5)
                // stay blank, while a text label that maps to 0 is shown. Columns that fail this
                // test keep empty score cells.
                if (game.Status.intValue() == 3 || period <= game.PeriodNumber && (periodScore.Played == null || !periodScore.Played.equals("N"))) {
                    tvAway.setTextColor(textColor);
                    tvAway.setText(String.valueOf(periodScore.AwayScore));
                    tvHome.setTextColor(textColor);
                    tvHome.setText(String.valueOf(periodScore.HomeScore));
                }
                innings_layout.addView(linearLayout);
            }
        }

        tvTotalScoreAway.setText(String.valueOf(game.AwayScore));
        tvTotalScoreHome.setText(String.valueOf(game.HomeScore));

        // Under status 2, labels starting with "Half" or "End" are shown as they are. Otherwise
        // the clock is appended from GameTimeFrac. Below 60 it uses one decimal padded to width 4,
        // so 7.25 gives ":07.3". From 60 up it uses minutes and seconds.
        if (game.Status.intValue() == 2) {
            if (game.Period.startsWith("Half") || game.Period.startsWith("End")) {
                txt_game_time.setText(game.Period);
            }
            else {
                if (game.GameTimeFrac < 60f) {
                    txt_game_time.setText(String.format(Locale.getDefault(), "%s,  :%04.1f", game.Period, game.GameTimeFrac));
                }
                else {
                    // The cast applies before the division, so 754.9 becomes 754, which gives 754
                    // / 60 = 12 and 754 % 60 = 34, shown as "12:34".
                    txt_game_time.setText(String.format(Locale.getDefault(), "%s,  %d:%02d", game.Period, (int) game.GameTimeFrac / 60, (int) game.GameTimeFrac % 60));
                }
            }
        }
        else {
            // Any status other than 2 shows the period label alone, with no clock.
            txt_game_time.setText(game.Period);
        }

        displayWinPct(game);
        getRecapNewsItem(game);

        // display or hide the game tracker
        if (game.HasGameTracker && Settings.isLoggedIn(requireActivity())) {
            layoutGameTracker.setVisibility(View.VISIBLE);

            SportsUIUtils.displayImage(ivGameTrackerAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID));
            SportsUIUtils.displayImage(ivGameTrackerHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID));
        }
        else {
            layoutGameTracker.setVisibility(View.GONE);
        }

        setupStarsLayout();

        // Runs on every render, so each updateWith also fetches the plays again.
        getHockeyPlays();

        setupVenueTVLayout(game);

        // The place-bet setup gets true only when the status is 2.
        setupPlaceBetButton(game.Status.intValue() == 2);

        // Videos are requested only for status 3; in every other state the videos section is
        // hidden.
        if (game.Status.intValue() == 3) {
            getVideoItems();
        }
        else {
            videosLayout.setVisibility(View.GONE);
        }
    }

    private void setupStarsLayout() {
        // The whole panel is hidden unless the status is 3 and at least one star has a player ID.
        // After that, each star row is shown or hidden based on its own ID.
        if (game.Status.intValue() != 3
                || game.Star1PlayerID == null && game.Star2PlayerID == null && game.Star3PlayerID == null) {
            layoutStars.setVisibility(View.GONE);
            return;
        }

        layoutStars.setVisibility(View.VISIBLE);

        if (game.Star1PlayerID != null) {
            layoutFirstStar.setVisibility(View.VISIBLE);
            tvFirstStarName.setText(game.Star1PlayerName);

            String imageURL = Functions.getPlayerURL(getContext(), game.Star1PlayerID, false);
            SportsUIUtils.displayImage(ivFirstStar, imageURL, R.drawable.img_player_stub);

            // Builds one line per positive stat, in this order: goals, assists, plus-minus and
            // saves, separated by newlines. Goals and assists become plural above 1. For example,
            // 2 goals, 1 assist and plus-minus 0 give "2 goals\n1 assist". If every stat is zero
            // or less, the text is empty.
            StringBuilder statsBuilder = new StringBuilder();
            if (game.Star1Goals > 0) {
                statsBuilder.append(game.Star1Goals).append(" goal");
                if (game.Star1Goals > 1) {
                    statsBuilder.append("s");
                }
            }
            if (game.Star1Assists > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append(game.Star1Assists).append(" assist");
                if (game.Star1Assists > 1) {
                    statsBuilder.append("s");
                }
            }
            // Only a positive plus-minus is shown, and it gets an explicit "+" prefix; zero and
            // negative values add no line.
            if (game.Star1PlusMinus > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append("+").append(game.Star1PlusMinus).append(" rating");
            }
            if (game.Star1Saves > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append(game.Star1Saves).append(" saves");
            }

            tvFirstStarStats.setText(statsBuilder.toString());
        }
        else {
            layoutFirstStar.setVisibility(View.GONE);
        }

        // The second star follows the same show/hide and stats rules as the first.
        if (game.Star2PlayerID != null) {
            layoutSecondStar.setVisibility(View.VISIBLE);
            tvSecondStarName.setText(game.Star2PlayerName);

            String imageURL = Functions.getPlayerURL(getContext(), game.Star2PlayerID, false);
            SportsUIUtils.displayImage(ivSecondStar, imageURL, R.drawable.img_player_stub);

            StringBuilder statsBuilder = new StringBuilder();
            if (game.Star2Goals > 0) {
                statsBuilder.append(game.Star2Goals).append(" goal");
                if (game.Star2Goals > 1) {
                    statsBuilder.append("s");
                }
            }
            if (game.Star2Assists > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append(game.Star2Assists).append(" assist");
                if (game.Star2Assists > 1) {
                    statsBuilder.append("s");
                }
            }
            if (game.Star2PlusMinus > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append("+").append(game.Star2PlusMinus).append(" rating");
            }
            if (game.Star2Saves > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append(game.Star2Saves).append(" saves");
            }

            tvSecondStarStats.setText(statsBuilder.toString());
        }
        else {
            layoutSecondStar.setVisibility(View.GONE);
        }

        // The third star follows the same show/hide and stats rules as the first.
        if (game.Star3PlayerID != null) {
            layoutThirdStar.setVisibility(View.VISIBLE);
            tvThirdStarName.setText(game.Star3PlayerName);

            String imageURL = Functions.getPlayerURL(getContext(), game.Star3PlayerID, false);
            SportsUIUtils.displayImage(ivThirdStar, imageURL, R.drawable.img_player_stub);

            StringBuilder statsBuilder = new StringBuilder();
            if (game.Star3Goals > 0) {
                statsBuilder.append(game.Star3Goals).append(" goal");
                if (game.Star3Goals > 1) {
                    statsBuilder.append("s");
                }
            }
            if (game.Star3Assists > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append(game.Star3Assists).append(" assist");
                if (game.Star3Assists > 1) {
                    statsBuilder.append("s");
                }
            }
            if (game.Star3PlusMinus > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append("+").append(game.Star3PlusMinus).append(" rating");
            }
            if (game.Star3Saves > 0) {
                if (statsBuilder.length() > 0) {
                    statsBuilder.append("\n");
                }
                statsBuilder.append(game.Star3Saves).append(" saves");
            }

            tvThirdStarStats.setText(statsBuilder.toString());
        }
        else {
            layoutThirdStar.setVisibility(View.GONE);
        }
    }

    private void getHockeyPlays() {
        // The service is created lazily. If it already existed, a previous request may still be
        // pending, so it is cancelled. This way only the newest response fills the lists.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        }
        else if (requestPlays != null) {
            requestPlays.cancel();
        }

        requestPlays = gamesService.getHockeyPlays(gameID);
        requestPlays.enqueue(new Callback<HockeyScoringPenaltyShootoutPlays>() {
            @Override
            public void onResponse(Call<HockeyScoringPenaltyShootoutPlays> call, Response<HockeyScoringPenaltyShootoutPlays> response) {
                // An unsuccessful response or an empty body leaves all three sections as they
                // were. A good body fills all three, each with its own rule for empty data.
                if (response.isSuccessful() && response.body() != null) {
                    displayScoringPlays(response.body().ScoringPlays);
                    displayShootouts(response.body().ShootoutPlays);
                    displayPenalties(response.body().Penalties);
                }
            }

            @Override
            public void onFailure(Call<HockeyScoringPenaltyShootoutPlays> call, Throwable t) {
                // Failures, including the ones caused by cancelling, are only logged, and the
                // sections keep whatever they showed before.
                t.printStackTrace();
            }
        });
    }

    private void displayScoringPlays(List<GameDrivesPlays> scoringPlays) {
        // The scoring section is always shown once a response arrives. A null or empty list shows
        // the "no plays" text and drops the adapter, so old rows do not remain.
        layoutScoringPlays.setVisibility(View.VISIBLE);

        if (scoringPlays == null || scoringPlays.size() <= 0) {
            tvNoScoringPlays.setVisibility(View.VISIBLE);
            rvScoringPlays.setAdapter(null);
            rvScoringPlays.setVisibility(View.GONE);
        }
        else {
            tvNoScoringPlays.setVisibility(View.GONE);
            rvScoringPlays.setVisibility(View.VISIBLE);
            rvScoringPlays.setAdapter(new GamePlaysAdapter(scoringPlays, game, GamePlaysAdapter.ViewMode.ScoringPlay));
        }
    }

    private void displayShootouts(List<GameDrivesPlays> shootouts) {
        // Unlike scoring and penalties, the shootout section is hidden entirely when there are no
        // shootout plays, and it has no empty-state text.
        if (shootouts == null || shootouts.size() <= 0) {
            layoutShootouts.setVisibility(View.GONE);
            rvShootouts.setAdapter(null);
        }
        else {
            layoutShootouts.setVisibility(View.VISIBLE);
            rvShootouts.setAdapter(new GamePlaysAdapter(shootouts, game, GamePlaysAdapter.ViewMode.Shootout));
        }
    }

    private void displayPenalties(List<GameDrivesPlays> penalties) {
        // Follows the scoring pattern: the section stays visible, and an empty or null list swaps
        // the list for the "no penalties" text.
        layoutPenalties.setVisibility(View.VISIBLE);

        if (penalties == null || penalties.size() <= 0) {
            tvNoPenalties.setVisibility(View.VISIBLE);
            rvPenalties.setVisibility(View.GONE);
            rvPenalties.setAdapter(null);
        }
        else {
            tvNoPenalties.setVisibility(View.GONE);
            rvPenalties.setVisibility(View.VISIBLE);
            rvPenalties.setAdapter(new GamePlaysAdapter(penalties, game, GamePlaysAdapter.ViewMode.Penalties));
        }
    }
}
