/*
 * Turns a list of ToutPick objects into a flat list of header and pick rows grouped into sections,
 * and binds each row to a view holder that sends taps to the optional action listener. updateWith
 * rebuilds all rows. updateWithProducts later swaps in product details keyed by ProductID and
 * rebinds the current rows so purchase rows can use them. When game is set, picks are grouped by
 * line subtype, and external picks go to a separate doc section. When game is null and tout is
 * set, picks are grouped by league.
 */
package dalvilin.sportslib.picks.picks

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportslib.R
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.ApplicationUtils

class Adapter(private val purchasedOnly: Boolean, private val game: Game?, private val tout: Tout?) :
    BaseSectionAdapter() {
    /**
     * Row view types stored in each Item and returned by getItemViewType; onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    companion object {
        private const val kViewTypeHeaderDocPick: Int = 1
        private const val kViewTypeItemDocPick: Int = 2
        private const val kViewTypeHeaderPick: Int = 3
        private const val kViewTypeItemPick: Int = 4
    }

    var actionListener: ItemActionListener? = null
    /**
     * Replaced as a whole by updateWithProducts, never merged, so a pick whose ProductID is
     * missing here gets null details.
     */
    private var productsMap: HashMap<String, ProductDetails> = HashMap()

    /**
     * Any view type not matched above, including kViewTypeItemPick, gets a ToutPickViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            kViewTypeHeaderDocPick -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_header_picks_doc, parent, false)
                ViewHolder(view)
            }

            kViewTypeItemDocPick -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_pick_doc, parent, false)
                DocPickViewHolder(view)
            }

            kViewTypeHeaderPick -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_header_picks_section, parent, false)
                ViewHolder(view)
            }

            else -> {
                // The layout depends on mode, so the holder's image and bio views may be absent
                // outside game mode.
                if (game != null) {
                    // running in game mode.
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_pick, parent, false)
                    ToutPickViewHolder(view)
                } else {
                    // no game, must be in Tout mode
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_pick_nobio, parent, false)
                    ToutPickViewHolder(view)
                }
            }
        }
    }

    /**
     * Doc section headers need no data, so kViewTypeHeaderDocPick falls through to the empty
     * branch.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            kViewTypeItemDocPick -> {
                val toutHolder = holder as DocPickViewHolder
                // The cast relies on updateWith storing a ToutPick as content for this view type.
                val pick = items[position].content as ToutPick
                toutHolder.bind(pick)
                // listeners.
                toutHolder.ivToutImage.setOnClickListener {
                    actionListener?.toutBioRequested(pick)
                }
                toutHolder.tvToutBio.setOnClickListener {
                    actionListener?.toutBioRequested(pick)
                }
                toutHolder.tvPick.setOnClickListener {
                    actionListener?.docToutPickButtonPressed(pick)
                }
            }

            kViewTypeHeaderPick -> {
                val headerTv = holder.itemView.findViewById<TextView>(R.id.headerTextView)
                val title = items[position].content as String
                headerTv.text = title
            }

            kViewTypeItemPick -> {
                val toutHolder = holder as ToutPickViewHolder
                val pick = items[position].content as ToutPick
                // Details are null until updateWithProducts supplies a map containing this
                // ProductID; the flag tells the holder it is in game mode.
                toutHolder.bind(pick, productsMap[pick.ProductID], game != null)
                // Bio listeners are wired only in game mode, and safe calls guard the optional
                // views.
                if (game != null) {
                    toutHolder.ivToutImage?.setOnClickListener {
                        actionListener?.toutBioRequested(pick)
                    }
                    toutHolder.tvToutBio?.setOnClickListener {
                        actionListener?.toutBioRequested(pick)
                    }
                }
                toutHolder.btnPurchase.setOnClickListener {
                    // The product is looked up again at tap time, so a map swapped in after
                    // binding is still used.
                    actionListener?.pickPurchaseRequested(pick, productsMap[pick.ProductID])
                }
                toutHolder.btnPickDetail.setOnClickListener {
                    actionListener?.pickDetailsRequested(pick)
                }
            }

            else -> {}
        }
    }

    /**
     * Clears rows, buckets picks by section key, then emits each section's header (if it has a
     * title) followed by its picks.
     */
    fun updateWith(toutPicks: List<ToutPick>) {
        items.clear()
        val itemsToAdd = SparseArray<MutableList<ToutPick>>()
        for (toutPick in toutPicks) {
            // With purchasedOnly, unpurchased picks are dropped before grouping, so a section
            // whose picks are all dropped gets no header at all.
            if (purchasedOnly && !toutPick.IsPurchased) {
                continue
            }
            if (game != null) {
                // game mode.
                val lineSubType = if (toutPick.IsExternal) -1 else toutPick.LineSubType
                var items = itemsToAdd[lineSubType]
                if (items == null) {
                    items = ArrayList()
                }
                items.add(toutPick)
                itemsToAdd.put(lineSubType, items)
            } else if (tout != null) {
                // tout mode.
                var items = itemsToAdd[toutPick.LeagueID]
                if (items == null) {
                    items = ArrayList()
                }
                items.add(toutPick)
                itemsToAdd.put(toutPick.LeagueID, items)
            }
        }

        // put in order & add the sections.
        for (i in 0..<itemsToAdd.size()) {
            val sectionId = itemsToAdd.keyAt(i)
            var sectionTitle: String? = null
            if (sectionId == -1) {
                // The doc section uses its own header view type with null content instead of a
                // title row.
                items.add(Item(kViewTypeHeaderDocPick, null))
            } else if (game != null) {
                sectionTitle =
                    when (sectionId) {
                    // For example, subtype 1 is titled "Run Line" when League_2 is 1 and "Point
                    // Spread" otherwise; subtypes other than 1 to 3 get no header, but their picks
                    // are still listed.
                    1 -> if (game!!.League_2 == 1) "Run Line" else "Point Spread"
                    2 -> "Money Line"
                    3 -> "Over/Under"
                    else -> null
                }
            } else if (tout != null) {
                // tout mode.
                val league = ApplicationUtils.getLeagueById(
                    LocalStorage.from(SportsLibraryApplication.getContext()).getLeagues(),
                    sectionId
                )
                // A league id not found in stored leagues leaves the section untitled, but its
                // picks are still added.
                if (league != null) {
                    sectionTitle = league.Name
                }
            }
            if (sectionTitle != null) {
                items.add(Item(kViewTypeHeaderPick, sectionTitle))
            }

            // get the picks for this section.
            val sectionPicks = itemsToAdd[sectionId]
            for (toutPick in sectionPicks) {
                // Rows in the -1 section become doc pick rows, and all others become regular pick
                // rows.
                if (sectionId == -1) {
                    items.add(Item(kViewTypeItemDocPick, toutPick))
                } else {
                    items.add(Item(kViewTypeItemPick, toutPick))
                }
            }
        }
        // The row set can change completely, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun updateWithProducts(productsMap: HashMap<String, ProductDetails>) {
        this.productsMap = productsMap
        // The row structure is unchanged, so only existing rows are rebound, and they read the new
        // map.
        notifyItemRangeChanged(0, items.size)
    }
}
