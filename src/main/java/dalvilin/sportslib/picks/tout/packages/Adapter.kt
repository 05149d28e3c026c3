/*
 * Shows one list row per league of tout pick packages and marks whether each league has an active
 * purchase. The first updateWith builds the rows from a league-ID-to-packages map, and the second
 * supplies purchases and a game date, then rebinds the rows. On bind, each row finds its active
 * purchase and hands it to the holder and to the info and active-picks callbacks. Purchase buttons
 * find the package with a given Duration and look up its ProductDetails by ProductID in
 * productsMap. Setting promoTextMap or productsMap marks every existing row changed so it is
 * rebound.
 */
package dalvilin.sportslib.picks.tout.packages

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.billingclient.api.ProductDetails

import java.util.TimeZone

import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter

import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone

class Adapter : BaseSectionAdapter() {

    /**
     * Date that purchase end dates are checked against; when it is null, todayForGames() is used
     * instead.
     */
    private var gameDate: DateTime? = null
    var itemActionListener: ItemActionListener? = null
    var promoTextMap: HashMap<Int, String>? = null
        set(value) {
            field = value
            notifyItemRangeChanged(0, items.size)
        }
    private var purchasedPackages: List<ToutPickPackagePurchase>? = null
    /**
     * Keyed by ProductID; a package whose ProductID has no entry reaches the purchase callback
     * with a null product.
     */
    var productsMap: HashMap<String, ProductDetails> = hashMapOf()
        set(value) {
            field = value
            notifyItemRangeChanged(0, items.size)
        }

    /**
     * Row content for one league, stored in Item.content with item type 2.
     */
    data class PackageItem(val leagueId: Int, val packages: List<ToutPickPackage>)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        PackageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_tout_pick_package, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * onCreateViewHolder only creates PackageViewHolder, so this cast matches every row it
         * builds.
         */
        holder as PackageViewHolder
        ((items[position] as Item).content as PackageItem).let { item ->
            val activePurchase = activePackagePurchaseForLeague(item.leagueId)

            holder.bind(
                leagueId = item.leagueId,
                packages = item.packages,
                promoText = promoTextMap?.get(item.leagueId),
                isPurchased = activePurchase != null,
                productsMap = productsMap
            )

            holder.binding.btnTodayPackage.setOnClickListener {
                val pkg = getPackageWithDuration(item.packages, 1)
                itemActionListener?.packagePurchaseRequested(
                    pkg,
                    isTomorrow = false,
                    product = pkg
                        ?.ProductID
                        ?.let { productID -> productsMap[productID] }
                )
            }

            // Uses the same one-day package as the today button, with isTomorrow set to true.
            holder.binding.btnTomorrowPackage.setOnClickListener {
                val pkg = getPackageWithDuration(item.packages, 1)
                itemActionListener?.packagePurchaseRequested(
                    pkg,
                    isTomorrow = true,
                    product = pkg
                        ?.ProductID
                        ?.let { productID -> productsMap[productID] }
                )
            }

            holder.binding.btnSevenDayPackage.setOnClickListener {
                val pkg = getPackageWithDuration(item.packages, 7)
                itemActionListener?.packagePurchaseRequested(
                    pkg,
                    isTomorrow = false,
                    product = pkg
                        ?.ProductID
                        ?.let { productID -> productsMap[productID] }
                )
            }

            holder.binding.btnThirtyDayPackage.setOnClickListener {
                val pkg = getPackageWithDuration(item.packages, 30)
                itemActionListener?.packagePurchaseRequested(
                    pkg,
                    isTomorrow = false,
                    product = pkg
                        ?.ProductID
                        ?.let { productID -> productsMap[productID] }
                )
            }

            holder.binding.ivPackageInfo.setOnClickListener {
                itemActionListener?.pickInfoRequested(activePurchase)
            }

            holder.binding.btnViewActivePicks.setOnClickListener {
                itemActionListener?.viewActivePicks(activePurchase)
            }
        }
    }

    fun updateWith(packagesMap: HashMap<Int, List<ToutPickPackage>>) {
        // Rows follow the map's iteration order, and a HashMap does not fix that order by league.
        items.clear()

        packagesMap.forEach { (key, value) ->
            items.add(
                Item(
                    type = 2,
                    content = PackageItem(
                        key,
                        value
                    )
                )
            )
        }

        notifyDataSetChanged()
    }

    fun updateWith(purchasedPackages: List<ToutPickPackagePurchase?>?, gameDate: DateTime?) {
        this.purchasedPackages = purchasedPackages as List<ToutPickPackagePurchase>?
        this.gameDate = gameDate

        // Only existing rows are rebound; the set of rows stays as the last packages update left
        // it.
        notifyItemRangeChanged(0, items.size)
    }

    private fun activePackagePurchaseForLeague(leagueID: Int): ToutPickPackagePurchase? {
        if (purchasedPackages != null) {
            val dateToCheck = gameDate ?: todayForGames()

            // The first match in list order wins, and a purchase with LeagueID 0 matches every
            // league.
            purchasedPackages!!.forEach {
                if ((it.LeagueID == 0 || it.LeagueID == leagueID)) {
                    // The check is inclusive, so a purchase ending exactly at dateToCheck still
                    // counts as active.
                    if (it.endDate.isAfter(dateToCheck) || it.endDate.isEqual(dateToCheck)) {
                        return it
                    }
                }
            }
        }

        return null
    }

    // Before 09:00 GMT the game day is taken as the following day.
    private fun todayForGames(): DateTime {
        val nowDate = DateTime().withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").id))

        // withHourOfDay keeps the minutes and seconds. For example, 07:30:15 GMT on day D becomes
        // 00:30:15 on D+1, while 14:20:00 on D becomes 00:20:00 on D.
        return if (nowDate.get(DateTimeFieldType.hourOfDay()) < 9) {
            nowDate.withHourOfDay(0).plusSeconds(86400)
        } else {
            nowDate.withHourOfDay(0)
        }
    }

    private fun getPackageWithDuration(pickPackages: List<ToutPickPackage>, duration: Int): ToutPickPackage? {
        // Returns the first package with this Duration, or null if none has it; the listener then
        // receives a null package and a null product.
        for (tpp in pickPackages) {
            if (tpp.Duration == duration) return tpp
        }

        return null
    }

    /**
     * Callbacks from row buttons to the host. The purchase passed to pickInfoRequested and
     * viewActivePicks is null when the league has no active purchase.
     */
    interface ItemActionListener {
        fun packagePurchaseRequested(
            toutPickPackage: ToutPickPackage?,
            isTomorrow: Boolean,
            product: ProductDetails?
        )

        fun pickInfoRequested(toutPickPackagePurchase: ToutPickPackagePurchase?)
        fun viewActivePicks(toutPickPackagePurchase: ToutPickPackagePurchase?)
    }
}
