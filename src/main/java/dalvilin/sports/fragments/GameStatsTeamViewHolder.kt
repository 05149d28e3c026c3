/*
 * Holds the view binding for one pager page, so each bind can reach its RecyclerView.
 */
package dalvilin.sports.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.databinding.PagerItemGameStatsTeamBinding

internal class GameStatsTeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding = PagerItemGameStatsTeamBinding.bind(itemView)
}
