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

    override fun getSortIcons(): Array<ImageView> {
        return arrayOf(
            binding.sortFieldGoals,
            binding.sortFieldGoalAttempts,
            binding.sortFieldGoalLong,
            binding.sortExtraPoints,
            binding.sortExtraPointAttempts,
        )
    }

    override fun getTextViews(): Array<TextView> {
        return arrayOf(
            binding.tvFieldGoals,
            binding.tvFieldGoalAttempts,
            binding.tvFieldGoalLong,
            binding.tvExtraPoints,
            binding.tvExtraPointAttempts,
        )
    }

    override fun getButtons(): Array<LinearLayout> {
        return arrayOf(
            binding.btnFieldGoals,
            binding.btnFieldGoalAttempts,
            binding.btnFieldGoalLong,
            binding.btnExtraPoints,
            binding.btnExtraPointAttempts,
        )
    }

    override fun getScrollView(): HorizontalScrollView {
        return binding.scrollView
    }
}
