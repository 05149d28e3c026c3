/*
 * Shows a team's per-player season stats in a list whose rows scroll sideways, kept aligned by
 * section. When the view is created, it loads the stats for the team and league held by the
 * activity-scoped model, then builds a PlayerStatsAdapter with them. The adapter reports scroll
 * offsets, and the fragment applies each section's offset to every visible header and item row. On
 * pause, the adapter's chosen stat fields are saved to the parent-scoped model, so the next
 * adapter built for that league starts with them.
 */
package dalvilin.sports.modules.team.stats.playersstats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.databinding.FragmentTeamPlayersStatsBinding
import dalvilin.sports.modules.team.TeamPageViewModel
import dalvilin.sports.modules.team.stats.ViewModel
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class TeamPlayersStatsFragment : Fragment() {
    private var _binding: FragmentTeamPlayersStatsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the parent fragment, so this state is shared with other children of the same
     * parent.
     */
    private val viewModel: ViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })
    private val activityViewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTeamPlayersStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), RecyclerView.VERTICAL))

        binding.progressBar.show()
        // Each emission replaces the adapter, and observing with viewLifecycleOwner stops delivery
        // once the view is destroyed.
        viewModel.getPlayersStats(activityViewModel.teamId, activityViewModel.league).observe(viewLifecycleOwner) {stats ->
            binding.progressBar.hide()
            // Reads the fields saved in onPause, so a rebuilt adapter keeps the user's column
            // choice.
            val selectedStatField = viewModel.getSelectedStatFields(activityViewModel.league)
            val adapter = PlayerStatsAdapter(stats, selectedStatField)
            binding.recyclerView.adapter = adapter

            // Keeps the horizontal scroll position of all visible rows in sync per section
            adapter.scrollListener = object : ScrollListener {
                override fun onScroll(scrollOffset: IntArray) {
                    val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
                    val startPos = layoutManager.findFirstVisibleItemPosition()
                    val endPos = layoutManager.findLastVisibleItemPosition()

                    for (i in startPos..endPos) {
                        val vh = binding.recyclerView.findViewHolderForAdapterPosition(i)
                        // Rows without a section use offset 0. For example, with offsets [120,
                        // 40], a section-1 row scrolls to x=40.
                        val itemSection = adapter.getItemSection(i) ?: 0

                        // Only these two holder kinds have a horizontal scroll view. Null holders,
                        // meaning rows not laid out, and other row kinds are skipped.
                        if(vh is BaseSeasonStatsHeaderView) {
                            vh.scrollView.scrollTo(scrollOffset[itemSection], 0)
                        } else if(vh is BaseSeasonStatsItemView) {
                            vh.scrollView.scrollTo(scrollOffset[itemSection], 0)
                        }
                    }
                }
            }

            adapter.itemClickListener = BaseItemClickListener { playerId ->
                PlayerDetailsDialog.show(childFragmentManager, playerId, activityViewModel.league.LeagueID)
            }
        }
    }

    override fun onPause() {
        // Skipped before stats have loaded. Saving before super.onPause keeps the selection per
        // league.
        if(binding.recyclerView.adapter is PlayerStatsAdapter) {
            val adapter = binding.recyclerView.adapter as PlayerStatsAdapter
            viewModel.setSelectedStatFields(activityViewModel.league, adapter.selectedStatField)
        }

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the destroyed view.
        _binding = null
    }
}
