/*
 * Shows a dialog comparing how many reasons each team in a game has, then opens the picks screen.
 * newInstance stores the pick and the game as JSON strings in the arguments, and onActivityCreated
 * parses them back. It then fills in the team names, line and logos, and observes the view model's
 * count request to fill the count labels and the proportional bars. The pick button closes the
 * dialog and starts PicksActivity with the pick's ID.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dalvilin.sports.databinding.FragmentGameReasonsPickViewBinding
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.utils.UIUtils

class GameReasonsPickView : DialogFragment() {

    private lateinit var toutPick: ToutPick
    private lateinit var game: Game

    private var _binding: FragmentGameReasonsPickViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    private val viewModel: GameReasonsPickViewViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(toutPick: ToutPick, game: Game): GameReasonsPickView {
            val view = GameReasonsPickView()
            val args = Bundle()
            args.apply {
                // The pick and game go into the arguments as JSON strings, so onActivityCreated
                // can rebuild them under the same keys whenever the fragment is recreated.
                putString("tout_pick", JSONObjectCreator.createJson(toutPick))
                putString("game", game.toJson())
            }
            view.arguments = args
            return view
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGameReasonsPickViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on the dialog having been created through newInstance, since these keys are only
        // set there.
        toutPick = JSONObjectCreator.createObject(arguments?.getString("tout_pick"), ToutPick::class.java) as ToutPick
        game = Game.fromJson(arguments?.getString("game"))

        binding.tvAwayTeamName.text = game.AwayTeamName
        binding.tvHomeTeamName.text = game.HomeTeamName
        binding.tvLine.text = viewModel.getLineText(game)
        UIUtils.displayImage(binding.ivAwayTeamLogo, Functions.getTeamDarkLogoURL(requireContext(), game.AwayTeamID))
        UIUtils.displayImage(binding.ivHomeTeamLogo, Functions.getTeamDarkLogoURL(requireContext(), game.HomeTeamID))

        // Runs on every emission, true or false; after a failure both counts have been reset to 0,
        // so the else branch empties both bars.
        viewModel.getReasonsCountsForGame(game).observe(viewLifecycleOwner, Observer {
            binding.progressBarLoading.visibility = View.GONE
            binding.tvAwayReasonsCount.text = viewModel.awayReasonsCount.toString()
            binding.tvHomeReasonsCount.text = viewModel.homeReasonsCount.toString()
            var sum = viewModel.awayReasonsCount + viewModel.homeReasonsCount
            if (sum > 0) {
                // Shares are truncated to whole percents; away 1 and home 2 give sum 3, so the
                // bars show 33 and 66.
                binding.progressAwayReasons.progress = ((viewModel.awayReasonsCount.toFloat() / sum.toFloat()) * 100.0f).toInt()
                binding.progressHomeReasons.progress = ((viewModel.homeReasonsCount.toFloat() / sum.toFloat()) * 100.0f).toInt()
            } else {
                binding.progressAwayReasons.progress = 0
                binding.progressHomeReasons.progress = 0
            }
        })

        binding.btnReasonsPick.setOnClickListener {
            dismiss()
            val intent = Intent(requireActivity(), PicksActivity::class.java)
            intent.putExtra("toutID", 9)
            intent.putExtra("kFeaturedPickID", toutPick.ToutPickID)
            startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then; the dialog spans the full
        // width and fits its content's height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held after the view goes away.
        _binding = null
    }

}
