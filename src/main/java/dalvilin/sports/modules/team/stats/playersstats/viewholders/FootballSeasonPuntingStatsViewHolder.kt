/*
 * Fills one list row with a player's season punting numbers: bind() writes jersey, name and five
 * stat cells, and the overrides give BaseSeasonStatsItemView the row's scroll view, content layout
 * and cells, listed in the header's column order.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemFootballSeasonPuntingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.FootballPuntingStats

class FootballSeasonPuntingStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {

    val binding = ListItemFootballSeasonPuntingStatsBinding.bind(itemView)

    override val scrollView: HorizontalScrollView get() = binding.scrollView
    override val contentLayout: LinearLayout get() = binding.contentLayout
    override val textViews: Array<TextView> get() = arrayOf(
        binding.tvPunts, binding.tvAvgPunt, binding.tvPuntLong, binding.tvTouchbacks,
        binding.tvInside20
    )

    fun bind(stats: FootballPuntingStats) {
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        } else {
            binding.tvJerseyNumber.text = "-"
        }

        // A non-empty first name is cut to its initial, so "Alex" and "Moore" give "A. Moore";
        // otherwise only the last name shows.
        stats.firstName?.takeIf { it.isNotEmpty() }?.let {
            binding.tvPlayerName.text = "${it.first()}. ${stats.lastName}"
        } ?: run { binding.tvPlayerName.text = stats.lastName }

        binding.tvPunts.text = stats.punts?.toString() ?: "-"
        // Average punt is the one column with a decimal: 44.25 formats as "44.3" in the default
        // locale, and null shows "-".
        stats.avgPunt?.let {
            binding.tvAvgPunt.text = String.format("%.1f", it)
        } ?: run { binding.tvAvgPunt.text = "-" }
        binding.tvPuntLong.text = stats.longPunt?.toString() ?: "-"
        binding.tvTouchbacks.text = stats.touchbacks?.toString() ?: "-"
        binding.tvInside20.text = stats.inside20?.toString() ?: "-"
    }
}
