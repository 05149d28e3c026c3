/*
 * Shows a league's teams in a ViewPager2, with either conference tabs or a conference pop-up menu.
 * Each time the activity-level league changes, the pager is cleared and a progress bar is shown.
 * Conferences are then loaded through the page view model, and the adapter and tab titles are
 * built from them. The page view model holds the shared state (league, conferences, selected
 * conference and selected position), which page callbacks and menu clicks update. Swiping is
 * turned off, so pages change only through tab taps or code.
 */
package dalvilin.sports.fragments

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

import dalvilin.sports.databinding.FragmentTeamsPagerBinding
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.viewmodels.TeamsPageViewModel

class TeamsPagerFragment : Fragment() {
    private val viewModel: TeamsPageViewModel by viewModels()
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    private var _binding: FragmentTeamsPagerBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTeamsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.conferenceButton.setOnClickListener { showConferencesPopup() }
        // Observed with the view lifecycle, so each new league value restarts conference loading
        // while the view exists.
        activityViewModel.league.observe(viewLifecycleOwner) { league ->
            viewModel.league = league
            loadConferencesAndSetup()
        }

        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 is "All Teams" and page n maps to activeConferences[n-1]; for example,
                // position 2 selects the second active conference. A position past the list leaves
                // the selection null. For NCAA leagues, or a null league, this step is skipped and
                // the selection made through the pop-up stays.
                if (viewModel.league?.isNCAALeague == false) {
                    viewModel.selectedConference = null
                    if (position != 0) {
                        if (position - 1 < viewModel.activeConferences.size) {
                            viewModel.selectedConference =
                                viewModel.activeConferences[position - 1]
                        }
                    }
                }
                // The position is set after the conference, so observers that read
                // selectedConference see the value chosen above.
                viewModel.selectedPosition.value = position
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so the binding getter fails instead of
        // touching stale views.
        _binding = null
    }

    private fun loadConferencesAndSetup() {
        // The old adapter is removed and both selectors are hidden so pages from the previous
        // league are not shown while loading.
        binding.viewPager.adapter = null
        binding.tabLayout.visibility = View.GONE
        binding.viewConferences.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        viewModel.loadConferences().observe(viewLifecycleOwner) { conferences ->
            viewModel.conferences = conferences
            binding.progressBar.visibility = View.GONE
            this.setupData()
        }
    }

    private fun setupData() {
        showHideTabs()

        // The page count comes from the view model, which must agree with the
        // position-to-conference mapping used in onPageSelected.
        binding.viewPager.adapter = TeamsPagerAdapter(
            this,
            viewModel.pagerItemsCount()
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            if (position == 0) {
                tab.text = "All Teams"
                return@TabLayoutMediator
            }
            // With no active conferences, tabs past page 0 get no title instead of indexing out of
            // range.
            if (viewModel.activeConferences.isNotEmpty()) {
                tab.text = viewModel.activeConferences[position - 1].ConferenceName
            }
        }.attach()

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
    }

    private fun showConferencesPopup() {
        PopupMenu(requireActivity(), binding.conferenceButton).apply {
            // The item order holds the index into the active conferences
            viewModel.activeConferences.forEachIndexed { i, conference ->
                menu.add(0, 0, i, conference.ConferenceName)
            }
            setOnMenuItemClickListener {
                // Every item shares id 0, so the order set in menu.add is the only link back to
                // the conference.
                val conference = viewModel.activeConferences[it.order]
                binding.conferenceButton.text = conference.ConferenceName
                viewModel.selectedConference = conference
                viewModel.saveSelectedConference()
                // Re-post the current position so observers reload for the new conference
                viewModel.selectedPosition.value = viewModel.selectedPosition.value
                true
            }
            show()
        }
    }

    private fun showHideTabs() {
        binding.conferenceButton.text = viewModel.selectedConference?.ConferenceName
        // NCAA leagues show the conference button instead of tabs, and favourites hide both. Tabs
        // appear only when the league has conferences and at least one is active; a null league
        // counts as having none.
        if (viewModel.league?.isNCAALeague == true) {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.VISIBLE
        } else if (viewModel.isFavoriteTeamsSelected()) {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.GONE
        } else if (viewModel.league?.hasConferences() ?: false && viewModel.activeConferences.isNotEmpty()) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewConferences.visibility = View.GONE
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.GONE
        }
    }
}
