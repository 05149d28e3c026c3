/*
 * Fills one row of the baseball pitching table from a BaseballSeasonPitchingStats record. The base
 * class BaseSeasonStatsItemView reaches the row through scrollView, contentLayout and textViews,
 * and bind writes each cell's text. The thirteen stat cells follow the column order of
 * BaseballSeasonPitchingStatsHeaderView. Integer counts are written with toString and go blank
 * when null. Innings, ERA and WHIP are formatted to fixed decimals and show "-" when null.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemBaseballSeasonPitchingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.BaseballSeasonPitchingStats

class BaseballSeasonPitchingStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {
    val binding = ListItemBaseballSeasonPitchingStatsBinding.bind(itemView)

    override val scrollView: HorizontalScrollView
        get() = binding.scrollView
    override val contentLayout: LinearLayout
        get() = binding.contentLayout
    /**
     * Same order as the header's textViews, so one index names one stat in both.
     */
    override val textViews: Array<TextView>
        get() = arrayOf(
                binding.tvGames,
                binding.tvGamesStarted,
                binding.tvWins,
                binding.tvLosses,
                binding.tvSaves,
                binding.tvInningPitched,
                binding.tvCompletedGames,
                binding.tvShutouts,
                binding.tvWalks,
                binding.tvStrikeouts,
                binding.tvHomeruns,
                binding.tvEarnedRunAvg,
                binding.tvWhip
        )

    /**
     * Assigns every cell, so a recycled row carries nothing over from an earlier pitcher.
     */
    fun bind(stats: BaseballSeasonPitchingStats) {

        // As in the batting row, only 0 becomes "-", and a null number sets null text.
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = stats.jerseyNumber?.toString()
        } else {
            binding.tvJerseyNumber.text = "-"
        }

        // First name "Max" and last name "Fried" give "M. Fried"; without a first name only the
        // last name shows.
        if (!stats.firstName.isNullOrEmpty()) {
            binding.tvPlayerName.text = "${stats.firstName.first()}. ${stats.lastName}"
        } else {
            binding.tvPlayerName.text = stats.lastName
        }

        binding.tvGames.text = stats.games?.toString()
        binding.tvGamesStarted.text = stats.gamesStarted?.toString()
        binding.tvWins.text = stats.wins?.toString()
        binding.tvLosses.text = stats.losses?.toString()
        binding.tvSaves.text = stats.saves?.toString()

        // One decimal place, so 6.2 shows as "6.2". The default locale sets the decimal separator.
        stats.inningsPitched?.let {
            binding.tvInningPitched.text = String.format("%.1f", it)
        } ?: run {
            binding.tvInningPitched.text = "-"
        }

        // The record's completeGames value fills the cell the layout names tvCompletedGames.
        binding.tvCompletedGames.text = stats.completeGames?.toString()
        binding.tvShutouts.text = stats.shutouts?.toString()
        binding.tvWalks.text = stats.walks?.toString()
        binding.tvStrikeouts.text = stats.strikeouts?.toString()
        binding.tvHomeruns.text = stats.homeruns?.toString()

        // Two decimals, so an ERA of 3.456 shows as "3.46".
        stats.earnedRunAvg?.let {
            binding.tvEarnedRunAvg.text = String.format("%.2f", it)
        } ?: run {
            binding.tvEarnedRunAvg.text = "-"
        }

        // Two decimals as well, so a WHIP of 1.1 shows as "1.10".
        stats.whip?.let {
            binding.tvWhip.text = String.format("%.2f", it)
        } ?: run {
            binding.tvWhip.text = "-"
        }
    }
}
