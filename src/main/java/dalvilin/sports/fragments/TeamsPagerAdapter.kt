package dalvilin.sports.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// The teams tab's pages: all teams, then one page per active conference
class TeamsPagerAdapter(fragment: Fragment, private val count: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment = TeamsPageFragment.newInstance(position)
}
