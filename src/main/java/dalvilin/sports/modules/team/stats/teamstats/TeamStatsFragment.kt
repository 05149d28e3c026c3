/*
 * Fragment that shows a progress bar and asks the parent fragment's stats ViewModel for team
 * stats, using the team id and league from the activity-scoped TeamPageViewModel. When the
 * observed result arrives, it hides the progress bar and fills a divided RecyclerView with a
 * TeamStatsAdapter. The binding is held only from onCreateView to onDestroyView.
 */
package dalvilin.sports.modules.team.stats.teamstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dalvilin.sports.databinding.FragmentTeamStatsBinding
import dalvilin.sports.modules.team.TeamPageViewModel
import dalvilin.sports.modules.team.stats.ViewModel

class TeamStatsFragment : Fragment() {
    private var _binding: FragmentTeamStatsBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance.
     */
    private val viewModel: dalvilin.sports.modules.team.stats.ViewModel by viewModels({requireParentFragment()})
    private val activityViewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTeamStatsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))

        binding.progressBar.show()
        // Observed with viewLifecycleOwner so the callback stops after onDestroyView, when binding
        // would throw; each emission replaces the adapter.
        viewModel.getTeamStats(activityViewModel.teamId, activityViewModel.league).observe(viewLifecycleOwner) { (teamTitle, stats) ->
            binding.progressBar.hide()

            binding.recyclerView.adapter = TeamStatsAdapter(teamTitle, stats)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
