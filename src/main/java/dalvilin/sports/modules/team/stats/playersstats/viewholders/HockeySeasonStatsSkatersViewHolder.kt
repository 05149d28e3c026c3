/*
 * Fills one skater row of the hockey season stats table from a HockeySeasonPlayerStats record. It
 * hands its scroll view, content layout and stat text views to BaseSeasonStatsItemView. The
 * textViews array follows the same fifteen-column order as the header view's arrays. bind sets the
 * text of every cell on each call, so a row bound again keeps nothing from the previous player.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListItemHockeySeasonStatsSkatersBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.model.HockeySeasonPlayerStats

class HockeySeasonStatsSkatersViewHolder(itemView: View) :
    BaseSeasonStatsItemView(itemView) {

    val binding = ListItemHockeySeasonStatsSkatersBinding.bind(itemView)

    override val scrollView: HorizontalScrollView get() = binding.scrollView

    override val contentLayout: LinearLayout get() = binding.contentLayout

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

    fun bind(stats: HockeySeasonPlayerStats) {
        // Jersey number - just show the number
        if (stats.jerseyNumber != 0) {
            binding.tvJerseyNumber.text = stats.jerseyNumber.toString()
        } else {
            // Zero is treated as having no number, so a player whose jersey is 0 shows "-".
            binding.tvJerseyNumber.text = "-"
        }

        // Player name with initial of the first name
        if (!stats.firstName.isNullOrEmpty()) {
            // This branch is reached only when firstName is non-null and non-empty, so first()
            // cannot throw; for example, "Alex" and "Smith" give "A. Smith".
            val firstInitial = stats.firstName.first()
            binding.tvPlayerName.text = "$firstInitial. ${stats.lastName}"
        } else {
            // Without a first name, the last name is shown alone.
            binding.tvPlayerName.text = stats.lastName
        }

        // Stats values
        binding.tvGames.text = stats.games?.toString() ?: "-"
        // Each of these cells shows "-" when its value is null, which keeps a missing value
        // distinct from a real 0.
        binding.tvGoals.text = stats.goals?.toString() ?: "-"
        binding.tvAssists.text = stats.assists?.toString() ?: "-"
        binding.tvShotsOnGoal.text = stats.shotsOnGoal?.toString() ?: "-"
        binding.tvPowerPlayGoals.text = stats.powerPlayGoals?.toString() ?: "-"
        binding.tvPowerPlayAssists.text = stats.powerPlayAssists?.toString() ?: "-"
        binding.tvShortHandedGoals.text = stats.shortHandedGoals?.toString() ?: "-"
        binding.tvShortHandedAssists.text = stats.shortHandedAssists?.toString() ?: "-"
        binding.tvPenaltyMinutes.text = stats.penaltyMinutes?.toString() ?: "-"
        binding.tvHits.text = stats.hits?.toString() ?: "-"
        binding.tvFaceoffsWon.text = stats.faceoffsWon?.toString() ?: "-"
        binding.tvFaceoffsLost.text = stats.faceoffsLost?.toString() ?: "-"

        // Total Points: Goals + Assists
        val goals = stats.goals ?: 0
        // Null goals or assists count as 0, so points always show a number: goals 3 with null
        // assists gives "3", and both null gives "0" rather than "-".
        val assists = stats.assists ?: 0
        binding.tvPoints.text = (goals + assists).toString()

        // Plus/Minus: show with sign
        val plusMinus = stats.plusMinus ?: 0
        // Only positive values get a sign added, so 2 gives "+2", 0 gives "0" and -3 keeps its own
        // minus as "-3". A null value shows "0".
        binding.tvPlusMinus.text = if (plusMinus > 0) "+$plusMinus" else plusMinus.toString()

        // Faceoff Percentage
        binding.tvFaceoffPct.text = stats.faceoffPct?.let { String.format("%.1f", it) } ?: "-"
    }
}
