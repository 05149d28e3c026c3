/*
 * Fills one row of the basketball season stats list from a BasketballSeasonStats record. The
 * overridden properties hand the row's scroll view, content layout and eleven stat cells to
 * BaseSeasonStatsItemView. bind then writes every cell, putting "-" wherever a value is missing,
 * so no stat cell keeps text from an earlier player.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemBasketballSeasonStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.BasketballSeasonStats

class BasketballSeasonStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {

    val binding: ListItemBasketballSeasonStatsBinding = ListItemBasketballSeasonStatsBinding.bind(itemView)

    override val scrollView: HorizontalScrollView get() {
        return binding.scrollView
    }

    override val contentLayout: LinearLayout get() {
        return binding.contentLayout
    }

    /**
     * Each access builds a new array. Its order runs from games to free-throw percentage, the same
     * order in which bind fills the cells.
     */
    override val textViews: Array<TextView> get() {
        return arrayOf(
            binding.tvGames,
            binding.tvPlayTime,
            binding.tvPoints,
            binding.tvRebounds,
            binding.tvAssists,
            binding.tvBlocks,
            binding.tvSteals,
            binding.tvTurnovers,
            binding.tvFieldGoalPct,
            binding.tvThreePointerPct,
            binding.tvFreeThrowPct,
        )
    }

    fun bind(stats: BasketballSeasonStats) {
        // A jersey number of 0 counts as no number and is shown as "-".
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = "${stats.jerseyNumber}"
        } else {
            binding.tvJerseyNumber.text = "-"
        }
        // The isNullOrEmpty check keeps first() from throwing on an empty string. For example,
        // Anna and Smith give "A. Smith".
        if (!stats.firstName.isNullOrEmpty()) {
            binding.tvPlayerName.text = stats.firstName?.first().toString() + ". " + stats.lastName
        } else {
            binding.tvPlayerName.text = stats.lastName
        }
        binding.tvGames.text = stats.games?.toString() ?: "-"
        // The value is split by 60 into a whole part and a two-digit remainder, so 754 becomes
        // "12:34".
        binding.tvPlayTime.text = stats.playTime?.let {
            String.format("%d:%02d", it / 60, it % 60)
        } ?: "-"
        // String.format uses the default locale, so the decimal separator can differ by device.
        // Here 12.36 becomes "12.4".
        binding.tvPoints.text = stats.points?.let { String.format("%.1f", it) } ?: "-"
        binding.tvRebounds.text = stats.rebounds?.let { String.format("%.1f", it) } ?: "-"
        binding.tvAssists.text = stats.assists?.let { String.format("%.1f", it) } ?: "-"
        // Blocks, steals and field goal percentage keep two decimals, so 0.456 becomes "0.46".
        binding.tvBlocks.text = stats.blocks?.let { String.format("%.2f", it) } ?: "-"
        binding.tvSteals.text = stats.steals?.let { String.format("%.2f", it) } ?: "-"
        binding.tvTurnovers.text = stats.turnovers?.let { String.format("%.1f", it) } ?: "-"
        binding.tvFieldGoalPct.text = stats.fieldGoalPct?.let { String.format("%.2f", it) } ?: "-"
        binding.tvThreePointerPct.text = stats.threePointerPct?.let { String.format("%.1f", it) } ?: "-"
        binding.tvFreeThrowPct.text = stats.freeThrowPct?.let { String.format("%.1f", it) } ?: "-"
    }
}
