/*
 * Shows a Google unified native ad inside a list row: bind inflates a fresh ad view from a layout,
 * fills its assets from the ad, and swaps that view into the row's container.
 */
package dalvilin.sports.adapter

import android.view.View
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import dalvilin.sports.R
import dalvilin.sports.databinding.IncludeGoogleUnifiedNativeAdBinding
import dalvilin.sports.databinding.ListItemNewsAdBinding
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

class AdViewHolder(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
    private val binding = ListItemNewsAdBinding.bind(itemView)
    fun bind(nativeAd: UnifiedNativeAd) {
        val adView = View.inflate(itemView.context, R.layout.include_google_unified_native_ad, null) as UnifiedNativeAdView
        inflateNativeAd(nativeAd, adView)
        // Clearing the container first keeps a recycled row from holding the previous ad beside
        // the new one.
        binding.layoutAdContainer.removeAllViews()
        binding.layoutAdContainer.addView(adView)
    }

    /**
     * Each asset's text is written into its view, and the view is then registered on the ad view.
     * setNativeAd comes last, after all asset views are registered.
     */
    private fun inflateNativeAd(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        val b = IncludeGoogleUnifiedNativeAdBinding.bind(adView)
        b.adMediaView.mediaContent = nativeAd.mediaContent
        adView.mediaView = b.adMediaView

        b.tvAdHeadline.text = nativeAd.headline
        adView.headlineView = b.tvAdHeadline

        b.tvAdBody.text = nativeAd.body
        adView.bodyView = b.tvAdBody

        b.tvAdvertiser.text = nativeAd.advertiser
        adView.advertiserView = b.tvAdvertiser

        b.tvAdPrice.text = nativeAd.price
        adView.priceView = b.tvAdPrice

        b.btnCallToAction.text = nativeAd.callToAction
        adView.callToActionView = b.btnCallToAction
        adView.setNativeAd(nativeAd)
    }
}
