/*
 * Lists a team's recent games, with each row bound through RecentGameViewHolder using the same
 * primaryTeamId. The adapter only reads games, never changes it or posts change notifications, and
 * forwards row clicks to an optional listener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sportsdata.model.Game
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class RecentGamesAdapter(private val games: List<Game>, private val primaryTeamId: Int) : RecyclerView.Adapter<RecentGameViewHolder>() {

    var itemClickListener: BaseItemClickListener<Game>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentGameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_team_recent_game, parent, false)
        return RecentGameViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentGameViewHolder, position: Int) {
        holder.bindGame(games[position], primaryTeamId)
        // The click handler is replaced on each bind and reports the game at the position captured
        // when the row was bound. Nothing happens while itemClickListener is null.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClicked(games[position])
        }
    }

    override fun getItemCount(): Int {
        return games.size
    }
}
