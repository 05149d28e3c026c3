/*
 * Wires the receiving stats header to BaseSeasonStatsHeaderView by giving it the header's scroll
 * view and three arrays for six columns: receptions, yards, average yards, touchdowns, long and
 * fumbles.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderFootballSeasonReceivingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class FootballSeasonReceivingStatsHeaderView(view: View) : BaseSeasonStatsHeaderView(view) {
    val binding: ListHeaderFootballSeasonReceivingStatsBinding = ListHeaderFootballSeasonReceivingStatsBinding.bind(view)

    /**
     * The icon, title and button arrays each hold one entry per column in the same order, and each
     * getter builds a new array on every read. Adding a column means adding it to all three arrays
     * at the same position.
     */
    override val sortIcons: Array<ImageView> get() = arrayOf(
        binding.sortReceptions, binding.sortYards, binding.sortAvgYards, binding.sortTouchdowns,
        binding.sortLong, binding.sortFumbles
    )

    override val textViews: Array<TextView> get() = arrayOf(
        binding.tvReceptions, binding.tvYards, binding.tvAvgYards, binding.tvTouchdowns,
        binding.tvLong, binding.tvFumbles
    )

    override val buttons: Array<LinearLayout> get() = arrayOf(
        binding.btnReceptions, binding.btnYards, binding.btnAvgYards, binding.btnTouchdowns,
        binding.btnLong, binding.btnFumbles
    )

    override val scrollView: HorizontalScrollView get() = binding.scrollView
}
