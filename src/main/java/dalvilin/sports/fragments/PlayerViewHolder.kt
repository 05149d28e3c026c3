/*
 * Binds one injured-player row: photo, full name, injury status, injury date, injury type and
 * expected return. The date shows with its year (M/d/yy) only when it is more than 365 days old;
 * otherwise it shows as month and day.
 */
package dalvilin.sports.fragments

import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTeamInjuriesBinding
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.utils.UIUtils

internal class PlayerViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {

    val binding = ListItemTeamInjuriesBinding.bind(itemView)

    fun bindItem(player: Player) {
        UIUtils.displayImage(
            binding.ivPlayerImage,
            Functions.getPlayerURL(itemView.context, player.playerId, true),
            R.drawable.img_player_stub)

        // Null name parts become empty strings, so a player with only a first name gets a trailing
        // space.
        binding.tvPlayerName.text = String.format("%s %s", player.firstName ?: "", player.lastName ?: "")
        binding.tvStatus.text = player.injuryStatus

        val now = Date()
        val injuredDate = player.injuredDate
        if (injuredDate != null) {
            val diffInMillisec = now.time - injuredDate.time
            // toDays truncates, so 365 days and 23 hours counts as 365 and still uses the short
            // format. A future date gives a negative count and also takes the short format.
            val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMillisec)
            if (diffInDays > 365L) {
                val sdf = SimpleDateFormat("M/d/yy", Locale.getDefault())
                binding.tvDate.text = sdf.format(injuredDate)
            } else {
                val sdf = SimpleDateFormat("MMM d", Locale.getDefault())
                binding.tvDate.text = sdf.format(injuredDate)
            }
        }
        else {
            // Holders are recycled, so the date is cleared; otherwise the previous player's date
            // would stay visible.
            binding.tvDate.text = ""
        }

        binding.tvInjuryType.text = player.injuryType
        binding.tvReturns.text = player.injuryReturn
    }
}
