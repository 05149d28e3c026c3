/*
 * Displays a row of month buttons from a fixed list of DateTime values, each labelled with its
 * short month name. The button whose month-of-year matches selectedDate gets primary text and card
 * colours, and all others get secondary colours. Assigning selectedDate rebinds every row so the
 * highlight moves, and a tap hands that row's DateTime to itemClickListener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemMonthSelectorBinding
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter.ViewHolder
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

internal class MonthsAdapter(private val months: List<DateTime>) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Starts at the current time, so the current month is highlighted until a caller assigns
     * another date.
     */
    var selectedDate: DateTime = DateTime.now()
        set(value) {
            field = value
            // Rebinds every row, because both the old and the new selected buttons must change
            // colours.
            notifyDataSetChanged()
        }
    var itemClickListener: BaseItemClickListener<DateTime>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_month_selector, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = ListItemMonthSelectorBinding.bind(holder.itemView)
        val month = months[position]
        // The label is formatted from the instant in UTC, while the highlight check below uses
        // each DateTime's own zone.
        val pattern = DateTimeFormat.forPattern("MMM").withZoneUTC()
        binding.btnMonth.text = month.toString(pattern)

        // The listener is read at click time, so it can be assigned after binding; while it is
        // null, taps do nothing.
        binding.btnMonth.setOnClickListener {
            itemClickListener?.onItemClicked(month)
        }
        // Only month-of-year is compared, so January of any year matches a selectedDate in
        // January.
        if (month.monthOfYear == selectedDate.monthOfYear) {
            binding.btnMonth.setTextColor(UIUtils.getAttributeColor(holder.itemView.context, R.attr.primaryTextColor))
            binding.btnMonth.setBackgroundColor(UIUtils.getAttributeColor(holder.itemView.context, R.attr.backgroundCardColor))
        } else {
            binding.btnMonth.setTextColor(UIUtils.getAttributeColor(holder.itemView.context, R.attr.secondaryTextColor))
            binding.btnMonth.setBackgroundColor(UIUtils.getAttributeColor(holder.itemView.context, R.attr.backgroundCardSecondaryColor))
        }
    }

    override fun getItemCount(): Int {
        return months.size
    }


}
