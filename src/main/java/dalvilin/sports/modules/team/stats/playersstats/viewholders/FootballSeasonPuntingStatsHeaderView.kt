/*
 * Wires the punting stats header to BaseSeasonStatsHeaderView, handing it the header's scroll view
 * and, for five columns (punts, average, long, touchbacks, inside 20), a sort icon, a title cell
 * and a tap target. The three arrays list the columns in one order, and each getter builds a new
 * array on every read.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderFootballSeasonPuntingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class FootballSeasonPuntingStatsHeaderView(view: View) : BaseSeasonStatsHeaderView(view) {
    val binding: ListHeaderFootballSeasonPuntingStatsBinding = ListHeaderFootballSeasonPuntingStatsBinding.bind(view)

    override val sortIcons: Array<ImageView> get() = arrayOf(
        binding.sortPunts, binding.sortAvgPunt, binding.sortPuntLong, binding.sortTouchbacks,
        binding.sortInside20
    )

    override val textViews: Array<TextView> get() = arrayOf(
        binding.tvPunts, binding.tvAvgPunt, binding.tvPuntLong, binding.tvTouchbacks,
        binding.tvInside20
    )

    override val buttons: Array<LinearLayout> get() = arrayOf(
        binding.btnPunts, binding.btnAvgPunt, binding.btnPuntLong, binding.btnTouchbacks,
        binding.btnInside20
    )

    override val scrollView: HorizontalScrollView get() = binding.scrollView
}
