/*
 * Fills one row of the football rushing season table from a FootballRushingStats. The binding
 * wraps the row view, and the overrides give the base class its scroll view, content layout and
 * six stat cells. bind writes the jersey number, the short player name and each count, with "-"
 * for missing values. It also computes the average yards per attempt itself.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemFootballSeasonRushingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.FootballRushingStats

class FootballSeasonRushingStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {

	val binding = ListItemFootballSeasonRushingStatsBinding.bind(itemView)

	override val scrollView: HorizontalScrollView
		get() = binding.scrollView

	override val contentLayout: LinearLayout
		get() = binding.contentLayout

	override val textViews: Array<TextView>
		get() = arrayOf(binding.tvAttempts, binding.tvYards, binding.tvAvgYards, binding.tvTouchdowns, binding.tvLong, binding.tvFumbles)

	fun bind(stats: FootballRushingStats) {
		// A jersey number of 0 counts as unknown and displays "-".
		if (stats.jerseyNumber != 0) {
			binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
		}
		else {
			binding.tvJerseyNumber.text = "-"
		}

		// If the first name is null or empty, the last name is shown alone. Otherwise the row
		// shows its first character, a period, then the last name.
		stats.firstName?.takeIf { it.isNotEmpty() }?.let {
			binding.tvPlayerName.text = "${it.first()}. ${stats.lastName}"
		} ?: run {
			binding.tvPlayerName.text = stats.lastName
		}

		val attempts = stats.attempts
		binding.tvAttempts.text = attempts?.toString() ?: "-"

		val yards = stats.yards
		binding.tvYards.text = yards?.toString() ?: "-"

		// Null yards count as 0. Zero or null attempts show "-", which also keeps the division
		// away from zero. Example: 45 yards on 10 attempts gives 4.5, shown as "4.5" using the
		// default locale's separator.
		if ((attempts ?: 0) > 0) {
			val avgYards = (yards ?: 0).toFloat() / attempts!!.toFloat()
			binding.tvAvgYards.text = "%.1f".format(avgYards)
		} else {
			binding.tvAvgYards.text = "-"
		}

		val touchdowns = stats.touchdowns
		binding.tvTouchdowns.text = touchdowns?.toString() ?: "-"

		val long = stats.longPlay
		binding.tvLong.text = long?.toString() ?: "-"

		val fumbles = stats.fumbles
		binding.tvFumbles.text = fumbles?.toString() ?: "-"
	}
}
