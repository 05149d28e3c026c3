/*
 * Fills one row of the baseball batting table from a BaseballSeasonBattingStats record. The base
 * class BaseSeasonStatsItemView sees the row only through scrollView, contentLayout and textViews,
 * while bind writes the text into the cells. The fifteen stat cells follow the column order of
 * BaseballSeasonBattingStatsHeaderView. Counting stats are written with toString, so a null count
 * leaves its cell empty. The three rate stats are formatted to three decimals and show "-" when
 * null.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemBaseballSeasonBattingStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.BaseballSeasonBattingStats

class BaseballSeasonBattingStatsViewHolder(itemView: View) : BaseSeasonStatsItemView(itemView) {
    /**
     * Bound once per holder; bind reuses it for every player shown in this row.
     */
    val binding = ListItemBaseballSeasonBattingStatsBinding.bind(itemView)

    override val scrollView: HorizontalScrollView
        get() = binding.scrollView
    override val contentLayout: LinearLayout
        get() = binding.contentLayout
    /**
     * Same column order as the header's textViews, so index i is the same stat in header and row.
     */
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
     * Every cell on the row is assigned on each call, so a recycled row keeps nothing from the
     * previous player.
     */
    fun bind(stats: BaseballSeasonBattingStats) {

        // Only 0 is shown as "-"; a null jersey number passes this check and sets the text to
        // null.
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = stats.jerseyNumber?.toString()
        } else {
            binding.tvJerseyNumber.text = "-"
        }

        // A first name "Mike" with last name "Trout" gives "M. Trout"; a null or empty first name
        // shows the last name alone.
        if (!stats.firstName.isNullOrEmpty()) {
            binding.tvPlayerName.text = "${stats.firstName.first()}. ${stats.lastName}"
        } else {
            binding.tvPlayerName.text = stats.lastName
        }

        binding.tvGames.text = stats.games?.toString()
        binding.tvAtBats.text = stats.atBats?.toString()
        binding.tvRuns.text = stats.runs?.toString()
        binding.tvHits.text = stats.hits?.toString()
        binding.tvDoubles.text = stats.doubles?.toString()
        binding.tvTriples.text = stats.triples?.toString()
        binding.tvHomeruns.text = stats.homeruns?.toString()
        binding.tvRbi.text = stats.rbi?.toString()
        binding.tvWalks.text = stats.walks?.toString()
        binding.tvStrikeouts.text = stats.strikeouts?.toString()
        binding.tvStolenBases.text = stats.stolenBases?.toString()
        binding.tvCaughtStealing.text = stats.caughtStealing?.toString()

        // An average of 0.2754 formats to "0.275", then the leading "0" is cut to give ".275".
        // Values of 1 or more, such as 1.000, keep their integer digit. String.format uses the
        // default locale, so the decimal separator follows the device settings.
        stats.battingAvg?.let {
            var number = String.format("%.3f", it)
            if (it < 1.000) {
                number = number.substring(1)
            }
            binding.tvBattingAvg.text = number
        } ?: run {
            binding.tvBattingAvg.text = "-"
        }

        // Same three-decimal rule as the batting average: 0.3519 shows as ".352".
        stats.onBasePct?.let {
            var number = String.format("%.3f", it)
            if (it < 1.000) {
                number = number.substring(1)
            }
            binding.tvOnBasePct.text = number
        } ?: run {
            binding.tvOnBasePct.text = "-"
        }

        // Slugging can reach 1 or more, so 1.250 stays "1.250" while 0.480 shows as ".480".
        stats.sluggingPct?.let {
            var number = String.format("%.3f", it)
            if (it < 1.000) {
                number = number.substring(1)
            }
            binding.tvSluggingPct.text = number
        } ?: run {
            binding.tvSluggingPct.text = "-"
        }
    }
}
