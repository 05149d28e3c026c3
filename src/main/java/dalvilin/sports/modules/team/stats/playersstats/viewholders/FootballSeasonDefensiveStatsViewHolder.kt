/*
 * Fills one row of the football defensive stats list from a FootballDefensiveStats record. It
 * exposes the row's scroll view, content layout and six stat cells to BaseSeasonStatsItemView.
 * bind sets the jersey number, the short player name and every stat cell.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemFootballSeasonDefensiveStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.FootballDefensiveStats

class FootballSeasonDefensiveStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {

    val binding: ListItemFootballSeasonDefensiveStatsBinding = ListItemFootballSeasonDefensiveStatsBinding.bind(itemView)

    override val scrollView: HorizontalScrollView get() {
        return binding.scrollView
    }

    override val contentLayout: LinearLayout get() {
        return binding.contentLayout
    }

    /**
     * The stats run from tackles to interception touchdowns, the same order as the defensive
     * header's titles, sort icons and buttons.
     */
    override val textViews: Array<TextView> get() {
        return arrayOf(
            binding.tvTackles,
            binding.tvAssists,
            binding.tvSacks,
            binding.tvInterceptions,
            binding.tvInterceptionYards,
            binding.tvInterceptionTouchdowns,
        )
    }

    fun bind(stats: FootballDefensiveStats) {
        // A jersey number of 0 counts as no number and is shown as "-".
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = "${stats.jerseyNumber}"
        } else {
            binding.tvJerseyNumber.text = "-"
        }
        // A non-empty first name is cut to its initial, so Anna and Smith give "A. Smith".
        // Otherwise only the last name is shown.
        if (!stats.firstName.isNullOrEmpty()) {
            binding.tvPlayerName.text = stats.firstName?.first().toString() + ". " + stats.lastName
        } else {
            binding.tvPlayerName.text = stats.lastName
        }
        // Each stat is printed through toString with no fixed decimals, unlike the basketball row.
        // A null stat shows "-".
        binding.tvTackles.text = stats.tackles?.toString() ?: "-"
        binding.tvAssists.text = stats.assists?.toString() ?: "-"
        binding.tvSacks.text = stats.sacks?.toString() ?: "-"
        binding.tvInterceptions.text = stats.interceptions?.toString() ?: "-"
        binding.tvInterceptionYards.text = stats.interceptionYards?.toString() ?: "-"
        binding.tvInterceptionTouchdowns.text = stats.interceptionTouchdowns?.toString() ?: "-"
    }
}
