/*
 * Shows a two-column list of teams from the activity-scoped view model, lets the user pick one,
 * and routes them on the Next menu action. When the teams LiveData delivers data, it fills a
 * TeamsAdapter built from the pair of conference lists, and the menu handler later reads the
 * chosen team back from that same adapter. A signed-in user goes to the confirm-change page once
 * the choice is stored in the view model, and a signed-out user goes to login with the team ID as
 * an argument. The binding is nulled in onDestroyView, so every binding access must happen within
 * the view lifecycle.
 */
package dalvilin.fanwars.modules.selectteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.FragmentFwSelectTeamBinding
import dalvilin.sportslib.utils.UIUtils

class FWSelectTeamFragment : Fragment() {

    private var _binding: FragmentFwSelectTeamBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the teams, conference names, user team and selectedTeam used here
     * are shared with the other pages that the activity hosts.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFwSelectTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup data
        viewModel.teams.observe(viewLifecycleOwner) { teams ->
            binding.progressBar.hide()
            // A null emission still hides the progress bar above but leaves the list and the
            // conference headers unset.
            if (teams != null) {
                val adapter = TeamsAdapter(teams.first, teams.second)
                binding.recyclerView.adapter = adapter

                binding.tvConference1.text = viewModel.conference1?.ConferenceName
                binding.tvConference2.text = viewModel.conference2?.ConferenceName
            }
        }

        //Setup Menu
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_edit, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                // Only Next is offered on this page, even though the shared menu resource also
                // contains a save item.
                menu.findItem(R.id.action_save).isVisible = false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_next) {

                    val adapter = binding.recyclerView.adapter
                    if (adapter is TeamsAdapter) {
                        val selectedTeam = adapter.selectedTeam
                        if (selectedTeam != null) {
                            // A user ID present means signed in, so the favorite check runs;
                            // without one the selection goes to login instead of being stored in
                            // the view model.
                            if (viewModel.getAuthUserId() != null) {
                                val userTeam = viewModel.userTeam
                                // Picking the team that is already the user's team only shows an
                                // alert and does not navigate.
                                if (userTeam != null && selectedTeam.TeamID == userTeam.teamId) {
                                    UIUtils.showSimpleAlert(
                                        requireActivity(),
                                        "",
                                        getString(R.string.select_team_page_already_favorite)
                                    )
                                } else {
                                    viewModel.selectedTeam = selectedTeam
                                    findNavController().navigate(R.id.showConfirmChangePage)
                                }
                            } else {
                                val args = bundleOf(
                                    "kExtraTeamId" to selectedTeam.TeamID
                                )
                                findNavController().navigate(R.id.selectTeamToLogin, args)
                            }
                        }
                    }
                    // Next is reported as handled even when no team is selected, in which case the
                    // tap does nothing.
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.STARTED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
