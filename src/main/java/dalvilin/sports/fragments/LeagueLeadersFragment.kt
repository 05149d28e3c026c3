/*
 * Shows one league's stat leaders as a single list of either players or teams, with a popup for
 * choosing the stat category. The activity-wide view model supplies the league. Each non-null
 * league is copied into this fragment's own view model, `setupDefaultStatTypes` is called, and
 * then the toggle, button label and data are refreshed. Every fetch goes through
 * `fetchStatLeaders`, which picks players or teams from the checked toggle. Results come back
 * through the `players` and `teams` LiveData, which fill the shared adapter and end the loading
 * state. The binding exists only between `onCreateView` and `onDestroyView`.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dalvilin.sports.R
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.adapter.LeadersAdapter
import dalvilin.sports.databinding.FragmentLeagueLeadersBinding
import dalvilin.sports.viewmodels.LeagueLeadersViewModel
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sportsdata.data.LeaderStatType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration

class LeagueLeadersFragment : Fragment() {
    private var _binding: FragmentLeagueLeadersBinding? = null
    /**
     * Throws if read outside that window, once `onDestroyView` has nulled the backing field.
     */
    private val binding get() = _binding!!

    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: LeagueLeadersViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives each view and is attached again in
     * `onViewCreated`.
     */
    private val adapter = LeadersAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeagueLeadersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Switching between players and teams relabels the stat button for the newly selected side
        // and fetches again.
        binding.buttonGroupPlayersTeams.addOnButtonCheckedListener { _, _, _ ->
            setupStatTypeButton()
            fetchStatLeaders()
        }

        binding.btnStatType.setOnClickListener { showStatTypePopup() }

        binding.swipeLayout.setOnRefreshListener { fetchStatLeaders() }

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity()))
        binding.recyclerView.adapter = adapter

        adapter.playerClickListener = BaseItemClickListener { player: Player ->
            // no player details for sport 5
            if (viewModel.league.SportID != 5) {
                PlayerDetailsDialog.show(childFragmentManager, player.playerId, viewModel.league.LeagueID)
            }
        }

        adapter.teamClickListener = BaseItemClickListener { team: Team ->
            val intent = Intent(requireActivity(), TeamActivity::class.java)
            intent.putExtra("leagueID", viewModel.league.LeagueID)
            intent.putExtra("teamID", team.TeamID)
            intent.putExtra("teamName", team.TeamName)
            intent.putExtra("teamNickname", team.Nickname)
            startActivity(intent)
        }

        activityViewModel.league.observe(viewLifecycleOwner) { league: League? ->
            if (league != null) {
                viewModel.league = league
                viewModel.setupDefaultStatTypes()

                // For sport 5, the Players option is forced and the toggle is hidden, so teams
                // can't be chosen.
                if (league.SportID == 5) {
                    binding.buttonGroupPlayersTeams.check(R.id.btnPlayers)
                    binding.buttonGroupPlayersTeams.visibility = View.GONE
                } else {
                    binding.buttonGroupPlayersTeams.visibility = View.VISIBLE
                }

                setupStatTypeButton()

                // A null league is ignored, so whatever list is already shown stays in place.
                fetchStatLeaders()
            }
        }

        viewModel.players.observe(viewLifecycleOwner) { players ->
            binding.progressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
            if (players != null) {
                adapter.updateWithPlayers(players, viewModel.league.LeagueID, viewModel.selectedPlayerStatTypeID)
                // The empty message was hidden by `fetchStatLeaders` before the request, so it
                // only appears when this result is empty.
                if (players.isEmpty()) binding.tvNoLeadersTeams.visibility = View.VISIBLE
            }
        }

        viewModel.teams.observe(viewLifecycleOwner) { teams ->
            binding.progressBar.visibility = View.GONE
            binding.swipeLayout.isRefreshing = false
            if (teams != null) {
                adapter.updateWithTeams(teams, viewModel.league.LeagueID, viewModel.selectedTeamStatTypeID)
                if (teams.isEmpty()) binding.tvNoLeadersTeams.visibility = View.VISIBLE
            }
        }

        // Sets a first label before any league arrives, using whatever league the view model holds
        // at this point.
        setupStatTypeButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers use `viewLifecycleOwner`, so none of them touch the binding after this.
        _binding = null
    }

    private fun fetchStatLeaders() {
        binding.tvNoLeadersTeams.visibility = View.GONE
        // During pull-to-refresh, the old rows stay visible under the swipe spinner. Otherwise the
        // list is cleared and the central progress bar is shown.
        if (!binding.swipeLayout.isRefreshing) {
            adapter.clear()
            binding.progressBar.visibility = View.VISIBLE
        }

        if (binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnPlayers) {
            viewModel.fetchLeaders()
        } else {
            viewModel.fetchTeams()
        }
    }

    private fun showStatTypePopup() {
        val popup = PopupMenu(requireActivity(), binding.btnStatType)
        val isTeams = binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnTeams

        val statTypes = LeaderStatType.getStatTypesFor(viewModel.league.LeagueID, isTeams)
        statTypes.forEachIndexed { index, statType ->
            val title = LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, statType.id, isTeams)

            if (title != null) {
                // The order is the index in `statTypes`, not the menu position, so skipped entries
                // don't shift the mapping. For example, if index 1 has no title, the third entry
                // still has order 2 and maps to `statTypes[2]`.
                popup.menu.add(Menu.NONE, Menu.NONE, index, title)
            }
        }

        popup.setOnMenuItemClickListener { item ->
            viewModel.setStatTypeID(statTypes[item.order].id, isTeams)
            setupStatTypeButton()
            fetchStatLeaders()
            true
        }

        popup.show()
    }

    private fun setupStatTypeButton() {
        // The title lookup gives a string resource id or null, and null falls back to "(n/a)".
        val statTypeNameResId = if (binding.buttonGroupPlayersTeams.checkedButtonId == R.id.btnTeams) {
            LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, viewModel.selectedTeamStatTypeID, true)
        } else {
            LeaderStatType.getStatLeadersTitle(viewModel.league.LeagueID, viewModel.selectedPlayerStatTypeID, false)
        }

        if (statTypeNameResId != null) {
            binding.btnStatType.setText(statTypeNameResId)
        } else {
            binding.btnStatType.text = "(n/a)"
        }
    }
}
