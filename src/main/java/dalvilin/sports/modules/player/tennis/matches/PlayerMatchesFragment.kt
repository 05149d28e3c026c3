/*
 * Shows a player's matches grouped by tournament and opens the match screen when one is tapped.
 * newInstance packs the ids into the fragment arguments. onViewCreated copies them into the view
 * model before the first load, then observes the matches Resource to toggle the progress bar and
 * the refresh indicator. Each Success replaces the list adapter. binding is only valid between
 * onCreateView and onDestroyView.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dalvilin.sports.databinding.FragmentTennisPlayerMatchesBinding
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class PlayerMatchesFragment: Fragment() {
    private var _binding: FragmentTennisPlayerMatchesBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ViewModel>()

    companion object {
        private const val kExtraMatchId = "kExtraMatchID"
        private const val kExtraPlayer1Id = "kExtraPlayer1ID"
        private const val kExtraPlayer2Id = "kExtraPlayer2ID"

        fun newInstance(matchId: Int?, player1Id: Int, player2Id: Int?): PlayerMatchesFragment {
            val fragment = PlayerMatchesFragment()
            val bundle = Bundle()
            // A null matchId is stored as 0, which onMatchSelected then compares against every
            // tapped match.
            bundle.putInt(kExtraMatchId, matchId ?: 0)
            bundle.putInt(kExtraPlayer1Id, player1Id)
            // Leaving the key out lets onViewCreated tell "no second player" apart from an id of
            // 0.
            if (player2Id != null) {
                bundle.putInt(kExtraPlayer2Id, player2Id)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentTennisPlayerMatchesBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.matchId = arguments?.getInt(kExtraMatchId) ?: 0
        viewModel.player1Id = arguments?.getInt(kExtraPlayer1Id) ?: 0
        // getInt would return 0 for a missing key, so containsKey is checked first to restore
        // null.
        viewModel.player2Id = if (arguments?.containsKey(kExtraPlayer2Id) == true) requireArguments().getInt(kExtraPlayer2Id) else null

        // listen for data changes and handle different states
        viewModel.matches.observe(viewLifecycleOwner) {
            if (it is Resource.Loading) {
                binding.progressBar.show()

            } else if (it is Resource.Success) {
                binding.progressBar.hide()
                binding.swipeLayout.isRefreshing = false

                // populate the player matches
                val adapter = MatchesAdapter(it.data!!)
                adapter.itemClickListener = BaseItemClickListener { match -> onMatchSelected(
                    match
                ) }
                binding.recyclerView.adapter = adapter

            } else if (it is Resource.Error) {
                binding.swipeLayout.isRefreshing = false
                binding.progressBar.hide()
            }
        }

        // load the player matches
        viewModel.loadPlayerMatches(false)

        // setup swipe to refresh
        binding.swipeLayout.setOnRefreshListener {
            viewModel.loadPlayerMatches(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onMatchSelected(match: TennisMatch) {
        // Tapping the match this screen was opened from does nothing. With matchId 0, every tap
        // opens a match.
        if (viewModel.matchId != match.MatchID) {
            val intent = Intent(requireActivity(), TennisMatchActivity::class.java)
            intent.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID)
            intent.putExtra("EXTRA_EVENT", match.toJson())
            intent.putExtra("kExtraDisplaysHeadToHeadTab", false)
            startActivity(intent)
        }
    }
}
