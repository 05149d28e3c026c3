/*
 * Lists one tournament's matches by binding each through TennisMatchListViewHolder with the flag
 * true, and passes row taps to itemClickListener. itemClickListener is read at tap time, so
 * setting it after binding still takes effect, and a null listener makes taps do nothing.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dalvilin.sports.R
import dalvilin.sports.adapter.viewholders.TennisMatchListViewHolder
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class TournamentMatchesAdapter(private val matches: List<TennisMatch>): RecyclerView.Adapter<TennisMatchListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TennisMatchListViewHolder {
        return TennisMatchListViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_match_tennis, parent, false))
    }

    var itemClickListener: BaseItemClickListener<TennisMatch>? = null

    override fun onBindViewHolder(holder: TennisMatchListViewHolder, position: Int) {
        holder.bindMatch(matches[position], true)
        // adapterPosition is read when the tap happens, so the listener gets the match at the
        // row's current position rather than the one it was first bound with.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClicked(matches[holder.adapterPosition]) }
    }

    override fun getItemCount(): Int {
        return matches.size
    }
}
