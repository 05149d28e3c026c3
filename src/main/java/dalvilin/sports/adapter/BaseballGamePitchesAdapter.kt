/*
 * Shows a fixed list of baseball pitches in a RecyclerView: each row is inflated from the pitch
 * item layout, wrapped in a PitchViewHolder, and filled by that holder's bind with the pitch at
 * the row's adapter position.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sportsdata.model.BaseballGamePitch

class BaseballGamePitchesAdapter(private val pitches: List<BaseballGamePitch>) : RecyclerView.Adapter<PitchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PitchViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_baseball_game_pitch, parent, false)
        return PitchViewHolder(view)
    }

    override fun onBindViewHolder(holder: PitchViewHolder, position: Int) {
        val pitch = pitches[holder.adapterPosition]
        holder.bind(pitch)
    }

    override fun getItemCount(): Int {
        return pitches.size
    }
}
