/*
 * Base for position-grouped player layouts. It collects the ViewModel's uiState only while the
 * view is at least STARTED and maps the positionPlayers Resource onto three abstract hooks.
 * Subclasses implement showProgress, hideProgress and displayPlayers, and can build plain text
 * rows with createPlayerLabel.
 */
package dalvilin.sports.modules.team.positionplayers

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.PositionPlayers
import dalvilin.sportsdata.network.Resource

// Base of the sport specific depth charts: loads the team's players per position and lets the subclass lay them out
abstract class TeamPositionPlayersFragment : Fragment() {

    /**
     * viewModels() scopes this to the fragment itself, so each subclass instance gets its own
     * ViewModel.
     */
    protected val viewModel: ViewModel by viewModels()

    abstract fun showProgress()

    abstract fun hideProgress()

    abstract fun displayPlayers(players: List<PositionPlayers>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and starts
            // again on return, so the hooks never run while stopped or after the view is gone.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    when (val positionPlayers = it.positionPlayers) {
                        is Resource.Loading -> showProgress()
                        is Resource.Success -> {
                            hideProgress()
                            // A Success with null data only hides the progress; displayPlayers is
                            // not called, and the previous layout stays.
                            positionPlayers.data?.let { players -> displayPlayers(players) }
                        }
                        is Resource.Error -> hideProgress()
                    }
                }
            }
        }
    }

    protected fun createPlayerLabel(player: Player): View {
        return TextView(requireContext()).apply {
            // A jersey number of 0 means none is shown: number 23 gives "23 First Last", while 0
            // gives "First Last".
            text = if (player.jerseyNumber != 0) "${player.jerseyNumber} ${player.firstName} ${player.lastName}" else "${player.firstName} ${player.lastName}"
        }
    }
}
