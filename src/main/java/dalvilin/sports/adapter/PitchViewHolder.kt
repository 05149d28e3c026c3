/*
 * Fills one pitch row from a BaseballGamePitch. The pitch number card is tinted by the result, and
 * the number, result, speed-and-type line and ball–strike count are then written into the bound
 * views. Every view is written on each bind call, so nothing from an earlier pitch stays on the
 * row.
 */
package dalvilin.sports.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemBaseballGamePitchBinding
import dalvilin.sportsdata.model.BaseballGamePitch
import dalvilin.sportslib.utils.UIUtils

class PitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ListItemBaseballGamePitchBinding.bind(itemView)

    fun bind(pitch: BaseballGamePitch) {
        // The result is matched as an exact, case-sensitive string. Strike and Foul share red, In
        // Play is blue and Ball is green, and any other value falls to the disabled color.
        when (pitch.result) {
            "Strike" -> {
                binding.pitchNumberCard.setCardBackgroundColor(
                    UIUtils.getAttributeColor(
                        itemView.context,
                        R.attr.redTextColor
                    )
                )
            }
            "In Play" -> {
                binding.pitchNumberCard.setCardBackgroundColor(
                    UIUtils.getAttributeColor(
                        itemView.context,
                        R.attr.blueTextColor
                    )
                )
            }
            "Ball" -> {
                binding.pitchNumberCard.setCardBackgroundColor(
                    UIUtils.getAttributeColor(
                        itemView.context,
                        R.attr.greenTextColor
                    )
                )
            }
            "Foul" -> {
                binding.pitchNumberCard.setCardBackgroundColor(
                    UIUtils.getAttributeColor(
                        itemView.context,
                        R.attr.redTextColor
                    )
                )
            }
            else -> {
                binding.pitchNumberCard.setCardBackgroundColor(
                    UIUtils.getAttributeColor(
                        itemView.context,
                        R.attr.disabledTextColor
                    )
                )
            }
        }
        // A null pitch number puts null text on the view, which leaves the number empty.
        binding.tvPitchNumber.text = pitch.pitchNumber?.toString()
        binding.tvPitchResult.text = pitch.result

        // The speed line needs a velocity. Pitch type is only appended after it, so velocity 95
        // with type Slider gives "95 mph Slider", while a null velocity leaves the line empty even
        // when a type is set.
        var pitchText = ""

        if (pitch.velocity != null) {
            pitchText = "${pitch.velocity} mph"

            if (pitch.pitchType != null) {
                pitchText = "$pitchText ${pitch.pitchType}"
            }
        }

        binding.tvPitchType.text = pitchText
        // Missing counts show as zero, so balls 2 with strikes null reads "2 - 0".
        binding.tvPitchCount.text = "${pitch.balls ?: 0} - ${pitch.strikes ?: 0}"
    }
}
