/*
 * Feeds a ViewPager2 with player pages for one league, translating between pager positions and the
 * offset each FTPlayersPageFragment receives. The league starts as a default League(), so call
 * setLeague before relying on counts or offsets.
 */
package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.fragments.FTPlayersPageFragment
import dalvilin.sportsdata.model.League

private const val OFFSET_AMOUNT = 400

class FTPlayersFragmentStateAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    private var league = League()

    fun setLeague(league: League) {
        this.league = league
    }

    /**
     * Only sport ID 2 passes the position straight through. Every other sport subtracts 400, so
     * position 400 maps to offset 0 and position 399 to offset -1.
     */
    fun getActualOffset(position: Int) : Int {
        if (League.sportIDFromID(league.LeagueID) == 2) {
            // football
            return position
        }
        return position - OFFSET_AMOUNT
    }

    /**
     * The reverse mapping checks league IDs 2, 3 and 12 rather than the sport ID, adding 400 for
     * every other league.
     */
    fun getAdapterPosition(offset: Int) : Int {
        if (league.LeagueID == 2 ||
            league.LeagueID == 3 ||
            league.LeagueID == 12) {
            return offset
        }
        return offset + OFFSET_AMOUNT
    }

    /**
     * Leagues 2 and 12 span endWeek minus startWeek pages and league 3 spans endWeek. Any other
     * league is effectively unbounded, so paging can move both ways around position 400.
     */
    override fun getItemCount(): Int {
        if (league.LeagueID == 2)
            return (league.endWeek - league.startWeek)
        else if (league.LeagueID == 3)
            return league.endWeek // start at zero
        else if (league.LeagueID == 12)
            return league.endWeek - league.startWeek
        return Int.MAX_VALUE
    }

    override fun createFragment(position: Int): Fragment {
        return FTPlayersPageFragment.newInstance(getActualOffset(position))
    }
}
