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

    override fun getSortIcons(): Array<ImageView?> = arrayOf(
        binding.sortPunts, binding.sortAvgPunt, binding.sortPuntLong, binding.sortTouchbacks,
        binding.sortInside20
    )

    override fun getTextViews(): Array<TextView?> = arrayOf(
        binding.tvPunts, binding.tvAvgPunt, binding.tvPuntLong, binding.tvTouchbacks,
        binding.tvInside20
    )

    override fun getButtons(): Array<LinearLayout?> = arrayOf(
        binding.btnPunts, binding.btnAvgPunt, binding.btnPuntLong, binding.btnTouchbacks,
        binding.btnInside20
    )

    override fun getScrollView(): HorizontalScrollView = binding.scrollView
}
