/*
 * Header row for the hockey goaltender season table. It gives the base class its sort icons, label
 * text views, column buttons and horizontal scroll view. Each of these is a freshly built array,
 * or a single view, taken from the binding.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderHockeySeasonStatsGoaltendersBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class HockeySeasonStatsGoaltendersHeaderView(itemView: View) : BaseSeasonStatsHeaderView(itemView) {

	val binding = ListHeaderHockeySeasonStatsGoaltendersBinding.bind(itemView)

	override val sortIcons: Array<ImageView>
		get() = arrayOf(binding.sortGames, binding.sortWins, binding.sortLosses, binding.sortOvertimeLosses, binding.sortShutouts, binding.sortGoalsAgainstAverage, binding.sortShotsAgainst, binding.sortGoalsAgainst, binding.sortSaves, binding.sortSavePct)

	override val textViews: Array<TextView>
		get() = arrayOf(binding.tvGames, binding.tvWins, binding.tvLosses, binding.tvOvertimeLosses, binding.tvShutouts, binding.tvGoalsAgainstAverage, binding.tvShotsAgainst, binding.tvGoalsAgainst, binding.tvSaves, binding.tvSavePct)

	override val buttons: Array<LinearLayout>
		get() = arrayOf(binding.btnGames, binding.btnWins, binding.btnLosses, binding.btnOvertimeLosses, binding.btnShutouts, binding.btnGoalsAgainstAverage, binding.btnShotsAgainst, binding.btnGoalsAgainst, binding.btnSaves, binding.btnSavePct)

	override val scrollView: HorizontalScrollView
		get() = binding.scrollView

}
