/*
 * Supplies a basketball season-stats list header to BaseSeasonStatsHeaderView through four
 * overridden properties read from one view binding. Each array getter returns a new array on every
 * read, built from the same views. The sort icons, labels and tappable layouts are listed in one
 * column order of eleven entries, from games to free-throw percentage. Keeping that order equal
 * across the three arrays lets a single index name one column.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderBasketballSeasonStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class BasketballSeasonStatsHeaderView(itemView: View) : BaseSeasonStatsHeaderView(itemView) {

    /**
     * Bound once at construction; a missing view in the layout makes this bind call throw.
     */
    val binding = ListHeaderBasketballSeasonStatsBinding.bind(itemView)

    /**
     * Eleven icons, in the same order as textViews and buttons below.
     */
    override val sortIcons: Array<ImageView>
        get() = arrayOf(
                binding.sortGames,
                binding.sortPlayTime,
                binding.sortPoints,
                binding.sortRebounds,
                binding.sortAssists,
                binding.sortBlocks,
                binding.sortSteals,
                binding.sortTurnovers,
                binding.sortFieldGoalPct,
                binding.sortThreePointerPct,
                binding.sortFreeThrowPct
        )

    override val textViews: Array<TextView>
        get() = arrayOf(
                binding.tvGames,
                binding.tvPlayTime,
                binding.tvPoints,
                binding.tvRebounds,
                binding.tvAssists,
                binding.tvBlocks,
                binding.tvSteals,
                binding.tvTurnovers,
                binding.tvFieldGoalPct,
                binding.tvThreePointerPct,
                binding.tvFreeThrowPct
        )

    /**
     * Tappable layouts in the same eleven-column order.
     */
    override val buttons: Array<LinearLayout>
        get() = arrayOf(
                binding.btnGames,
                binding.btnPlayTime,
                binding.btnPoints,
                binding.btnRebounds,
                binding.btnAssists,
                binding.btnBlocks,
                binding.btnSteals,
                binding.btnTurnovers,
                binding.btnFieldGoalPct,
                binding.btnThreePointerPct,
                binding.btnFreeThrowPct
        )

    /**
     * The header's scroller, passed to the base class unchanged.
     */
    override val scrollView: HorizontalScrollView
        get() = binding.scrollView
}
