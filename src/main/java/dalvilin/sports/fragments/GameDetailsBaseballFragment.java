/*
 * Shows a baseball game's detail screen: a per-inning line score, run, hit and error totals, and
 * then either the live count, runners, batter, pitcher and last play or, for status 3, the
 * winning, losing and save pitchers. newInstance stores the game as JSON in the fragment
 * arguments, and onActivityCreated decodes it before initViews binds every widget.
 * displayGameDetails redraws from the game field on each onResume and on each updateWith call, so
 * it needs those bound views. Taps on player areas go through onClick to the base class's player
 * dialog. Every redraw ends with the base class's venue/TV and bet-button setup.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.RunnersBaseView;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.PeriodScore;
import dalvilin.sportsdata.utilities.Functions;

/**
 * Baseball version of the game details screen; it fills the shared base layout pieces and adds the
 * inning grid, the ball/strike/out circles and the player panels, and it acts as the single click
 * listener for all player panels.
 */
public class GameDetailsBaseballFragment extends GameDetailsBaseFragment implements View.OnClickListener {

    /**
     * Header widgets that are refreshed on every redraw with team names, final totals and the
     * game's period text.
     */
    private TextView txtAwayTeamGame, txtHomeTeamGame;
    private TextView txtScoreAway, txtScoreHome;
    private TextView txtHitsAway, txtHitsHome, txtErrorsAway, txtErrorsHome;
    /**
     * Holds one generated column per PeriodScore; it is emptied at the start of each redraw so
     * columns never pile up.
     */
    private LinearLayout inningsLayout;
    private TextView txtGameTime;
    private RelativeLayout runnersLayout;
    /**
     * Container for the count and runners display, shown only for the status 2, 4 and 7 branch and
     * hidden for status 3.
     */
    private LinearLayout bsoRunnersLayout;
    private LinearLayout ballsLayout;
    private LinearLayout strikesLayout;
    private LinearLayout outsLayout;

    /**
     * Created lazily on the first live redraw and then only updated, so repeated redraws don't
     * stack extra diamonds into runnersLayout.
     */
    private RunnersBaseView runnersBaseView;

    /**
     * Live-play panel: the current batter and pitcher plus the next two batters; each part is
     * dimmed or filled with the not-available text when its ID is null.
     */
    private View layoutBatterPitcherView;
    private View layoutBatterView;
    private ImageView ivBatterImage;
    private TextView tvBatterName;
    private TextView tvBatterStat;
    private View layoutPitcherView;
    private ImageView ivPitcherImage;
    private TextView tvPitcherName;
    private TextView tvPitcherStat;
    private TextView tvNextBatter1Name;
    private TextView tvNextBatter1Stat;
    private TextView tvNextBatter2Name;
    private TextView tvNextBatter2Stat;

    /**
     * Final-game panel for the winning, losing and save pitchers, shown only when Status is 3.
     */
    private View layoutPitchersContainer;
    private View layoutWinningPitcher;
    private ImageView ivWinningPitcherImage;
    private TextView tvWinningPitcher;
    private View layoutLosingPitcher;
    private ImageView ivLosingPitcherImage;
    private TextView tvLosingPitcher;
    private View layoutSavePitcher;
    private ImageView ivSavePitcherImage;
    private TextView tvSavePitcher;

    private LinearLayout layoutLastPlay;
    private TextView tvLastPlay;

    /**
     * Current game snapshot, first decoded from the arguments and then replaced by updateWith;
     * onClick and showLineHistory read it.
     */
    private Game game;

    public GameDetailsBaseballFragment() {
        // Required empty public constructor
    }

    /**
     * The game is passed as JSON text plus its integer ID, because the arguments Bundle must
     * outlive this instance and be readable again in onActivityCreated.
     */
    public static GameDetailsBaseballFragment newInstance(Game game) {
        GameDetailsBaseballFragment fragment = new GameDetailsBaseballFragment();

        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("gameID", game.GameID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_game_details_baseball, container, false);
        return fragmentView;
    }

