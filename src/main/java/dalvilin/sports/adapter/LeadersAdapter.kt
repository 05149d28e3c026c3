/*
 * Shows a ranked list of either players or teams in a RecyclerView, backed by the items list of
 * the header/footer base adapter. Each update method replaces the whole list with rows of one
 * kind. It also stores the league and stat type ids, which every later bind passes to the row
 * holders. The row's view type chooses the layout and holder, and a tap goes to the click listener
 * that matches the row's content.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import dalvilin.sports.R
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class LeadersAdapter : BaseHeaderFooterAdapter() {
    /**
     * Set by the last update call and passed to each bind; stays 0 until an update runs.
     */
    private var leagueId = 0
    var playerClickListener: BaseItemClickListener<Player>? = null
    private var statTypeId = 0
    var teamClickListener: BaseItemClickListener<Team>? = null

    init {
        items = ArrayList()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears every previous row, team rows included, so the list never mixes players and teams.
     */
    fun updateWithPlayers(players: List<Player>, leagueId: Int, statTypeId: Int) {
        this.leagueId = leagueId
        this.statTypeId = statTypeId
        items.clear()
        for (player in players) {
            items.add(Item(kViewTypePlayer, player))
        }
        notifyDataSetChanged()
    }

    fun updateWithTeams(teams: List<Team>, leagueId: Int, statTypeId: Int) {
        this.leagueId = leagueId
        this.statTypeId = statTypeId
        items.clear()
        for (team in teams) {
            items.add(Item(kViewTypeTeam, team))
        }
        notifyDataSetChanged()
    }

    /**
     * Any view type other than kViewTypePlayer gets the team layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        holder = if (viewType == kViewTypePlayer) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leader, parent, false)
            LeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_leader_team, parent, false)
            LeaderTeamViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is LeaderViewHolder) {
            val player = items[position].content as Player
            holder.bind(player, leagueId, statTypeId)
            // The position is read again from adapterPosition when the row is tapped, so a row
            // that has moved since binding still reports its current content.
            holder.itemView.setOnClickListener {
                val player1 = items[holder.adapterPosition].content as Player
                if (playerClickListener != null) {
                    playerClickListener!!.onItemClicked(player1)
                }
            }
        } else if (holder is LeaderTeamViewHolder) {
            val team = items[position].content as Team
            holder.bind(team, leagueId, statTypeId)
            holder.itemView.setOnClickListener {
                val team1 = items[holder.getAdapterPosition()].content as Team
                if (teamClickListener != null) {
                    teamClickListener!!.onItemClicked(team1)
                }
            }
        }
    }

    companion object {
        const val kViewTypePlayer = 1
        const val kViewTypeTeam = 2
    }
}
