/*
 * A view holder for a doc pick row: it looks up its six views once and fills them from a ToutPick
 * in bind. The tout image starts as a placeholder while an image URL built from the imageBaseURL
 * resource and the ToutID is loaded. Colors and backgrounds depend on whether a material dark
 * theme is active.
 */
package dalvilin.sportslib.picks.picks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.Locale
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.UIUtils

internal class DocPickViewHolder(itemView: View) : BaseSectionAdapter.ViewHolder(itemView) {
    val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)
    val ivToutImage: ImageView = itemView.findViewById(R.id.ivToutImage)
    val tvToutName: TextView = itemView.findViewById(R.id.tvToutName)
    val tvPromoText: TextView = itemView.findViewById(R.id.tvPromoText)
    val tvToutBio: TextView = itemView.findViewById(R.id.tvToutBio)
    val tvPick: TextView = itemView.findViewById(R.id.tvPick)

    fun bind(toutPick: ToutPick) {
        // Example: ToutID 7 gives "<base>/touts/tout_7.png"; Locale.US keeps the number in ASCII
        // digits.
        val toutImageUrl =
            String.format(
                Locale.US,
                "%s/touts/tout_%d.png",
                itemView.resources
                    .getString(R.string.imageBaseURL),
                toutPick.ToutID
            )
        // The placeholder is set before the load, so a recycled row doesn't keep showing the
        // previous tout's image.
        ivToutImage.setImageResource(R.drawable.person)
        UIUtils.displayImage(ivToutImage, toutImageUrl)
        tvToutName.text = toutPick.ToutName
        // With no short name, the text reads "about me >".
        tvToutBio.text =
            String.format(
                "about %s >",
                if (toutPick.ToutShortName != null) toutPick.ToutShortName else "me"
            )
        // GONE rather than INVISIBLE closes up the space when there is no promo text.
        if (toutPick.PromoText != null) {
            tvPromoText.visibility = View.VISIBLE
            tvPromoText.text = toutPick.PromoText
        } else {
            tvPromoText.visibility = View.GONE
        }

        // A tout-specific button title wins; otherwise the free pick string resource is used.
        if (toutPick.ToutLinkButtonTitle != null) {
            tvPick.text = toutPick.ToutLinkButtonTitle
        } else {
            tvPick.text = itemView.context.getString(R.string.picks_activity_free_pick)
        }

        if (UIUtils.isMaterialDarkTheme(itemView.context)) {
            parentLayout.setBackgroundResource(R.drawable.img_doc_bg_dark)
            tvToutName.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_dark))
            tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_dark)
        } else {
            parentLayout.setBackgroundResource(R.drawable.img_doc_bg_light)
            tvToutName.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_light))
            tvPick.setBackgroundResource(R.drawable.dr_doc_pick_button_bg_light)
        }
    }
}
