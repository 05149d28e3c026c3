/*
 * Lists injured players under one header row, and each row holds a horizontal scroll view kept at
 * one shared offset. When the user scrolls any row, onScrollChanged records the offset and
 * forwards it with the row position. Binding or attaching a holder then applies the stored offset,
 * with isBindingScrollView set so these programmatic scrolls are not reported back.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sportsdata.data.Player
import dalvilin.sportslib.common.interfaces.OnItemScrollListener
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class InjuriesAdapter(injuries: List<Player>) : BaseHeaderFooterAdapter() {

    /**
     * True only while the adapter itself sets scrollX, so callbacks raised by that assignment are
     * ignored.
     */
    private var isBindingScrollView = false
    var itemClickListener: BaseItemClickListener<Player>? = null
    var itemScrollListener: OnItemScrollListener? = null

    /**
     * Last offset the user scrolled to, applied to every row as it is bound or attached.
     */
    private var scrollOffset = 0

    // View type 1 is the header row, 0 a player row
    init {
        items = ArrayList()
        // The header always sits at index 0, so the player at position p is injuries[p - 1]; an
        // empty list yields only the header.
        items.add(Item(1, null))
        for (item in injuries) {
            items.add(Item(0, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 1) {
            val layout = R.layout.list_header_team_injuries
            val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            HeaderViewHolder(v)
        } else {
            val layout = R.layout.list_item_team_injuries
            val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            PlayerViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            val binding = (holder as HeaderViewHolder).binding
            // The listener captures the position passed in at bind time.
            binding.parentScrollView.setOnScrollChangedListener { offset ->
                onScrollChanged(position, offset)
            }
            isBindingScrollView = true
            binding.parentScrollView.scrollX = scrollOffset
            isBindingScrollView = false
        } else {
            val viewHolder = holder as PlayerViewHolder
            val item = getItem(position).content as Player
            viewHolder.bindItem(item)
            viewHolder.binding.parentScrollView.setOnScrollChangedListener { offset ->
                onScrollChanged(position, offset)
            }
            viewHolder.itemView.setOnClickListener { v ->
                itemClickListener?.onItemClicked(getItem(position).content as Player)
            }
            viewHolder.binding.layoutInjuryDetails.setOnClickListener { v ->
                itemClickListener?.onItemClicked(getItem(position).content as Player)
            }
            isBindingScrollView = true
            viewHolder.binding.parentScrollView.scrollX = scrollOffset
            isBindingScrollView = false
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HeaderViewHolder) {
            val binding = holder.binding
            // The offset is applied again after attaching because other rows may have changed
            // scrollOffset since this one was bound; post runs it after the current message on the
            // UI thread.
            binding.parentScrollView.post {
                isBindingScrollView = true
                binding.parentScrollView.scrollX = scrollOffset
                isBindingScrollView = false
            }
        } else if (holder is PlayerViewHolder) {
            val binding = holder.binding
            binding.parentScrollView.post {
                isBindingScrollView = true
                binding.parentScrollView.scrollX = scrollOffset
                isBindingScrollView = false
            }
        }
    }

    /**
     * For example, a user scroll to 120 on row 3 reports (3, 120) and stores 120, which rows bound
     * or attached later adopt.
     */
    fun onScrollChanged(position: Int, offset: Int) {
        if (!isBindingScrollView) {
            itemScrollListener?.onItemScroll(position, offset)
            scrollOffset = offset
        }
    }
}
