/*
 * Binds the header row of the football defensive stats table. It supplies
 * BaseSeasonStatsHeaderView with three parallel arrays of sort icons, titles and buttons, plus the
 * scroll view. Every getter builds a fresh array on each access.
 */
package dalvilin.sports.modules.team.stats.playersstats.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import dalvilin.sports.databinding.ListHeaderFootballSeasonDefensiveStatsBinding
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView

class FootballSeasonDefensiveStatsHeaderView(itemView: View) : BaseSeasonStatsHeaderView(itemView) {

    val binding: ListHeaderFootballSeasonDefensiveStatsBinding = ListHeaderFootballSeasonDefensiveStatsBinding.bind(itemView)

    /**
     * The icons, titles and buttons all run from tackles to interception touchdowns, so index i
     * names the same column in each array. A new column must go at the same position in all three
     * arrays.
     */
    override val sortIcons: Array<ImageView> get() {
        return arrayOf(
            binding.sortTackles,
            binding.sortAssists,
            binding.sortSacks,
            binding.sortInterceptions,
            binding.sortInterceptionYards,
            binding.sortInterceptionTouchdowns,
        )
    }

    /**
     * These titles list the same six stats in the same order as
     * FootballSeasonDefensiveStatsViewHolder.textViews.
     */
    override val textViews: Array<TextView> get() {
        return arrayOf(
            binding.tvTackles,
            binding.tvAssists,
            binding.tvSacks,
            binding.tvInterceptions,
            binding.tvInterceptionYards,
            binding.tvInterceptionTouchdowns,
        )
    }

    override val buttons: Array<LinearLayout> get() {
        return arrayOf(
            binding.btnTackles,
            binding.btnAssists,
            binding.btnSacks,
            binding.btnInterceptions,
            binding.btnInterceptionYards,
            binding.btnInterceptionTouchdowns,
        )
    }

    override val scrollView: HorizontalScrollView get() {
        return binding.scrollView
    }
}
