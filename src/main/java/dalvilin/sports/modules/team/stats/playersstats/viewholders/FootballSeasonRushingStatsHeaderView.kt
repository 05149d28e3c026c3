/*
 * Header row for the football rushing season table. Its overrides give the base class one array
 * per concern: the sort icons, the label text views and the tappable column buttons, plus the
 * horizontal scroll view.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderFootballSeasonRushingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class FootballSeasonRushingStatsHeaderView(itemView: View) : BaseSeasonStatsHeaderView(itemView) {

	val binding = ListHeaderFootballSeasonRushingStatsBinding.bind(itemView)

	override val sortIcons: Array<ImageView>
		get() = arrayOf(binding.sortAttempts, binding.sortYards, binding.sortAvgYards, binding.sortTouchdowns, binding.sortLong, binding.sortFumbles)

	override val textViews: Array<TextView>
		get() = arrayOf(binding.tvAttempts, binding.tvYards, binding.tvAvgYards, binding.tvTouchdowns, binding.tvLong, binding.tvFumbles)

	override val buttons: Array<LinearLayout>
		get() = arrayOf(binding.btnAttempts, binding.btnYards, binding.btnAvgYards, binding.btnTouchdowns, binding.btnLong, binding.btnFumbles)

	override val scrollView: HorizontalScrollView
		get() = binding.scrollView

}
