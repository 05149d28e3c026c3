/*
 * Binds the header row of the football kicking stats table. It gives BaseSeasonStatsHeaderView
 * parallel arrays of sort icons, titles and buttons for five columns, along with the horizontal
 * scroll view.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderFootballSeasonKickingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class FootballSeasonKickingStatsHeaderView(itemView: View) : BaseSeasonStatsHeaderView(itemView) {

    val binding: ListHeaderFootballSeasonKickingStatsBinding = ListHeaderFootballSeasonKickingStatsBinding.bind(itemView)

    /**
     * All three arrays run field goals, attempts, longest, extra points, extra point attempts, so
     * one index picks the same column in each. A new column must be added at the same position in
     * all three.
     */
    override val sortIcons: Array<ImageView> get() {
        return arrayOf(
            binding.sortFieldGoals,
            binding.sortFieldGoalAttempts,
            binding.sortFieldGoalLong,
            binding.sortExtraPoints,
            binding.sortExtraPointAttempts,
        )
    }

    override val textViews: Array<TextView> get() {
        return arrayOf(
            binding.tvFieldGoals,
            binding.tvFieldGoalAttempts,
            binding.tvFieldGoalLong,
            binding.tvExtraPoints,
            binding.tvExtraPointAttempts,
        )
    }

    override val buttons: Array<LinearLayout> get() {
        return arrayOf(
            binding.btnFieldGoals,
            binding.btnFieldGoalAttempts,
            binding.btnFieldGoalLong,
            binding.btnExtraPoints,
            binding.btnExtraPointAttempts,
        )
    }

    override val scrollView: HorizontalScrollView get() {
        return binding.scrollView
    }
}
