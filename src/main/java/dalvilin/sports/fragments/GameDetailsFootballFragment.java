/*
 * Renders one football game's details: team names, possession marker, per-period score columns,
 * clock text, a field graphic with timeouts, down-and-distance and last play, plus the game's
 * passing, rushing and receiving leaders fetched over the network. The game travels as JSON in the
 * fragment arguments and is parsed in onCreate; onActivityCreated binds views in initViews before
 * displayGameDetails writes to them, and every later render goes through updateWith. Each render
 * also issues a new stat-leaders call, and the result is kept in statLeaders so taps on a leader
 * row can open that player's dialog. onStop cancels whatever stat-leaders call is still pending.
 */
package dalvilin.sports.fragments;

import android.content.Context;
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

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sportsdata.model.FootballPlayerStat;
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.PeriodScore;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameDetailsFootballFragment extends GameDetailsBaseFragment implements View.OnClickListener {

    /**
     * The game currently on screen; updateWith replaces it, getStatLeaders reads its GameID and
     * onClick reads its League_2 when opening a player dialog.
     */
    private Game game;

    private TextView tvTeamNameAway;
    private TextView tvTeamNameHome;
    private ImageView ivPossessionAway;
    private ImageView ivPossessionHome;
    private TextView tvTotalScoreAway;
    private TextView tvTotalScoreHome;
    private TextView txtGameTime;
    private LinearLayout periodsLayout;
    private View layoutFieldView;
    private FootballFieldView footballFieldView;
    private TextView tvTimeoutsAway;
    private TextView tvTimeoutsHome;
    private TextView tvDownBallSpot;
    private TextView tvLastPlay;

    private View layoutStatLeaders;
    private TextView tvPassingAwayPlayer;
    private TextView tvPassingHomePlayer;
    private TextView tvPassingAwayStats;
    private TextView tvPassingHomeStats;
    private TextView tvRushingAwayPlayer;
    private TextView tvRushingHomePlayer;
    private TextView tvRushingAwayStats;
    private TextView tvRushingHomeStats;
    private TextView tvReceivingAwayPlayer;
    private TextView tvReceivingHomePlayer;
    private TextView tvReceivingAwayStats;
    private TextView tvReceivingHomeStats;

    /**
     * The latest stat-leaders call, kept so a newer request from getStatLeaders or onStop can
     * cancel it before its callback runs.
     */
    private Call<FootballWeeklyStatLeaders> requestStatLeaders;
    /**
     * Last successful non-null stat-leaders response, stored even when it is empty; it stays null
     * until the first success, so taps before then do nothing.
     */
    private FootballWeeklyStatLeaders statLeaders;


    /**
     * The game goes in twice, as JSON under "EXTRA_EVENT" and its GameID under "gameID"; onCreate
     * reads both back with the same keys, so the keys here and there must match.
     */
    public static GameDetailsFootballFragment newInstance(Game game) {
        GameDetailsFootballFragment fragment = new GameDetailsFootballFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("gameID", game.GameID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was built through newInstance, since the arguments and the
        // "EXTRA_EVENT" string are used without a null check.
        Bundle args = getArguments();
        String gameJson = args.getString("EXTRA_EVENT");
        game = Game.fromJson(gameJson);
        // gameID is a field from the base class, filled from the separate argument rather than
        // from the parsed game.
        gameID = args.getInt("gameID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is stored in the base-class field fragmentView, which initViews
        // searches for every child view.
        fragmentView = inflater.inflate(R.layout.fragment_game_details_football, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews must run before displayGameDetails, because the display code writes to every
        // view field without null checks.
        initViews();
        displayGameDetails();
        requestAdToDisplay();

    }

    @Override
    protected void initViews() {
        super.initViews();

        tvTeamNameAway = (TextView) fragmentView.findViewById(R.id.tvTeamNameAway);
        tvTeamNameHome = (TextView) fragmentView.findViewById(R.id.tvTeamNameHome);
        ivPossessionAway = (ImageView) fragmentView.findViewById(R.id.ivPossessionAway);
        ivPossessionHome = (ImageView) fragmentView.findViewById(R.id.ivPossessionHome);
        // Holds the per-period score columns, which displayFootballGame clears and rebuilds on
        // each render.
        periodsLayout = (LinearLayout) fragmentView.findViewById(R.id.innings_layout);
        tvTotalScoreAway = (TextView) fragmentView.findViewById(R.id.tvTotalScoreAway);
        tvTotalScoreHome = (TextView) fragmentView.findViewById(R.id.tvTotalScoreHome);
        txtGameTime = (TextView) fragmentView.findViewById(R.id.txt_game_time);

        layoutFieldView = fragmentView.findViewById(R.id.layoutFieldView);
        footballFieldView = (FootballFieldView) fragmentView.findViewById(R.id.footballFieldView);
        tvTimeoutsAway = (TextView) fragmentView.findViewById(R.id.tvTimeoutsAway);
        tvTimeoutsHome = (TextView) fragmentView.findViewById(R.id.tvTimeoutsHome);
        tvDownBallSpot = (TextView) fragmentView.findViewById(R.id.tvDownBallSpot);
        tvLastPlay = (TextView) fragmentView.findViewById(R.id.tvLastPlay);

        layoutStatLeaders = fragmentView.findViewById(R.id.layoutStatLeaders);
        tvPassingAwayPlayer = (TextView) fragmentView.findViewById(R.id.tvPassingAwayPlayer);
        tvPassingHomePlayer = (TextView) fragmentView.findViewById(R.id.tvPassingHomePlayer);
        tvPassingAwayStats = (TextView) fragmentView.findViewById(R.id.tvPassingAwayStats);
        tvPassingHomeStats = (TextView) fragmentView.findViewById(R.id.tvPassingHomeStats);
        tvRushingAwayPlayer = (TextView) fragmentView.findViewById(R.id.tvRushingAwayPlayer);
        tvRushingHomePlayer = (TextView) fragmentView.findViewById(R.id.tvRushingHomePlayer);
        tvRushingAwayStats = (TextView) fragmentView.findViewById(R.id.tvRushingAwayStats);
        tvRushingHomeStats = (TextView) fragmentView.findViewById(R.id.tvRushingHomeStats);
        tvReceivingAwayPlayer = (TextView) fragmentView.findViewById(R.id.tvReceivingAwayPlayer);
        tvReceivingHomePlayer = (TextView) fragmentView.findViewById(R.id.tvReceivingHomePlayer);
        tvReceivingAwayStats = (TextView) fragmentView.findViewById(R.id.tvReceivingAwayStats);
        tvReceivingHomeStats = (TextView) fragmentView.findViewById(R.id.tvReceivingHomeStats);

        // set click listeners
        tvPassingAwayPlayer.setOnClickListener(this);
        // Both the name view and the stat view of each leader row send taps to onClick, which
        // identifies the row by comparing view identity.
        tvPassingHomePlayer.setOnClickListener(this);
        tvPassingAwayStats.setOnClickListener(this);
        tvPassingHomeStats.setOnClickListener(this);
        tvRushingAwayPlayer.setOnClickListener(this);
        tvRushingHomePlayer.setOnClickListener(this);
        tvRushingAwayStats.setOnClickListener(this);
        tvRushingHomeStats.setOnClickListener(this);
        tvReceivingAwayPlayer.setOnClickListener(this);
        tvReceivingHomePlayer.setOnClickListener(this);
        tvReceivingAwayStats.setOnClickListener(this);
        tvReceivingHomeStats.setOnClickListener(this);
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

        // Cancelling leaves the call ending in onFailure, which only prints, so no response is
        // applied after the fragment stops.
        if (requestStatLeaders != null) {
            requestStatLeaders.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch covers one leader row and needs both a loaded response and a non-null leader
        // for that category. Rows with no leader show "(none)" but stay clickable, so these checks
        // are what keep such taps from opening a dialog.
        if (view == tvPassingAwayPlayer || view == tvPassingAwayStats) {
            // show player info dialog
            if (statLeaders != null && statLeaders.getPassingAway() != null) {
                showPlayerDialog(statLeaders.getPassingAway().PlayerID, game.League_2);
            }
        }
        else if (view == tvPassingHomePlayer || view == tvPassingHomeStats) {
            // show player info dialog
            if (statLeaders != null && statLeaders.getPassingHome() != null) {
                showPlayerDialog(statLeaders.getPassingHome().PlayerID, game.League_2);
            }
        }
        else if (view == tvRushingAwayPlayer || view == tvRushingAwayStats) {
            // show player info dialog
            if (statLeaders != null && statLeaders.getRushingAway() != null) {
                showPlayerDialog(statLeaders.getRushingAway().PlayerID, game.League_2);
            }
        }
        else if (view == tvRushingHomePlayer || view == tvRushingHomeStats) {
            // show player info dialog
            if (statLeaders != null && statLeaders.getRushingHome() != null) {
                showPlayerDialog(statLeaders.getRushingHome().PlayerID, game.League_2);
            }
        }
        else if (view == tvReceivingAwayPlayer || view == tvReceivingAwayStats) {
            // show player info dialog
            if (statLeaders != null && statLeaders.getReceivingAway() != null) {
                showPlayerDialog(statLeaders.getReceivingAway().PlayerID, game.League_2);
            }
        }
        else if (view == tvReceivingHomePlayer || view == tvReceivingHomeStats) {
            // show player info dialog
            if (statLeaders != null && statLeaders.getReceivingHome() != null) {
                showPlayerDialog(statLeaders.getReceivingHome().PlayerID, game.League_2);
            }
        }
    }


    /**
     * Swaps in a fresh game and re-renders everything, including a new stat-leaders request, recap
     * and videos; it relies on views already being bound by onActivityCreated.
     */
    public void updateWith(Game game) {
        this.game = game;
        displayGameDetails();
    }


    private void displayGameDetails() {
        Game game = this.game;
        displayFootballGame(game);
    }

    /**
     * Writes the whole screen from the given game; the win percentage, recap, venue, bet button
     * and videos steps read this.game instead, which is the same object whenever this is called
     * from displayGameDetails.
     */
    private void displayFootballGame(Game game) {
        // update team names
        tvTeamNameAway.setText(game.AwayTeamName);
        tvTeamNameHome.setText(game.HomeTeamName);

        // "A" or "H" shows exactly one possession icon and null hides both; any other non-null
        // value changes neither icon, so both keep their visibility from the previous render.
        if (game.Possession != null) {
            if (game.Possession.equals("A")) {
                ivPossessionAway.setVisibility(View.VISIBLE);
                ivPossessionHome.setVisibility(View.GONE);
            }
            else if (game.Possession.equals("H")) {
                ivPossessionAway.setVisibility(View.GONE);
                ivPossessionHome.setVisibility(View.VISIBLE);
            }
        }
        else {
            ivPossessionAway.setVisibility(View.GONE);
            ivPossessionHome.setVisibility(View.GONE);
        }

        // update period scores
        periodsLayout.removeAllViews();
        // The theme attribute primaryTextColor is resolved first to a color resource id and then
        // to a color, once per render, and shared by every column built below; the container was
        // emptied just above so repeated renders do not stack duplicate columns.
        final Context context = getContext();
        final int textColorPrimaryID = SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor);
        final int textColorPrimary = ContextCompat.getColor(context, textColorPrimaryID);
        // A null PeriodScores list leaves the row empty; otherwise one vertical column is built
        // per entry, in list order.
        if (game.PeriodScores != null) for (PeriodScore periodScore : game.PeriodScores) {
            // create period score layout programmatically
            LinearLayout periodLayout = new LinearLayout(context);
            LinearLayout.LayoutParams periodLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            periodLayout.setLayoutParams(periodLayoutParams);
            periodLayout.setOrientation(LinearLayout.VERTICAL);
            // Three children of weight 3 each against a sum of 9 split the column's height evenly
            // among label, away score and home score.
            periodLayout.setWeightSum(9);

            // create period score text views
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            // A single params object is shared by all three text views, so a change to it affects
            // each of them.
            textParams.weight = 3;
            // period label
            TextView textPeriod = new TextView(context);
            textPeriod.setLayoutParams(textParams);
            textPeriod.setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, while setTextSize(16) is in scaled pixels, so the
            // padding does not scale with screen density the way the text does.
            textPeriod.setPadding(32, 5, 32, 5);
            textPeriod.setTextSize(16);
            // away score
            TextView textScoreAway = new TextView(context);
            textScoreAway.setLayoutParams(textParams);
            textScoreAway.setGravity(Gravity.CENTER);
            textScoreAway.setPadding(32, 5, 32, 5);
            textScoreAway.setTextSize(16);
            // home score
            TextView textScoreHome = new TextView(context);
            textScoreHome.setLayoutParams(textParams);
            textScoreHome.setGravity(Gravity.CENTER);
            textScoreHome.setPadding(32, 5, 32, 5);
            textScoreHome.setTextSize(16);

            // configure score layouts
            textPeriod.setTextColor(textColorPrimary);
            textPeriod.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            // Period is a string, so the label shows its raw text, such as "3" or "OT".
            textPeriod.setText(String.valueOf(periodScore.Period));
            
            // add items to score layouts
            periodLayout.addView(textPeriod);
            periodLayout.addView(textScoreAway);
            periodLayout.addView(textScoreHome);

            // determine period number; overtime counts as period 5
            int periodNumber = 0;
            // Numeric labels parse directly, so "3" gives 3; "OT" throws NumberFormatException, a
            // subclass of the caught type, and maps to 5; any other non-numeric label stays 0.
            try {
                periodNumber = Integer.parseInt(periodScore.Period);
            }
            catch (IllegalArgumentException e) {
                if (periodScore.Period.contains("OT")) {
                    periodNumber = 5;
                }
            }
            // Because && binds tighter than ||, a final game (Status 3) shows every period, and
            // otherwise a period shows only once it is reached and is not flagged Played "N". For
            // example, with PeriodNumber 4 an "OT" column (5) stays blank, leaving empty score
            // cells.
            if (game.Status == 3 || periodNumber <= game.PeriodNumber && (periodScore.Played == null || !periodScore.Played.equals("N"))) {
                textScoreAway.setTextColor(textColorPrimary);
                textScoreAway.setText(String.valueOf(periodScore.AwayScore));
                textScoreHome.setTextColor(textColorPrimary);
                textScoreHome.setText(String.valueOf(periodScore.HomeScore));
            }
            periodsLayout.addView(periodLayout);
        }

        // update total scores
        tvTotalScoreAway.setText(String.valueOf(game.AwayScore));
        tvTotalScoreHome.setText(String.valueOf(game.HomeScore));

        // game time and period
        if (game.Status == 2) {
            if (game.Period.startsWith("Half") || game.Period.startsWith("End")) {
                txtGameTime.setText(game.Period);
            } else {
                // The cast applies to GameTimeFrac before the division, so 754.9 becomes 754,
                // giving 12 minutes and 34 seconds and text such as "3,  12:34" with two spaces
                // after the comma; labels starting "Half" or "End" show no clock.
                txtGameTime.setText(String.format(Locale.getDefault(), "%s,  %d:%02d", game.Period, (int) game.GameTimeFrac / 60, (int) game.GameTimeFrac % 60));
            }
        }
        else {
            txtGameTime.setText(game.Period);
        }

        // display win pct
        displayWinPct(this.game);

        // display recap news story
        getRecapNewsItem(this.game);

        // field graphic
        if (game.Status == 3) {
            // hide field view if game is final
            layoutFieldView.setVisibility(View.GONE);
        }
        else {
            // The field section is filled only for non-final games; for a final game its fields
            // keep whatever text they last had, just hidden.
            layoutFieldView.setVisibility(View.VISIBLE);

            // update timeouts
            tvTimeoutsAway.setText(String.format(Locale.getDefault(), "TOL: %d", game.AwayTimeoutsRemaining));
            // Timeouts render as "TOL: 3"; %d uses the default locale, so digits follow the
            // device's number formatting.
            tvTimeoutsHome.setText(String.format(Locale.getDefault(), "TOL: %d", game.HomeTimeoutsRemaining));

            // update field view graphic
            int strokeColorID = SportsUIUtils.getResourceByAttribute(getContext(), R.attr.secondaryTextColor);
            // The field's stroke color comes from the secondaryTextColor theme attribute and is
            // applied before setGame hands the view the new game state.
            int strokeColor = ContextCompat.getColor(getContext(), strokeColorID);
            footballFieldView.setStrokeColor(strokeColor);
            footballFieldView.setGame(game);

            // update down and ball spot
            if (game.Possession != null && game.Down > 0 && game.YardsToGo > 0) {
                // Down-and-distance appears only when possession is set and both Down and
                // YardsToGo are positive; otherwise the view goes INVISIBLE, keeping its space in
                // the layout.
                tvDownBallSpot.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                if (game.Possession.equals("A")) {
                    sb.append(game.AwayTeamName);
                }
                else if (game.Possession.equals("H")) {
                    sb.append(game.HomeTeamName);
                }
                sb.append(" ");
                // Downs outside 1 to 4 append nothing, leaving text such as "Team  & 10".
                switch (game.Down) {
                    case 1:
                        sb.append("1st");
                        break;
                    case 2:
                        sb.append("2nd");
                        break;
                    case 3:
                        sb.append("3rd");
                        break;
                    case 4:
                        sb.append("4th");
                        break;
                }
                sb.append(" & ");
                // display GOAL instead of yards to go when the line to gain is the opponent's goal line
                if (game.YardsToGo == game.BallSpotYard && ((game.Possession.equals("A") && "H".equals(game.BallSpotField)) || (game.Possession.equals("H") && "A".equals(game.BallSpotField)))) {
                    // For example, away possession with BallSpotField "H", BallSpotYard 7 and
                    // YardsToGo 7 reads "<away name> 1st & GOAL on <home abbrev> 7".
                    sb.append("GOAL");
                }
                else {
                    sb.append(game.YardsToGo);
                }
                // A yard of 0 drops the " on ..." part entirely; at 50 no side abbreviation is
                // added, giving "... & 10 on 50", and a null or unknown BallSpotField appends an
                // extra space before the yard number.
                if (game.BallSpotYard > 0) {
                    sb.append(" on ");
                    if (game.BallSpotYard != 50) {
                        if (game.BallSpotField != null && game.BallSpotField.equals("A")) {
                            sb.append(game.AwayTeamAbbrev);
                        } else if (game.BallSpotField != null && game.BallSpotField.equals("H")) {
                            sb.append(game.HomeTeamAbbrev);
                        }
                        sb.append(" ");
                    }
                    sb.append(game.BallSpotYard);
                }
                tvDownBallSpot.setText(sb.toString());
            }
            else {
                // The layout keeps this view's space when hidden, while the last-play view below
                // uses GONE and gives its space up.
                tvDownBallSpot.setVisibility(View.INVISIBLE);
            }

            // update last play
            if (game.LastPlay != null) {
                tvLastPlay.setVisibility(View.VISIBLE);
                tvLastPlay.setText(game.LastPlay);
            }
            else {
                tvLastPlay.setVisibility(View.GONE);
            }
        }

        // stat leaders
        getStatLeaders();

        // venue and tv info
        setupVenueTVLayout(this.game);

        // place bet button
        boolean isLive = this.game.Status == 2;
        // Status 2 is treated as live, and the base class decides from that how the bet button
        // appears.
        setupPlaceBetButton(isLive);

        // get latest videos only for league 2
        if (this.game.League_2 == 2) {
            // Videos are fetched only when League_2 is 2; every other league hides the base-class
            // videos container.
            getVideoItems();
        } else videosLayout.setVisibility(View.GONE);
    }

    /**
     * Runs on every render. The service is created lazily on the first call; on later calls the
     * previous request is cancelled first, so only the newest response is applied.
     */
    private void getStatLeaders() {
        if (gamesService == null)
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        else
            if (requestStatLeaders != null) {
                requestStatLeaders.cancel();
            }

        // Uses the game's own GameID, not the gameID argument, so after updateWith the request
        // follows the replacement game.
        requestStatLeaders = gamesService.getFootballGameStatLeaders(game.GameID);
        requestStatLeaders.enqueue(new Callback<FootballWeeklyStatLeaders>() {
            @Override
            public void onResponse(Call<FootballWeeklyStatLeaders> call, Response<FootballWeeklyStatLeaders> response) {
                // Error responses and null bodies leave statLeaders and the views unchanged; a
                // non-empty body is displayed, while an empty one is stored but the leaders
                // section is not made visible by this call.
                if (response.isSuccessful() && response.body() != null) {
                    statLeaders = response.body();
                    if (!statLeaders.isEmpty()) {
                        displayStatLeaders(statLeaders);
                    }
                }
            }

            @Override
            public void onFailure(Call<FootballWeeklyStatLeaders> call, Throwable t) {
                // Network errors and cancellations from onStop or a newer request only print a
                // stack trace, so the previous leaders stay on screen.
                t.printStackTrace();
            }
        });
    }

    /**
     * Makes the leaders section visible and fills six rows, passing, rushing and receiving for
     * away and home, each with a "First Last" name and a stat line; a missing leader shows
     * "(none)" and "-".
     */
    private void displayStatLeaders(FootballWeeklyStatLeaders statLeaders) {
        layoutStatLeaders.setVisibility(View.VISIBLE);

        FootballPlayerStat statsPassingAway = statLeaders.getPassingAway();
        if (statsPassingAway != null) {
            StringBuilder statPlayerName = new StringBuilder();
            statPlayerName.append(statsPassingAway.FirstName);
            statPlayerName.append(" ");
            statPlayerName.append(statsPassingAway.LastName);
            tvPassingAwayPlayer.setText(statPlayerName.toString());

            final String passStatsFormat = "%d-%d, %d yds";
            // For example, 22 completions on 31 attempts for 268 yards and 2 touchdowns gives
            // "22-31, 268 yds, 2 TD"; with zero touchdowns the TD part is left off.
            String statsAwayPass = String.format(Locale.getDefault(), passStatsFormat, statsPassingAway.Completions, statsPassingAway.Attempts, statsPassingAway.Yards);
            if (statsPassingAway.Touchdowns > 0) {
                statsAwayPass += String.format(Locale.getDefault(), ", %d TD", statsPassingAway.Touchdowns);
            }
            tvPassingAwayStats.setText(statsAwayPass);
        } else {
            tvPassingAwayPlayer.setText("(none)");
            tvPassingAwayStats.setText("-");
        }

        FootballPlayerStat statsPassingHome = statLeaders.getPassingHome();
        if (statsPassingHome != null) {
            StringBuilder statPlayerName = new StringBuilder();
            statPlayerName.append(statsPassingHome.FirstName);
            statPlayerName.append(" ");
            statPlayerName.append(statsPassingHome.LastName);
            tvPassingHomePlayer.setText(statPlayerName.toString());

            final String passStatsFormat = "%d-%d, %d yds";
            // Same passing format as the away row, filled from the home leader's completions,
            // attempts, yards and touchdowns.
            String statsAwayPass = String.format(Locale.getDefault(), passStatsFormat, statsPassingHome.Completions, statsPassingHome.Attempts, statsPassingHome.Yards);
            if (statsPassingHome.Touchdowns > 0) {
                statsAwayPass += String.format(Locale.getDefault(), ", %d TD", statsPassingHome.Touchdowns);
            }
            tvPassingHomeStats.setText(statsAwayPass);
        } else {
            tvPassingHomePlayer.setText("(none)");
            tvPassingHomeStats.setText("-");
        }

        FootballPlayerStat statsRushingAway = statLeaders.getRushingAway();
        if (statsRushingAway != null) {
            StringBuilder statPlayerName = new StringBuilder();
            statPlayerName.append(statsRushingAway.FirstName);
            statPlayerName.append(" ");
            statPlayerName.append(statsRushingAway.LastName);
            tvRushingAwayPlayer.setText(statPlayerName.toString());

            final String passStatsFormat = "%d att, %d yds";
            // Rushing shows attempts and yards, such as "18 att, 95 yds", with ", 1 TD" added only
            // when touchdowns are positive.
            String statsAwayPass = String.format(Locale.getDefault(), passStatsFormat, statsRushingAway.Attempts, statsRushingAway.Yards);
            if (statsRushingAway.Touchdowns > 0) {
                statsAwayPass += String.format(Locale.getDefault(), ", %d TD", statsRushingAway.Touchdowns);
            }
            tvRushingAwayStats.setText(statsAwayPass);
        } else {
            tvRushingAwayPlayer.setText("(none)");
            tvRushingAwayStats.setText("-");
        }

        FootballPlayerStat statsRushingHome = statLeaders.getRushingHome();
        if (statsRushingHome != null) {
            StringBuilder statPlayerName = new StringBuilder();
            statPlayerName.append(statsRushingHome.FirstName);
            statPlayerName.append(" ");
            statPlayerName.append(statsRushingHome.LastName);
            tvRushingHomePlayer.setText(statPlayerName.toString());

            final String passStatsFormat = "%d att, %d yds";
            // Same rushing format as the away row, filled from the home leader's attempts, yards
            // and touchdowns.
            String statsAwayPass = String.format(Locale.getDefault(), passStatsFormat, statsRushingHome.Attempts, statsRushingHome.Yards);
            if (statsRushingHome.Touchdowns > 0) {
                statsAwayPass += String.format(Locale.getDefault(), ", %d TD", statsRushingHome.Touchdowns);
            }
            tvRushingHomeStats.setText(statsAwayPass);
        } else {
            tvRushingHomePlayer.setText("(none)");
            tvRushingHomeStats.setText("-");
        }

        FootballPlayerStat statsReceivingAway = statLeaders.getReceivingAway();
        if (statsReceivingAway != null) {
            StringBuilder statPlayerName = new StringBuilder();
            statPlayerName.append(statsReceivingAway.FirstName);
            statPlayerName.append(" ");
            statPlayerName.append(statsReceivingAway.LastName);
            tvReceivingAwayPlayer.setText(statPlayerName.toString());

            final String passStatsFormat = "%d rec, %d yds";
            // Receiving shows receptions and yards, such as "7 rec, 112 yds", with touchdowns
            // appended only when positive.
            String statsAwayPass = String.format(Locale.getDefault(), passStatsFormat, statsReceivingAway.Receptions, statsReceivingAway.Yards);
            if (statsReceivingAway.Touchdowns > 0) {
                statsAwayPass += String.format(Locale.getDefault(), ", %d TD", statsReceivingAway.Touchdowns);
            }
            tvReceivingAwayStats.setText(statsAwayPass);
        } else {
            tvReceivingAwayPlayer.setText("(none)");
            tvReceivingAwayStats.setText("-");
        }

        FootballPlayerStat statsReceivingHome = statLeaders.getReceivingHome();
        if (statsReceivingHome != null) {
            StringBuilder statPlayerName = new StringBuilder();
            statPlayerName.append(statsReceivingHome.FirstName);
            statPlayerName.append(" ");
            statPlayerName.append(statsReceivingHome.LastName);
            tvReceivingHomePlayer.setText(statPlayerName.toString());

            final String passStatsFormat = "%d rec, %d yds";
            // Same receiving format as the away row, filled from the home leader's receptions,
            // yards and touchdowns.
            String statsAwayPass = String.format(Locale.getDefault(), passStatsFormat, statsReceivingHome.Receptions, statsReceivingHome.Yards);
            if (statsReceivingHome.Touchdowns > 0) {
                statsAwayPass += String.format(Locale.getDefault(), ", %d TD", statsReceivingHome.Touchdowns);
            }
            tvReceivingHomeStats.setText(statsAwayPass);
        } else {
            tvReceivingHomePlayer.setText("(none)");
            tvReceivingHomeStats.setText("-");
        }
    }

    @Override
    protected void showLineHistory(int initialTabIndex) {
        // Passes the game currently shown, which updateWith may have replaced, to the base-class
        // overload along with the requested starting tab.
        showLineHistory(game, initialTabIndex);
    }
}
