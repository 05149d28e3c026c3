/*
 * Draws a baseball team's position players into fixed cards in the inflated binding, one card per
 * position code. It overrides the progress and display hooks of TeamPositionPlayersFragment.
 * newInstance stores the league and team ids under the keys the ViewModel reads. The binding
 * exists only between onCreateView and onDestroyView.
 */
package dalvilin.sports.modules.team.positionplayers.baseball

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dalvilin.sports.databinding.FragmentBaseballTeamPositionPlayersBinding
import dalvilin.sports.modules.team.positionplayers.TeamPositionPlayersFragment
import dalvilin.sports.modules.team.positionplayers.ViewModel
import dalvilin.sportsdata.model.PositionPlayers

class BaseballTeamPositionPlayersFragment : TeamPositionPlayersFragment()  {

    private var _binding: FragmentBaseballTeamPositionPlayersBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(leagueId: Int, teamId: Int) =
            BaseballTeamPositionPlayersFragment().apply {
                arguments = Bundle().apply {
                    putInt(ViewModel.kExtraLeagueId, leagueId)
                    putInt(ViewModel.kExtraTeamId, teamId)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBaseballTeamPositionPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    override fun displayPlayers(players: List<PositionPlayers>) {
        binding.contentLayout.visibility = View.VISIBLE
        for (positionPlayers in players) {
            // Maps a position code to its card and to the container for its labels. Codes other
            // than these exact strings map to null and are skipped.
            val positionViews = when (positionPlayers.position) {
                "C" -> Pair(binding.cardCatcher, binding.layoutCatcher)
                "SP" -> Pair(binding.cardStartingPitchers, binding.layoutStartingPitchers)
                "CL" -> Pair(binding.cardCloser, binding.layoutCloser)
                "1B" -> Pair(binding.cardFirstBase, binding.layoutFirstBase)
                "2B" -> Pair(binding.cardSecondBase, binding.layoutSecondBase)
                "3B" -> Pair(binding.cardThirdBase, binding.layoutThirdBase)
                "SS" -> Pair(binding.cardShortstop, binding.layoutShortstop)
                "CF" -> Pair(binding.cardCentralField, binding.layoutCentralField)
                "LF" -> Pair(binding.cardLeftField, binding.layoutLeftField)
                "RF" -> Pair(binding.cardRightField, binding.layoutRightField)
                "DH" -> Pair(binding.cardDesignatedHitter, binding.layoutDesignatedHitter)
                else -> null
            }
            if (positionViews != null) {
                // Clearing first means a repeated call to displayPlayers replaces the labels
                // instead of appending duplicates.
                positionViews.second.removeAllViews()
                for (player in positionPlayers.players) {
                    // The card is shown only when the position has at least one player; for
                    // example, SP with three players shows the card with three labels. An empty
                    // list leaves the card's visibility unchanged, and this method never hides
                    // cards for codes missing from the list.
                    positionViews.first.visibility = View.VISIBLE
                    positionViews.second.addView(createPlayerLabel(player))
                }
            }
        }
    }
}
