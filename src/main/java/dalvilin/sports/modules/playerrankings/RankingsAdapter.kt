/*
 * Shows a ranking list of tennis, golf or combat players, with an optional loading row at the end.
 * updateWith replaces the whole item list and tags every player with one view type, chosen from
 * the class of the first player. onCreateViewHolder inflates a layout for each type.
 * onBindViewHolder casts the stored content back to that class and hands it to PlayerViewHolder.
 * Each change to items is followed at once by the matching notify call, so the list view stays in
 * step with the data.
 */
package dalvilin.sports.modules.playerrankings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dalvilin.sports.R
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class RankingsAdapter() : BaseHeaderFooterAdapter() {

    /**
     * View type codes stored in each Item; the loading code must stay distinct from the three
     * player codes.
     */
    companion object {
        private const val kItemTypeTennisPlayer = 1
        private const val kItemTypeGolfPlayer = 2
        private const val kItemTypeCombatPlayer = 3
        private const val kItemTypeLoading = 4
    }

    /**
     * Receives the tapped player; only tennis rows set a click listener that calls it.
     */
    var itemClickListener: BaseItemClickListener<Player>? = null

    init {
        items = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            kItemTypeTennisPlayer -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_ranking_tennis_player, parent, false)
                return PlayerViewHolder(view)
            }
            kItemTypeGolfPlayer -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_ranking_golf_player, parent, false)
                return PlayerViewHolder(view)
            }
            kItemTypeCombatPlayer -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_ranking_combat_player, parent, false)
                return PlayerViewHolder(view)
            }
            kItemTypeLoading -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_loading, parent, false)
                return ViewHolder(view)
            }
            else -> {
                // Any view type other than the four codes above ends here and throws.
                throw Exception("Invalid View Type")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adapter = this
        // Loading rows match no branch below, since their layout has nothing to bind.
        val type = getItemViewType(position)
        when (type) {
            kItemTypeTennisPlayer -> {
                val playerVH = holder as PlayerViewHolder
                val player = items[position].content as TennisPlayer
                playerVH.bindTennisPlayer(player)
                // The item is read again from items when the tap happens, at the position captured
                // during binding.
                holder.itemView.setOnClickListener {
                    val item = adapter.items[position].content as TennisPlayer
                    adapter.itemClickListener?.onItemClicked(item)
                }
            }
            kItemTypeGolfPlayer -> {
                val playerVH = holder as PlayerViewHolder
                val player = items[position].content as GolfPlayer
                playerVH.bindGolfPlayer(player)
            }
            kItemTypeCombatPlayer -> {
                val playerVH = holder as PlayerViewHolder
                val player = items[position].content as CombatPlayer
                playerVH.bindCombatPlayer(player)
            }
        }
    }

    fun clear() {
        // The size is taken before clearing so the removed range covers every former row, e.g. 12
        // rows gives notifyItemRangeRemoved(0, 12).
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun showLoading() {
        // Keeps at most one loading row by returning early if one already exists.
        for (item in items) {
            if (item.type == kItemTypeLoading) {
                return
            }
        }
        // The loading row is only appended below existing content
        if (items.isNotEmpty()) {
            items.add(Item(kItemTypeLoading, null))
            notifyItemInserted(items.size - 1)
        }
    }

    fun hideLoading() {
        // indexOfFirst gives -1 when there is no loading row, and then nothing is removed or
        // notified.
        val index = items.indexOfFirst { it.type == kItemTypeLoading }
        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun updateWith(players: List<Player>) {
        val orgSize = items.size
        items.clear()
        // Only the first player's class picks the type for the whole list, and every player is
        // later cast to that class. An empty list, or an unmatched class, leaves items empty.
        when (players.firstOrNull()) {
            is TennisPlayer -> {
                items.addAll(players.map { Item(kItemTypeTennisPlayer, it) })
            }
            is GolfPlayer -> {
                items.addAll(players.map { Item(kItemTypeGolfPlayer, it) })
            }
            is CombatPlayer -> {
                items.addAll(players.map { Item(kItemTypeCombatPlayer, it) })
            }
        }

        when {
            // Growth is reported as an append, e.g. 20 rows becoming 30 gives
            // notifyItemRangeInserted(20, 10). Otherwise all old rows are reported removed and all
            // new rows inserted, e.g. 30 to 25 gives remove(0, 30) then insert(0, 25).
            items.size > orgSize -> {
                notifyItemRangeInserted(orgSize, items.size - orgSize)
            }
            else -> {
                notifyItemRangeRemoved(0, orgSize)
                notifyItemRangeInserted(0, items.size)
            }
        }
    }
}
