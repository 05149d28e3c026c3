/*
 * Exposes the widgets of a baseball batting-stats list header to BaseSeasonStatsHeaderView, which
 * reaches them only through the four overridden properties. Each array getter builds a new array
 * on every read, but from the same view binding, so the views themselves never change. The sort
 * icons, column labels and tappable layouts are each listed in one shared column order, games
 * through slugging percentage, fifteen entries apiece. The same order is used by the textViews of
 * BaseballSeasonBattingStatsViewHolder, so header and rows line up column for column.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderBaseballSeasonBattingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class BaseballSeasonBattingStatsHeaderView(itemView: View) : BaseSeasonStatsHeaderView(itemView) {

    /**
     * Bound once at construction against itemView; a generated binding's bind call throws if the
     * layout lacks any view it references.
     */
    val binding = ListHeaderBaseballSeasonBattingStatsBinding.bind(itemView)

    /**
     * Kept in the same order as textViews and buttons, so one index names one column in all three
     * arrays.
     */
    override val sortIcons: Array<ImageView>
        get() = arrayOf(
                binding.sortGames,
                binding.sortAtBats,
                binding.sortRuns,
                binding.sortHits,
                binding.sortDoubles,
                binding.sortTriples,
                binding.sortHomeruns,
                binding.sortRbi,
                binding.sortWalks,
                binding.sortStrikeouts,
                binding.sortStolenBases,
                binding.sortCaughtStealing,
                binding.sortBattingAvg,
                binding.sortOnBasePct,
                binding.sortSluggingPct
        )

    override val textViews: Array<TextView>
        get() = arrayOf(
                binding.tvGames,
                binding.tvAtBats,
                binding.tvRuns,
                binding.tvHits,
                binding.tvDoubles,
                binding.tvTriples,
                binding.tvHomeruns,
                binding.tvRbi,
                binding.tvWalks,
                binding.tvStrikeouts,
                binding.tvStolenBases,
                binding.tvCaughtStealing,
                binding.tvBattingAvg,
                binding.tvOnBasePct,
                binding.tvSluggingPct
        )

    /**
     * The tappable layout for each column, again in the shared order, ending with the three rate
     * columns.
     */
    override val buttons: Array<LinearLayout>
        get() = arrayOf(
                binding.btnGames,
                binding.btnAtBats,
                binding.btnRuns,
                binding.btnHits,
                binding.btnDoubles,
                binding.btnTriples,
                binding.btnHomeruns,
                binding.btnRbi,
                binding.btnWalks,
                binding.btnStrikeouts,
                binding.btnStolenBases,
                binding.btnCaughtStealing,
                binding.btnBattingAvg,
                binding.btnOnBasePct,
                binding.btnSluggingPct
        )

    /**
     * The header's own horizontal scroller, passed to the base class unchanged.
     */
    override val scrollView: HorizontalScrollView
        get() = binding.scrollView
}