    /**
     * Work that needs both the inflated view and the arguments happens here rather than in
     * onCreateView. The game must be decoded before initViews and before any redraw.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retrieving the game and its ID from the arguments
        Bundle bundle = getArguments();
        // Keys must match the ones written by newInstance. gameID is the base class field that its
        // helpers use.
        game = Game.fromJson(bundle.getString("EXTRA_EVENT"));
        gameID = bundle.getInt("gameID");

        // Views are bound before the ad request, so the base class helpers find their widgets
        // ready.
        initViews();
        requestAdToDisplay();

    }

    /**
     * Binds every widget from fragmentView after the base class binds its own. It has to run after
     * onCreateView has set fragmentView.
     */
    @Override
    protected void initViews() {
        super.initViews();

        inningsLayout = (LinearLayout) fragmentView.findViewById(R.id.innings_layout);
        txtGameTime = (TextView) fragmentView.findViewById(R.id.txt_game_time);
        txtAwayTeamGame = (TextView) fragmentView.findViewById(R.id.txt_away_team);
        txtHomeTeamGame = (TextView) fragmentView.findViewById(R.id.txt_home_team);
        txtScoreAway = (TextView) fragmentView.findViewById(R.id.txt_score_away);
        txtScoreHome = (TextView) fragmentView.findViewById(R.id.txt_score_home);
        txtHitsAway = (TextView) fragmentView.findViewById(R.id.txt_hits_away);
        txtHitsHome = (TextView) fragmentView.findViewById(R.id.txt_hits_home);
        txtErrorsAway = (TextView) fragmentView.findViewById(R.id.txt_errors_away);
        txtErrorsHome = (TextView) fragmentView.findViewById(R.id.txt_errors_home);

        runnersLayout = (RelativeLayout) fragmentView.findViewById(R.id.runners_layout);
        // Reset so that a freshly inflated view hierarchy gets its own runners view on the next
        // live redraw, instead of reusing one that belongs to an old layout.
        runnersBaseView = null;
        bsoRunnersLayout = (LinearLayout) fragmentView.findViewById(R.id.bso_runners_layout);
        ballsLayout = (LinearLayout) fragmentView.findViewById(R.id.balls_layout);
        strikesLayout = (LinearLayout) fragmentView.findViewById(R.id.strikes_layout);
        outsLayout = (LinearLayout) fragmentView.findViewById(R.id.outs_layout);

        layoutBatterPitcherView = fragmentView.findViewById(R.id.layoutBatterPitcherView);
        layoutBatterView = fragmentView.findViewById(R.id.layoutBatterView);
        ivBatterImage = (ImageView) fragmentView.findViewById(R.id.ivBatterImage);
        tvBatterName = (TextView) fragmentView.findViewById(R.id.tvBatterName);
        tvBatterStat = (TextView) fragmentView.findViewById(R.id.tvBatterStat);
        layoutPitcherView = fragmentView.findViewById(R.id.layoutPitcherView);
        ivPitcherImage = (ImageView) fragmentView.findViewById(R.id.ivPitcherImage);
        tvPitcherName = (TextView) fragmentView.findViewById(R.id.tvPitcherName);
        tvPitcherStat = (TextView) fragmentView.findViewById(R.id.tvPitcherStat);
        tvNextBatter1Name = (TextView) fragmentView.findViewById(R.id.tvNextBatter1Name);
        tvNextBatter1Stat = (TextView) fragmentView.findViewById(R.id.tvNextBatter1Stat);
        tvNextBatter2Name = (TextView) fragmentView.findViewById(R.id.tvNextBatter2Name);
        tvNextBatter2Stat = (TextView) fragmentView.findViewById(R.id.tvNextBatter2Stat);

        layoutPitchersContainer = fragmentView.findViewById(R.id.layoutPitchersContainer);
        layoutWinningPitcher = fragmentView.findViewById(R.id.layoutWinningPitcher);
        ivWinningPitcherImage = (ImageView) fragmentView.findViewById(R.id.ivWinningPitcherImage);
        tvWinningPitcher = (TextView) fragmentView.findViewById(R.id.tvWinningPitcher);
        layoutLosingPitcher = fragmentView.findViewById(R.id.layoutLosingPitcher);
        ivLosingPitcherImage = (ImageView) fragmentView.findViewById(R.id.ivLosingPitcherImage);
        tvLosingPitcher = (TextView) fragmentView.findViewById(R.id.tvLosingPitcher);
        layoutSavePitcher = fragmentView.findViewById(R.id.layoutSavePitcher);
        ivSavePitcherImage = (ImageView) fragmentView.findViewById(R.id.ivSavePitcherImage);
        tvSavePitcher = (TextView) fragmentView.findViewById(R.id.tvSavePitcher);

        layoutLastPlay = (LinearLayout) fragmentView.findViewById(R.id.layoutLastPlay);
        tvLastPlay = (TextView) fragmentView.findViewById(R.id.tvLastPlay);

        // One listener handles all seven tappable areas; onClick tells them apart by comparing
        // view identity.
        layoutBatterView.setOnClickListener(GameDetailsBaseballFragment.this);
        layoutPitcherView.setOnClickListener(GameDetailsBaseballFragment.this);
        tvNextBatter1Name.setOnClickListener(GameDetailsBaseballFragment.this);
        tvNextBatter2Name.setOnClickListener(GameDetailsBaseballFragment.this);
        layoutWinningPitcher.setOnClickListener(GameDetailsBaseballFragment.this);
        layoutLosingPitcher.setOnClickListener(GameDetailsBaseballFragment.this);
        layoutSavePitcher.setOnClickListener(GameDetailsBaseballFragment.this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Redraws on every resume, so the screen reflects whatever game updateWith last supplied.
     */
    @Override
    public void onResume() {
        super.onResume();
        displayGameDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the base class's player dialog for the tapped area, passing the matching player ID
     * from the current game together with game.League_2.
     */
    @Override
    public void onClick(View view) {
        // A tap that arrives before any game is set does nothing.
        if (game == null)
            return;

        if (view == layoutBatterView) {
            showPlayerDialog(game.CurrentBatterID, game.League_2);
        } else if (view == layoutPitcherView) {
            showPlayerDialog(game.CurrentPitcherID, game.League_2);
        } else if (view == tvNextBatter1Name) {
            showPlayerDialog(game.NextBatter1ID, game.League_2);
        } else if (view == tvNextBatter2Name) {
            showPlayerDialog(game.NextBatter2ID, game.League_2);
        } else if (view == layoutWinningPitcher) {
            showPlayerDialog(game.WinningPitcherID, game.League_2);
        } else if (view == layoutLosingPitcher) {
            showPlayerDialog(game.LosingPitcherID, game.League_2);
        } else if (view == layoutSavePitcher) {
            showPlayerDialog(game.SavePitcherID, game.League_2);
        }
    }

    /**
     * Swaps in a newer snapshot and redraws right away. It needs initViews to have run, because
     * the redraw dereferences the bound views.
     */
    public void updateWith(Game game) {
        this.game = game;
        displayGameDetails();
    }

    private void displayGameDetails() {
        displayBaseballGame(game);
    }

    /**
     * Builds the whole screen from the given game: the inning grid first, then the totals, then
     * one of three status branches. Each branch finishes by calling the venue/TV and bet-button
     * setup, and only the live branch also hides the videos layout.
     */
    private void displayBaseballGame(Game game) {
        txtAwayTeamGame.setText(game.AwayTeamName);
        txtHomeTeamGame.setText(game.HomeTeamName);
        // The grid is rebuilt from scratch on each call, so a change in the number of innings is
        // handled without diffing.
        inningsLayout.removeAllViews();
        Context context = getContext();

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The theme attribute resolves to a colour resource ID, which is then turned into a real
        // colour. This keeps the inning cells consistent with the theme's primary text colour.
        theme.resolveAttribute(R.attr.primaryTextColor, typedValue, true);
        int primaryTextColor = ContextCompat.getColor(getContext(), typedValue.resourceId);


        // A null PeriodScores list leaves the grid empty; each entry becomes one vertical column
        // holding the inning label, the away cell and the home cell.
        if (game.PeriodScores != null) {
            for (PeriodScore periodScore : game.PeriodScores) {
                LinearLayout layout = new LinearLayout(context);
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.VERTICAL);
                // Each cell takes weight 3 of a sum of 9, so the three rows split the column
                // height equally. The same LayoutParams object is shared by all three cells.
                layout.setWeightSum(9);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                lp.weight = 3;
                TextView pNumber = new TextView(context);
                pNumber.setLayoutParams(lp);
                pNumber.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                pNumber.setPadding(15, 0, 15, 0);
                pNumber.setTextSize(16);
                TextView pAwayScore = new TextView(context);
                pAwayScore.setLayoutParams(lp);
                pAwayScore.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                pAwayScore.setPadding(15, 0, 15, 0);
                pAwayScore.setTextSize(16);
                TextView pHomeScore = new TextView(context);
                pHomeScore.setLayoutParams(lp);
                pHomeScore.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                pHomeScore.setPadding(15, 0, 15, 0);
                pHomeScore.setTextSize(16);

                pNumber.setTextColor(primaryTextColor);
                pNumber.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                pNumber.setText(String.valueOf(periodScore.Period));
                layout.addView(pNumber);
                layout.addView(pAwayScore);
                layout.addView(pHomeScore);
                // Numeric labels such as "3" parse directly. A non-numeric label that contains
                // "OT" is treated as 5, and any other label as 0, so it passes the visibility test
                // below.
                int period;
                try {
                    period = Integer.parseInt(periodScore.Period);
                } catch (IllegalArgumentException ex) {
                    period = periodScore.Period.contains("OT") ? 5 : 0;
                }
                // A column shows scores only up to ceil(PeriodNumber / 2) and only if Played isn't
                // "N". For example, PeriodNumber 7 gives ceil(3.5) = 4, so innings 1–4 show scores
                // and inning 5 onward stay blank. PeriodNumber 6 gives 3.
                if (period <= Math.ceil(game.PeriodNumber / 2d) && (periodScore.Played == null || !periodScore.Played.equals("N"))) {
                    pAwayScore.setTextColor(primaryTextColor);
                    pAwayScore.setText(String.valueOf(periodScore.AwayScore));

                    // When Played is "A" and Status isn't 3, the home cell is left blank. When
                    // Status is 3 with Played "A", the home cell shows "X" instead of a number.
                    if (game.Status != 3 && periodScore.Played != null && periodScore.Played.equals("A")) {

                    } else {
                        pHomeScore.setTextColor(primaryTextColor);
                        if (periodScore.Played != null && periodScore.Played.equals("A"))
                            pHomeScore.setText("X");
                        else
                            pHomeScore.setText(String.valueOf(periodScore.HomeScore));
                    }
                }
                inningsLayout.addView(layout);
            }
        }

        // Totals are written as plain numbers on every redraw, and the game's Period string goes
        // into the time label unchanged.
        txtScoreAway.setText(String.valueOf(game.AwayScore));
        txtScoreHome.setText(String.valueOf(game.HomeScore));
        txtHitsAway.setText(String.valueOf(game.AwayHits));
        txtHitsHome.setText(String.valueOf(game.HomeHits));
        txtErrorsAway.setText(String.valueOf(game.AwayErrors));
        txtErrorsHome.setText(String.valueOf(game.HomeErrors));
        txtGameTime.setText(game.Period);

        // Both base class helpers read the game field, which is the same object that
        // displayGameDetails passed in.
        displayWinPct(this.game);
        getRecapNewsItem(this.game);

        // Status 3 draws the final-game pitchers; statuses 4, 7 and 2 draw the live count and
        // players; any other status touches none of these sections.
        switch (game.Status) {
            case 3:
                bsoRunnersLayout.setVisibility(View.GONE);
                layoutLastPlay.setVisibility(View.GONE);
                layoutBatterPitcherView.setVisibility(View.GONE);
                layoutPitchersContainer.setVisibility(View.VISIBLE);

                // A null ID dims the slot to half alpha with a stub image and empty text, rather
                // than hiding it. The record is appended only when wins or losses are above zero,
                // so 0 wins and 1 loss gives "Name (0-1)", while 0-0 shows just the name.
                if (game.WinningPitcherID != null) {
                    layoutWinningPitcher.setAlpha(1f);
                    SportsUIUtils.displayImage(ivWinningPitcherImage, buildImageUrl(game.WinningPitcherID), R.drawable.img_player_stub);
                    if (game.WinningPitcherWins > 0 || game.WinningPitcherLosses > 0)
                        tvWinningPitcher.setText(String.format(Locale.getDefault(), "%s (%d-%d)",
                                game.WinningPitcherName, game.WinningPitcherWins, game.WinningPitcherLosses));
                    else
                        tvWinningPitcher.setText(game.WinningPitcherName);
                } else {
                    layoutWinningPitcher.setAlpha(0.5f);
                    ivWinningPitcherImage.setImageResource(R.drawable.img_player_stub);
                    tvWinningPitcher.setText("");
                }

                if (game.LosingPitcherID != null) {
                    layoutLosingPitcher.setAlpha(1f);
                    SportsUIUtils.displayImage(ivLosingPitcherImage, buildImageUrl(game.LosingPitcherID), R.drawable.img_player_stub);
                    if (game.LosingPitcherWins > 0 || game.LosingPitcherLosses > 0)
                        tvLosingPitcher.setText(String.format(Locale.getDefault(), "%s (%d-%d)",
                                game.LosingPitcherName, game.LosingPitcherWins, game.LosingPitcherLosses));
                    else
                        tvLosingPitcher.setText(game.LosingPitcherName);
                } else {
                    layoutLosingPitcher.setAlpha(0.5f);
                    ivLosingPitcherImage.setImageResource(R.drawable.img_player_stub);
                    tvLosingPitcher.setText("");
                }

                // Unlike the winning and losing slots, the save slot is removed entirely when
                // there is no save pitcher. The save count is added only when it is above zero,
                // for example "Name (12)".
                if (game.SavePitcherID != null) {
                    layoutSavePitcher.setVisibility(View.VISIBLE);
                    SportsUIUtils.displayImage(ivSavePitcherImage, buildImageUrl(game.SavePitcherID), R.drawable.img_player_stub);
                    if (game.SavePitcherSaves > 0)
                        tvSavePitcher.setText(String.format(Locale.getDefault(), "%s (%d)", game.SavePitcherName, game.SavePitcherSaves));
                    else
                        tvSavePitcher.setText(game.SavePitcherName);
                } else {
                    layoutSavePitcher.setVisibility(View.GONE);
                }

                // Returns early, so the videos layout stays visible for finished games. Status is
                // 3 here, so the bet button is always set up with false.
                getVideoItems();
                setupVenueTVLayout(this.game);
                setupPlaceBetButton(game.Status == 2);
                return;
            case 4:
            case 7:
            case 2:
                bsoRunnersLayout.setVisibility(View.VISIBLE);
                // The count is redrawn from scratch with one circle per unit. For example, Balls
                // 3, Strikes 1 and Outs 2 give three, one and two circles. All circles share one
                // params object that is square at the bso_circle_width dimension.
                ballsLayout.removeAllViews();
                strikesLayout.removeAllViews();
                outsLayout.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.bso_circle_width), (int) getResources().getDimension(R.dimen.bso_circle_width));
                params.setMargins(4, 2, 10, 0);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                for (int i = 0; i < game.Balls; i++) {
                    View view = new View(getActivity());
                    view.setLayoutParams(params);
                    view.setBackgroundResource(R.drawable.bso_circle);
                    ballsLayout.addView(view);
                }
                for (int i = 0; i < game.Strikes; i++) {
                    View view = new View(getActivity());
                    view.setLayoutParams(params);
                    view.setBackgroundResource(R.drawable.bso_circle);
                    strikesLayout.addView(view);
                }
                for (int i = 0; i < game.Outs; i++) {
                    View view = new View(getActivity());
                    view.setLayoutParams(params);
                    view.setBackgroundResource(R.drawable.bso_circle);
                    outsLayout.addView(view);
                }

                // The first live redraw creates the diamond and attaches it to runnersLayout;
                // later redraws only pass the new RunnersOnBase value.
                if (runnersBaseView == null) {
                    runnersBaseView = new RunnersBaseView(getActivity(), game.RunnersOnBase);
                    runnersBaseView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    runnersLayout.addView(runnersBaseView);
                } else {
                    runnersBaseView.setRunnersOnBase(game.RunnersOnBase);
                }

                // The whole panel is hidden only when both the batter and the pitcher are unknown;
                // if just one is missing, that half is dimmed.
                if (game.CurrentBatterID == null && game.CurrentPitcherID == null) {
                    layoutBatterPitcherView.setVisibility(View.GONE);
                } else {
                    layoutBatterPitcherView.setVisibility(View.VISIBLE);

                    if (game.CurrentBatterID != null) {
                        layoutBatterView.setAlpha(1f);
                        SportsUIUtils.displayImage(ivBatterImage, buildImageUrl(game.CurrentBatterID), R.drawable.img_player_stub);
                        tvBatterName.setText(game.CurrentBatterName);
                        // The hits-for-at-bats line appears only once the batter has at least one
                        // at-bat, for example "2 for 3". The missing-batter case uses a literal
                        // "N/A" instead of the string resource.
                        if (game.CurrentBatterAtBats > 0)
                            tvBatterStat.setText(String.format(Locale.getDefault(), "%d for %d", game.CurrentBatterHits, game.CurrentBatterAtBats));
                        else
                            tvBatterStat.setText("");
                    } else {
                        layoutBatterView.setAlpha(0.5f);
                        ivBatterImage.setImageResource(R.drawable.img_player_stub);
                        tvBatterName.setText("N/A");
                        tvBatterStat.setText("");
                    }

                    if (game.CurrentPitcherID != null) {
                        layoutPitcherView.setAlpha(1f);
                        SportsUIUtils.displayImage(ivPitcherImage, buildImageUrl(game.CurrentPitcherID), R.drawable.img_player_stub);
                        tvPitcherName.setText(game.CurrentPitcherName);
                        // The pitch count is shown only when it is above zero, as "pitch count:
                        // 85" for a count of 85.
                        if (game.CurrentPitcherPitchCount > 0)
                            tvPitcherStat.setText(String.format(Locale.getDefault(), "pitch count: %d", game.CurrentPitcherPitchCount));
                        else
                            tvPitcherStat.setText("");
                    } else {
                        layoutPitcherView.setAlpha(0.5f);
                        ivPitcherImage.setImageResource(R.drawable.img_player_stub);
                        tvPitcherName.setText(R.string.abbr_not_available);
                        tvPitcherStat.setText("");
                    }

                    if (game.NextBatter1ID != null) {
                        tvNextBatter1Name.setText(game.NextBatter1Name);
                        // The next batter's stat line depends on AtBats being non-null rather than
                        // above zero, so "(0-0)" can appear. The numbers are printed as hits, then
                        // at-bats.
                        if (game.NextBatter1AtBats != null)
                            tvNextBatter1Stat.setText(String.format(Locale.getDefault(), "(%d-%d)", game.NextBatter1Hits, game.NextBatter1AtBats));
                        else
                            tvNextBatter1Stat.setText("");
                    } else {
                        tvNextBatter1Name.setText(R.string.abbr_not_available);
                        tvNextBatter1Stat.setText("");
                    }

                    if (game.NextBatter2ID != null) {
                        tvNextBatter2Name.setText(game.NextBatter2Name);
                        if (game.NextBatter2AtBats != null)
                            tvNextBatter2Stat.setText(String.format(Locale.getDefault(), "(%d-%d)", game.NextBatter2Hits, game.NextBatter2AtBats));
                        else
                            tvNextBatter2Stat.setText("");
                    } else {
                        tvNextBatter2Name.setText(R.string.abbr_not_available);
                        tvNextBatter2Stat.setText(null);
                    }
                }

                // The last-play row is made visible and filled only when LastPlay is present; this
                // branch does not change it otherwise.
                if (game.LastPlay != null) {
                    layoutLastPlay.setVisibility(View.VISIBLE);
                    tvLastPlay.setText(game.LastPlay);
                }

                break;
            // Other statuses leave the count, player and pitcher panels as they were and only
            // refresh the venue/TV layout and the bet button.
            default:
                setupVenueTVLayout(this.game);
                setupPlaceBetButton(game.Status == 2);
                return;
        }

        // Only the live branch reaches this point. Here the bet button is enabled only for Status
        // 2 and not for 4 or 7.
        videosLayout.setVisibility(View.GONE);
        setupVenueTVLayout(this.game);
        setupPlaceBetButton(game.Status == 2);
    }

    /**
     * Converts a player ID into the image URL through Functions.getPlayerURL with its flag set to
     * false. Callers pass nullable IDs only after a null check, because the unboxing to int would
     * fail on null.
     */
    private String buildImageUrl(int playerID) {
        return Functions.getPlayerURL(getContext(), playerID, false);
    }

    /**
     * Satisfies the base class hook by forwarding the current game with the chosen action index.
     */
    @Override
    protected void showLineHistory(int actionIndex) {
        showLineHistory(game, actionIndex);
    }

}
