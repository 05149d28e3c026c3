/*
 * Fills one row of the hockey goaltender season table from a HockeySeasonGoaltenderStats. The
 * overrides give the base class the scroll view, content layout and ten stat cells, and bind
 * writes every cell. Counts are copied as they are, the two averages are formatted here to a fixed
 * number of decimals, and any null value shows as "-".
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemHockeySeasonStatsGoaltendersBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.HockeySeasonGoaltenderStats

class HockeySeasonStatsGoaltendersViewHolder(itemView: View): BaseSeasonStatsItemView(itemView) {

	val binding = ListItemHockeySeasonStatsGoaltendersBinding.bind(itemView)

	override val scrollView: HorizontalScrollView
		get() = binding.scrollView

	override val contentLayout: LinearLayout
		get() = binding.contentLayout

	override val textViews: Array<TextView>
		get() = arrayOf(binding.tvGames, binding.tvWins, binding.tvLosses, binding.tvOvertimeLosses, binding.tvShutouts, binding.tvGoalsAgainstAverage, binding.tvShotsAgainst, binding.tvGoalsAgainst, binding.tvSaves, binding.tvSavePct)

		fun bind(stats: HockeySeasonGoaltenderStats) {
		// A jersey number of 0 is treated as unknown and shown as "-".
		if (stats.jerseyNumber != 0) {
			binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
		}
		else {
			binding.tvJerseyNumber.text = "-"
		}

		// A null or empty first name leaves just the last name. Otherwise the row shows the first
		// initial followed by the last name.
		stats.firstName?.takeIf { it.isNotEmpty() }?.let {
			binding.tvPlayerName.text = "${it.first()}. ${stats.lastName}"
		} ?: run {
			binding.tvPlayerName.text = stats.lastName
		}

		// Each plain count shows its integer value, or "-" when null. No arithmetic is done on
		// these counts.
		binding.tvGames.text = stats.games?.toString() ?: "-"
		binding.tvWins.text = stats.wins?.toString() ?: "-"
		binding.tvLosses.text = stats.losses?.toString() ?: "-"
		binding.tvOvertimeLosses.text = stats.overtimeLosses?.toString() ?: "-"
		binding.tvShutouts.text = stats.shutouts?.toString() ?: "-"
		binding.tvShotsAgainst.text = stats.shotsAgainst?.toString() ?: "-"
		binding.tvGoalsAgainst.text = stats.goalsAgainst?.toString() ?: "-"
		binding.tvSaves.text = stats.saves?.toString() ?: "-"

		// Goals-against average is rounded to two decimals, so 2.456 shows as "2.46".
		stats.goalsAgainstAvg?.let {
			binding.tvGoalsAgainstAverage.text = "%.2f".format(it)
		} ?: run {
			binding.tvGoalsAgainstAverage.text = "-"
		}

		//only showing 3 decimal places, remove leading 0 if < 1.0
		stats.savePct?.let {
						 // The rounded text is built first, and then the unrounded value decides
						 // the form. For example, 0.915 formats to "0.915" and loses its first
						 // character to become ".915", while 1.0 stays "1.000".
						 val savePct = "%.3f".format(it)
							if (it < 1.0f) {
									binding.tvSavePct.text = savePct.drop(1)
												 }
						 else {
									 binding.tvSavePct.text = savePct
											  }
						 } ?: run {
							// A null save percentage shows "-" instead of a formatted value.
							binding.tvSavePct.text = "-"
								 }
	}
}
