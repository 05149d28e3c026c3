/*
 * Fills one list row with a player's season kicking numbers: bind() writes jersey, name and five
 * stat cells, and the overrides hand the row's scroll view, content layout and stat cells to
 * BaseSeasonStatsItemView. The binding is made once per row view, so every bind() call reuses the
 * same cells.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemFootballSeasonKickingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.FootballKickingStats

class FootballSeasonKickingStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {

    val binding = ListItemFootballSeasonKickingStatsBinding.bind(itemView)

    override val scrollView: HorizontalScrollView get() = binding.scrollView
    override val contentLayout: LinearLayout get() = binding.contentLayout
    override val textViews: Array<TextView> get() = arrayOf(
        binding.tvFieldGoals, binding.tvFieldGoalAttempts, binding.tvFieldGoalLong,
        binding.tvExtraPoints, binding.tvExtraPointAttempts
    )

    fun bind(stats: FootballKickingStats) {
        // Zero is treated as no number and shown as "-", so 0 gives "-" while 7 gives "7".
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        } else {
            binding.tvJerseyNumber.text = "-"
        }

        // A non-empty first name becomes an initial, so "Alex" and "Moore" give "A. Moore"; a null
        // or empty first name leaves just the last name.
        stats.firstName?.takeIf { it.isNotEmpty() }?.let {
            binding.tvPlayerName.text = "${it.first()}. ${stats.lastName}"
        } ?: run { binding.tvPlayerName.text = stats.lastName }

        binding.tvFieldGoals.text = stats.fieldGoals?.toString() ?: "-"
        binding.tvFieldGoalAttempts.text = stats.fieldGoalAttempts?.toString() ?: "-"
        binding.tvFieldGoalLong.text = stats.fieldGoalLong?.toString() ?: "-"
        binding.tvExtraPoints.text = stats.extraPoints?.toString() ?: "-"
        binding.tvExtraPointAttempts.text = stats.extraPointAttempts?.toString() ?: "-"
    }
}
