/*
 * Supplies ViewPager2 pages for the standings screen from a fixed count and knockout flag taken at
 * construction. Each position gets a standings page fragment.
 */
package dalvilin.sports.modules.standings

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import dalvilin.sports.fragments.PlayoffKnockoutFragment

internal class StandingsPagerAdapter(
    fragment: Fragment,
    private val count: Int,
    private val showKnockout: Boolean
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        // Only the second page can be the knockout view, and only when the flag is set.
        return if (position == 1 && showKnockout) {
            PlayoffKnockoutFragment()
        } else {
            StandingsPageFragment.newInstance(position)
        }
    }
}
