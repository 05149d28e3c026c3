/*
 * Renders one row holding up to two teams side by side, one from each conference list. Every bind
 * first resets both halves to the normal background and black text. Only a half whose TeamID
 * matches the selected team is then switched to the selected background and white text, and a
 * missing team clears its logo and labels. The resets are needed because recycled holders keep the
 * styling of whatever row they showed before.
 */
package dalvilin.fanwars.modules.selectteam

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.ListItemTeamSelectorBinding
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Exposed so that the adapter can attach click listeners to layoutTeam1 and layoutTeam2.
     */
    val binding = ListItemTeamSelectorBinding.bind(itemView)

    fun bind(team1: Team?, team2: Team?, selectedTeam: Team?) {
        binding.layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_normal)
        binding.layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_normal)

        val whiteColor = ContextCompat.getColor(itemView.context, R.color.white)
        val blackColor = ContextCompat.getColor(itemView.context, R.color.black)
        binding.tvTeam1Name.setTextColor(blackColor)
        binding.tvTeam1Location.setTextColor(blackColor)
        binding.tvTeam2Name.setTextColor(blackColor)
        binding.tvTeam2Location.setTextColor(blackColor)

        if (team1 != null) {
            UIUtils.displayImage(
                binding.ivTeam1Logo,
                Functions.getTeamDarkLogoURL(itemView.context, team1.TeamID)
            )
            binding.tvTeam1Name.text = team1.Nickname
            binding.tvTeam1Location.text = team1.Location

            // Matching is by TeamID, so a team counts as selected whenever its ID equals the
            // selected team's ID.
            if (selectedTeam != null && team1.TeamID == selectedTeam.TeamID) {
                binding.layoutTeam1.setBackgroundResource(R.drawable.dr_bg_team_selected)
                binding.tvTeam1Name.setTextColor(whiteColor)
                binding.tvTeam1Location.setTextColor(whiteColor)
            }
        } else {
            // Reached for the trailing rows of the shorter list, for example row 14 when one list
            // has 15 teams and the other has 14. Without it, a reused holder would keep showing an
            // earlier team.
            binding.ivTeam1Logo.setImageDrawable(null)
            binding.tvTeam1Name.text = null
            binding.tvTeam1Location.text = null
        }

        if (team2 != null) {
            UIUtils.displayImage(
                binding.ivTeam2Logo,
                Functions.getTeamDarkLogoURL(itemView.context, team2.TeamID)
            )
            binding.tvTeam2Name.text = team2.Nickname
            binding.tvTeam2Location.text = team2.Location

            if (selectedTeam != null && team2.TeamID == selectedTeam.TeamID) {
                binding.layoutTeam2.setBackgroundResource(R.drawable.dr_bg_team_selected)
                binding.tvTeam2Name.setTextColor(whiteColor)
                binding.tvTeam2Location.setTextColor(whiteColor)
            }
        } else {
            binding.ivTeam2Logo.setImageDrawable(null)
            binding.tvTeam2Name.text = null
            binding.tvTeam2Location.text = null
        }
    }
}
