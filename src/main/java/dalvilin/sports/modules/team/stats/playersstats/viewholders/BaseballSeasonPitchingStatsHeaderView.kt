/*
 * Supplies a baseball pitching-stats list header to BaseSeasonStatsHeaderView through its four
 * overridden properties. The view binding is made once, and each array getter builds a new array
 * from it on every read. Sort icons, labels and tappable layouts are listed in one column order,
 * thirteen entries each, running from games to WHIP. BaseballSeasonPitchingStatsViewHolder uses
 * the same order, so header and rows align.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderBaseballSeasonPitchingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class BaseballSeasonPitchingStatsHeaderView(itemView: View) : BaseSeasonStatsHeaderView(itemView) {
    /**
     * Bound once at construction; the properties below only read views from it.
     */
    val binding = ListHeaderBaseballSeasonPitchingStatsBinding.bind(itemView)

    /**
     * Same order as textViews and buttons; a new column needs the same position in all three
     * arrays and in the row holder.
     */
    override val sortIcons: Array<ImageView>
        get() = arrayOf(
                binding.sortGames,
                binding.sortGamesStarted,
                binding.sortWins,
                binding.sortLosses,
                binding.sortSaves,
                binding.sortInningPitched,
                binding.sortCompletedGames,
                binding.sortShutouts,
                binding.sortWalks,
                binding.sortStrikeouts,
                binding.sortHomeruns,
                binding.sortEarnedRunAvg,
                binding.sortWhip
        )

    override val textViews: Array<TextView>
        get() = arrayOf(
                binding.tvGames,
                binding.tvGamesStarted,
                binding.tvWins,
                binding.tvLosses,
                binding.tvSaves,
                binding.tvInningPitched,
                binding.tvCompletedGames,
                binding.tvShutouts,
                binding.tvWalks,
                binding.tvStrikeouts,
                binding.tvHomeruns,
                binding.tvEarnedRunAvg,
                binding.tvWhip
        )

    /**
     * One tappable layout per column, in the shared thirteen-column order.
     */
    override val buttons: Array<LinearLayout>
        get() = arrayOf(
                binding.btnGames,
                binding.btnGamesStarted,
                binding.btnWins,
                binding.btnLosses,
                binding.btnSaves,
                binding.btnInningPitched,
                binding.btnCompletedGames,
                binding.btnShutouts,
                binding.btnWalks,
                binding.btnStrikeouts,
                binding.btnHomeruns,
                binding.btnEarnedRunAvg,
                binding.btnWhip
        )

    /**
     * The header's scroller, passed to the base class as is.
     */
    override val scrollView: HorizontalScrollView
        get() = binding.scrollView
}
