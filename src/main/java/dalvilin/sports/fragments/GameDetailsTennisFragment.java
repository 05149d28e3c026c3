/*
 * Shows the details of one tennis match: tournament and round, player names, flags, countries,
 * ranks, odds, status and per-set scores. The match comes in as JSON in the fragment arguments and
 * is parsed in onCreate. Once the view exists, onActivityCreated has initViews bind the widgets
 * and size the set columns, then has displayGameDetails fill them. updateWith swaps in a new match
 * and redraws the same widgets, so displayGameDetails first hides the game-score row and every set
 * column and lets the status switch show what applies. setupTennisSet draws each set cell, adding
 * a superscript sub score and bolding the winner of finished sets.
 */
package dalvilin.sports.fragments;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.fragments.base.GameDetailsBaseFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;

public class GameDetailsTennisFragment extends GameDetailsBaseFragment {
    private LocalStorage localStorage;
    /**
     * Match being shown. It is set from the arguments in onCreate and replaced by updateWith.
     * displayGameDetails reads it without a null check, so it must be non-null before drawing.
     */
    private TennisMatch match;
    private TextView tvTournamentRound;
    private TextView tvPlayer1Name;
    private TextView tvPlayer2Name;
    private TextView tvPlayer1NameSet;
    private TextView tvPlayer2NameSet;
    private ImageView ivPlayer1Country;
    private ImageView ivPlayer2Country;
    private TextView tvPlayer1Country;
    private TextView tvPlayer2Country;
    private TextView tvPlayerOddsName1;
    private TextView tvPlayerOddsName2;
    private TextView tvPlayerOddsValue1;
    private TextView tvPlayerOddsValue2;
    private LinearLayout viewAllSets;
    /**
     * One cell per set for up to five sets, with index = set number minus one. Player 1 cells are
     * bound to the "away" ids and player 2 cells to the "home" ids.
     */
    private TextView[] tvPlayer1Sets = new TextView[5];
    private TextView[] tvPlayer2Sets = new TextView[5];
    /**
     * Column container for each set. Its visibility decides whether a set shows, keeps its space,
     * or collapses.
     */
    private View[] viewSets = new View[5];
    private View viewGameScores;
    private TextView tvPlayer1GameScore;
    private TextView tvPlayer2GameScore;
    private TextView tvPlayer1Rank;
    private TextView tvPlayer2Rank;
    private TextView tvMatchStatus;
    private View viewMatchOdds;
    /**
     * Minimum width given to every set column so columns line up whatever their content. It stays
     * 0 when no WindowManager is available.
     */
    private int tennisSetWidth;

    /**
     * Builds the fragment with the match serialised to JSON under "EXTRA_EVENT", the key onCreate
     * reads back.
     */
    public static GameDetailsTennisFragment newInstance(TennisMatch game) {
        GameDetailsTennisFragment fragment = new GameDetailsTennisFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Rebuilds the match from the JSON that newInstance stored. Without arguments the
            // match stays null.
            match = TennisMatch.fromJson(getArguments().getString("EXTRA_EVENT"));
        }

        localStorage = LocalStorage.from(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_game_details_tennis, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views must be bound before displayGameDetails runs, because it writes to them directly.
        initViews();
        displayGameDetails();
    }

