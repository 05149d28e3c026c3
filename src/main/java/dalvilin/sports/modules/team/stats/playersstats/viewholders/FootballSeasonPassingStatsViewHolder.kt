/*
 * Fills one list row with a player's season passing numbers: bind() writes jersey, name and seven
 * stat cells, and the overrides give BaseSeasonStatsItemView the row's scroll view, content layout
 * and cells. The cells in textViews follow the same column order as the passing header's arrays.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemFootballSeasonPassingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.FootballPassingStats

class FootballSeasonPassingStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {

    val binding = ListItemFootballSeasonPassingStatsBinding.bind(itemView)

    override val scrollView: HorizontalScrollView get() = binding.scrollView
    override val contentLayout: LinearLayout get() = binding.contentLayout
    override val textViews: Array<TextView> get() = arrayOf(
        binding.tvCompletions, binding.tvAttempts, binding.tvYards, binding.tvTouchdowns,
        binding.tvInterceptions, binding.tvLong, binding.tvRating
    )

    fun bind(stats: FootballPassingStats) {
        // A jersey of 0 is shown as "-"; any other number is printed as is.
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        } else {
            binding.tvJerseyNumber.text = "-"
        }

        stats.firstName?.takeIf { it.isNotEmpty() }?.let {
            binding.tvPlayerName.text = "${it.first()}. ${stats.lastName}"
        } ?: run { binding.tvPlayerName.text = stats.lastName }

        // Each count falls back to "-" only when null, so a real 0 still shows "0".
        binding.tvCompletions.text = stats.completions?.toString() ?: "-"
        binding.tvAttempts.text = stats.attempts?.toString() ?: "-"
        binding.tvYards.text = stats.yards?.toString() ?: "-"
        binding.tvTouchdowns.text = stats.touchdowns?.toString() ?: "-"
        binding.tvInterceptions.text = stats.interceptions?.toString() ?: "-"
        binding.tvLong.text = stats.longPlay?.toString() ?: "-"
        // Rating is rounded to one decimal using the default locale, so 95.36 gives "95.4"; a null
        // rating shows "-".
        stats.rating?.let {
            binding.tvRating.text = String.format("%.1f", it)
        } ?: run { binding.tvRating.text = "-" }
    }
}
