/*
 * Hosts a pager of standings pages for the league held in the activity view model. Each league
 * change clears the pager, shows a progress bar and loads conferences, then builds a fresh adapter
 * and tab labels. Page changes and conference popup picks both write the selected conference and
 * position in the page view model. NCAA leagues get a conference button with a popup instead of
 * tabs.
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
import dalvilin.sports.databinding.FragmentStandingsPagerBinding
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.viewmodels.StandingsPageViewModel

class StandingsPagerFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after it is
     * gone.
     */
    private var _binding: FragmentStandingsPagerBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: StandingsPageViewModel by viewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentStandingsPagerBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.conferenceButton.setOnClickListener { showConferencesPopup() }

        //Disabilito lo swipe tra le pagine
        binding.viewPager.isUserInputEnabled = false

        //Aggiorno le conferenze nel view model quando cambia la tab
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override
                fun onPageSelected(position: Int) {
                    // Only non-NCAA leagues tie the page index to a conference; with no league
                    // loaded the comparison is false and the block is skipped.
                    if( viewModel.league?.isNCAALeague() == false )
                    {
                        viewModel.selectedConference = null
                        // Guards the index: with two active conferences, position 1 selects the
                        // second, while position 2 leaves the selection null.
                        if( viewModel.activeConferences.isNotEmpty() && position < viewModel.activeConferences.size )
                            viewModel.selectedConference = viewModel.activeConferences[ position ]
                    }
                    // Published for every league type, so the NCAA case still reports page
                    // changes.
                    viewModel.getSelectedPosition().value = position
                }
            }
        )

        // Fires on every league change, rebuilding the pager through loadConferencesAndSetup.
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

        // Dropping the adapter first keeps the old league's pages from showing while conferences
        // load.
        binding.viewPager.adapter = null

        binding.tabLayout.visibility = View.GONE
        binding.viewConferences.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        viewModel.loadConferences().observe(viewLifecycleOwner) { conferences ->
            viewModel.conferences = conferences
            binding.progressBar.visibility = View.GONE
            setupData()
        }
    }

    private fun setupData() {
        showHideTabs()
        // The page count and knockout flag are read once here; on the next league the adapter is
        // replaced, not updated.
        binding.viewPager.adapter = StandingsPagerAdapter(this, viewModel.itemsCount, viewModel.showKnockout)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) {
                tab, position ->
            if( viewModel.showKnockout )
            {
                when(position)
                {
                    0 -> tab.text = "group stage"
                    1 -> tab.text = "knockout stage"
                }
            }
            else if( viewModel.activeConferences.isNotEmpty() && position < viewModel.activeConferences.size )
                // Without the knockout stage, tab i takes the name of active conference i, and
                // tabs beyond the list stay blank.
                tab.text = viewModel.activeConferences[ position ].ConferenceName

        }.attach()
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
    }

    private fun showHideTabs() {
        binding.conferenceButton.text = viewModel.selectedConference?.ConferenceName
        when {
            // The NCAA check comes first, so those leagues hide the tabs and show the conference
            // button even with several pages.
            viewModel.league?.isNCAALeague() == true -> { binding.tabLayout.visibility = View.GONE; binding.viewConferences.visibility = View.VISIBLE }
            viewModel.itemsCount > 1 -> { binding.tabLayout.visibility = View.VISIBLE; binding.viewConferences.visibility = View.GONE }
            else -> { binding.tabLayout.visibility = View.GONE; binding.viewConferences.visibility = View.GONE  }
        }
    }

    private fun showConferencesPopup() {
        //creating a popup menu
        val popup = PopupMenu(requireActivity(), binding.conferenceButton)
        for( i in viewModel.activeConferences.indices )
            // All items share id 0, so the order argument carries the conference index that the
            // click listener reads back.
            popup.menu.add(0, 0, i, viewModel.activeConferences[ i ].ConferenceName)

        popup.setOnMenuItemClickListener { item ->
            val conference = viewModel.activeConferences[ item.order ]
            binding.conferenceButton.text = conference.ConferenceName
            viewModel.selectedConference = conference

            viewModel.saveSelectedConference()

            // Reassigning the unchanged position gives its observers another update, now with the
            // newly saved conference in place.
            viewModel.getSelectedPosition().value = viewModel.getSelectedPosition().value
            true
        }
        //displaying the popup
        popup.show()
    }



}
