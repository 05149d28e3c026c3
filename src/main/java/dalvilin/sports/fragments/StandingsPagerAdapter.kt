/*
 * Supplies the standings pager with a fixed number of pages, each a standings page built from its
 * position index.
 */
package dalvilin.sports.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class StandingsPagerAdapter(
    fragment: Fragment,
    private val count : Int,
    private val showKnockout : Boolean
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment {
        // With showKnockout, position 1 alone becomes the knockout page instead.
        return if( position == 1 && showKnockout)
            PlayoffKnockoutFragment()
        else
            StandingsPageFragment.newInstance(position)
    }
}
