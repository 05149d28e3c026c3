/*
 * Pairs two team lists by index, so row i shows teamsArray1[i] on the left and teamsArray2[i] on
 * the right, and keeps a single selection across both columns. A click on a non-empty half records
 * that team and refreshes both the previously selected row and the clicked row, which lets
 * TeamViewHolder move the highlight.
 */
package dalvilin.fanwars.modules.selectteam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import dalvilin.fanwars.R
import dalvilin.sportsdata.data.Team

class TeamsAdapter(
    private val teamsArray1: List<Team>,
    private val teamsArray2: List<Team>,
) : RecyclerView.Adapter<TeamViewHolder>() {

    /**
     * Read by the fragment's Next action and changed only by the click listeners below.
     */
    var selectedTeam: Team? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_team_selector, parent, false)

        return TeamViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
        val team1 = teamsArray1.getOrNull(position)
        val team2 = teamsArray2.getOrNull(position)
        holder.bind(team1, team2, selectedTeam)

        holder.binding.layoutTeam1.setOnClickListener {
            if (team1 != null) {
                // The old selection's row equals its index in whichever list contains it, because
                // both columns are laid out by the same index.
                val oldSelectedTeamPos = if (teamsArray1.contains(selectedTeam))
                    teamsArray1.indexOf(selectedTeam)
                else
                    teamsArray2.indexOf(selectedTeam)

                selectedTeam = team1
                notifyItemChanged(oldSelectedTeamPos)
                notifyItemChanged(position)
            }
        }
        holder.binding.layoutTeam2.setOnClickListener {
            if (team2 != null) {
                val oldSelectedTeamPos = if (teamsArray1.contains(selectedTeam))
                    teamsArray1.indexOf(selectedTeam)
                else
                    teamsArray2.indexOf(selectedTeam)

                selectedTeam = team2
                notifyItemChanged(oldSelectedTeamPos)
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count is the longer list's size; for example, 16 and 15 teams give 16 rows, and
        // the last row has an empty right half.
        return max(teamsArray1.size, teamsArray2.size)
    }

}
