/*
 * Wires the passing stats header to BaseSeasonStatsHeaderView by handing it, through the binding,
 * the header's scroll view and three arrays for seven columns: completions, attempts, yards,
 * touchdowns, interceptions, long and rating. All three arrays list those columns in the same
 * order, so a given index names one column in each.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderFootballSeasonPassingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class FootballSeasonPassingStatsHeaderView(view: View) : BaseSeasonStatsHeaderView(view) {
    val binding: ListHeaderFootballSeasonPassingStatsBinding = ListHeaderFootballSeasonPassingStatsBinding.bind(view)

    /**
     * Each of these getters builds a new array on every read.
     */
    override val sortIcons: Array<ImageView> get() = arrayOf(
        binding.sortCompletions, binding.sortAttempts, binding.sortYards, binding.sortTouchdowns,
        binding.sortInterceptions, binding.sortLong, binding.sortRating
    )

    override val textViews: Array<TextView> get() = arrayOf(
        binding.tvCompletions, binding.tvAttempts, binding.tvYards, binding.tvTouchdowns,
        binding.tvInterceptions, binding.tvLong, binding.tvRating
    )

    override val buttons: Array<LinearLayout> get() = arrayOf(
        binding.btnCompletions, binding.btnAttempts, binding.btnYards, binding.btnTouchdowns,
        binding.btnInterceptions, binding.btnLong, binding.btnRating
    )

    override val scrollView: HorizontalScrollView get() = binding.scrollView
}
