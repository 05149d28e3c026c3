/*
 * Supplies the tab pages and tab titles for a team screen in a ViewPager2. The constructor picks
 * the set of pages from the league: sport id 5 gets matches, squad and news. Leagues 1, 2, 4 and 6
 * get six pages, including injuries and videos, and all other leagues get info, schedule and
 * roster. Titles and fragments share one insertion-ordered map, so each title's index matches its
 * page's position.
 */
package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import dalvilin.sports.R
import dalvilin.sports.fragments.NewsFragment
import dalvilin.sports.fragments.TeamInfoFragment
import dalvilin.sports.fragments.TeamInjuriesFragment
import dalvilin.sports.fragments.TeamRosterFragment
import dalvilin.sports.fragments.TeamScheduleFragment
import dalvilin.sports.fragments.VideoListFragment
import dalvilin.sportsdata.model.League

class TeamPagerAdapter(activity: FragmentActivity, leagueId: Int, teamId: Int, teamName: String) :
    FragmentStateAdapter(activity) {
    /**
     * Keys are localized titles; if two tabs' titles resolved to the same string they would
     * collapse into one entry, with the later fragment replacing the earlier one.
     */
    private val fragmentsMap = LinkedHashMap<String, Fragment>()

    init {
        if (League.sportIDFromID(leagueId) == 5) {
            fragmentsMap[activity.getString(R.string.team_matches)] = TeamScheduleFragment.newInstance(teamId, leagueId)
            fragmentsMap[activity.getString(R.string.team_squad)] = TeamRosterFragment.newInstance(teamId, teamName, leagueId)
            fragmentsMap[activity.getString(R.string.team_news)] = NewsFragment.newInstance(leagueId, teamId)
        } else if (leagueId != 1 && leagueId != 2 && leagueId != 4 && leagueId != 6) {
            fragmentsMap[activity.getString(R.string.info)] = TeamInfoFragment()
            fragmentsMap[activity.getString(R.string.team_schedule)] = TeamScheduleFragment.newInstance(teamId, leagueId)
            fragmentsMap[activity.getString(R.string.team_roster)] = TeamRosterFragment.newInstance(teamId, teamName, leagueId)
        } else {
            fragmentsMap[activity.getString(R.string.info)] = TeamInfoFragment()
            fragmentsMap[activity.getString(R.string.team_schedule)] = TeamScheduleFragment.newInstance(teamId, leagueId)
            fragmentsMap[activity.getString(R.string.team_roster)] = TeamRosterFragment.newInstance(teamId, teamName, leagueId)
            fragmentsMap[activity.getString(R.string.injuries)] = TeamInjuriesFragment()
            fragmentsMap[activity.getString(R.string.team_news)] = NewsFragment.newInstance(leagueId, teamId)
            fragmentsMap[activity.getString(R.string.team_videos)] = VideoListFragment.newInstance(teamId, VideoListFragment.VideoType.TeamVideo)
        }
    }

    /**
     * Each call copies the map values into a new list.
     */
    private fun getFragments(): List<Fragment> {
        return fragmentsMap.values.toList()
    }

    private fun getTitles(): List<String> {
        return fragmentsMap.keys.toList()
    }

    override fun getItemCount(): Int {
        return getFragments().size
    }

    /**
     * Returns the same instance built in the constructor for a position, not a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return getFragments()[position]
    }

    /**
     * Positions at or past the tab count return an empty string.
     */
    fun getTitleFor(position: Int): String {
        return if (position < getTitles().size) {
            getTitles()[position]
        } else {
            ""
        }
    }
}