    @Override
    protected void initViews() {
        tvPlayer1Name = (TextView) fragmentView.findViewById(R.id.tv_player_1_name);
        tvPlayer2Name = (TextView) fragmentView.findViewById(R.id.tv_player_2_name);
        tvPlayer1NameSet = (TextView) fragmentView.findViewById(R.id.tv_player_1_name_set);
        tvPlayer2NameSet = (TextView) fragmentView.findViewById(R.id.tv_player_2_name_set);

        ivPlayer1Country = (ImageView) fragmentView.findViewById(R.id.iv_player_1_country);
        ivPlayer2Country = (ImageView) fragmentView.findViewById(R.id.iv_player_2_country);
        tvPlayer1Country = (TextView) fragmentView.findViewById(R.id.tv_player_1_country);
        tvPlayer2Country = (TextView) fragmentView.findViewById(R.id.tv_player_2_country);
        tvPlayer1Rank = (TextView) fragmentView.findViewById(R.id.tv_player_1_rank);
        tvPlayer2Rank = (TextView) fragmentView.findViewById(R.id.tv_player_2_rank);

        tvMatchStatus = (TextView) fragmentView.findViewById(R.id.tv_match_status);

        viewMatchOdds = fragmentView.findViewById(R.id.view_match_odds);
        tvPlayerOddsName1 = (TextView) fragmentView.findViewById(R.id.tvPlayerOddsName1);
        tvPlayerOddsName2 = (TextView) fragmentView.findViewById(R.id.tvPlayerOddsName2);
        tvPlayerOddsValue1 = (TextView) fragmentView.findViewById(R.id.tvPlayerOddsValue1);
        tvPlayerOddsValue2 = (TextView) fragmentView.findViewById(R.id.tvPlayerOddsValue2);

        // Player 1 is paired with the away ids, which matches the odds further down, where player
        // 1 shows the AwayLine.
        tvPlayer1Sets[0] = (TextView) fragmentView.findViewById(R.id.tv_set_away_1);
        tvPlayer2Sets[0] = (TextView) fragmentView.findViewById(R.id.tv_set_home_1);
        tvPlayer1Sets[1] = (TextView) fragmentView.findViewById(R.id.tv_set_away_2);
        tvPlayer2Sets[1] = (TextView) fragmentView.findViewById(R.id.tv_set_home_2);
        tvPlayer1Sets[2] = (TextView) fragmentView.findViewById(R.id.tv_set_away_3);
        tvPlayer2Sets[2] = (TextView) fragmentView.findViewById(R.id.tv_set_home_3);
        tvPlayer1Sets[3] = (TextView) fragmentView.findViewById(R.id.tv_set_away_4);
        tvPlayer2Sets[3] = (TextView) fragmentView.findViewById(R.id.tv_set_home_4);
        tvPlayer1Sets[4] = (TextView) fragmentView.findViewById(R.id.tv_set_away_5);
        tvPlayer2Sets[4] = (TextView) fragmentView.findViewById(R.id.tv_set_home_5);

        viewSets[0] = fragmentView.findViewById(R.id.view_set_1);
        viewSets[1] = fragmentView.findViewById(R.id.view_set_2);
        viewSets[2] = fragmentView.findViewById(R.id.view_set_3);
        viewSets[3] = fragmentView.findViewById(R.id.view_set_4);
        viewSets[4] = fragmentView.findViewById(R.id.view_set_5);

        viewAllSets = (LinearLayout) fragmentView.findViewById(R.id.view_all_sets);
        viewGameScores = fragmentView.findViewById(R.id.view_game_score);
        tvPlayer1GameScore = (TextView) fragmentView.findViewById(R.id.tv_game_score_1);
        tvPlayer2GameScore = (TextView) fragmentView.findViewById(R.id.tv_game_score_2);

        tvTournamentRound = (TextView) fragmentView.findViewById(R.id.tv_tournament_round);

        // Sizes the set columns from a sample score: a "7" followed by a superscript "10" at 70%
        // size. The widest expected cell then fits at text size 16 against the full screen width.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            final Display display = wm.getDefaultDisplay();
            final Point size = new Point();
            display.getSize(size);

            //measure a sample set score ("7" with a superscript "10" sub score)
            int width = size.x;
            SpannableStringBuilder textLarge = new SpannableStringBuilder("10");
            textLarge.setSpan(new SuperscriptSpan(), 0, textLarge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLarge.setSpan(new RelativeSizeSpan(0.7f), 0, textLarge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder testString = new SpannableStringBuilder("7");
            testString.append(textLarge);
            tennisSetWidth = SportsUIUtils.getHeight(getActivity(), testString, 16, width, Typeface.DEFAULT, 0);
        }
        // Runs even when wm is null, in which case every column gets a minimum width of 0.
        for (int i=0; i<5; i++) {
            viewSets[i].setMinimumWidth(tennisSetWidth);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Redraws in place, so it is only valid after onActivityCreated has bound the views.
     */
    public void updateWith(TennisMatch tennisMatch) {
        this.match = tennisMatch;

        displayGameDetails();
    }

    private void displayGameDetails() {
        // Joins tournament and round as "Open - Final" when both exist and falls back to whichever
        // is present. If both are null, the round title (null) is passed, which leaves the text
        // empty.
        if (match.TournamentName != null && match.RoundTitle != null) {
            tvTournamentRound.setText(String.format(Locale.getDefault(), "%s - %s", match.TournamentName, match.RoundTitle));
        }
        else if (match.TournamentName != null) {
            tvTournamentRound.setText(match.TournamentName);
        }
        else {
            tvTournamentRound.setText(match.RoundTitle);
        }

        tvPlayer1Name.setText(String.format(Locale.getDefault(), "%s %s", match.Player1AFirstName, match.Player1ALastName));
        tvPlayer2Name.setText(String.format(Locale.getDefault(), "%s %s", match.Player2AFirstName, match.Player2ALastName));

        // The set table header uses last names only, to keep the columns narrow.
        tvPlayer1NameSet.setText(match.Player1ALastName);
        tvPlayer2NameSet.setText(match.Player2ALastName);

        // Locale.US keeps the country id in ASCII digits whatever the device locale. For example,
        // id 12 gives imageBaseURL + "/flags/flag_12.png".
        String urlString = getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", match.Player1ACountryID);
        SportsUIUtils.displayImage(ivPlayer1Country, urlString);

        urlString = getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", match.Player2ACountryID);
        SportsUIUtils.displayImage(ivPlayer2Country, urlString);

        tvPlayer1Country.setText(match.Player1ACountryName);
        tvPlayer2Country.setText(match.Player2ACountryName);

        // Ranks are written only when the match's League_2 id resolves to a stored league.
        // Otherwise the rank views keep whatever text they already had.
        final League tennisLeage = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), match.League_2);
        if (tennisLeage != null) {
            tvPlayer1Rank.setText(String.format(Locale.getDefault(), "%s rank: # %d", tennisLeage.Name, match.Player1ASinglesRank));
            tvPlayer2Rank.setText(String.format(Locale.getDefault(), "%s rank: # %d", tennisLeage.Name, match.Player2ASinglesRank));
        }

        // The odds block becomes visible whenever the list exists. Names and values are filled
        // only when the first entry has both lines; otherwise the block shows its previous or
        // layout text.
        if (match.Odds != null) {
            viewMatchOdds.setVisibility(View.VISIBLE);

            if (match.Odds.size() > 0 && match.Odds.get(0) != null && match.Odds.get(0).AwayLine != null && match.Odds.get(0).HomeLine != null) {
                tvPlayerOddsName1.setText(match.Player1ALastName);
                tvPlayerOddsName2.setText(match.Player2ALastName);
                // AwayLine goes to player 1 and HomeLine to player 2, the same away/home pairing
                // used for the set cells.
                tvPlayerOddsValue1.setText(SportsApplicationUtils.formatOdds(getActivity(), match.Odds.get(0).AwayLine));
                tvPlayerOddsValue2.setText(SportsApplicationUtils.formatOdds(getActivity(), match.Odds.get(0).HomeLine));
            }
        }
        else {
            viewMatchOdds.setVisibility(View.GONE);
        }

        // Resets the areas that depend on status. A redraw after updateWith then starts from
        // nothing, and each case re-shows only the parts that apply.
        viewGameScores.setVisibility(View.GONE);

        for (int i = 0; i<5; i++) {
            viewSets[i].setVisibility(View.GONE);
        }

        // Both shades are resolved up front; the live case picks one based on whether the material
        // dark theme is active.
        int green_dark = ContextCompat.getColor(this.requireActivity(), R.color.green_dark);
        int green_light = ContextCompat.getColor(this.requireActivity(), R.color.green_light);

        // Codes are handled as the inline comments label them. Any code not listed leaves the
        // status text and the set area as they were.
        switch (match.Status) {
            case 1: { //scheduled
                // A scheduled match shows either the "to be defined" text or a date and time such
                // as "Mar 4 @ 14:00", built from two DateUtils calls on the same start time.
                if (match.StartTimeTBD) {
                    tvMatchStatus.setText(R.string.game_details_fragment_to_be_defined);
                }
                else {
                    String gameTime = String.format(Locale.getDefault(), "%s @ %s", DateUtils.formatDateTime(getActivity(), match.getStartTime().getTime(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR), DateUtils.formatDateTime(getActivity(), match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                    tvMatchStatus.setText(gameTime);
                }

                viewAllSets.setVisibility(View.GONE);
                break;
            }
            case 2: //inprogress
            case 3: //final
            case 4: //delayed
            case 7: //to finish
            {
                viewAllSets.setVisibility(View.VISIBLE);

                // Only live matches show the point score row, and they colour the status and both
                // point scores green.
                if (match.Status == 2) {
                    tvMatchStatus.setText(R.string.live);
                    tvMatchStatus.setTextColor(SportsUIUtils.isMaterialDarkTheme(this.requireActivity()) ? green_dark : green_light);

                    viewGameScores.setVisibility(View.VISIBLE);
                    tvPlayer1GameScore.setText(match.Player1GameScore);
                    tvPlayer2GameScore.setText(match.Player2GameScore);
                    tvPlayer1GameScore.setTextColor(SportsUIUtils.isMaterialDarkTheme(this.requireActivity()) ? green_dark : green_light);
                    tvPlayer2GameScore.setTextColor(SportsUIUtils.isMaterialDarkTheme(this.requireActivity()) ? green_dark : green_light);
                }
                else if (match.Status == 4) {
                    tvMatchStatus.setText(R.string.delayed);
                }
                else if (match.Status == 7) {
                    // Status 7 shows the start time followed by "(to finish)".
                    tvMatchStatus.setText(String.format(Locale.getDefault(), "%s (to finish)", DateUtils.formatDateTime(getActivity(), match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME)));
                }

                if (match.Status == 3) { //final
                    StringBuilder finalResult = new StringBuilder();
                    finalResult.append("");
                    // SubStatus 1 reads "Final (retired)", 2 reads "Walkover", and any other value
                    // reads plain "Final".
                    switch (match.SubStatus) {
                        case 1:
                            finalResult.append("Final (retired)");
                            break;
                        case 2:
                            finalResult.append("Walkover");
                            break;
                        default:
                            finalResult.append("Final");
                            break;
                    }

                    tvMatchStatus.setText(finalResult);
                }

                if (match.Sets != null){
                    // A set counts as finished when its number is no greater than the total sets
                    // won. For example, after 6-4, 3-6 and 2-1 in the third set, the total is 2,
                    // so sets 1 and 2 are finished and set 3 is not.
                    int totalSetsFinished = match.Player1SetsWon + match.Player2SetsWon;

                    for (int i = 0; i < 5; i++) {
                        if (i < match.Sets.size()) {
                            TennisMatch.TennisMatchSet set = match.Sets.get(i);
                            // A null entry leaves its column GONE, because of the reset above.
                            if (set != null) {
                                viewSets[i].setVisibility(View.VISIBLE);

                                setupTennisSet(i, totalSetsFinished, set);
                            }
                        }
                        else {
                            // Slots past the reported sets stay INVISIBLE, not GONE, so they keep
                            // their width and the table keeps five columns. They are filled with
                            // 0-0 so that text from an earlier draw is overwritten.
                            viewSets[i].setVisibility(View.INVISIBLE);

                            TennisMatch.TennisMatchSet set = new TennisMatch.TennisMatchSet();
                            set.Player1Score = 0;
                            set.Player2Score = 0;
                            set.Player1SubScore = 0;
                            set.Player2SubScore = 0;

                            setupTennisSet(i, totalSetsFinished, set);
                        }
                    }
                }
                break;
            }
            case 5: { //postponed
                tvMatchStatus.setText(R.string.games_adapter_postponed);
                viewAllSets.setVisibility(View.GONE);
                break;
            }
            case 6: { //cancelled
                tvMatchStatus.setText(R.string.games_adapter_cancelled);
                viewAllSets.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Draws both cells of one set. Each score is shown as games, followed by the sub score as a
     * 70% superscript when it is above 0. For a finished set, each player's cell is bolded on its
     * own: the sub scores are compared first, and the game counts only when that comparison does
     * not make this player the winner. For example, 7 with a sub score of 7 against 6 with a sub
     * score of 5 bolds player 1. Unfinished sets always get the regular typeface, which also
     * clears bold left from a previous draw.
     */
    private void setupTennisSet(int setNumber, int totalSetsFinished, TennisMatch.TennisMatchSet set) {
        SpannableStringBuilder scorePlayer1 = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", set.Player1Score));
        if (set.getPlayer1SubScore() > 0) {
            SpannableStringBuilder textLarge = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", set.getPlayer1SubScore()));
            textLarge.setSpan(new SuperscriptSpan(), 0, textLarge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLarge.setSpan(new RelativeSizeSpan(0.7f), 0, textLarge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            scorePlayer1.append(textLarge);
        }
        tvPlayer1Sets[setNumber].setText(scorePlayer1);
        // Uses the same finished-set rule that displayGameDetails computes from total sets won,
        // with setNumber 0-based.
        if (totalSetsFinished >= setNumber + 1) { //set already finished
            if (set.getPlayer1SubScore() > set.getPlayer2SubScore()) {
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
            }
            else if (set.Player1Score > set.Player2Score) {
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
            }
            else {
                // Covers a lost set and also equal scores, such as the 0-0 placeholder.
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT);
            }
        }
        else {
            tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT);
        }

        SpannableStringBuilder scorePlayer2 = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", set.Player2Score));
        if (set.getPlayer2SubScore() > 0) {
            SpannableStringBuilder textLarge = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", (set.getPlayer2SubScore())));
            textLarge.setSpan(new SuperscriptSpan(), 0, textLarge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLarge.setSpan(new RelativeSizeSpan(0.7f), 0, textLarge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            scorePlayer2.append(textLarge);
        }
        tvPlayer2Sets[setNumber].setText(scorePlayer2);
        // Mirrors the player 1 logic with the comparisons reversed.
        if (totalSetsFinished >= setNumber + 1) { //set already finished
            if (set.getPlayer2SubScore() > set.getPlayer1SubScore()) {
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
            }
            else if (set.Player2Score > set.Player1Score) {
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
            }
            else {
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT);
            }
        }
        else {
            tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT);
        }
    }
}
