/*
 * Builds the tab pages for a team screen's ViewPager2, choosing which pages appear from the league
 * and its sport. The constructor fills two parallel lists, one of title string resources and one
 * of template fragments. Both lists are added to in the same order, so index i in each describes
 * the same tab. The pager asks for the count and for fragments by position, and each request
 * returns a new fragment copied from its template. A caller looks up tab titles separately by the
 * same position through getTitleFor.
 */
package dalvilin.sports.modules.team

import android.os.Bundle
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
import dalvilin.sports.modules.team.positionplayers.baseball.BaseballTeamPositionPlayersFragment
import dalvilin.sports.modules.team.positionplayers.football.FootballTeamPositionPlayersFragment
import dalvilin.sports.modules.team.stats.TeamStatsContainerFragment
import dalvilin.sportsdata.model.League

class TeamPagerAdapter(activity: FragmentActivity, leagueId: Int, teamId: Int) : FragmentStateAdapter(activity) {
    /**
     * Template fragments, never handed to the pager themselves; only their class and arguments are
     * reused by createFragment. Must stay index-aligned with titles.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * String resource IDs for tab labels, one per entry in fragments at the same index.
     */
    private val titles = ArrayList<Int>()

    init {
        val sportId = League.sportIDFromID(leagueId)
        // The sport check runs before any leagueId check, so every league whose sport ID is 5 gets
        // this three-tab layout (matches, squad, news), whatever its leagueId.
        if (sportId == 5) {
            titles.add(R.string.team_matches)
            fragments.add(TeamScheduleFragment.newInstance(teamId, leagueId))

            titles.add(R.string.team_squad)
            fragments.add(TeamRosterFragment.newInstance(teamId, null, leagueId))

            titles.add(R.string.team_news)
            fragments.add(NewsFragment.newInstance(leagueId, teamId))
        } else {
            when (leagueId) {
                1 -> {
                    // Baseball
                    titles.add(R.string.info)
                    // Created without arguments, so copies made in createFragment also get null
                    // arguments.
                    fragments.add(TeamInfoFragment())

                    titles.add(R.string.team_schedule)
                    fragments.add(TeamScheduleFragment.newInstance(teamId, leagueId))

                    titles.add(R.string.team_roster)
                    fragments.add(TeamRosterFragment.newInstance(teamId, null, leagueId))

                    titles.add(R.string.stats)
                    fragments.add(TeamStatsContainerFragment())

                    titles.add(R.string.injuries)
                    fragments.add(TeamInjuriesFragment())

                    titles.add(R.string.depth_chart)
                    fragments.add(BaseballTeamPositionPlayersFragment.newInstance(leagueId, teamId))

                    titles.add(R.string.team_news)
                    fragments.add(NewsFragment.newInstance(leagueId, teamId))

                    titles.add(R.string.team_videos)
                    fragments.add(VideoListFragment.newInstance(teamId, VideoListFragment.VideoType.TeamVideo))
                }
                2 -> {
                    // Football
                    titles.add(R.string.info)
                    fragments.add(TeamInfoFragment())

                    titles.add(R.string.team_schedule)
                    fragments.add(TeamScheduleFragment.newInstance(teamId, leagueId))

                    titles.add(R.string.team_roster)
                    fragments.add(TeamRosterFragment.newInstance(teamId, null, leagueId))

                    titles.add(R.string.stats)
                    fragments.add(TeamStatsContainerFragment())

                    titles.add(R.string.injuries)
                    fragments.add(TeamInjuriesFragment())

                    titles.add(R.string.depth_chart)
                    fragments.add(FootballTeamPositionPlayersFragment.newInstance(leagueId, teamId))

                    titles.add(R.string.team_news)
                    fragments.add(NewsFragment.newInstance(leagueId, teamId))

                    titles.add(R.string.team_videos)
                    fragments.add(VideoListFragment.newInstance(teamId, VideoListFragment.VideoType.TeamVideo))
                }
                // Leagues 4 and 6 share this layout and differ only in the stats block below.
                // League 4 ends up with 7 tabs and league 6 with 6.
                4, 6 -> {
                    titles.add(R.string.info)
                    fragments.add(TeamInfoFragment())

                    titles.add(R.string.team_schedule)
                    fragments.add(TeamScheduleFragment.newInstance(teamId, leagueId))

                    titles.add(R.string.team_roster)
                    fragments.add(TeamRosterFragment.newInstance(teamId, null, leagueId))

                    // League 4 adds an injuries tab after stats; league 6 gets stats alone.
                    if (leagueId == 4) {
                        titles.add(R.string.stats)
                        fragments.add(TeamStatsContainerFragment())

                        titles.add(R.string.injuries)
                        fragments.add(TeamInjuriesFragment())
                    } else {
                        titles.add(R.string.stats)
                        fragments.add(TeamStatsContainerFragment())
                    }

                    titles.add(R.string.team_news)
                    fragments.add(NewsFragment.newInstance(leagueId, teamId))

                    titles.add(R.string.team_videos)
                    fragments.add(VideoListFragment.newInstance(teamId, VideoListFragment.VideoType.TeamVideo))
                }
                else -> {
                    // Default
                    titles.add(R.string.info)
                    fragments.add(TeamInfoFragment())

                    titles.add(R.string.team_schedule)
                    fragments.add(TeamScheduleFragment.newInstance(teamId, leagueId))

                    titles.add(R.string.team_roster)
                    fragments.add(TeamRosterFragment.newInstance(teamId, null, leagueId))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Equals the number of templates built in init, for example 8 for league 1 or 2 and 3 for
        // the default case.
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // The pager passes a position in the range 0 until getItemCount.
        val template = fragments[position]
        // FragmentStateAdapter may call this again for a position after that page's fragment was
        // destroyed, so a fresh object is built by reflection instead of returning the template.
        // This needs a no-argument constructor on every fragment class used above, or newInstance
        // throws. Bundle(it) copies the arguments, so changes to one page's bundle don't reach the
        // template.
        return template.javaClass.getDeclaredConstructor().newInstance().also { fragment ->
            fragment.arguments = template.arguments?.let { Bundle(it) }
        }
    }

    fun getTitleFor(position: Int): Int {
        // Only the upper bound is checked. With 3 tabs, position 3 returns 0, which is not a
        // usable string resource, so callers must treat 0 as no title. A negative position still
        // throws from titles.
        return if (position < titles.size) titles[position] else 0
    }
}
