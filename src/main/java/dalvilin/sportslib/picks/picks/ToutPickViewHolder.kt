/*
 * Binds one tout pick to a list row: a title, a tout or matchup header, a star and bet-type
 * summary, and then either the revealed pick or a purchase button priced from optional store
 * product details.
 */
package dalvilin.sportslib.picks.picks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.google.android.material.button.MaterialButton
import java.util.Locale
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.UIUtils

internal class ToutPickViewHolder(itemView: View): BaseSectionAdapter.ViewHolder(itemView) {
    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    /**
     * Nullable because a row layout may lack the image and bio views; later calls use safe access.
     */
    val ivToutImage: ImageView? = itemView.findViewById(R.id.ivToutImage)
    val tvToutName: TextView = itemView.findViewById(R.id.tvToutName)
    val tvStars: TextView = itemView.findViewById(R.id.tvStars)
    val tvToutBio: TextView? = itemView.findViewById(R.id.tvToutBio)
    val tvPick: TextView = itemView.findViewById(R.id.tvPick)
    val btnPickDetail: TextView = itemView.findViewById(R.id.btnPickDetail)
    val btnPurchase: MaterialButton = itemView.findViewById(R.id.btnPurchase)

    fun bind(toutPick: ToutPick, product: ProductDetails?, displayGame: Boolean) {
        //Tout title
        val title = toutPick.Title
        if (title != null) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = toutPick.Title
        }
        else {
            tvTitle.visibility = View.INVISIBLE
            tvTitle.text = null
        }

        //Picker image, name, bio, matchup
        if (displayGame) {
            // For ToutID 42 this builds the base URL plus /touts/tout_42.png; Locale.US keeps the
            // digits ASCII.
            val imageUrl = String.format(Locale.US, "%s/touts/tout_%d.png", *arrayOf<Any>(itemView.resources.getString(R.string.imageBaseURL), toutPick.ToutID))
            // The person drawable is set first, before the remote image is requested.
            ivToutImage?.setImageResource(R.drawable.person)
            UIUtils.displayImage(ivToutImage, imageUrl)
            tvToutName.text = toutPick.ToutName
            tvToutBio?.text = String.format(itemView.context.getString(R.string.picks_activity_about_bio), *arrayOf<Any>(toutPick.ToutShortName))
        }
        else {
            // Without the game display, the name field shows the matchup instead, for example Away
            // @ Home.
            tvToutName.text = String.format("%s @ %s", *arrayOf<Any>(
                toutPick.AwayTeamName,
                toutPick.HomeTeamName
            ))
        }

        //Stars pick description
        val starsBuilder = StringBuilder()
        // For example, StarValue 3 with LineSubType 2 gives "3-star pick on money line"; subtypes
        // other than 1 to 3 append nothing after "on ".
        starsBuilder.append(String.format(Locale.getDefault(), "%d-star pick on ", *arrayOf<Any>(toutPick.StarValue)))
        when (toutPick.LineSubType) {
            1/*Spread*/-> {
                // League 1 labels the spread as a run line; every other league calls it a point
                // spread.
                if (toutPick.LeagueID == 1) {
                    starsBuilder.append("run line")
                } else {
                    starsBuilder.append("point spread")
                }
            }
            2/*ML*/ -> starsBuilder.append("money line")
            3/*OU*/ -> starsBuilder.append("over/under")
        }
        tvStars.text = starsBuilder.toString()

        //Pick text
        if (toutPick.IsPurchased) {
            // A purchased pick reveals its text and detail button and hides the purchase button;
            // the other branch reverses all three.
            btnPurchase.visibility = View.GONE
            tvPick.visibility = View.VISIBLE
            tvPick.text = toutPick.PickText
            btnPickDetail.visibility = View.VISIBLE
        }
        else {
            btnPurchase.visibility = View.VISIBLE
            tvPick.visibility = View.GONE
            btnPickDetail.visibility = View.GONE

            //Purchase button
            if (toutPick.PlatformProduct) {
                // Store-sold picks need product details: with them the button shows the formatted
                // one-time price, and without them it stays disabled and blank.
                if (product != null) {
                    btnPurchase.isEnabled = true
                    btnPurchase.text = product.oneTimePurchaseOfferDetails?.formattedPrice
                }
                else {
                    btnPurchase.isEnabled = false
                    btnPurchase.text = null
                }
            }
            else {
                // Picks not sold through the store are offered with the button enabled and the
                // free label.
                btnPurchase.isEnabled = true
                btnPurchase.setText(R.string.picks_activity_free)
            }
        }
    }
}
