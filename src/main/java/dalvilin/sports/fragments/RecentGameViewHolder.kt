/*
 * Binds one recent-game row as seen from primaryTeamId. It shows the game date, the opponent's
 * logo, a home or away marker, and a result colored by outcome. The team counts as home only when
 * HomeTeamID matches; any other game, including one where neither side matches, is treated as
 * away. For a finished game the larger score is always printed first, prefixed by W or L from the
 * primary team's side; a tie prints home-away with no prefix.
 */
package dalvilin.sports.fragments

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTeamRecentGameBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

internal class RecentGameViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemTeamRecentGameBinding.bind(itemView)

    fun bindGame(game: Game, primaryTeamId: Int) {
        val isHome = game.HomeTeamID == primaryTeamId

        val sdf = SimpleDateFormat("MMM d", Locale.getDefault())
        binding.tvDate.text = sdf.format(game.getDisplayDate())

        // The logo is always the other side's, chosen in the light or dark variant for the current
        // theme.
        if (isHome) {
            binding.tvVS.setText(R.string.game_activity_versus)
            UIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamLogoUrlForTheme(itemView.context, game.AwayTeamID, UIUtils.isMaterialDarkTheme(itemView.context)))
        } else {
            binding.tvVS.setText(R.string.versus_symbol)
            UIUtils.displayImage(binding.ivTeamLogo, Functions.getTeamLogoUrlForTheme(itemView.context, game.HomeTeamID, UIUtils.isMaterialDarkTheme(itemView.context)))
        }

        // Status 3 shows the score, 5 postponed, 6 cancelled
        when (game.Status) {
            3 -> {
                // A tie gets plain text in the primary color, e.g. "2-2".
                if (game.HomeScore == game.AwayScore) {
                    binding.tvResult.text = String.format("%s-%s", game.HomeScore, game.AwayScore)
                    binding.tvResult.setTextColor(ContextCompat.getColor(itemView.context, SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))
                } else if (isHome) {
                    if (game.HomeScore > game.AwayScore) {
                        // The winning score comes first: home 3, away 1 gives "W 3-1" in green.
                        // Home 1, away 3 takes the next branch and gives "L 3-1" in red.
                        binding.tvResult.text = String.format("W %s-%s", game.HomeScore, game.AwayScore)
                        binding.tvResult.setTextColor(ContextCompat.getColor(itemView.context, SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                    } else if (game.AwayScore > game.HomeScore) {
                        binding.tvResult.text = String.format("L %s-%s", game.AwayScore, game.HomeScore)
                        binding.tvResult.setTextColor(ContextCompat.getColor(itemView.context, SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                    }
                } else {
                    // Mirrors the home case: away 2, home 0 gives "W 2-0"; away 0, home 2 gives "L
                    // 2-0".
                    if (game.AwayScore > game.HomeScore) {
                        binding.tvResult.text = String.format("W %s-%s", game.AwayScore, game.HomeScore)
                        binding.tvResult.setTextColor(ContextCompat.getColor(itemView.context, SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.greenTextColor)))
                    } else if (game.HomeScore > game.AwayScore) {
                        binding.tvResult.text = String.format("L %s-%s", game.HomeScore, game.AwayScore)
                        binding.tvResult.setTextColor(ContextCompat.getColor(itemView.context, SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.redTextColor)))
                    }
                }
            }
            5 -> {
                binding.tvResult.setText(R.string.abbr_postponed)
                binding.tvResult.setTextColor(ContextCompat.getColor(itemView.context, SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))
            }
            6 -> {
                binding.tvResult.setText(R.string.abbr_cancelled)
                binding.tvResult.setTextColor(ContextCompat.getColor(itemView.context, SportsUIUtils.getResourceByAttribute(itemView.context, R.attr.primaryTextColor)))
            }
            else -> {
                // Other statuses clear the text so a recycled row shows no stale result; the text
                // color is left as it was.
                binding.tvResult.text = null
            }
        }
    }
}
