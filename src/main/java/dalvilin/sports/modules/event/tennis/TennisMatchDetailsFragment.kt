/*
 * Shows one tennis match's details: a header, both players, the match status, set scores, and
 * money-line odds with a derived win chance. onCreateView inflates the view binding. onViewCreated
 * labels the set columns and runs TennisMatchDetailsFragmentOnViewCreatedMatchCollector while the
 * view is at least STARTED. displayMatch fills every section from a TennisMatch and calls
 * displayScores for the statuses that have scores. The view model is shared with the host
 * activity, and its league supplies the name and ID used by the rank captions, the line history
 * screen and the player screen.
 */
package dalvilin.sports.modules.event.tennis

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTennisMatchDetailsBinding
import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.modules.player.tennis.TennisPlayerActivity
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.ApplicationUtils
import dalvilin.sportslib.utils.UIUtils

class TennisMatchDetailsFragment : Fragment() {

    /**
     * Scoped to the host activity by activityViewModels, so this fragment and the activity share
     * one instance. It is internal rather than private, so other code in the module can reach it.
     */
    internal val viewModel: TennisMatchActivityViewModel by activityViewModels()
    private var _binding: FragmentTennisMatchDetailsBinding? = null
    /**
     * The getter force-unwraps _binding, so it works only after onCreateView has assigned it; any
     * earlier access throws.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentTennisMatchDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The embedded newline stacks "Set" over the number in each column header. These labels
        // are set once, while displayScores only toggles the headers' visibility.
        binding.tvSet1Header.text = "Set\n1"
        binding.tvSet2Header.text = "Set\n2"
        binding.tvSet3Header.text = "Set\n3"
        binding.tvSet4Header.text = "Set\n4"
        binding.tvSet5Header.text = "Set\n5"

        // The coroutine uses the view's lifecycle. repeatOnLifecycle cancels the block when the
        // view drops below STARTED and starts it again on each return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                TennisMatchDetailsFragmentOnViewCreatedMatchCollector(this@TennisMatchDetailsFragment).invoke(this)
            }
        }
    }

    /**
     * Rebuilds every section from the given match and replaces the click and refresh listeners, so
     * each listener captures the latest match. Calling it again with a new match overwrites all
     * earlier text, visibility and handlers.
     */
    internal fun displayMatch(match: TennisMatch) {
        // header
        if (match.TournamentName != null && match.RoundTitle != null) {
            // With both parts present this gives "Tournament - Round". When only RoundTitle
            // exists, or both are null, the last branch assigns RoundTitle, which may be null and
            // so empty the header.
            binding.tvHeader.text = String.format("%s - %s", match.TournamentName, match.RoundTitle)
        } else if (match.TournamentName != null) {
            binding.tvHeader.text = match.TournamentName
        } else {
            binding.tvHeader.text = match.RoundTitle
        }

        // Both player rows share playerTapped, which tells them apart by comparing the clicked
        // view with each layout.
        binding.layoutPlayer1.setOnClickListener { v ->
            playerTapped(match, v)
        }

        // player 1 info
        if (match.Player1AFirstName != null) {
            // A missing first name falls back to the last name alone, which avoids a "null Smith"
            // label.
            binding.tvPlayer1Name.text = String.format("%s %s", match.Player1AFirstName, match.Player1ALastName)
        } else {
            binding.tvPlayer1Name.text = match.Player1ALastName
        }
        binding.tvPlayer1Country.text = match.Player1ACountryName
        // With no country ID the flag is cleared explicitly, so a flag from an earlier call does
        // not stay in the view.
        match.Player1ACountryID?.let {
            UIUtils.displayImage(binding.ivPlayer1Flag, Functions.getCountryLogo(requireActivity(), it))
        } ?: run {
            binding.ivPlayer1Flag.setImageDrawable(null)
        }

        // A rank of 0 or less hides the caption and the value. INVISIBLE keeps their space, so the
        // layout does not shift between matches.
        if (match.Player1ASinglesRank > 0) {
            binding.tvPlayer1RankCaption.visibility = View.VISIBLE
            binding.tvPlayer1Rank.visibility = View.VISIBLE
            binding.tvPlayer1RankCaption.text = String.format("%s rank:", viewModel.league.Name)
            binding.tvPlayer1Rank.text = String.format("# %d", match.Player1ASinglesRank)
        } else {
            binding.tvPlayer1RankCaption.visibility = View.INVISIBLE
            binding.tvPlayer1Rank.visibility = View.INVISIBLE
        }


        binding.layoutPlayer2.setOnClickListener { v ->
            playerTapped(match, v)
        }

        // player 2 info
        if (match.Player2AFirstName != null) {
            binding.tvPlayer2Name.text = String.format("%s %s", match.Player2AFirstName, match.Player2ALastName)
        } else {
            binding.tvPlayer2Name.text = match.Player2ALastName
        }
        binding.tvPlayer2Country.text = match.Player2ACountryName
        match.Player2ACountryID?.let {
            UIUtils.displayImage(binding.ivPlayer2Flag, Functions.getCountryLogo(requireActivity(), it))
        } ?: run {
            binding.ivPlayer2Flag.setImageDrawable(null)
        }
        if (match.Player2ASinglesRank > 0) {
            binding.tvPlayer2RankCaption.visibility = View.VISIBLE
            binding.tvPlayer2Rank.visibility = View.VISIBLE
            binding.tvPlayer2RankCaption.text = String.format("%s rank:", viewModel.league.Name)
            binding.tvPlayer2Rank.text = String.format("# %d", match.Player2ASinglesRank)
        } else {
            binding.tvPlayer2RankCaption.visibility = View.INVISIBLE
            binding.tvPlayer2Rank.visibility = View.INVISIBLE
        }


        // match status
        val status = match.Status
        // Only statuses 2, 3, 4 and 7 call displayScores. Statuses 1, 5, 6 and any other value
        // leave the score section as it was. A status outside 1–7 changes neither the status text
        // nor its color.
        when (status) {
            1 -> {
                // The start time is formatted with a pattern such as "Mar 5 @ 3:30 PM".
                binding.tvMatchStatus.text = DateFormat.format("MMM d @ h:mm a", match.getStartTime())
                binding.tvMatchStatus.setTextColor(UIUtils.getAttributeColor(requireActivity(), R.attr.secondaryTextColor))
            }
            2 -> {
                binding.tvMatchStatus.setText(R.string.live)
                binding.tvMatchStatus.setTextColor(UIUtils.getAttributeColor(requireActivity(), R.attr.greenTextColor))
                displayScores(match)
            }
            4 -> {
                binding.tvMatchStatus.setText(R.string.delayed)
                binding.tvMatchStatus.setTextColor(UIUtils.getAttributeColor(requireActivity(), R.attr.secondaryTextColor))
                displayScores(match)
            }
            7 -> {
                // This branch shows the same start time as status 1, followed by " (to finish)",
                // and also shows scores.
                binding.tvMatchStatus.text = String.format("%s (to finish)", DateFormat.format("MMM d @ h:mm a", match.getStartTime()))
                binding.tvMatchStatus.setTextColor(UIUtils.getAttributeColor(requireActivity(), R.attr.secondaryTextColor))
                displayScores(match)
            }
            3 -> {
                // SubStatus only refines the label for this branch: 1 gives "Final (retired)", 2
                // gives "Walkover", and any other value gives "Final".
                when (match.SubStatus) {
                    1 -> binding.tvMatchStatus.text = "Final (retired)"
                    2 -> binding.tvMatchStatus.text = "Walkover"
                    else -> binding.tvMatchStatus.text = "Final"
                }
                binding.tvMatchStatus.setTextColor(UIUtils.getAttributeColor(requireActivity(), R.attr.secondaryTextColor))
                displayScores(match)
            }
            5 -> {
                binding.tvMatchStatus.setText(R.string.postponed)
                binding.tvMatchStatus.setTextColor(UIUtils.getAttributeColor(requireActivity(), R.attr.redTextColor))
            }
            6 -> {
                binding.tvMatchStatus.setText(R.string.cancelled)
                binding.tvMatchStatus.setTextColor(UIUtils.getAttributeColor(requireActivity(), R.attr.redTextColor))
            }
        }

        // display odds
        match.Odds?.let { list ->
            binding.tvOddsPlayer1Name.text = match.Player1ALastName
            binding.tvOddsPlayer2Name.text = match.Player2ALastName

            // Only the first entry with LineType 1 is used. If there is no such entry, or Odds is
            // null, the whole odds block is GONE.
            list.firstOrNull { it.LineType == 1 }
                ?.let { odds ->
                    val player1Odds = odds.AwayLine
                    // AwayLine is treated as player 1's line and HomeLine as player 2's, and the
                    // rest of the block keeps that pairing.
                    val player2Odds = odds.HomeLine

                    binding.layoutMatchOdds.visibility = View.VISIBLE
                    binding.tvPlayer1Odds.text = ApplicationUtils.formatOdds(requireActivity(), player1Odds)
                    binding.tvPlayer2Odds.text = ApplicationUtils.formatOdds(requireActivity(), player2Odds)

                    // Equal lines, including both null, give a fixed 50/50 text, so the conversion
                    // below never runs for them.
                    if (player1Odds == player2Odds) {
                        binding.tvWinPct.text = "50/50 chance to win"
                    } else {
                        // implied probability from the money line, then normalized to 100
                        val player1Pct = if (player1Odds!! < 0) kotlin.math.abs(player1Odds) / (kotlin.math.abs(player1Odds) + 100f) else 100f / (player1Odds + 100f)
                        val player2Pct = if (player2Odds!! < 0) kotlin.math.abs(player2Odds) / (kotlin.math.abs(player2Odds) + 100f) else 100f / (player2Odds + 100f)

                        // Each share is divided by the sum of both to remove the overround. For
                        // example, -150 gives 150/250 = 0.600 and +130 gives 100/230 ≈ 0.435.
                        // Player 1 then gets 0.600/1.035 × 100 ≈ 58 and player 2 ≈ 42.
                        val player1Win = player1Pct / (player1Pct + player2Pct) * 100f
                        val player2Win = player2Pct / (player1Pct + player2Pct) * 100f

                        val winningPlayerStr = SpannableStringBuilder()
                        // A tie after normalization goes to the else branch. For example, -100 and
                        // +100 both give 0.5, so player 2 is shown at "50%".
                        if (player1Win > player2Win) {
                            val italStart = winningPlayerStr.length
                            winningPlayerStr.append(String.format("%s to win = ", match.Player1ALastName))
                            winningPlayerStr.setSpan(StyleSpan(Typeface.ITALIC), italStart, winningPlayerStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            val italStart2 = winningPlayerStr.length
                            // Both starts equal the current length, so the bold span and the
                            // second italic span cover exactly the appended percentage. The number
                            // is then bold italic after an italic name.
                            val boldStart = winningPlayerStr.length
                            winningPlayerStr.append(String.format("%.0f%%", player1Win))
                            winningPlayerStr.setSpan(StyleSpan(Typeface.BOLD), boldStart, winningPlayerStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            winningPlayerStr.setSpan(StyleSpan(Typeface.ITALIC), italStart2, winningPlayerStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            val italStart = winningPlayerStr.length
                            winningPlayerStr.append(String.format("%s to win = ", match.Player2ALastName))
                            winningPlayerStr.setSpan(StyleSpan(Typeface.ITALIC), italStart, winningPlayerStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            val italStart2 = winningPlayerStr.length
                            val boldStart = winningPlayerStr.length
                            winningPlayerStr.append(String.format("%.0f%%", player2Win))
                            winningPlayerStr.setSpan(StyleSpan(Typeface.BOLD), boldStart, winningPlayerStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            winningPlayerStr.setSpan(StyleSpan(Typeface.ITALIC), italStart2, winningPlayerStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        binding.tvWinPct.text = winningPlayerStr
                    }

                    // The line history screen gets the league ID, the fixed value 1 matching the
                    // LineType filter above, and the whole match.
                    binding.btnLineHistory.setOnClickListener {
                        LineHistoryActivity.start(requireActivity(), viewModel.league.LeagueID, 1, match)
                    }
                } ?: run {
                    binding.layoutMatchOdds.visibility = View.GONE
                }
        } ?: run {
            binding.layoutMatchOdds.visibility = View.GONE
        }

        // Statuses 1, 2, 4 and 7 ask the shared view model to reload this match ID. Every other
        // status stops the spinner at once, because nothing is reloaded.
        binding.swipeLayout.setOnRefreshListener {
            when (match.Status) {
                2,
                1,
                4,
                7 -> {
                    viewModel.loadMatch(match.MatchID)
                }
                else -> {
                    binding.swipeLayout.setRefreshing(false)
                }
            }
        }
    }

    /**
     * Fills up to five set columns from match.Sets. Columns past the end of the list are hidden
     * and cleared, so a shorter match never shows leftover scores.
     */
    private fun displayScores(match: TennisMatch) {
        binding.layoutMatchScore.visibility = View.VISIBLE

        binding.tvScorePlayer1Name.text = match.Player1ALastName
        binding.tvScorePlayer2Name.text = match.Player2ALastName

        // Status 3 takes the "Final" branch in displayMatch. For it the game score text is
        // cleared, while every other status shows the game scores from the match.
        if (match.Status != 3) {
            binding.tvPlayer1GameScore.text = match.Player1GameScore
            binding.tvPlayer2GameScore.text = match.Player2GameScore
        } else {
            binding.tvPlayer1GameScore.text = null
            binding.tvPlayer2GameScore.text = null
        }

        // All headers are first hidden and then made visible again only for sets that exist, which
        // resets any state from an earlier call.
        val setHeaders = arrayOf(binding.tvSet1Header, binding.tvSet2Header, binding.tvSet3Header, binding.tvSet4Header, binding.tvSet5Header)
        for (i in 0..4) {
            setHeaders[i].visibility = View.INVISIBLE
        }

        val player1Scores = arrayOf(binding.tvPlayer1Set1Score, binding.tvPlayer1Set2Score, binding.tvPlayer1Set3Score, binding.tvPlayer1Set4Score, binding.tvPlayer1Set5Score)
        val player2Scores = arrayOf(binding.tvPlayer2Set1Score, binding.tvPlayer2Set2Score, binding.tvPlayer2Set3Score, binding.tvPlayer2Set4Score, binding.tvPlayer2Set5Score)

        // The total of sets won by both players counts the completed sets. A set whose index is at
        // or beyond this total is shown without bolding.
        val numSets = match.Player1SetsWon + match.Player2SetsWon
        for (i in 0..4) {
            val sets = match.Sets
            // A null Sets list is handled like an empty one: each of the five columns goes to the
            // else branch.
            if (sets != null && sets.size > i) {
                val set = sets[i]
                setHeaders[i].visibility = View.VISIBLE

                val player1Score = SpannableStringBuilder(set.Player1Score.toString())
                // A sub-score is appended as a superscript at 70% size, so "7" with sub-score 5
                // reads as "7⁵" in one TextView.
                if (set.Player1SubScore != null) {
                    val subScore = SpannableStringBuilder(set.player1SubScore.toString())
                    subScore.setSpan(SuperscriptSpan(), 0, subScore.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    subScore.setSpan(RelativeSizeSpan(0.7f), 0, subScore.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    player1Score.append(subScore)
                }
                player1Scores[i].text = player1Score

                val player2Score = SpannableStringBuilder(set.Player2Score.toString())
                if (set.Player2SubScore != null) {
                    val subScore = SpannableStringBuilder(set.player2SubScore.toString())
                    subScore.setSpan(SuperscriptSpan(), 0, subScore.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    subScore.setSpan(RelativeSizeSpan(0.7f), 0, subScore.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    player2Score.append(subScore)
                }
                player2Scores[i].text = player2Score

                // Both typefaces are reset first, so a bold from an earlier call cannot remain on
                // a set that no longer has a winner.
                player1Scores[i].typeface = Typeface.DEFAULT
                player2Scores[i].typeface = Typeface.DEFAULT
                // With sets won at 1–1 and the third set at 3–2, numSets is 2. The check 2 >= 3
                // fails, so the set in progress stays unbolded.
                if (numSets >= i + 1) {
                    // The set score is compared first. If the set scores differ, the sub-score
                    // comparison decides only when player 1's set score is lower. Equal set and
                    // sub-scores leave both columns regular.
                    if (set.Player1Score > set.Player2Score || (set.getPlayer1SubScore() > set.getPlayer2SubScore())) {
                        player1Scores[i].typeface = Typeface.DEFAULT_BOLD
                    } else if (set.Player2Score > set.Player1Score || (set.getPlayer2SubScore() > set.getPlayer1SubScore())) {
                        player2Scores[i].typeface = Typeface.DEFAULT_BOLD
                    }
                }
            } else {
                setHeaders[i].visibility = View.INVISIBLE
                player1Scores[i].text = null
                player2Scores[i].text = null
            }
        }
    }

    /**
     * Builds the extras for the player screen. The name follows the same first-name fallback as
     * the player rows.
     */
    private fun playerTapped(match: TennisMatch, view: View) {
        var playerID = 0
        var name = ""
        // The when compares the clicked view with each binding layout. A view matching neither
        // leaves the ID at 0 and the name empty.
        when (view) {
            binding.layoutPlayer1 -> {
                playerID = match.Player1AID
                name = if (match.Player1AFirstName != null) {
                    match.Player1AFirstName + " " + match.Player1ALastName
                } else {
                    match.Player1ALastName!!
                }
            }
            binding.layoutPlayer2 -> {
                playerID = match.Player2AID
                name = if (match.Player2AFirstName != null) {
                    match.Player2AFirstName + " " + match.Player2ALastName
                } else {
                    match.Player2ALastName!!
                }
            }
        }

        // The league comes from the shared view model, and the player ID and display name come
        // from the tapped row. Each is passed as an extra under its own string key.
        val intent = Intent(requireActivity(), TennisPlayerActivity::class.java)
        intent.putExtra("kExtraLeagueId", viewModel.league.LeagueID)
        intent.putExtra("kExtraPlayerId", playerID)
        intent.putExtra("kExtraPlayerName", name)
        startActivity(intent)
    }
}
