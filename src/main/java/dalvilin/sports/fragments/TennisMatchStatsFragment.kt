/*
 * Displays a tennis match's statistics from the activity-scoped TennisMatchActivityViewModel;
 * tapping a player opens TennisPlayerActivity. The view reads the already loaded match
 * synchronously and builds a StatsAdapter for it. While the view is at least STARTED, it collects
 * the matchStats part of uiState and maps Loading, Success and Error onto the progress bar, the
 * list and the no-stats message. loadMatchStats is called with false on view creation and with
 * true on pull-to-refresh.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTennisMatchStatsBinding
import dalvilin.sports.modules.event.tennis.TennisMatchActivityViewModel
import dalvilin.sports.modules.player.tennis.TennisPlayerActivity
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

/** The statistics tab of TennisMatchActivity: the match's stats (TennisMatchActivityViewModel.loadMatchStats) in a StatsAdapter. */
class TennisMatchStatsFragment : Fragment() {

    private val viewModel: TennisMatchActivityViewModel by activityViewModels()
    private var _binding: FragmentTennisMatchStatsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTennisMatchStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the match has loaded before this tab's view is created; null data makes the !!
        // throw.
        val match = viewModel.uiState.value.match.data!!
        val adapter = StatsAdapter(match)
        adapter.playerTapped = BaseItemClickListener { v ->
            val player1 = v.id == R.id.ivPlayer1
            val intent = Intent(requireActivity(), TennisPlayerActivity::class.java)
            intent.putExtra(TennisPlayerActivity.kExtraLeagueId, viewModel.league.LeagueID)
            intent.putExtra(TennisPlayerActivity.kExtraPlayerId, if (player1) match.Player1AID else match.Player2AID)
            intent.putExtra(TennisPlayerActivity.kExtraPlayerName, if (player1) match.Player1ALastName else match.Player2ALastName)
            startActivity(intent)
        }
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because of distinctUntilChanged, uiState changes outside matchStats, such as a
                // new match value, do not re-render the stats.
                viewModel.uiState.map { it.matchStats }.distinctUntilChanged().collect {
                    when (it) {
                        is Resource.Loading -> binding.progressBar.show()
                        is Resource.Success -> {
                            binding.progressBar.hide()
                            binding.swipeLayout.isRefreshing = false
                            binding.tvNoStats.visibility = View.GONE
                            // A Success is expected to carry data; the !! throws if it is null.
                            adapter.updateWith(it.data!!)
                        }
                        is Resource.Error -> {
                            binding.progressBar.hide()
                            binding.swipeLayout.isRefreshing = false
                            // On error the previously shown rows stay in the adapter; only the
                            // no-stats message becomes visible.
                            binding.tvNoStats.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        binding.swipeLayout.setOnRefreshListener { viewModel.loadMatchStats(true) }
        // Called right after launching the collector. uiState holds a current value (read through
        // .value above), so the collector still gets the latest state once it starts.
        viewModel.loadMatchStats(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view; the collector stops
        // with the view's lifecycle.
        _binding = null
    }
}
