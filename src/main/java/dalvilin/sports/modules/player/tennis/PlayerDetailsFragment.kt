/*
 * Shows a tennis player's bio from the activity-scoped ViewModel. The name already held in uiState
 * is shown right away. Then, while the view is STARTED, each uiState emission with a non-null
 * player redraws the name, country, flag, photo and singles rank through displayPlayer.
 */
package dalvilin.sports.modules.player.tennis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentTennisPlayerDetailsBinding
import dalvilin.sports.extensions.loadImage
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

/** The "Player Bio" tab of TennisPlayerActivity: the player its ViewModel loaded (PlayerRepository.getTennisPlayer). */
class PlayerDetailsFragment : Fragment() {

    private val viewModel: ViewModel by activityViewModels()
    private var _binding: FragmentTennisPlayerDetailsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTennisPlayerDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the name before any player object arrives, so the header is not blank meanwhile.
        binding.tvPlayerName.text = viewModel.uiState.value.playerName
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emissions without a player leave the views unchanged.
                viewModel.uiState.collect { state -> state.player?.let { displayPlayer(it) } }
            }
        }
    }

    private fun displayPlayer(player: TennisPlayer) {
        // When playerName is null, the first and last names are joined with a single space.
        binding.tvPlayerName.text = player.playerName ?: String.format("%s %s", player.firstName, player.lastName)
        binding.tvCountry.text = player.country
        // The flag is set only for a positive countryId; otherwise ivCountry keeps whatever it
        // showed before.
        if (player.countryId > 0) {
            UIUtils.displayImage(binding.ivCountry, Functions.getCountryLogo(requireActivity(), player.countryId))
        }
        binding.ivPlayerImage.loadImage(Functions.getTennisPlayerImage(requireActivity(), player.playerId), R.drawable.img_tennis_player)
        // A rank of zero or less is shown as a dash; a rank of 5 shows as "# 5".
        binding.tvCurrentRank.text = if (player.singlesRank > 0) String.format("# %d", player.singlesRank) else "-"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws. The collector runs on viewLifecycleOwner, so it has
        // already stopped and does not touch the cleared binding.
        _binding = null
    }
}
