package dalvilin.sports.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import dalvilin.sports.databinding.LayoutGameDetailsAdBinding
import dalvilin.sportsdata.utilities.Functions

/**
 * The ad slot of the game details screens: either a banner (the manifest's gameDetailsGoogleBannerAdID), requested
 * here, or a native ad that the view model loaded (gameDetailsGoogleNativeAdID). The slot stays collapsed until an
 * ad is there and collapses again when the request fails.
 */
class GameDetailsAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutGameDetailsAdBinding.inflate(LayoutInflater.from(context), this, true)
    private var bannerView: AdView? = null
    private var nativeAd: NativeAd? = null

    init {
        orientation = VERTICAL
        visibility = View.GONE
    }

    /** Requests a banner into the slot. */
    fun requestGoogleAd() {
        val adUnitId = Functions.getMetaStringValue(context, "gameDetailsGoogleBannerAdID") ?: return

        bannerView?.destroy()
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(adUnitId)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                binding.googleAdContainer.removeAllViews()
                visibility = View.GONE
            }
        })
        bannerView = adView

        binding.googleAdContainer.removeAllViews()
        binding.googleAdContainer.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Takes a loaded native ad into the slot instead of a banner. (The ads stand-in's NativeAd carries no assets to
     * lay out and never loads: without an SDK there is nothing to draw, and the slot stays as it is.)
     */
    fun displayGoogleNativeAd(ad: NativeAd) {
        bannerView?.destroy()
        bannerView = null
        binding.googleAdContainer.removeAllViews()
        nativeAd = ad
    }
}
