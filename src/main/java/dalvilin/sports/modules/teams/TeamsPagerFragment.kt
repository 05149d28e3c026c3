/*
 * Shows a league's teams in a non-swipeable ViewPager2, with a tab strip of conferences or, for
 * NCAA leagues, a conference popup button. Each league emitted by the activity view model is
 * stored in the page view model, which triggers loading the league's conferences and then building
 * the pager and tabs. Page changes and popup picks write the chosen conference and position into
 * the page view model. The page view model holds the shared state.
 */
package dalvilin.sports.modules.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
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
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: TeamsPageViewModel by viewModels()
    private var _binding: FragmentTeamsPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws if accessed outside
     * that window.
     */
    private val binding
        get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.conferenceButton.setOnClickListener { showConferencesPopup() }

        // Every league emission tears down the pager and reloads conferences, so switching leagues
        // rebuilds all pages.
        activityViewModel.league.observe(viewLifecycleOwner){league ->
            viewModel.league = league

            loadConferencesAndSetup()
        }

        // Swiping is disabled, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.league?.let {league ->
                    if(!league.isNCAALeague){
                        // For non-NCAA leagues the selection follows the page. NCAA leagues keep
                        // the conference chosen in the popup.
                        viewModel.selectedConference = null

                        // Page 0 is "All Teams", so page p maps to activeConferences[p-1]; for
                        // example, page 2 selects index 1. An out-of-range page leaves the
                        // selection null.
                        if(position != 0 && position-1 < viewModel.activeConferences.size) {
                            viewModel.selectedConference = viewModel.activeConferences[position-1]
                        }
                    }
                }

                // Set for every league type so that observers of the position reload their teams.
                viewModel.selectedPosition.value = position
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadConferencesAndSetup(){
        // Clearing the adapter and hiding the controls keeps stale pages from the previous league
        // from showing while conferences load.
        binding.viewPager.adapter = null
        binding.tabLayout.visibility = View.GONE
        binding.viewConferences.visibility = View.GONE
        binding.progressBar.isVisible = true

        // Without removing the earlier observer, each league change would add another one, and
        // setupData would run once per stacked observer.
        activityViewModel.activeLeagueConferences.removeObservers(viewLifecycleOwner)
        activityViewModel.activeLeagueConferences.observe(viewLifecycleOwner) { conferences ->
            conferences?.let{
                viewModel.conferences = it
                binding.progressBar.isVisible = false

                setupData()
            }
        }
    }

    private fun setupData() {
        showHideTabs()

        // The page count comes from the view model, so it must match the tab titles indexed below.
        binding.viewPager.adapter = TeamsPagerAdapter(this, viewModel.pagerItemsCount())

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position == 0) {
                tab.text = "All Teams"
            } else {
                // With no active conferences, tabs after the first get no title.
                if(viewModel.activeConferences.isNotEmpty()) {
                    tab.text = viewModel.activeConferences[position-1].ConferenceName
                }
            }
        }.attach()

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
    }

    private fun showConferencesPopup(){
        val activity = requireActivity()

        val popupMenu = PopupMenu(activity, binding.conferenceButton)

        // Every item shares id 0, so the item's order, set to the list index, is what identifies
        // the conference on click.
        viewModel.activeConferences.forEachIndexed { index, conference ->
            popupMenu.menu.add(0, 0, index, conference.ConferenceName)
        }

        popupMenu.setOnMenuItemClickListener {menuItem ->
            val conference = viewModel.activeConferences[menuItem.order]

            binding.conferenceButton.text = conference.ConferenceName
            viewModel.selectedConference = conference
            viewModel.saveSelectedConference()

            //Refresh teams since conference has changed now:
            viewModel.selectedPosition.value = viewModel.selectedPosition.value

            return@setOnMenuItemClickListener true
        }

        popupMenu.show()
    }

    private fun showHideTabs(){
        // The text becomes null when no conference is selected.
        binding.conferenceButton.text = viewModel.selectedConference?.ConferenceName

        // Checks run in priority order: NCAA shows the popup button, favorites hide both controls,
        // and only leagues with active conferences show tabs.
        if(viewModel.league?.isNCAALeague == true){
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.VISIBLE

            return
        }

        if(viewModel.isFavoriteTeamsSelected()){
            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.GONE

            return
        }

        if(viewModel.league?.hasConferences() == true && viewModel.activeConferences.isNotEmpty()) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewConferences.visibility = View.GONE

        } else {

            binding.tabLayout.visibility = View.GONE
            binding.viewConferences.visibility = View.GONE
        }
    }
}
