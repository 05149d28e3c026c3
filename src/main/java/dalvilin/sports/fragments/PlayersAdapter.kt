/*
 * Shows a team roster as one header row followed by one row per player, kept in the base adapter's
 * items list and tagged with view types 1 and 0. The header hides its height and weight columns
 * when the league's sport ID is 5. Player rows show jersey number, name, position, height and
 * weight, turn red for injured players, and show a news icon chosen by how recent the last update
 * is. Taps on player rows go to itemClickListener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Date
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderRosterBinding
import dalvilin.sports.databinding.ListItemPlayerBinding
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

internal class PlayersAdapter(
        private val leagueId: Int,
        players: List<Player>
) : BaseHeaderFooterAdapter() {
    var itemClickListener: BaseItemClickListener<Player>? = null

    init {
        // The rows are fixed at construction, so an empty player list leaves only the header.
        items = mutableListOf()
        // Header row (view type 1) followed by one row (view type 0) per player
        items.add(Item(1, null))
        for (player in players) {
            items.add(Item(0, player))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // View type 1 gets the header layout, and every other type gets the player row layout.
        return if (viewType == 1) {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_header_roster, parent, false))
        } else ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_player, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            getItemViewType(position) == 1 -> {
                val binding = ListHeaderRosterBinding.bind(holder.itemView)
                if (League.sportIDFromID(leagueId) == 5) {
                    // INVISIBLE keeps the columns' space in the layout, unlike GONE.
                    binding.tvPlayerHeight.visibility = View.INVISIBLE
                    binding.tvPlayerWeight.visibility = View.INVISIBLE
                } else {
                    binding.tvPlayerHeight.visibility = View.VISIBLE
                    binding.tvPlayerWeight.visibility = View.VISIBLE
                }
            }
            getItemViewType(position) == 0 -> {
                // This cast holds because init only creates type 0 items with a Player as content.
                val player = items[position].content as Player
                holder.itemView.setOnClickListener {
                    itemClickListener?.onItemClicked(player)
                }
                bindPlayer(holder.itemView, player)
            }
        }
    }

    private fun bindPlayer(itemView: View, player: Player) {
        val binding = ListItemPlayerBinding.bind(itemView)
        // Starts as red and is replaced by the primary colour unless the player is injured.
        var textColor = UIUtils.getAttributeColor(itemView.context, R.attr.redTextColor)
        val defaultTextColor = UIUtils.getAttributeColor(itemView.context, R.attr.primaryTextColor)
        if (!player.isInjured) textColor = defaultTextColor

        // All five views are recoloured on every bind, so a recycled row never keeps the previous
        // player's colour.
        binding.tvJerseyNumber.setTextColor(textColor)
        binding.tvPlayerName.setTextColor(textColor)
        binding.tvPlayerPosition.setTextColor(textColor)
        binding.tvPlayerHeight.setTextColor(textColor)
        binding.tvPlayerWeight.setTextColor(textColor)

        // Jersey Number
        if (player.jerseyNumber != 0) binding.tvJerseyNumber.text = player.jerseyNumber.toString() else binding.tvJerseyNumber.text = "-"

        // Player Position
        if (player.position != null) binding.tvPlayerPosition.text = player.position else binding.tvPlayerPosition.text = "-"

        // Soccer rows show the full name and clear height and weight, so a recycled row shows no
        // stale values.
        if (League.isSoccerLeague(leagueId)) {
            binding.tvPlayerName.text = player.playerName
            binding.tvPlayerHeight.text = null
            binding.tvPlayerWeight.text = null
        } else {
            // The "(DL)" suffix appears only for injured players in league 1, e.g. "Smith, John
            // (DL)". Injured players elsewhere only get red text.
            if (player.isInjured && leagueId == 1) {
                binding.tvPlayerName.text = String.format("%s, %s (DL)", player.lastName, player.firstName)
            } else {
                binding.tvPlayerName.text = String.format("%s, %s", player.lastName, player.firstName)
            }

            // Player Height
            if (player.Height != null) binding.tvPlayerHeight.text = player.Height else binding.tvPlayerHeight.text = "-"

            // Player Weight
            if (player.Weight != null) binding.tvPlayerWeight.text = player.Weight.toString() else binding.tvPlayerWeight.text = "-"
        }

        // Last News Update
        if (player.lastNewsUpdate != null) {
            binding.btnPlayerNews.visibility = View.VISIBLE
            val currentTime = Date()
            // The millisecond difference is divided by 1000 to give seconds.
            val lastUpdateAge = (currentTime.time - player.lastNewsUpdate.time) / 1000 // seconds
            // 86400 seconds is 24 hours. An update 3 hours old (10800 s) gets the star icon, and
            // one 2 days old (172800 s) gets the plain note. A future timestamp gives a negative
            // age and also gets the star.
            if (lastUpdateAge < 86400) {
                binding.btnPlayerNews.setImageResource(R.drawable.ic_note_star)
            } else {
                binding.btnPlayerNews.setImageResource(R.drawable.ic_note)
            }
        } else {
            // GONE also removes the button's space from the row.
            binding.btnPlayerNews.visibility = View.GONE
        }
    }

}
