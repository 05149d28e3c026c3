/*
 * Groups a player's tennis matches by tournament into one list row per tournament, each titled
 * with the tournament name and the year of its first match. The grouping runs once in init and
 * fills items. On every bind, the row gets a new TournamentMatchesAdapter for that tournament's
 * matches, and the outer itemClickListener is handed down to it. The listener should therefore be
 * set before rows are bound.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration

import java.util.LinkedHashMap

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTennisPlayerMatchesBinding
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class MatchesAdapter(matches: List<TennisMatch>): BaseHeaderFooterAdapter() {

    data class ListItem(
        val title: String,
        val matches: List<TennisMatch>,
    )

    init {
        items = arrayListOf()

        val listItems = arrayListOf<ListItem>()
        // group the matches by tournament, keeping their order
        val map: LinkedHashMap<Int?, MutableList<TennisMatch>> = LinkedHashMap()
        for (match in matches) {
            // All matches whose TournamentID is null share one group under the null key. A
            // LinkedHashMap keeps groups in the order each ID first appears.
            if (map[match.TournamentID] == null) {
                map[match.TournamentID] = mutableListOf()
            }
            map[match.TournamentID]!!.add(match)
        }
        /**
         * Every group holds at least one match, so entry[0] always exists.
         */
        for (entry in map.values) {
            // Only the first match's year is used, so a group whose first match starts in 2019 at
            // "Open" gets the title "Open (2019)", even if later matches fall in another year.
            val date = DateFormat.format("yyyy", entry[0].getStartTime())
            val title = entry[0].TournamentName + " (" + date + ")"
            listItems.add(ListItem(title, entry))
        }

        for (event in listItems)
            this.items.add(Item(0, event))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_tennis_player_matches, parent, false))
    }

    var itemClickListener: BaseItemClickListener<TennisMatch>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var binding = ListItemTennisPlayerMatchesBinding.bind(holder.itemView)

        // Disable nested scrolling on recycler view
        binding.recyclerView.isNestedScrollingEnabled = false

        // Add a divider to the recycler
        if (binding.recyclerView.itemDecorationCount == 0) {
            val decoration = DividerItemDecoration(
                holder.itemView.context,
                DividerItemDecoration.VERTICAL
            )
            binding.recyclerView.addItemDecoration(decoration)
        }

        // get the item
        val item = items[position].content as ListItem

        binding.tvTitle.text = item.title

        // match list
        val adapter = TournamentMatchesAdapter(item.matches)
        adapter.itemClickListener = itemClickListener
        binding.recyclerView.adapter = adapter
    }
}
