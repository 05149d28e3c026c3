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

    override fun getSortIcons(): Array<ImageView?> = arrayOf(
        binding.sortReceptions, binding.sortYards, binding.sortAvgYards, binding.sortTouchdowns,
        binding.sortLong, binding.sortFumbles
    )

    override fun getTextViews(): Array<TextView?> = arrayOf(
        binding.tvReceptions, binding.tvYards, binding.tvAvgYards, binding.tvTouchdowns,
        binding.tvLong, binding.tvFumbles
    )

    override fun getButtons(): Array<LinearLayout?> = arrayOf(
        binding.btnReceptions, binding.btnYards, binding.btnAvgYards, binding.btnTouchdowns,
        binding.btnLong, binding.btnFumbles
    )

    override fun getScrollView(): HorizontalScrollView = binding.scrollView
}
