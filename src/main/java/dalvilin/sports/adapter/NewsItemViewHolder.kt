/*
 * Fills one news row with an image, a line giving the source and the elapsed time, and an
 * HTML-formatted title. The image slot takes the first match among a player photo, the item's
 * thumbnail URL and a fixed logo for two known source ids. If none of these applies, both image
 * views stay hidden. The elapsed time is worked out from the publication date at bind time, so it
 * does not change until the row is bound again.
 */
package dalvilin.sports.adapter

import android.content.Context
import android.view.View

import androidx.core.text.HtmlCompat

import dalvilin.sports.R
import dalvilin.sports.databinding.ListItemNewsBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class NewsItemViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    fun bind(item: NewsItem) {
        val binding: ListItemNewsBinding = ListItemNewsBinding.bind(itemView)
        // Both image views are hidden first because the holder is reused; without this, a recycled
        // row could keep the previous item's image.
        binding.ivThumbnail.setVisibility(View.GONE)
        binding.ivSourceLogo.setVisibility(View.GONE)
        val context: Context = itemView.getContext()
        if (item.PlayerID != null) {
            binding.ivThumbnail.setVisibility(View.VISIBLE)
            SportsUIUtils.displayImage(binding.ivThumbnail, Functions.getPlayerURL(context, item.getPlayerId(), true))
        } else if (item.getThumbnailUrl() != null) {
            binding.ivThumbnail.setVisibility(View.VISIBLE)
            SportsUIUtils.displayImage(binding.ivThumbnail, item.getThumbnailUrl())
        } else if (item.SourceID == SOURCE_ID_DOBER) {
            binding.ivSourceLogo.setVisibility(View.VISIBLE)
            binding.ivSourceLogo.setImageResource(R.drawable.ic_news_source_dober)
        } else if (item.SourceID == SOURCE_ID_GMS) {
            binding.ivSourceLogo.setVisibility(View.VISIBLE)
            binding.ivSourceLogo.setImageResource(R.drawable.ic_news_source_gms)
        }
        var timeAgo: String?
        // Whole seconds since publication
        val interval = (System.currentTimeMillis() - item.getPubDate().getMillis()) / 1000
        // Under an hour shows whole minutes, under a day whole hours, and anything longer whole
        // days; for example, 125 seconds gives 2 minutes, 5400 gives 1 hour and 90000 gives 1 day.
        if (interval < 3600) {
            val num = Math.floor(interval / 60.0).toInt()
            // Only a count of exactly 1 takes the singular string, so a count of 0 also uses the
            // plural form.
            timeAgo = if (num == 1) {
                num.toString() + " " + context.getString(R.string.time_minute_ago)
            } else {
                num.toString() + " " + context.getString(R.string.time_minutes_ago)
            }
        } else if (interval < 86400) {
            val num = Math.floor(interval / 60.0 / 60.0).toInt()
            timeAgo = if (num == 1) {
                num.toString() + " " + context.getString(R.string.time_hour_ago)
            } else {
                num.toString() + " " + context.getString(R.string.time_hours_ago)
            }
        } else {
            val num = Math.floor(interval / 60.0 / 60.0 / 24.0).toInt()
            timeAgo = if (num == 1) {
                num.toString() + " " + context.getString(R.string.time_day_ago)
            } else {
                num.toString() + " " + context.getString(R.string.time_days_ago)
            }
        }
        binding.tvSourceDate.setText(String.format("%s | %s", item.getSourceName(), timeAgo))
        binding.tvTitle.setText(HtmlCompat.fromHtml(item.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY))
        // The same two source ids that get a logo also get a blue source line; every other source
        // uses the primary text color.
        if (item.SourceID == SOURCE_ID_DOBER || item.SourceID == SOURCE_ID_GMS) {
            binding.tvSourceDate.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor))
        } else {
            binding.tvSourceDate.setTextColor(SportsUIUtils.getAttributeColor(context, R.attr.primaryTextColor))
        }
    }

    companion object {
        private const val SOURCE_ID_DOBER: Int = 49
        private const val SOURCE_ID_GMS: Int = 50
    }
}
