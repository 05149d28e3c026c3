/*
 * Hosts a two-page ViewPager2, with team stats at position 0 and players stats at position 1, and
 * binds a TabLayout to it through TabLayoutMediator. The selected tab index is kept in a ViewModel
 * scoped to this fragment, so a recreated view reopens the same tab. onViewCreated depends on
 * order: it sets the adapter, then attaches the mediator, then restores the page, then registers
 * the page callback.
 */
package dalvilin.sports.modules.team.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTeamStatsContainerBinding
import dalvilin.sports.modules.team.stats.playersstats.TeamPlayersStatsFragment
import dalvilin.sports.modules.team.stats.teamstats.TeamStatsFragment

// The team page's stats tab: the team's season stats and its players' season stats, as two sub-tabs sharing one ViewModel
class TeamStatsContainerFragment : Fragment() {
    private var _binding: FragmentTeamStatsContainerBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamStatsContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Page indexes must agree with the tab titles below: 0 is team stats and anything else is
        // players.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) TeamStatsFragment() else TeamPlayersStatsFragment()
        }
        // attach() requires the pager's adapter to be set already, which is why the adapter is
        // assigned first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.team_stats_team else R.string.team_stats_players)
        }.attach()
        // Restores the stored tab without animation; the callback is registered after this, so
        // only later page changes write back.
        binding.viewPager.setCurrentItem(viewModel.getSelectedTeamStatsTab(), false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page change, from a swipe or a tab tap, stores the new index.
                viewModel.setSelectedTeamStatsTab(position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone, so it is not kept alive by the fragment.
        _binding = null
    }
}
