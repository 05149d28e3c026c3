/*
 * Shows one checkable row per league and toggles that league's id in selectedLeagues when the row
 * is tapped. The list object is shared with whoever built the adapter, which reads the edits back
 * from it. The checkbox only mirrors the list and catches up when its row is rebound.
 */
package dalvilin.sportslib.picks.touts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.R
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.databinding.ListItemToutNotificationBinding

// 设置 Adapter
internal class SettingsAdapter(
    private val leagues: List<League>,
    val selectedLeagues: ArrayList<Int>
) : RecyclerView.Adapter<BaseHeaderFooterAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHeaderFooterAdapter.ViewHolder {
        return BaseHeaderFooterAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_tout_notification, parent, false)
        )
    }

    override fun getItemCount() = leagues.size
    override fun onBindViewHolder(holder: BaseHeaderFooterAdapter.ViewHolder, position: Int) {
        // The binding is rebuilt from the recycled item view on every bind instead of being kept
        // in the holder.
        val binding = ListItemToutNotificationBinding.bind(holder.itemView)
        val league = leagues[position]
        binding.textView.text = league.Name
        binding.checkBox.isChecked = selectedLeagues.contains(league.LeagueID)
        // The row click changes the state, not the checkbox. Each bind replaces the listener with
        // one that captures this row's league.
        holder.itemView.setOnClickListener {
            if (selectedLeagues.contains(league.LeagueID)) {
                selectedLeagues.remove(league.LeagueID)
            } else {
                selectedLeagues.add(league.LeagueID)
            }
            // Rebinding only this row redraws its checkbox from the updated list.
            notifyItemChanged(position)
        }
    }
}
