/*
 * Shows a league's standings in a ViewPager2, with pages picked either from tabs or from a
 * conference popup menu. Each league published by the activity-scoped view model clears the pager
 * and shows a spinner until the activity's conference list arrives. Then the page count, knockout
 * flag and tab labels are read from the fragment's own view model. Each page selection or popup
 * choice records the conference and position there and asks it to load standings. The binding
 * exists only between onCreateView and onDestroyView.
 */
package dalvilin.sports.modules.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.databinding.FragmentStandingsPagerBinding
import dalvilin.sports.viewmodels.MainActivityViewModel

class StandingsPagerFragment : Fragment() {

    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: StandingsPageViewModel by viewModels()
    private var _binding: FragmentStandingsPagerBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so it must only be read while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStandingsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.conferenceButton.setOnClickListener { showConferencesPopup() }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For NCAA leagues the page index does not choose a conference, since the popup
                // does that. For other leagues page N maps to activeConferences[N]. A page past
                // the end of the list, such as page 1 when there is a single conference, clears
                // the selection.
                if (viewModel.league != null && !viewModel.league!!.isNCAALeague()) {
                    if (viewModel.activeConferences.isNotEmpty() && position < viewModel.activeConferences.size) {
                        viewModel.selectedConference = viewModel.activeConferences[position]
                    } else viewModel.selectedConference = null
                }
                // This runs on every selection, including the first page shown after an adapter is
                // attached, so standings load without any user action.
                viewModel.selectedPosition.value = position
                viewModel.loadStandings(isRefresh = false)
            }
        })

        activityViewModel.league.observe(viewLifecycleOwner) { league ->
            viewModel.league = league
            loadConferencesAndSetup()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadConferencesAndSetup() {
        // Detaching the adapter first keeps the pager from showing the previous league's pages
        // while the conferences load.
        binding.viewPager.adapter = null
        binding.tabLayout.visibility = View.GONE
        binding.viewConferences.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        activityViewModel.activeLeagueConferences.observe(viewLifecycleOwner) { conferences ->
            conferences?.let {
                viewModel.conferences = it

                binding.progressBar.visibility = View.GONE
                setupData()
            }
        }
    }

    private fun setupData() {
        showHideTabs()
        // A fresh adapter is built on each setup, so itemsCount and showKnockout are read only at
        // this moment.
        binding.viewPager.adapter = StandingsPagerAdapter(
            fragment = this@StandingsPagerFragment,
            count = viewModel.itemsCount,
            showKnockout = viewModel.showKnockout
        )

        // With the knockout flag only positions 0 and 1 get labels. Otherwise, positions beyond
        // the conference list stay unlabeled.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (viewModel.showKnockout) {
                when (position) {
                    0 -> {
                        tab.text = "group stage"
                    }
                    1 -> {
                        tab.text = "knockout stage"
                    }
                }
            } else if (viewModel.activeConferences.isNotEmpty() && position < viewModel.activeConferences.size) {
                tab.text = viewModel.activeConferences[position].ConferenceName
            }
        }.attach()
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
    }

    private fun showHideTabs() {
        binding.conferenceButton.text = viewModel.selectedConference?.ConferenceName
        // NCAA leagues, other than IDs 77 and 97, switch conferences with the button and popup
        // instead of tabs.
        if (viewModel.league?.isNCAALeague() == true
            && viewModel.league?.LeagueID != 77
            && viewModel.league?.LeagueID != 97
            ) {
                binding.tabLayout.visibility = View.GONE
                binding.viewConferences.visibility = View.VISIBLE
        } else {
            // With one page or none, both the tabs and the conference button are hidden.
            if (viewModel.itemsCount > 1) {
                binding.tabLayout.visibility = View.VISIBLE
                binding.viewConferences.visibility = View.GONE
            } else {
                binding.tabLayout.visibility = View.GONE
                binding.viewConferences.visibility = View.GONE
            }
        }
    }

    private fun showConferencesPopup() {
        val popup = PopupMenu(requireActivity(), binding.conferenceButton)
        // The menu item's order holds the conference's index in activeConferences, and the click
        // handler reads it back as item.order.
        viewModel.activeConferences.forEachIndexed { index, conference ->
            popup.menu.add(0, 0, index, conference.ConferenceName)
        }

        popup.setOnMenuItemClickListener { item ->
            val selectedConference = viewModel.activeConferences[item.order]
            binding.conferenceButton.text = selectedConference.ConferenceName
            viewModel.selectedConference = selectedConference
            viewModel.saveSelectedConference()
            viewModel.selectedPosition.value = viewModel.selectedPosition.value
            // The pager position does not change here, so no page callback fires, and the load has
            // to be requested directly.
            viewModel.loadStandings(isRefresh = false)
            true
        }
        popup.show()
    }
}
