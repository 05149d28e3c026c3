/*
 * Shows one basketball game: team names, per-period and total scores, the clock, and, depending on
 * the game's state, its stat leaders or its players in the game, its latest plays, a game-tracker
 * entry and, for two league IDs, a video button with box-score and team-stat images. The game
 * arrives as JSON in the arguments and is parsed in onCreate. displayGameDetails draws it once
 * onActivityCreated has bound the views, and updateWith swaps in a newer game and redraws
 * everything. Each redraw starts Retrofit calls whose callbacks fill in and reveal their sections,
 * and the calls are kept in fields so that a later redraw or onStop can cancel them. Taps on
 * leader rows, player rows, the tracker block and the stat images open a player dialog or another
 * activity.
 */
package dalvilin.sports.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.youtube.player.YouTubeIntents;
import com.zennotia.settings.Settings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.LiveGameTrackerActivity;
import dalvilin.sports.activities.VirtualLeagueStatsActivity;
import dalvilin.sports.adapter.BasketballPlayersInGameAdapter;
import dalvilin.sports.adapter.GamePlaysAdapter;
import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.BasketballDailyStatLeaders;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.PeriodScore;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameDetailsBasketballFragment extends GameDetailsBaseFragment implements View.OnClickListener {

    /**
     * The game currently shown. It is set from the arguments in onCreate and replaced by
     * updateWith. Callbacks, lambdas and click handlers read this field when they run, so they act
     * on the latest game rather than the one present when they were created.
     */
    private Game game;
    private TextView tvTeamNameAway, tvTeamNameHome, tvTotalScoreAway, tvTotalScoreHome, txtGameTime;
    private LinearLayout periodsLayout;
    private View layoutPlayersInGame, layoutVirtualVideo, layoutVirtualStats, layoutStatLeaders, layoutGameTracker, layoutLatestPlays;
    private TextView tvPointsAwayPlayer, tvPointsHomePlayer, tvPointsAwayStats, tvPointsHomeStats,
            tvReboundsAwayPlayer, tvReboundsHomePlayer, tvReboundsAwayStats, tvReboundsHomeStats,
            tvAssistsAwayPlayer, tvAssistsHomePlayer, tvAssistsAwayStats, tvAssistsHomeStats;
    private ImageView ivInGameAwayTeamLogo, ivInGameHomeTeamLogo, ivGameTrackerAwayTeamLogo, ivGameTrackerHomeTeamLogo, ivBoxScore, ivTeamStats;
    private RecyclerView rvAwayPlayersInGame, rvHomePlayersInGame, rvLatestPlays;
    /**
     * The last successful, non-empty stat leaders response. onClick reads it to find which player
     * a leader row belongs to. It is assigned just before displayStatLeaders fills and shows the
     * leader rows.
     */
    private BasketballDailyStatLeaders statLeaders;
    /**
     * Each in-flight request is kept so that a repeat request of the same kind, and onStop, can
     * cancel the pending call before its callback writes to the views.
     */
    private Call<List<BasketballStats>> requestPlayersInGame;
    private Call<BasketballDailyStatLeaders> requestStatLeaders;
    private Call<List<GameDrivesPlays>> requestLatestPlays;
    private Button btnWatchGame;

    /**
     * Create a new instance of this fragment using the provided parameters.
     *
     * @param game game to display
     * @return A new instance of fragment
     */
    public static GameDetailsBasketballFragment newInstance(Game game) {
        // The game travels as JSON under "EXTRA_EVENT", and onCreate turns it back into a Game.
        // The separate "gameID" int is stored as well, although this class reads only the JSON.
        GameDetailsBasketballFragment fragment = new GameDetailsBasketballFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("gameID", game.GameID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null here, so the fragment has to be built through
        // newInstance. The parsed game becomes the starting state that displayGameDetails draws.
        game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_game_details_basketball, container, false);
        // fragmentView is a base-class field. initViews and displayGameDetails look up every view
        // through it, so it must be set here before either runs.
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initViews binds every view field, displayGameDetails writes to them,
        // and requestAdToDisplay comes last. Drawing first would fail on unbound views.
        initViews();
        displayGameDetails();
        requestAdToDisplay();
    }

    @Override
    protected void initViews() {
        super.initViews();

        tvTeamNameAway = fragmentView.findViewById(R.id.tvTeamNameAway);
        tvTeamNameHome = fragmentView.findViewById(R.id.tvTeamNameHome);
        // The period columns go into the container with id innings_layout. displayGameDetails
        // clears and refills it on every redraw.
        periodsLayout = fragmentView.findViewById(R.id.innings_layout);
        tvTotalScoreAway = fragmentView.findViewById(R.id.tvTotalScoreAway);
        tvTotalScoreHome = fragmentView.findViewById(R.id.tvTotalScoreHome);
        txtGameTime = fragmentView.findViewById(R.id.txt_game_time);

        layoutPlayersInGame = fragmentView.findViewById(R.id.layoutPlayersInGame);
        ivInGameAwayTeamLogo = fragmentView.findViewById(R.id.ivInGameAwayTeamLogo);
        ivInGameHomeTeamLogo = fragmentView.findViewById(R.id.ivInGameHomeTeamLogo);
        rvAwayPlayersInGame = fragmentView.findViewById(R.id.rvAwayPlayersInGame);
        rvHomePlayersInGame = fragmentView.findViewById(R.id.rvHomePlayersInGame);
        rvAwayPlayersInGame.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHomePlayersInGame.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off for the player lists so they move with the enclosing page
        // instead of scrolling on their own.
        rvAwayPlayersInGame.setNestedScrollingEnabled(false);
        rvHomePlayersInGame.setNestedScrollingEnabled(false);

        layoutStatLeaders = fragmentView.findViewById(R.id.layoutStatLeaders);
        tvPointsAwayPlayer = fragmentView.findViewById(R.id.tvPointsAwayPlayer);
        tvPointsHomePlayer = fragmentView.findViewById(R.id.tvPointsHomePlayer);
        tvPointsAwayStats = fragmentView.findViewById(R.id.tvPointsAwayStats);
        tvPointsHomeStats = fragmentView.findViewById(R.id.tvPointsHomeStats);
        tvReboundsAwayPlayer = fragmentView.findViewById(R.id.tvReboundsAwayPlayer);
        tvReboundsHomePlayer = fragmentView.findViewById(R.id.tvReboundsHomePlayer);
        tvReboundsAwayStats = fragmentView.findViewById(R.id.tvReboundsAwayStats);
        tvReboundsHomeStats = fragmentView.findViewById(R.id.tvReboundsHomeStats);
        tvAssistsAwayPlayer = fragmentView.findViewById(R.id.tvAssistsAwayPlayer);
        tvAssistsHomePlayer = fragmentView.findViewById(R.id.tvAssistsHomePlayer);
        tvAssistsAwayStats = fragmentView.findViewById(R.id.tvAssistsAwayStats);
        tvAssistsHomeStats = fragmentView.findViewById(R.id.tvAssistsHomeStats);

        layoutGameTracker = fragmentView.findViewById(R.id.layoutGameTracker);
        ivGameTrackerAwayTeamLogo = fragmentView.findViewById(R.id.ivGameTrackerAwayTeamLogo);
        ivGameTrackerHomeTeamLogo = fragmentView.findViewById(R.id.ivGameTrackerHomeTeamLogo);

        layoutVirtualVideo = fragmentView.findViewById(R.id.layoutVirtualVideos);

        layoutLatestPlays = fragmentView.findViewById(R.id.layoutLatestPlays);
        rvLatestPlays = fragmentView.findViewById(R.id.rvLatestPlays);
        rvLatestPlays.setLayoutManager(new LinearLayoutManager(getContext()));
        // The plays list gets a divider between rows and, like the player lists, has nested
        // scrolling turned off.
        rvLatestPlays.addItemDecoration(new DividerItemDecoration(getContext()));
        rvLatestPlays.setNestedScrollingEnabled(false);

        // The name view and the stat-line view of each leader share one branch in onClick, so
        // tapping either one opens the same player.
        tvPointsAwayPlayer.setOnClickListener(this);
        tvPointsHomePlayer.setOnClickListener(this);
        tvPointsAwayStats.setOnClickListener(this);
        tvPointsHomeStats.setOnClickListener(this);
        tvReboundsAwayPlayer.setOnClickListener(this);
        tvReboundsHomePlayer.setOnClickListener(this);
        tvReboundsAwayStats.setOnClickListener(this);
        tvReboundsHomeStats.setOnClickListener(this);
        tvAssistsAwayPlayer.setOnClickListener(this);
        tvAssistsHomePlayer.setOnClickListener(this);
        tvAssistsAwayStats.setOnClickListener(this);
        tvAssistsHomeStats.setOnClickListener(this);
        layoutGameTracker.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps late responses from updating views of a stopped fragment. The
        // fields are not cleared, so the next get* call checks and cancels them again.
        if (requestStatLeaders != null) {
            requestStatLeaders.cancel();
        }
        if (requestPlayersInGame != null) {
            requestPlayersInGame.cancel();
        }
        if (requestLatestPlays != null) {
            requestLatestPlays.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // The leader branches read statLeaders, which is assigned before displayStatLeaders shows
        // these rows. If the leader for the tapped category is missing, the tap does nothing.
        if (v == tvPointsAwayPlayer || v == tvPointsAwayStats) {
            if (statLeaders.getPointsAway() != null) {
                showPlayerDialog(statLeaders.getPointsAway().PlayerID, game.League_2);
            }
        } else if (v == tvPointsHomePlayer || v == tvPointsHomeStats) {
            if (statLeaders.getPointsHome() != null) {
                showPlayerDialog(statLeaders.getPointsHome().PlayerID, game.League_2);
            }
        } else if (v == tvReboundsAwayPlayer || v == tvReboundsAwayStats) {
            if (statLeaders.getReboundsAway() != null) {
                showPlayerDialog(statLeaders.getReboundsAway().PlayerID, game.League_2);
            }
        } else if (v == tvReboundsHomePlayer || v == tvReboundsHomeStats) {
            if (statLeaders.getReboundsHome() != null) {
                showPlayerDialog(statLeaders.getReboundsHome().PlayerID, game.League_2);
            }
        } else if (v == tvAssistsAwayPlayer || v == tvAssistsAwayStats) {
            if (statLeaders.getAssistsAway() != null) {
                showPlayerDialog(statLeaders.getAssistsAway().PlayerID, game.League_2);
            }
        } else if (v == tvAssistsHomePlayer || v == tvAssistsHomeStats) {
            if (statLeaders.getAssistsHome() != null) {
                showPlayerDialog(statLeaders.getAssistsHome().PlayerID, game.League_2);
            }
        } else if (v == layoutGameTracker) {
            // The tracker screen receives the two team abbreviations and the game ID as extras.
            Intent i = new Intent(getActivity(), LiveGameTrackerActivity.class);
            i.putExtra("awayTeamName", game.AwayTeamAbbrev);
            i.putExtra("homeTeamName", game.HomeTeamAbbrev);
            i.putExtra("gameID", game.GameID);
            startActivity(i);
        }
    }

    @Override
    protected void showLineHistory(int leagueID) {
        // This delegates to the base overload with the current game, so after updateWith the line
        // history follows the new game.
        showLineHistory(game, leagueID);
    }

    /**
     * Call this only after onActivityCreated, because displayGameDetails writes to view fields
     * that initViews binds. Each call also re-issues the network requests, and any pending request
     * of the same kind is cancelled first.
     */
    public void updateWith(Game game) {
        this.game = game;
        displayGameDetails();
    }

    /**
     * This redraws the whole screen from game. It first branches on league: the two video leagues
     * hide viewGameDetailsTv and show the video block, and other leagues do the reverse. It then
     * fills in the names, the period grid, the totals and the clock. Finally it starts the leader
     * or player request, sets up the tracker block, starts the plays request and runs the
     * base-class venue, TV and bet setup.
     */
    private void displayGameDetails() {
        // Leagues 79 and 80 are virtual leagues with video playback
        if (game.League_2 == 79 || game.League_2 == 80) {
            viewGameDetailsTv.setVisibility(View.GONE);
            layoutVirtualVideo.setVisibility(View.VISIBLE);

            // These views are looked up here rather than in initViews, so they are bound only when
            // a video league is drawn.
            btnWatchGame = fragmentView.findViewById(R.id.btn_watch_game);
            layoutVirtualStats = fragmentView.findViewById(R.id.view_virtual_stats);
            if (game.Status == 3) {
                // Game is Final.  Show Box Score and Final Stats images
                layoutVirtualStats.setVisibility(View.VISIBLE);

                ivBoxScore = fragmentView.findViewById(R.id.iv_box_score);
                ivTeamStats = fragmentView.findViewById(R.id.iv_team_stats);

                // Both image URLs are built from imageBaseURL and the game ID; for example, GameID
                // 1234 gives ".../VirtualGames/game_1234_box_score.png". Each image becomes
                // clickable only after its own load succeeds.
                Glide.with(this)
                        .load(String.format(Locale.US, "%s/VirtualGames/game_%d_box_score.png", getString(R.string.imageBaseURL), game.GameID))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // A failed load removes any click listener left from an earlier
                                // redraw, so an image that did not load cannot open the stats
                                // screen.
                                ivBoxScore.setOnClickListener(null);
                                return false; // important to return false so the error placeholder can be placed
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ivBoxScore.setOnClickListener(view -> {
                                    // Open the stats screen for this image
                                    showStatsActivity("box score", String.format(Locale.US, "%s/VirtualGames/game_%d_box_score.png", getString(R.string.imageBaseURL), game.GameID));
                                });
                                // Returning false lets Glide go on and place the loaded drawable
                                // into the view itself.
                                return false;
                            }
                        })
                        .into(ivBoxScore);
                Glide.with(this)
                        .load(String.format(Locale.US, "%s/VirtualGames/game_%d_team_stats.png", getString(R.string.imageBaseURL), game.GameID))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ivTeamStats.setOnClickListener(null);
                                return false; // important to return false so the error placeholder can be placed
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ivTeamStats.setOnClickListener(view -> {
                                    // Open the stats screen for this image
                                    showStatsActivity("team stats", String.format(Locale.US, "%s/VirtualGames/game_%d_team_stats.png", getString(R.string.imageBaseURL), game.GameID));
                                });
                                return false;
                            }
                        })
                        .into(ivTeamStats);

                // Final games get a blue "Watch Game" button with a blue video icon. The icon is
                // wrapped first so that DrawableCompat can apply the tint.
                btnWatchGame.setText("Watch Game");
                btnWatchGame.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                btnWatchGame.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dr_rounded_stroke_blue));
                Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_video));
                DrawableCompat.setTint(drawable, getResources().getColor(R.color.blue));
                btnWatchGame.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                // For games that are neither Final nor Live, the button text and colours are left
                // as they were, whether from the layout or from an earlier redraw.
                layoutVirtualStats.setVisibility(View.GONE);
                if (game.Status == 2) {
                    // Game is Live
                    btnWatchGame.setText("Watch LIVE");
                    btnWatchGame.setTextColor(ContextCompat.getColor(getContext(), R.color.green_light));
                    btnWatchGame.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dr_rounded_stroke_green));
                    Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_video));
                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.green_light));
                    btnWatchGame.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
            // videoTime is the number of whole seconds since the start time for a Live game, and 0
            // otherwise. For example, a game that started 95,400 ms ago gives 95 and the string
            // "abc&t=95" for video ID "abc".
            btnWatchGame.setOnClickListener(view -> {
                long videoTime = 0;
                if (game.Status == 2) {
                    // If game is Live, calculate how long game has been started
                    videoTime = (new Date().getTime() - game.getStartTime().getTime()) / 1000;
                }
                // The start offset is appended to the video ID string itself before it is handed
                // to the YouTube intent helper.
                Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(getContext(), game.VideoID + "&t=" + videoTime, true, false);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // If YouTube app is not installed, play in browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + game.VideoID + "&t=" + videoTime)));
                }
            });
        } else {
            viewGameDetailsTv.setVisibility(View.VISIBLE);
            layoutVirtualVideo.setVisibility(View.GONE);
        }

        tvTeamNameAway.setText(game.AwayTeamName);
        tvTeamNameHome.setText(game.HomeTeamName);

        // The grid is rebuilt from scratch on every call so that columns from an earlier draw do
        // not pile up when updateWith redraws.
        periodsLayout.removeAllViews();
        Context context = getContext();
        int textColor = ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor));
        if (game.PeriodScores != null) {
            for (PeriodScore score : game.PeriodScores) {
                LinearLayout periodLayout = new LinearLayout(context);
                periodLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                periodLayout.setOrientation(LinearLayout.VERTICAL);
                // Each column is vertical with a weight sum of 9, and its three children each have
                // weight 3 and height 0. The period label, the away score and the home score
                // therefore each take a third of the column's height.
                periodLayout.setWeightSum(9);
                LinearLayout.LayoutParams weightedLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                weightedLP.weight = 3;

                TextView tvPeriod = new TextView(context);
                tvPeriod.setLayoutParams(weightedLP);
                tvPeriod.setGravity(Gravity.CENTER);
                // setPadding takes pixels, and the one-argument setTextSize takes sp.
                tvPeriod.setPadding(32, 5, 32, 5);
                tvPeriod.setTextSize(16);
                TextView tvAwayScore = new TextView(context);
                tvAwayScore.setLayoutParams(weightedLP);
                tvAwayScore.setGravity(Gravity.CENTER);
                tvAwayScore.setPadding(32, 5, 32, 5);
                tvAwayScore.setTextSize(16);
                TextView tvHomeScore = new TextView(context);
                tvHomeScore.setLayoutParams(weightedLP);
                tvHomeScore.setGravity(Gravity.CENTER);
                tvHomeScore.setPadding(32, 5, 32, 5);
                tvHomeScore.setTextSize(16);
                tvPeriod.setTextColor(textColor);
                tvPeriod.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                tvPeriod.setText(String.valueOf(score.Period));

                periodLayout.addView(tvPeriod);
                periodLayout.addView(tvAwayScore);
                periodLayout.addView(tvHomeScore);

                int period;
                try {
                    // A period name that is not a plain integer throws NumberFormatException,
                    // which this IllegalArgumentException catch covers. For example, "2" gives 2,
                    // "OT" or "2OT" gives 5, and any other text gives 0.
                    period = Integer.parseInt(score.Period);
                } catch (IllegalArgumentException ex) {
                    // In the case of OT periods, set to 5
                    period = (score.Period.contains("OT")) ? 5 : 0;
                }
                // Scores are written only for Final games, or for periods up to PeriodNumber whose
                // Played flag is not "N"; otherwise the score cells stay empty. For example, with
                // PeriodNumber 2 in a game that is not Final, the period 3 cells stay blank, and
                // so do the OT cells until PeriodNumber reaches 5.
                if (game.Status == 3 || ((period <= game.PeriodNumber) && (score.Played == null || !score.Played.equals("N")))) {
                    tvAwayScore.setTextColor(textColor);
                    tvAwayScore.setText(String.valueOf(score.AwayScore));
                    tvHomeScore.setTextColor(textColor);
                    tvHomeScore.setText(String.valueOf(score.HomeScore));
                }
                periodsLayout.addView(periodLayout);
            }
        }
        tvTotalScoreAway.setText(String.valueOf(game.AwayScore));
        tvTotalScoreHome.setText(String.valueOf(game.HomeScore));

        // Determine how to display game time
        if (game.Status == 2) {
            // When Period starts with "Half" or "End", only the period text is shown, with no
            // clock.
            if (game.Period.startsWith("Half") || game.Period.startsWith("End")) {
                txtGameTime.setText(game.Period);
            } else {
                // Under a minute, the clock shows seconds with one decimal, zero-padded to four
                // characters, so 7.3 gives ":07.3"; the decimal mark follows the device locale.
                // From one minute up, it shows minutes and seconds, so 125.7 is cast to 125 and
                // gives "2:05".
                if (game.GameTimeFrac < 60) {
                    txtGameTime.setText(String.format(Locale.getDefault(), "%s,  :%04.1f", game.Period, game.GameTimeFrac));
                } else {
                    txtGameTime.setText(String.format(Locale.getDefault(), "%s,  %d:%02d", game.Period, (int) game.GameTimeFrac / 60, (int) game.GameTimeFrac % 60));
                }
            }
        } else {
            txtGameTime.setText(game.Period);
        }

        displayWinPct(game);

        getRecapNewsItem(game);

        // Final games request their stat leaders, and every other status requests the players in
        // the game. The plays request further down runs for every game.
        if (game.Status == 3) {
            getStatLeaders();
        } else {
            getPlayersInGame();
        }

        // The tracker block needs both a game that has a tracker and a logged-in user.
        // requireActivity throws if the fragment is not attached.
        if (game.HasGameTracker && Settings.isLoggedIn(requireActivity())) {
            layoutGameTracker.setVisibility(View.VISIBLE);
            SportsUIUtils.displayImage(ivGameTrackerAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID));
            SportsUIUtils.displayImage(ivGameTrackerHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID));
        } else {
            layoutGameTracker.setVisibility(View.GONE);
        }

        getLatestPlays();

        setupVenueTVLayout(game);

        // setupPlaceBetButton receives whether the game is Live.
        setupPlaceBetButton(game.Status == 2);
    }

    private void showStatsActivity(String statsType, String url) {
        Intent i = new Intent(getActivity(), VirtualLeagueStatsActivity.class);
        i.putExtra("statsUrl", url);
        // The title joins the away and home abbreviations with the stats type, for example "AAA @
        // BBB -- box score".
        i.putExtra("title", String.format("%s @ %s -- %s", game.AwayTeamAbbrev, game.HomeTeamAbbrev, statsType));
        startActivity(i);
    }

    /**
     * gamesService is created on first use. If it already existed, a previous leaders call may
     * still be pending, so that call is cancelled before the new one is issued. Only a successful,
     * non-empty response replaces statLeaders and redraws the rows. Failures are only logged, so
     * whatever the rows showed before stays in place.
     */
    private void getStatLeaders() {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else {
            if (requestStatLeaders != null) {
                requestStatLeaders.cancel();
            }
        }

        requestStatLeaders = gamesService.getBasketballStatLeaders(game.GameID);
        requestStatLeaders.enqueue(new Callback<BasketballDailyStatLeaders>() {
            @Override
            public void onResponse(Call<BasketballDailyStatLeaders> call, Response<BasketballDailyStatLeaders> response) {
                BasketballDailyStatLeaders leaders = response.body();
                if (response.isSuccessful()) {
                    // A null or empty body leaves statLeaders and the leader rows unchanged.
                    if (leaders != null && !leaders.isEmpty()) {
                        statLeaders = leaders;
                        displayStatLeaders(statLeaders);
                    }
                }
            }

            @Override
            public void onFailure(Call<BasketballDailyStatLeaders> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * This makes the leader section visible and fills six categories: points, rebounds and
     * assists, each for away and home. Each category shows the leader's full name and a stat line,
     * for example "25 pts, 9-18 FG, 5-6 FT". A missing leader shows "(none)" and "-", which also
     * overwrites values left from an earlier response.
     */
    private void displayStatLeaders(BasketballDailyStatLeaders statLeaders) {
        layoutStatLeaders.setVisibility(View.VISIBLE);

        BasketballStats ballStats = statLeaders.getPointsAway();
        if (ballStats != null) {
            String name = ballStats.FirstName + " " + ballStats.LastName;
            tvPointsAwayPlayer.setText(name);
            String stats = String.format(Locale.getDefault(), "%d pts, %d-%d FG, %d-%d FT", ballStats.Points, ballStats.FieldGoalsMade,
                    ballStats.FieldGoalAttempts, ballStats.FreeThrowsMade, ballStats.FreeThrowAttempts);
            tvPointsAwayStats.setText(stats);
        } else {
            tvPointsAwayPlayer.setText("(none)");
            tvPointsAwayStats.setText("-");
        }
        ballStats = statLeaders.getPointsHome();
        if (ballStats != null) {
            String name = ballStats.FirstName + " " + ballStats.LastName;
            tvPointsHomePlayer.setText(name);
            String stats = String.format(Locale.getDefault(), "%d pts, %d-%d FG, %d-%d FT", ballStats.Points, ballStats.FieldGoalsMade,
                    ballStats.FieldGoalAttempts, ballStats.FreeThrowsMade, ballStats.FreeThrowAttempts);
            tvPointsHomeStats.setText(stats);
        } else {
            tvPointsHomePlayer.setText("(none)");
            tvPointsHomeStats.setText("-");
        }
        ballStats = statLeaders.getReboundsAway();
        if (ballStats != null) {
            String name = ballStats.FirstName + " " + ballStats.LastName;
            tvReboundsAwayPlayer.setText(name);
            // The rebound line pairs rebounds with blocks, for example "11 reb, 2 blk", and the
            // assist line below pairs assists with turnovers.
            String stats = String.format(Locale.getDefault(), "%d reb, %d blk", ballStats.Rebounds, ballStats.Blocks);
            tvReboundsAwayStats.setText(stats);
        } else {
            tvReboundsAwayPlayer.setText("(none)");
            tvReboundsAwayStats.setText("-");
        }
        ballStats = statLeaders.getReboundsHome();
        if (ballStats != null) {
            String name = ballStats.FirstName + " " + ballStats.LastName;
            tvReboundsHomePlayer.setText(name);
            String stats = String.format(Locale.getDefault(), "%d reb, %d blk", ballStats.Rebounds, ballStats.Blocks);
            tvReboundsHomeStats.setText(stats);
        } else {
            tvReboundsHomePlayer.setText("(none)");
            tvReboundsHomeStats.setText("-");
        }
        ballStats = statLeaders.getAssistsAway();
        if (ballStats != null) {
            String name = ballStats.FirstName + " " + ballStats.LastName;
            tvAssistsAwayPlayer.setText(name);
            String stats = String.format(Locale.getDefault(), "%d ast, %d TO", ballStats.Assists, ballStats.Turnovers);
            tvAssistsAwayStats.setText(stats);
        } else {
            tvAssistsAwayPlayer.setText("(none)");
            tvAssistsAwayStats.setText("-");
        }
        ballStats = statLeaders.getAssistsHome();
        if (ballStats != null) {
            String name = ballStats.FirstName + " " + ballStats.LastName;
            tvAssistsHomePlayer.setText(name);
            String stats = String.format(Locale.getDefault(), "%d ast, %d TO", ballStats.Assists, ballStats.Turnovers);
            tvAssistsHomeStats.setText(stats);
        } else {
            tvAssistsHomePlayer.setText("(none)");
            tvAssistsHomeStats.setText("-");
        }
    }

    /**
     * This follows the same pattern as getStatLeaders: the service is created lazily, a pending
     * call of this kind is cancelled, and only a successful, non-empty list is drawn. Failures are
     * only logged.
     */
    private void getPlayersInGame() {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else {
            if (requestPlayersInGame != null) {
                requestPlayersInGame.cancel();
            }
        }

        requestPlayersInGame = gamesService.getBasketballPlayersInGame(game.GameID);
        requestPlayersInGame.enqueue(new Callback<List<BasketballStats>>() {
            @Override
            public void onResponse(Call<List<BasketballStats>> call, Response<List<BasketballStats>> response) {
                List<BasketballStats> list = response.body();
                if (response.isSuccessful()) {
                    if (list != null && list.size() > 0) {
                        displayPlayersInGame(list);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<BasketballStats>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * This shows the section and both team logos, then splits the list by side. A player for whom
     * neither isAwayPlayer nor isHomePlayer is true is left out. Fresh adapters replace any from
     * an earlier draw, and tapping a player opens the dialog with the game's league.
     */
    private void displayPlayersInGame(List<BasketballStats> playersInGame) {
        layoutPlayersInGame.setVisibility(View.VISIBLE);

        SportsUIUtils.displayImage(ivInGameAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID));
        SportsUIUtils.displayImage(ivInGameHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID));

        List<BasketballStats> awayPlayers = new ArrayList<>();
        List<BasketballStats> homePlayers = new ArrayList<>();

        for (BasketballStats player : playersInGame) {
            if (player.isAwayPlayer()) {
                awayPlayers.add(player);
            } else if (player.isHomePlayer()) {
                homePlayers.add(player);
            }
        }
        BasketballPlayersInGameAdapter awayPlayerAdapter = new BasketballPlayersInGameAdapter(awayPlayers);
        BasketballPlayersInGameAdapter homePlayerAdapter = new BasketballPlayersInGameAdapter(homePlayers);
        rvAwayPlayersInGame.setAdapter(awayPlayerAdapter);
        rvHomePlayersInGame.setAdapter(homePlayerAdapter);
        awayPlayerAdapter.setItemClickListener(player -> showPlayerDialog(player.PlayerID, game.League_2));
        homePlayerAdapter.setItemClickListener(player -> showPlayerDialog(player.PlayerID, game.League_2));
    }

    /**
     * This follows the same lazy-service and cancel-first pattern. The plays section is shown only
     * when a successful response carries at least one entry. An empty or failed response leaves
     * the section as it was.
     */
    private void getLatestPlays() {
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else {
            if (requestLatestPlays != null) {
                requestLatestPlays.cancel();
            }
        }

        requestLatestPlays = gamesService.getLatestPlays(game.GameID);
        requestLatestPlays.enqueue(new Callback<List<GameDrivesPlays>>() {
            @Override
            public void onResponse(Call<List<GameDrivesPlays>> call, Response<List<GameDrivesPlays>> response) {
                List<GameDrivesPlays> latestPlays = response.body();
                if (response.isSuccessful()) {
                    if (latestPlays != null && latestPlays.size() > 0) {
                        layoutLatestPlays.setVisibility(View.VISIBLE);
                        // The adapter also receives the current game along with the plays. A new
                        // adapter replaces the previous one on each response, so plays from an
                        // earlier response are dropped.
                        GamePlaysAdapter gamePlaysAdapter = new GamePlaysAdapter(latestPlays, game);
                        rvLatestPlays.setAdapter(gamePlaysAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<GameDrivesPlays>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
