/*
 * Shows news rows with native ads placed among them and an optional loading row at the end. News
 * and ads are kept in separate lists. Each update call replaces one of those lists and rebuilds
 * the displayed items from both, so news and ads can arrive in any order. Taps on news rows go to
 * itemClickListener.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.ads.formats.UnifiedNativeAd

import dalvilin.sports.R
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class NewsItemsAdapter : BaseHeaderFooterAdapter() {
    var itemClickListener: BaseItemClickListener<NewsItem>? = null
    private var loading = false
    private val newsItems = ArrayList<NewsItem>()
    private val adsItems = ArrayList<UnifiedNativeAd>()

    var shouldShowLoadingView = false

    init {
        items = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            kViewTypeAd -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_ad, parent, false)
                AdViewHolder(view)
            }
            kViewTypeMore -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_news_loading, parent, false)
                NewsItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_news, parent, false)
                NewsItemViewHolder(view)
            }
        }
    }

    /**
     * Loading rows match neither branch and are shown without binding; a news row's click handler
     * keeps the item it captured at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = getItemViewType(position)
        when (type) {
            kViewTypeAd -> {
                val ad = items[position].content as UnifiedNativeAd
                (holder as AdViewHolder).bind(ad)
            }
            kViewTypeNews -> {
                val item = items[position].content as NewsItem
                (holder as NewsItemViewHolder).bind(item)
                holder.itemView.setOnClickListener { v ->
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClicked(item)
                    }
                }
            }
        }
    }

    /**
     * Empties only the displayed rows; the stored news and ads remain, so the next update call
     * brings them back.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun updateWithNewsItems(items: List<NewsItem>) {
        newsItems.clear()
        newsItems.addAll(items)
        refresh()
    }

    fun updateWithAdsItems(items: List<UnifiedNativeAd>) {
        adsItems.clear()
        adsItems.addAll(items)
        refresh()
    }

    private fun refresh() {
        loading = false
        this.items.clear()
        for (newsItem in newsItems) {
            this.items.add(Item(kViewTypeNews, newsItem))
            // Place the next available ad after every kAdInterval rows
            if (this.items.size % kAdInterval == 0) {
                val adsIndex = this.items.size / kAdInterval - 1
                if (adsIndex >= 0 && adsIndex <= adsItems.size - 1) {
                    this.items.add(Item(kViewTypeAd, adsItems[adsIndex]))
                }
            }
        }
        // kMaxItemCount is compared with the row count including ads, and an empty list never gets
        // a loading row.
        if (this.items.isNotEmpty() && this.items.size < kMaxItemCount && shouldShowLoadingView) {
            this.items.add(Item(kViewTypeMore, null))
        }
        this.notifyDataSetChanged()
    }

    companion object {
        const val kAdInterval = 5
        const val kMaxItemCount = 200
        private const val kViewTypeAd = 1
        private const val kViewTypeNews = 2
        private const val kViewTypeMore = 3
    }
}
