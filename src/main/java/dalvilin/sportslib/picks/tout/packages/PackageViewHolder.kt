/*
 * Binds one section row that lists buyable pick packages for a single league, or for all sports
 * when the league id is 0. The child views are looked up once when the holder is built. Each bind
 * call then hides every package row and walks the package list to reveal the today, tomorrow,
 * 7-day and 30-day rows. It fills each buy button from the billing product map, keyed by product
 * id, and finally the purchased flag picks the available layout or the purchased layout.
 */
package dalvilin.sportslib.picks.tout.packages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.databinding.ListItemToutPickPackageBinding

class PackageViewHolder(itemView: View) : BaseSectionAdapter.ViewHolder(itemView) {
    /**
     * Public view binding; bind uses it for the title, the four buy buttons and the two top-level
     * layouts.
     */
    val binding: ListItemToutPickPackageBinding = ListItemToutPickPackageBinding.bind(itemView)

    private val tvPackagePromo: TextView = itemView.findViewById(R.id.tvPackagePromo)
    private val ivSport: ImageView = itemView.findViewById(R.id.ivSport)
    private val viewTodayPackage: View = itemView.findViewById(R.id.view_today_package)
    private val viewTomorrowPackage: View = itemView.findViewById(R.id.view_tomorrow_package)
    private val viewSevenDayPackage: View = itemView.findViewById(R.id.view_7_day_package)
    private val viewThirtyDayPackage: View = itemView.findViewById(R.id.view_30_day_package)
    private val tvTodayPackage: TextView = itemView.findViewById(R.id.tv_today)
    private val tvTomorrowPackage: TextView = itemView.findViewById(R.id.tv_tomorrow)
    private val tvSevenDayPackage: TextView = itemView.findViewById(R.id.tv_7_days)
    private val tvThirtyDayPackage: TextView = itemView.findViewById(R.id.tv_30_days)
    private val viewNoPackages: View = itemView.findViewById(R.id.view_no_packages)

