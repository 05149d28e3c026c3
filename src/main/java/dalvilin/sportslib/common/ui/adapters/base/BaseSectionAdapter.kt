/*
 * Keeps one flat list of items for a RecyclerView, each tagged with a view type (header, content
 * or footer) and an optional section number. Item count, view type and section lookup all read
 * that list. Subclasses fill the list, then create and bind views for each type.
 */
package dalvilin.sportslib.common.ui.adapters.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSectionAdapter :
    RecyclerView.Adapter<BaseSectionAdapter.ViewHolder>() {

    companion object {
        const val kItemTypeHeader = 1
        const val kItemTypeContent = 2
        const val kItemTypeFooter = 3
    }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    data class Item(
        var type: Int,
        var content: Any? = null,
        var section: Int? = null
    )

    protected val items: ArrayList<Item> = arrayListOf()

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSectionAdapter.ViewHolder

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the stored tag unchanged, so onCreateViewHolder receives whichever kItemType value
     * the subclass stored.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    abstract override fun onBindViewHolder(holder: BaseSectionAdapter.ViewHolder, position: Int)

    /**
     * Null when the item has no section; open so subclasses can work the section out differently.
     */
    open fun getItemSection(position: Int): Int? {
        return items[position].section
    }

}
