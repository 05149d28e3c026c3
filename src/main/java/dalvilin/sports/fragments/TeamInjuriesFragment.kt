/*
 * Injuries arrive as LiveData from an activity-scoped TeamPageViewModel and are observed for the
 * lifetime of the view. The view binding exists only between onCreateView and onDestroyView. Each
 * emission hides the progress bar, then either shows a no-injuries message or installs a new
 * adapter. That adapter's clicks open a player details dialog, and its horizontal scrolls are
 * copied to the other visible rows.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTeamInjuriesBinding
import dalvilin.sports.modules.team.TeamPageViewModel
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sportslib.common.interfaces.OnItemScrollListener
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

// The team page's injuries tab: the team's injured players (team/{id}/playerInjuries)
class TeamInjuriesFragment : Fragment() {

    private var _binding: FragmentTeamInjuriesBinding? = null
    /**
     * Throws once _binding is cleared, so it may be used only while the view exists; the observer
     * is tied to viewLifecycleOwner for that reason.
     */
    private val binding get() = _binding!!

    private val viewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamInjuriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        // Stays visible until the first emission, which hides it whether or not any injuries
        // arrived.
        binding.progressBar.show()
        viewModel.injuries.observe(viewLifecycleOwner) { injuries ->
            binding.progressBar.hide()
            // A null list and an empty list are handled alike: the message is shown and no adapter
            // is set.
            if (injuries.isNullOrEmpty()) {
                binding.tvNoInjuries.setText(R.string.team_no_injuries)
                binding.tvNoInjuries.visibility = View.VISIBLE
                return@observe
            }
            // A new adapter is made for each emission and replaces the previous one together with
            // its listeners.
            val adapter = InjuriesAdapter(injuries)
            adapter.itemClickListener = BaseItemClickListener { player ->
                PlayerDetailsDialog.show(childFragmentManager, player.playerId, viewModel.leagueId)
            }
            // Keeps the horizontal scroll position of all visible rows in sync
            adapter.itemScrollListener = OnItemScrollListener { position, offset ->
                for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                    // Only header and player holders are moved. The row at position is skipped
                    // because it is already at offset. A position with no bound holder, including
                    // -1 when nothing is visible, returns null and matches no branch.
                    when (val vh = binding.recyclerView.findViewHolderForAdapterPosition(i)) {
                        is HeaderViewHolder -> if (i != position) vh.binding.parentScrollView.scrollX = offset
                        is PlayerViewHolder -> if (i != position) vh.binding.parentScrollView.scrollX = offset
                    }
                }
            }
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
