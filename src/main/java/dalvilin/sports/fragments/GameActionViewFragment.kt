/*
 * Bottom sheet showing one game's two team abbreviations and a follow or unfollow action for it.
 * newInstance serializes the Game to JSON into the arguments. onActivityCreated parses it back,
 * fills the labels from the sport ID and from whether the game's ID is among the tracked games in
 * LocalStorage, then wires the button. Tapping the button closes the sheet and passes the game to
 * the parent GamesPageFragment, so following only changes when the sheet is shown as a child of
 * that fragment.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentGameActionViewBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League

class GameActionViewFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * span.
     */
    private var _binding: FragmentGameActionViewBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGameActionViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val storage = LocalStorage.from(requireActivity())
        val event = Game.fromJson(arguments?.getString("EXTRA_EVENT"))
        val sportID = League.sportIDFromID(event.League_2)
        // Sport ID 5 puts the home team first and uses the match wording; every other sport lists
        // the away team first.
        if (sportID == 5) {
            binding.tvTeam1Abbrev.text = event.HomeTeamAbbrev
            binding.tvTeam2Abbrev.text = event.AwayTeamAbbrev
            binding.tvGamePeriod.setText(R.string.game_activity_versus)
        } else {
            binding.tvTeam1Abbrev.text = event.AwayTeamAbbrev
            binding.tvTeam2Abbrev.text = event.HomeTeamAbbrev
            binding.tvGamePeriod.setText(R.string.versus_symbol)
        }

        // A null tracked-games result counts as not followed.
        val followed = (storage.getTeamTrackedGames()?.contains(event.GameID)) ?: false
        if (followed) {
            if (sportID == 5) {
                binding.tvFollowEvent.setText(R.string.un_follow_match)
            } else {
                binding.tvFollowEvent.setText(R.string.un_follow_game)
            }
            binding.ivFollowEvent.setImageResource(R.drawable.baseline_star_24)
        } else {
            if (sportID == 5) {
                binding.tvFollowEvent.setText(R.string.follow_match)
            } else {
                binding.tvFollowEvent.setText(R.string.follow_game)
            }
            binding.ivFollowEvent.setImageResource(R.drawable.baseline_star_outline_24)
        }
        binding.btnFollowEvent.setOnClickListener {
            dismiss()
            // With any other parent, or none, the tap only closes the sheet.
            val parentFragment = parentFragment
            if (parentFragment is GamesPageFragment) {
                parentFragment.addRemoveTrackedGame(event)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(game: Game): GameActionViewFragment {
            val fragment = GameActionViewFragment()
            val args = Bundle()
            // This key must match the one read in onActivityCreated.
            args.putString("EXTRA_EVENT", game.toJson())
            fragment.arguments = args
            return fragment
        }
    }
}