    /**
     * Each call resets the state it controls, so a recycled holder can be rebound for another
     * league; productsMap is read but never changed.
     */
    fun bind(
        leagueId: Int,
        packages: List<ToutPickPackage>,
        promoText: String?,
        isPurchased: Boolean,
        productsMap: HashMap<String, ProductDetails>
    ) {
        // A league id of 0 gives the fixed all-sports title; any other id gives the league name
        // followed by " Packages".
        binding.tvTitle.setText(
            if (leagueId == 0) "Packages for All Sports" else League.getLeagueName(
                leagueId
            ) + " Packages"
        )

        tvPackagePromo.text = promoText

        val sportID: Int = League.sportIDFromID(leagueId)
        // Sport ids outside 1 to 9 match no branch, so the image set by an earlier bind stays in
        // place.
        when (sportID) {
            1 -> ivSport.setImageResource(R.drawable.ic_sport_baseball)
            2 -> ivSport.setImageResource(R.drawable.ic_sport_football)
            3 -> ivSport.setImageResource(R.drawable.ic_sport_basketball)
            4 -> ivSport.setImageResource(R.drawable.ic_sport_hockey)
            5 -> ivSport.setImageResource(R.drawable.ic_sport_soccer)
            6 -> ivSport.setImageResource(R.drawable.ic_sport_tennis)
            7 -> ivSport.setImageResource(R.drawable.ic_sport_golf)
            // combat sports: pick the icon by league
            8 -> {
                // Only leagues 59 and 60 set an icon here; any other league with sport id 8 sets
                // none.
                if (leagueId == 59) {
                    ivSport.setImageResource(R.drawable.ic_sport_mma)
                } else if (leagueId == 60) {
                    ivSport.setImageResource(R.drawable.ic_sport_boxing)
                }
            }

            9 -> ivSport.setImageResource(R.drawable.ic_sport_auto_racing)
        }

        // The all-sports row hides the icon whatever sport id was returned for league 0.
        if (leagueId == 0) {
            ivSport.visibility = View.GONE
        } else {
            ivSport.visibility = View.VISIBLE
        }

        //hide everything by default for reset
        viewTodayPackage.visibility = View.GONE
        viewTomorrowPackage.visibility = View.GONE
        viewSevenDayPackage.visibility = View.GONE
        viewThirtyDayPackage.visibility = View.GONE
        viewNoPackages.visibility = View.GONE

        //now show/hide the appropriate packages based on availability
        var anyPackagesAvailable = false
        // Packages whose Duration is not 1, 7 or 30 are skipped. If two packages share a duration,
        // the later one's price ends up on the button.
        for (tpp in packages) {
            when (tpp.Duration) {
                1 -> {
                    // One Duration 1 package can reveal both the today and the tomorrow rows, each
                    // checked on its own. For example, 3 picks today gives 60, so a Price of 50
                    // shows the row and a Price of 60 leaves it hidden.
                    if ((tpp.TotalPicksToday * 20) > tpp.Price) {
                        anyPackagesAvailable = true
                        viewTodayPackage.visibility = View.VISIBLE

                        val productDetails = productsMap[tpp.ProductID]
                        if (productDetails != null) {
                            binding.btnTodayPackage.isEnabled = true
                            // formattedPrice is null when the product has no one-time offer, which
                            // leaves the button enabled but with no text.
                            binding.btnTodayPackage.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
                            tvTodayPackage.text = String.format(
                                Locale.getDefault(),
                                "Today's Picks (%d total)",
                                tpp.TotalPicksToday
                            )
                        } else {
                            // A package with no billing product still shows its row, with a blank,
                            // disabled button.
                            binding.btnTodayPackage.text = null
                            binding.btnTodayPackage.isEnabled = false
                        }
                    }
                    if ((tpp.TotalPicksTomorrow * 20) > tpp.Price) {
                        anyPackagesAvailable = true
                        viewTomorrowPackage.visibility = View.VISIBLE

                        val productDetails = productsMap[tpp.ProductID]
                        if (productDetails != null) {
                            binding.btnTomorrowPackage.isEnabled = true
                            binding.btnTomorrowPackage.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
                            tvTomorrowPackage.text = String.format(
                                Locale.getDefault(),
                                "Tomorrow's Picks (%d total)",
                                tpp.TotalPicksTomorrow
                            )
                        } else {
                            binding.btnTomorrowPackage.text = null
                            binding.btnTomorrowPackage.isEnabled = false
                        }
                    }
                }

                // The 7-day and 30-day rows are shown whenever such a package exists, with no
                // pick-count check, and their labels are not rewritten.
                7 -> {
                    anyPackagesAvailable = true
                    viewSevenDayPackage.visibility = View.VISIBLE

                    val productDetails = productsMap[tpp.ProductID]
                    if (productDetails != null) {
                        binding.btnSevenDayPackage.isEnabled = true
                        binding.btnSevenDayPackage.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
                    } else {
                        binding.btnSevenDayPackage.text = null
                        binding.btnSevenDayPackage.isEnabled = false
                    }
                }

                30 -> {
                    anyPackagesAvailable = true
                    viewThirtyDayPackage.visibility = View.VISIBLE

                    val productDetails = productsMap[tpp.ProductID]
                    if (productDetails != null) {
                        binding.btnThirtyDayPackage.isEnabled = true
                        binding.btnThirtyDayPackage.setText(productDetails.oneTimePurchaseOfferDetails?.formattedPrice)
                    } else {
                        binding.btnThirtyDayPackage.text = null
                        binding.btnThirtyDayPackage.isEnabled = false
                    }
                }
            }
        }

        // The no-packages view appears only when no row was revealed, which includes an empty
        // package list.
        viewNoPackages.visibility = if (anyPackagesAvailable) View.GONE else View.VISIBLE

        // When isPurchased is true, the whole available layout is hidden no matter which rows the
        // loop revealed.
        if (isPurchased) {
            binding.layoutAvailablePackages.visibility = View.GONE
            binding.layoutPurchasedPackage.visibility = View.VISIBLE
        } else {
            binding.layoutAvailablePackages.visibility = View.VISIBLE
            binding.layoutPurchasedPackage.visibility = View.GONE
        }
    }
}
