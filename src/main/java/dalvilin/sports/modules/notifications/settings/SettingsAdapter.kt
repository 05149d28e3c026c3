/*
 * Drives one settings list that shows either news sources, line options or pre-game reminder
 * times. Each update method clears the shared items list, puts a blank divider first, then adds
 * one checkbox row per option, checked from the passed selections. Binding installs a click
 * listener that flips the row's model object in place, updates the checkbox and reports the new
 * state through actionListener.
 */
package dalvilin.sports.modules.notifications.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemSetNotificationBinding
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter

class SettingsAdapter : BaseSectionAdapter() {

    companion object {
        /**
         * View type ids stored on each row; the divider gets its own layout, and the other four
         * share one checkbox layout.
         */
        private const val kItemTypeDivider = 1
        private const val kItemTypeNewsSource = 2
        private const val kItemTypeLineType = 3
        private const val kItemTypeLineSubtype = 4
        private const val kItemTypeReminderTimes = 5
    }

    /**
     * Set by the host to receive toggle events; when null, taps still flip the checkbox and the
     * model but report nothing.
     */
    var actionListener: NotificationSettingsListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return if (viewType == kItemTypeDivider) {
            ViewHolder(
                LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_divider_blank_medium, parent, false)
            )

        }
        else {
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_set_notification, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType==kItemTypeNewsSource || itemType==kItemTypeLineType || itemType==kItemTypeLineSubtype || itemType==kItemTypeReminderTimes) {
            val binding = ListItemSetNotificationBinding.bind(holder.itemView)
            binding.tvDescription.visibility = View.GONE
            binding.btnSettings.visibility = View.GONE
            when (itemType) {
                kItemTypeNewsSource -> {
                    val source = items[position].content as NewsSource
                    binding.tvTitle.text = source.Name
                    binding.cbSelected.isChecked = source.isSelected
                    // The listener is replaced on every bind, so a recycled view acts on its
                    // current row's object, not a previous one.
                    holder.itemView.setOnClickListener {
                        // Mutates the NewsSource held in items, so the new state survives rebinds
                        // and scrolling.
                        source.isSelected = !source.isSelected
                        binding.cbSelected.isChecked = source.isSelected
                        actionListener?.onNewsSourceSelected(source)
                    }
                }
                kItemTypeLineType, kItemTypeLineSubtype -> {
                    val item = items[position].content as LineItem
                    binding.tvTitle.text = item.title
                    binding.cbSelected.isChecked = item.selected
                    holder.itemView.setOnClickListener {
                        item.selected = !item.selected
                        binding.cbSelected.isChecked = item.selected
                        // Both line kinds share this binding; the view type alone decides which
                        // callback receives the id.
                        if (itemType==kItemTypeLineType) {
                            actionListener?.onSelectLineType(item.line, item.selected)
                        }
                        else {
                            actionListener?.onSelectLineSubType(item.line, item.selected)
                        }
                    }
                }
                kItemTypeReminderTimes -> {
                    val item = items[position].content as PreGameReminderItem
                    binding.tvTitle.text = item.title
                    binding.cbSelected.isChecked = item.selected
                    holder.itemView.setOnClickListener {
                        item.selected = !item.selected
                        binding.cbSelected.isChecked = item.selected
                        actionListener?.onSelectRemindTime(item.duration, item.selected)
                    }
                }
            }
        }
    }

    fun updateWithNewsSources(newsSources: List<NewsSource>, selectedNewsSources: List<Int>) {
        items.clear()
        items.add(
            Item(
                kItemTypeDivider
            )
        )
        newsSources.forEach {
            // Sets the flag on the caller's objects by matching NewsSourceID against the selected
            // ids, overwriting any earlier value.
            it.isSelected = selectedNewsSources.contains(it.NewsSourceID)
            items.add(
                Item(
                    kItemTypeNewsSource,
                    it
                )
            )
        }
        notifyItemRangeChanged(0, items.size)
    }

    fun updateWithLineTypes(lineTypes: List<Int>, lineSubTypes: List<Int>, leagueId: Int) {
        // Order and labels depend on the league: for 6 the rows read money line (id 2), puck line
        // (id 1), over/under (id 3); other unlisted ids get point spread first.
        val linesList: ArrayList<Pair<Int, String>> = when (leagueId) {
            1 -> arrayListOf(
                Pair(2, "money line"),
                Pair(1, "run line")
            )
            6 -> arrayListOf(
                Pair(2, "money line"),
                Pair(1, "puck line")
            )
            else -> arrayListOf(
                Pair(1, "point spread"),
                Pair(2, "money line")
            )
        }
        // Over/under with id 3 is appended in every case, so the list always has three subtype
        // rows.
        linesList.add(Pair(3, "over/under"))

        items.clear()
        items.add(
            Item(
                kItemTypeDivider
            )
        )
        linesList.forEach {
            items.add(
                Item(
                    kItemTypeLineSubtype,
                    LineItem(it.first, it.second, lineSubTypes.contains(it.first))
                )
            )
        }

        val leagueType = League.sportIDFromID(leagueId)
        // The extra row is a line type, checked against lineTypes rather than lineSubTypes, and
        // its id 3 is separate from the over/under subtype id.
        if (leagueType == 2 || leagueType == 3) {
            items.add(
                Item(
                    kItemTypeLineType,
                    LineItem(3, "include 2nd half lines", lineTypes.contains(3))
                )
            )
        }
        notifyItemRangeChanged(0, items.size)
    }

    fun updateWithReminderTimes(reminderTimes: List<Int>) {
        items.clear()
        items.add(
            Item(
                kItemTypeDivider
            )
        )
        // Fixed choices; the first value is the reported duration, the second its label, so 60
        // shows as 1 hour.
        arrayOf(Pair(5, "5 minutes"),
            Pair(15, "15 minutes"),
            Pair(30, "30 minutes"),
            Pair(60, "1 hour"),
            Pair(120, "2 hours"),
            Pair(240, "4 hours")).forEach {
                items.add(
                    Item(
                        kItemTypeReminderTimes,
                        PreGameReminderItem(it.second, it.first, reminderTimes.contains(it.first))
                    )
                )
        }
        notifyItemRangeChanged(0, items.size)
    }
}
