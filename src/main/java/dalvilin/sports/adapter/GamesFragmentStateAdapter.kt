/*
 * Pages games in a ViewPager2, taking both the page count and the position-to-offset mapping from
 * the shared GamesPagerViewModel, so each GamesPageFragment receives an offset rather than a raw
 * position.
 */
package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.fragments.GamesPageFragment
import dalvilin.sports.viewmodels.GamesPagerViewModel

class GamesFragmentStateAdapter(
    fragment: Fragment,
    private val viewModel: GamesPagerViewModel
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = viewModel.itemCount

    override fun createFragment(position: Int): Fragment {
        return GamesPageFragment.newInstance(viewModel.getOffsetFromAdapterPosition(position))
    }
}
