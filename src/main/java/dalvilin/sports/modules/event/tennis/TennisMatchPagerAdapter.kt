/*
 * Builds the ViewPager2 tab list for one tennis match and creates the page fragment behind each
 * tab. The init block fixes the tabs once, from the match status and the head-to-head flag.
 * getItemCount and createFragment then read that list, and tab ids decide which fragment type each
 * position gets.
 */
package dalvilin.sports.modules.event.tennis

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.R
import dalvilin.sports.adapter.SubTabItem
import dalvilin.sports.fragments.TennisMatchStatsFragment
import dalvilin.sports.modules.player.tennis.matches.PlayerMatchesFragment
import dalvilin.sportsdata.model.TennisMatch

class TennisMatchPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val match: TennisMatch,
    displaysHeadToHeadTab: Boolean
) : FragmentStateAdapter(fragmentActivity)
{
    /**
     * Pager position equals index in this list, and the match info tab is always at index 0.
     */
    val tabs: ArrayList<SubTabItem> = ArrayList()

    companion object {
        // Tab ids are keys that createFragment switches on, and they do not depend on position.
        private const val kTabIDMatchInfo = 1
        private const val kTabIDMatchStats = 2
        private const val kTabIDPlayersMatches = 3
    }

    init {
        // The statistics tab is added only when Status is 2, 3, 4 or 7.
        val displayState = match.Status == 2 ||
                match.Status == 3 ||
                match.Status == 4 ||
                match.Status == 7

        // Example: flag true with Status 3 gives info, statistics and head to head, while flag
        // false with Status 1 gives only info.
        if (displaysHeadToHeadTab) {
            if (displayState) {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
                tabs.add(SubTabItem(kTabIDMatchStats, R.string.statistics))
                tabs.add(SubTabItem(kTabIDPlayersMatches, R.string.head_to_head))
            } else {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
                tabs.add(SubTabItem(kTabIDPlayersMatches, R.string.head_to_head))
            }
        } else {
            if (displayState) {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
                tabs.add(SubTabItem(kTabIDMatchStats, R.string.statistics))
            } else {
                tabs.add(SubTabItem(kTabIDMatchInfo, R.string.game_activity_match_info))
            }
        }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, so the index stays within tabs.
        val id = tabs[position].id
        return when (id) {
            kTabIDMatchInfo -> {
                TennisMatchDetailsFragment()
            }

            kTabIDMatchStats -> {
                TennisMatchStatsFragment()
            }

            kTabIDPlayersMatches -> {
                // The head-to-head page gets its arguments from the match id and both player ids.
                PlayerMatchesFragment.newInstance(match.MatchID, match.Player1AID, match.Player2AID)
            }

            else -> Fragment() // invalid tab
        }
    }
}
