/*
 * Shows one page of the teams pager, using a TeamsPageViewModel that is shared with the parent
 * fragment and so with every sibling page. A page asks for teams only when the shared
 * selectedPosition equals its own position argument. It ignores teams emissions while another page
 * is selected, so the one teams stream only fills the selected page. Each Success builds a
 * favourites or plain adapter for the RecyclerView. Row taps open TeamActivity, and favourite
 * toggles go back to the view model.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dalvilin.sports.databinding.FragmentTeamsPageBinding
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.modules.teams.FavoriteTeamsAdapter
import dalvilin.sports.modules.teams.TeamsAdapter
import dalvilin.sports.viewmodels.TeamsPageViewModel
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

// One page of the teams tab: the teams of the page's position (all, a conference, or the user's favourites)
class TeamsPageFragment : Fragment() {

    companion object {
        private const val kArgPosition = "position"

        /**
         * The page index travels in the arguments bundle, so a page that the system recreates from
         * saved state keeps its position.
         */
        fun newInstance(position: Int) = TeamsPageFragment().apply {
            arguments = Bundle().apply { putInt(kArgPosition, position) }
        }
    }

    private var _binding: FragmentTeamsPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment rather than to this page, so all pages see the same
     * selectedPosition and teams, and that state outlives any single page.
     */
    private val viewModel: TeamsPageViewModel by viewModels({ requireParentFragment() })

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was created
     * without newInstance.
     */
    private val position get() = requireArguments().getInt(kArgPosition)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamsPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))

        // A new observer gets the current value at once, so a page whose view is recreated while
        // it is selected loads again.
        viewModel.selectedPosition.observe(viewLifecycleOwner) {
            if (it == position) {
                viewModel.loadTeams()
            }
        }
        viewModel.teams.observe(viewLifecycleOwner) { teams ->
            if (viewModel.selectedPosition.value != position) {
                return@observe
            }
            // On Error only the progress bar is hidden, and the previous adapter stays in place.
            when (teams) {
                is Resource.Loading -> binding.progressBar.show()
                is Resource.Success -> {
                    binding.progressBar.hide()
                    // A null payload becomes an empty list, which on the favourites page makes the
                    // add-favourites hint visible.
                    displayTeams(teams.data ?: listOf())
                }
                is Resource.Error -> binding.progressBar.hide()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment, which can outlive its view in the pager, does not
        // hold the destroyed view hierarchy.
        _binding = null
    }

    private fun displayTeams(teams: List<Team>) {
        // One listener serves both adapters: added true adds the team id to favourites, and false
        // deletes it.
        val favoriteListener = TeamsAdapter.TeamFavoriteClickListener { added, teamId ->
            if (added) viewModel.addFavoriteTeam(teamId) else viewModel.deleteFavoriteTeam(teamId)
        }
        if (viewModel.isFavoriteTeamsSelected()) {
            // The hint shows only for an empty favourites list; every other page hides it in the
            // branch below.
            binding.tvAddFavoriteTeams.visibility = if (teams.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter is built on every Success, so the list is replaced as a whole.
            binding.recyclerView.adapter = FavoriteTeamsAdapter(requireActivity(), teams).apply {
                setItemClickListener { openTeam(it) }
                setTeamFavoriteListener(favoriteListener)
            }
        } else {
            binding.tvAddFavoriteTeams.visibility = View.GONE
            binding.recyclerView.adapter = TeamsAdapter(requireActivity(), teams).apply {
                setItemClickListener { openTeam(it) }
                setTeamFavoriteListener(favoriteListener)
            }
        }
    }

    private fun openTeam(team: Team) {
        val intent = Intent(requireActivity(), TeamActivity::class.java)
        // The keys "leagueID", "teamID" and "teamName" must match the extras that TeamActivity
        // reads.
        intent.putExtra("leagueID", team.League)
        intent.putExtra("teamID", team.TeamID)
        intent.putExtra("teamName", team.TeamName)
        startActivity(intent)
    }
}
