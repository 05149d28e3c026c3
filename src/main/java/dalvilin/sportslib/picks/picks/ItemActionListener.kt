/*
 * Callbacks that pass user requests about a ToutPick to whichever class implements this listener.
 */
package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.ProductDetails
import dalvilin.sportsdata.data.ToutPick

interface ItemActionListener {
    fun toutBioRequested(toutPick: ToutPick)
    fun pickDetailsRequested(toutPick: ToutPick)
    fun docToutPickButtonPressed(pick: ToutPick)
    /**
     * productDetails is nullable, so implementers must handle a purchase request without billing
     * product details.
     */
    fun pickPurchaseRequested(pick: ToutPick, productDetails: ProductDetails?)
}
