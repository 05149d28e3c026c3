/*
 * Supplies the header row of the hockey skater season stats table to BaseSeasonStatsHeaderView. It
 * binds the header layout once and exposes that layout's sort icons, column labels, column buttons
 * and horizontal scroll view through overridden properties. The three arrays list the same fifteen
 * columns in the same order, so one index names one column across icons, labels and buttons. That
 * order also matches the textViews of HockeySeasonStatsSkatersViewHolder.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderHockeySeasonStatsSkatersBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class HockeySeasonStatsSkatersHeaderView(itemView: View) :
    BaseSeasonStatsHeaderView(itemView) {

    /**
     * The binding is created once from the row view passed to the constructor, and every
     * overridden getter below reads its views from it.
     */
    val binding = ListHeaderHockeySeasonStatsSkatersBinding.bind(itemView)

    /**
     * Each getter builds a fresh array on every read. Adding or moving a column means editing this
     * array, textViews and buttons together, plus the item view holder's textViews, so that
     * indices stay aligned.
     */
    override val sortIcons: Array<ImageView> get() = arrayOf(
        binding.sortGames,
        binding.sortGoals,
        binding.sortAssists,
        binding.sortPoints,
        binding.sortShotsOnGoal,
        binding.sortPlusMinus,
        binding.sortPowerPlayGoals,
        binding.sortPowerPlayAssists,
        binding.sortShortHandedGoals,
        binding.sortShortHandedAssists,
        binding.sortPenaltyMinutes,
        binding.sortHits,
        binding.sortFaceoffsWon,
        binding.sortFaceoffsLost,
        binding.sortFaceoffPct
    )

    override val textViews: Array<TextView> get() = arrayOf(
        binding.tvGames,
        binding.tvGoals,
        binding.tvAssists,
        binding.tvPoints,
        binding.tvShotsOnGoal,
        binding.tvPlusMinus,
        binding.tvPowerPlayGoals,
        binding.tvPowerPlayAssists,
        binding.tvShortHandedGoals,
        binding.tvShortHandedAssists,
        binding.tvPenaltyMinutes,
        binding.tvHits,
        binding.tvFaceoffsWon,
        binding.tvFaceoffsLost,
        binding.tvFaceoffPct
    )

    override val buttons: Array<LinearLayout> get() = arrayOf(
        binding.btnGames,
        binding.btnGoals,
        binding.btnAssists,
        binding.btnPoints,
        binding.btnShotsOnGoal,
        binding.btnPlusMinus,
        binding.btnPowerPlayGoals,
        binding.btnPowerPlayAssists,
        binding.btnShortHandedGoals,
        binding.btnShortHandedAssists,
        binding.btnPenaltyMinutes,
        binding.btnHits,
        binding.btnFaceoffsWon,
        binding.btnFaceoffsLost,
        binding.btnFaceoffPct
    )

    override val scrollView: HorizontalScrollView get() = binding.scrollView
}
