/*
 * Draws one tennis match row: alert count badges from locally stored notifications, an
 * initial-and-last-name label and a flag image per player, a status area chosen by the match's
 * numeric Status, and up to five set score columns. bindMatch first resets every view that a
 * status branch may turn on, so values left from an earlier bind do not carry over. It then lets
 * the status branch show only what that state needs, and last hands each set to setupTennisSet.
 * The three view lists are parallel, with index i standing for set i+1, and setupTennisSet uses
 * the count of completed sets to decide which scores are bold.
 */
package dalvilin.sports.adapter.viewholders

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemMatchTennisBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

/**
 * View holder for tennis match item on the match lists.
 */
class TennisMatchListViewHolder(itemView: View) :
    BaseHeaderFooterAdapter.ViewHolder(itemView) {

    private val binding = ListItemMatchTennisBinding.bind(itemView)

    /**
     * Player 1 is drawn on the away row, so these cells hold player 1's score for sets 1 to 5.
     */
    private val tvPlayer1Sets = listOf(
        binding.tvSetAway1,
        binding.tvSetAway2,
        binding.tvSetAway3,
        binding.tvSetAway4,
        binding.tvSetAway5
    )
    /**
     * Player 2 is drawn on the home row, in the same set order as the away cells.
     */
    private val tvPlayer2Sets = listOf(
        binding.tvSetHome1,
        binding.tvSetHome2,
        binding.tvSetHome3,
        binding.tvSetHome4,
        binding.tvSetHome5
    )
    /**
     * One container per set, shown or hidden as a whole column.
     */
    private val viewSets = listOf(
        binding.viewSet1,
        binding.viewSet2,
        binding.viewSet3,
        binding.viewSet4,
        binding.viewSet5
    )

    /**
     * When shouldDisplayDate is true, the scheduled and final states add a "MMM d" date to their
     * status text.
     */
    fun bindMatch(match: TennisMatch, shouldDisplayDate: Boolean = false) {
        val context = itemView.context
        val localStorage = LocalStorage.from(context)

        binding.countView.visibility = View.INVISIBLE
        binding.matchAlertCountView.visibility = View.GONE
        // Both badges appear only when the stored map has a non-empty list for this MatchID. The
        // status branches below then hide matchAlertCountView for scheduled matches and countView
        // for live, delayed, suspended and final ones, so postponed and cancelled matches are the
        // only ones that keep both.
        if(localStorage.tennisMatchNotifications != null) {
            val notifications = localStorage.tennisMatchNotifications[match.MatchID]
            if(notifications != null) {
                if(notifications.size > 0) {
                    binding.countView.visibility = View.VISIBLE
                    binding.countView.setCount(notifications.size)

                    binding.matchAlertCountView.visibility = View.VISIBLE
                    binding.matchAlertCountView.setCount(notifications.size)
                }
            }
        }

        // Only the first letter of each A first name is used, and a null first name leaves the
        // initial empty. First name "Ana" with last name "Lee" gives "A. Lee", and a null first
        // name gives ". Lee".
        var strPlayers1Initials = ""
        var strPlayers2Initials = ""

        if(match.Player1AFirstName != null) {
            strPlayers1Initials += match.Player1AFirstName[0]
        }

        if(match.Player2AFirstName != null) {
            strPlayers2Initials += match.Player2AFirstName[0]
        }

        binding.tvAwayTeamName.text = String.format(Locale.getDefault(), "%s. %s", strPlayers1Initials , match.Player1ALastName)
        binding.tvHomeTeamName.text = String.format(Locale.getDefault(), "%s. %s", strPlayers2Initials , match.Player2ALastName)

        var imagePath = context.getString(R.string.imageBaseURL)
        // Locale.US keeps the ID as ASCII digits in the URL, so country ID 12 gives the base URL
        // followed by "/flags/flag_12.png".
        imagePath += String.format(Locale.US, "/flags/flag_%d.png", match.Player1ACountryID)
        SportsUIUtils.displayImage(binding.ivAwayTeamLogo, imagePath)

        // The path is read from the resource again; appending to the first path would chain both
        // flag suffixes.
        imagePath = context.getString(R.string.imageBaseURL)
        imagePath += String.format(Locale.US, "/flags/flag_%d.png", match.Player2ACountryID)
        SportsUIUtils.displayImage(binding.ivHomeTeamLogo, imagePath)

        // These are the views that only some status branches turn on, so they start hidden on
        // every bind.
        binding.ivAwayWinner.visibility = View.INVISIBLE
        binding.ivHomeWinner.visibility = View.INVISIBLE
        binding.viewGameScore.visibility = View.GONE
        binding.tvMatchStatus.visibility = View.GONE

        // All five set columns start hidden, and the set drawing at the end shows the ones that
        // have data.
        for (setIndex in viewSets.indices) {
            viewSets[setIndex].visibility = View.GONE
        }

        // This is a resource id, resolved to a color through ContextCompat below. The green and
        // blue values are already colors and are passed straight to setters.
        val textColorResourceId = SportsUIUtils.getResourceByAttribute(
            context,
            R.attr.secondaryTextColor
        )
        val greenTextColor = SportsUIUtils.getAttributeColor(
            context,
            R.attr.greenTextColor
        )
        val blueTextColor = SportsUIUtils.getAttributeColor(
            context,
            R.attr.blueTextColor
        )
        // Restores the default status color, because the Live branch turns this same view green.
        binding.tvMatchStatus.setTextColor(
            ContextCompat.getColor(
                itemView.context, textColorResourceId
            )
        )

        //Draw the status of the game on the UI.
        when(match.Status) {
            // Scheduled: only the start time shows. With the date it reads like "Mar 5 @ 7:30 PM",
            // and without it like "7:30 PM".
            1 -> {
                binding.tvStatus.visibility = View.VISIBLE

                //Draw the start time of the match on the UI.
                if (shouldDisplayDate) {
                    binding.tvStatus.text = String.format(
                        "%s @ %s",
                        DateFormat.format("MMM d", match.getStartTime()),
                        DateFormat.format("h:mm a", match.getStartTime())
                    )
                } else {
                    binding.tvStatus.text = DateFormat.format(
                        "h:mm a",
                        match.getStartTime()
                    )
                }

                binding.ivAwayWinner.visibility = View.INVISIBLE
                binding.ivHomeWinner.visibility = View.INVISIBLE
                binding.matchAlertCountView.visibility = View.GONE
            }
            // Postponed and cancelled show only a fixed string, and their set scores are skipped
            // further down.
            5 -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setText(R.string.games_adapter_postponed)
            }
            6 -> {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.setText(R.string.games_adapter_cancelled)
            }
            // States 2, 4 and 7 share the game-score layout and the serving marker, and differ
            // only in the status label.
            2, 4, 7 -> {
                //Draw the status of the game on the UI.
                binding.tvStatus.visibility = View.GONE
                binding.tvMatchStatus.visibility = View.VISIBLE
                binding.countView.visibility = View.GONE

                when(match.Status) {
                    2 -> {
                        // Live is the only label colored green; Delayed keeps the secondary color
                        // set above.
                        binding.tvMatchStatus.text = "Live"
                        binding.tvMatchStatus.setTextColor(greenTextColor)
                    }
                    4 -> {
                        binding.tvMatchStatus.text = "Delayed"
                    }
                    // If getStartTime() is null, the let block is skipped and the status text is
                    // set to null.
                    7 -> {
                        binding.tvMatchStatus.text = match.getStartTime()?.let { String.format(
                            Locale.getDefault(),
                            "%s (to finish)",
                            DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_TIME)
                        ) }
                    }
                }

                binding.viewGameScore.visibility = View.VISIBLE
                // The in-progress game scores are always green, whichever state of the three
                // applies.
                binding.tvGameScore1.text = match.Player1GameScore
                binding.tvGameScore2.text = match.Player2GameScore
                binding.tvGameScore1.setTextColor(greenTextColor)
                binding.tvGameScore2.setTextColor(greenTextColor)

                // Mark the serving player.
                if(match.ServingCode == 1) {
                    binding.ivAwayWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivAwayWinner.setColorFilter(greenTextColor)
                }
                else if(match.ServingCode == 2) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivHomeWinner.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivHomeWinner.setColorFilter(greenTextColor)
                }
            }
            // Final: the label is an optional date prefix plus the SubStatus wording. With the
            // date on and SubStatus 1 it reads "Mar 5 - Final (retired)", and SubStatus 0 gives
            // "Final".
            3 -> {
                binding.tvStatus.visibility = View.GONE
                binding.tvMatchStatus.visibility = View.VISIBLE
                binding.countView.visibility = View.GONE

                var strDisplayDate = ""
                if(shouldDisplayDate) {
                    strDisplayDate += String.format("%s - ", DateFormat.format("MMM d", match.getStartTime()))
                }
                when(match.SubStatus) {
                    2 -> {
                        strDisplayDate += "Walkover"
                    }
                    1 -> {
                        strDisplayDate += "Final (retired)"
                    }
                    else -> {
                        strDisplayDate += "Final"
                    }
                }
                binding.tvMatchStatus.text = strDisplayDate

                // Mark the winner.
                if(match.WinnerCode == 1) {
                    binding.ivAwayWinner.visibility = View.VISIBLE
                    binding.ivAwayWinner.setImageResource(R.drawable.ic_checkmark)
                    binding.ivAwayWinner.setColorFilter(blueTextColor)
                }
                else if(match.WinnerCode == 2) {
                    binding.ivHomeWinner.visibility = View.VISIBLE
                    binding.ivHomeWinner.setImageResource(R.drawable.ic_checkmark)
                    binding.ivHomeWinner.setColorFilter(blueTextColor)
                }
            }
        }

        //Draw the scores on the UI.
        if(match.Sets != null) {
            when(match.Status) {
                1, 5, 6 -> {
                    // Returning here keeps every set column hidden for these states.
                    return //No need to proceed, scheduled, postponed and cancelled matches have no sets to show.
                }
            }

            // Sets won by both players together count the finished sets. A 2–1 lead gives 3, so
            // set columns 1 to 3 are treated as finished and set 4 as in progress.
            var setsCompleted = match.Player1SetsWon + match.Player2SetsWon
            // All five slots are visited. A present set is shown and filled, a null entry inside
            // the list stays hidden, and a slot past the list's end is made INVISIBLE, which keeps
            // its space in the layout, unlike GONE.
            for(setIndex in 0..4) {
                var tennisSet: TennisMatch.TennisMatchSet?
                if(setIndex < match.Sets.size) {
                    tennisSet = match.Sets[setIndex]
                    if(tennisSet != null) {
                        viewSets[setIndex].visibility = View.VISIBLE
                        setupTennisSet(setIndex, setsCompleted, tennisSet)
                    }
                }
                else {
                    viewSets[setIndex].visibility = View.INVISIBLE

                    // A zeroed set is still bound to a hidden column, so its cells get "0" text
                    // and a plain typeface instead of keeping values from an earlier bind.
                    tennisSet = TennisMatch.TennisMatchSet()
                    tennisSet.Player1Score = 0
                    tennisSet.Player2Score = 0
                    tennisSet.Player1SubScore = 0
                    tennisSet.Player2SubScore = 0

                    setupTennisSet(setIndex, setsCompleted, tennisSet)
                }
            }
        }
    }

    /**
     * Writes both players' cells for one set. Each cell shows the main score, followed by the sub
     * score in superscript at 70% size when that sub score is above zero, so 7 with a sub score of
     * 5 shows as "7" with a small raised "5". A finished set bolds the player with the higher sub
     * score, or failing that the higher main score.
     */
    private fun setupTennisSet(setNumber: Int, setsCompleted: Int, tennisSet: TennisMatch.TennisMatchSet) {
        // Player 1 score items.
        var strScore = String.format(Locale.getDefault(), "%d", tennisSet.Player1Score)
        val builderPlayer1Score =
            SpannableStringBuilder(
                strScore
            )

        if(tennisSet.player1SubScore > 0) {
            strScore = String.format(Locale.getDefault(), "%d", tennisSet.player1SubScore)

            val superStr =
                SpannableStringBuilder(
                    strScore
                )
            superStr.setSpan(SuperscriptSpan(), 0, superStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            superStr.setSpan(RelativeSizeSpan(0.7f), 0, superStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            builderPlayer1Score.append(superStr)
        }

        tvPlayer1Sets[setNumber].setText(builderPlayer1Score)
        // A set counts as finished when the completed count reaches its 1-based number. With
        // setsCompleted 2, indexes 0 and 1 are finished and index 2 is not.
        if(setsCompleted >= setNumber + 1) {
            // The sub scores are compared first. Only when player 1's sub score is not higher are
            // the main scores compared, so 6–4 with zero sub scores bolds player 1.
            if(tennisSet.player1SubScore > tennisSet.player2SubScore) {
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
            }
            else {
                if(tennisSet.Player1Score > tennisSet.Player2Score) {
                    tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
                }
                else {
                    tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT)
                }
            }
        }
        else {
            // An unfinished set is always plain, which also clears bold left on this cell by an
            // earlier bind.
            tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT)
        }

        // Player 2 score items.
        strScore = String.format(Locale.getDefault(), "%d", tennisSet.Player2Score)
        val builderPlayer2Score =
            SpannableStringBuilder(
                strScore
            )

        if(tennisSet.player2SubScore > 0) {
            strScore = String.format(Locale.getDefault(), "%d", tennisSet.player2SubScore)

            val superStr =
                SpannableStringBuilder(
                    strScore
                )
            superStr.setSpan(SuperscriptSpan(), 0, superStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            superStr.setSpan(RelativeSizeSpan(0.7f), 0, superStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            builderPlayer2Score.append(superStr)
        }

        tvPlayer2Sets[setNumber].setText(builderPlayer2Score)
        if(setsCompleted >= setNumber + 1) { // The set is over once the completed sets reach it.
            if(tennisSet.player2SubScore > tennisSet.player1SubScore) {
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
            }
            else {
                if(tennisSet.Player2Score > tennisSet.Player1Score) {
                    tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD)
                }
                else {
                    //Make both players non-bold if the set was a tie.
                    tvPlayer2Sets[setNumber].setTypeface(
                        Typeface.DEFAULT
                    )
                }
            }
        }
        else {
            // Player 2's cell for an unfinished set is likewise always plain.
            tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT)
        }
    }
}
