/*
 * Shows tennis matches grouped by round: the constructor buckets the matches into one ListItem per
 * round title, and each bound row shows that title above a nested list driven by a
 * TournamentMatchesAdapter.
 */
package dalvilin.sports.activities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemTennisPlayerMatchesBinding
import dalvilin.sports.modules.player.tennis.matches.TournamentMatchesAdapter
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class MatchesAdapter(matches: List<TennisMatch>) : BaseHeaderFooterAdapter() {
    /**
     * Passed on to each nested adapter at bind time, so it must be set before rows are bound; rows
     * already bound keep the listener they were given.
     */
    var itemClickListener: BaseItemClickListener<TennisMatch>? = null

    data class ListItem(val title: String, val matches: List<TennisMatch>)

    init {
        items = ArrayList()
        /**
         * map returns the same objects, so a missing RoundTitle is also replaced with "-" on the
         * caller's TennisMatch instances, and all untitled matches land in a single "-" group.
         */
        val me = matches.map {
            if (it.RoundTitle == null) it.RoundTitle = "-"
            it
        }
        // One item per round, in reverse order of first appearance
        me.groupBy { it.RoundTitle }.values.forEach { m ->
            items.add(Item(0, ListItem(title=m[0].RoundTitle, matches=m)))
        }
        /**
         * With rounds R1, R1, R2, QF the groups are R1, R2, QF, and the list shows QF, R2, R1.
         */
        items.reverse()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tennis_player_matches, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = ListItemTennisPlayerMatchesBinding.bind(holder.itemView)

        // The inner list scrolls with the outer list instead of scrolling on its own.
        binding.recyclerView.isNestedScrollingEnabled = false
        // Views are recycled, so without this check every bind would stack another divider.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    holder.itemView.context, DividerItemDecoration.VERTICAL
                )
            )
        }

        val item = items[position].content as ListItem

        binding.tvTitle.text = item.title

        // A new inner adapter is built on every bind.
        val adapter = TournamentMatchesAdapter(item.matches)
        adapter.itemClickListener = itemClickListener
        binding.recyclerView.adapter = adapter
    }
}
