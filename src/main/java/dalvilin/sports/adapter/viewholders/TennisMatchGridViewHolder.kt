/*
 * Binds one tennis match to a grid list row. bind first hides every optional view and restores the
 * default status colour, because a recycled holder still shows whatever the previous match set. It
 * then fills in the names and flags, and branches on Status to reveal at most one block: the
 * status text, the in-match score layout or the completed score layout. Status values outside the
 * handled branches leave all of these hidden. All holders share one companion timeFormatter.
 */
package dalvilin.sports.adapter.viewholders

import android.view.View

import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTennisMatchGridBinding
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

class TennisMatchGridViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {

    private val binding = ListItemTennisMatchGridBinding.bind(itemView)

    companion object {
        // One "h:mm a" US-locale formatter serves every holder, so a 15:05 start time is shown as
        // "3:05 PM".
        private val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)
    }

    fun bind(match: TennisMatch) {

        // Hide and reset views
        binding.ivPlayer1Indicator.visibility = View.GONE
        binding.ivPlayer2Indicator.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
        binding.layoutInMatchView.visibility = View.GONE
        binding.tvInMatchStatus.visibility = View.GONE
        binding.layoutCompletedScore.visibility = View.GONE
        // This restores the primary colour after the postponed/cancelled branch painted tvStatus
        // red for an earlier match bound to this holder.
        binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))

        // Set player names
        binding.tvPlayer1Name.text = match.Player1ALastName
        binding.tvPlayer2Name.text = match.Player2ALastName

        // Set player country flags
        if (match.Player1ACountryID == null) {
            binding.ivPlayer1Flag.setImageDrawable(null)
        } else {
            UIUtils.displayImage(binding.ivPlayer1Flag, Functions.getCountryLogo(itemView.context, match.Player1ACountryID))
        }
        if (match.Player2ACountryID == null) {
            binding.ivPlayer2Flag.setImageDrawable(null)
        } else {
            UIUtils.displayImage(binding.ivPlayer2Flag, Functions.getCountryLogo(itemView.context, match.Player2ACountryID))
        }

        when {

            /*****************************************************************
             * Not started
             *****************************************************************/
            match.Status == 1 -> {
                binding.tvStatus.visibility = View.VISIBLE
                // TBD takes precedence over any start time that is present.
                if (match.StartTimeTBD) {
                    binding.tvStatus.setText(R.string.abbr_to_be_determined)
                } else if (match.getStartTime() != null) {
                    binding.tvStatus.text = timeFormatter.format(match.getStartTime()!!)
                }
            }

            /*****************************************************************
             * In match
             *****************************************************************/
            match.Status == 2 || match.Status == 4 || match.Status == 7 -> {
                binding.layoutInMatchView.visibility = View.VISIBLE
                binding.tvInMatchStatus.visibility = View.VISIBLE
                // Status 7 with no start time yields null and blanks the label. The else branch
                // only satisfies the when expression, since the outer branch admits only 2, 4 and
                // 7.
                binding.tvInMatchStatus.text = when (match.Status) {
                    2 -> "Live"
                    4 -> "Delayed"
                    7 -> match.getStartTime()?.let { String.format("%s (to finish)", timeFormatter.format(it)) }
                    else -> null
                }

                // Set
                binding.tvSets.text = String.format("%d-%d", match.Player1SetsWon, match.Player2SetsWon)

                // Game
                var currentSetScore = "0-0"
                var currentGameScore: String? = null
                // The number of finished sets is also the index of the set in progress. Sets holds
                // that set only when its size is one more than this count. For example, with sets
                // at 1-0, currentSet is 1 and a Sets list of size 2 shows its last entry, such as
                // "3-2". A list of size 1 keeps "0-0" and shows no game score.
                val currentSet = match.Player1SetsWon + match.Player2SetsWon
                if (match.Sets != null && match.Sets!!.size == currentSet + 1) {
                    val set = match.Sets!!.last()
                    currentSetScore = String.format("%d-%d", set.Player1Score, set.Player2Score)

                    // Game score
                    if (match.Player1GameScore != null && match.Player2GameScore != null) {
                        currentGameScore = "${match.Player1GameScore}-${match.Player2GameScore}"
                    }
                }
                binding.tvGames.text = currentSetScore
                // A null value clears any game score left from an earlier bind.
                binding.tvGamesScore.text = currentGameScore

                // Serving
                if (match.ServingCode == 1) {
                    binding.ivPlayer1Indicator.visibility = View.VISIBLE
                    binding.ivPlayer1Indicator.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivPlayer1Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                } else if (match.ServingCode == 2) {
                    binding.ivPlayer2Indicator.visibility = View.VISIBLE
                    binding.ivPlayer2Indicator.setImageResource(R.drawable.ic_sport_tennis)
                    binding.ivPlayer2Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                }
            }

            /*****************************************************************
             * Match finished
             *****************************************************************/
            match.Status == 3 -> {
                binding.layoutCompletedScore.visibility = View.VISIBLE

                // Sub status and score
                if (match.SubStatus == 1) {
                    binding.tvCompletedScore.text = String.format("%d - %d", match.Player1SetsWon, match.Player2SetsWon)
                    binding.tvSubStatus.text = " (retired)"
                } else if (match.SubStatus == 2) {
                    binding.tvCompletedScore.text = null
                    binding.tvSubStatus.text = "walkover"
                } else {
                    binding.tvCompletedScore.text = String.format("%d - %d", match.Player1SetsWon, match.Player2SetsWon)
                    binding.tvSubStatus.text = null
                }

                // Winner
                if (match.WinnerCode == 1) {
                    binding.ivPlayer1Indicator.visibility = View.VISIBLE
                    binding.ivPlayer1Indicator.setImageResource(R.drawable.baseline_check_black_24)
                    binding.ivPlayer1Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                } else if (match.WinnerCode == 2) {
                    binding.ivPlayer2Indicator.visibility = View.VISIBLE
                    binding.ivPlayer2Indicator.setImageResource(R.drawable.baseline_check_black_24)
                    binding.ivPlayer2Indicator.setColorFilter(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.blueTextColor)))
                }
            }

            /*****************************************************************
             * Postponed or cancelled
             *****************************************************************/
            match.Status == 5 || match.Status == 6 -> {
                binding.tvStatus.visibility = View.VISIBLE
                // This red colour persists on the view until the next bind resets it.
                binding.tvStatus.setTextColor(ContextCompat.getColor(itemView.context, UIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                when (match.Status) {
                    5 -> binding.tvStatus.setText(R.string.games_adapter_postponed)
                    6 -> binding.tvStatus.setText(R.string.games_adapter_cancelled)
                    else -> {}
                }
            }
        }
    }
}
