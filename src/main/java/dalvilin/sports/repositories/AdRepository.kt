/*
 * Loads native ads from two ad networks, Google's AdLoader and Flurry, and returns each result as
 * LiveData that observers receive once the SDK calls back. The Google path collects ads into a
 * list and publishes the list or null. The Flurry path publishes the ad given to onFetched, or
 * null on error, and ignores every other listener event. Both methods return their LiveData right
 * away, before any value has been set.
 */
package dalvilin.sports.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flurry.android.ads.FlurryAdErrorType
import com.flurry.android.ads.FlurryAdNative
import com.flurry.android.ads.FlurryAdNativeListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdRepository(private val application: Application) {
   /**
    * Holds the Google loader built most recently. The ad callback reads this field, so a second
    * call replaces the loader that an earlier request's callback checks.
    */
   private var adLoader: AdLoader? = null

    /**
     * Each ad arrives in its own callback and is appended to nativeAds. With count 3, the first
     * two arrivals only append, and the list is published once the loader reports it is no longer
     * loading.
     */
    fun getGoogleNativeAd(adUnitId: String, count: Int): LiveData<List<UnifiedNativeAd>> {
        val result = MutableLiveData<List<UnifiedNativeAd>>()
        val nativeAds = ArrayList<UnifiedNativeAd>()
        adLoader = AdLoader.Builder(application, adUnitId)
            .forUnifiedNativeAd {
                nativeAds.add(it)
                // publish only once the loader has delivered all requested ads
                if (adLoader?.isLoading == false) {
                    result.value = nativeAds
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failure publishes null, so observers must treat a null list as a failed
                    // load.
                    result.value = null
                }
            }).build()
        adLoader?.loadAds(AdRequest.Builder().build(), count)
        return result
    }

    fun getFlurryAdNative(adSpace: String): LiveData<FlurryAdNative> {
        val result = MutableLiveData<FlurryAdNative>()
        FlurryAdNative(application, adSpace).setListener(object : FlurryAdNativeListener {
            override fun onShowFullscreen(flurryAdNative: FlurryAdNative) {

            }

            override fun onCloseFullscreen(flurryAdNative: FlurryAdNative) {

            }

            override fun onAppExit(flurryAdNative: FlurryAdNative) {

            }

            override fun onClicked(flurryAdNative: FlurryAdNative) {

            }

            override fun onImpressionLogged(flurryAdNative: FlurryAdNative) {

            }

            override fun onExpanded(flurryAdNative: FlurryAdNative) {

            }

            override fun onCollapsed(flurryAdNative: FlurryAdNative) {

            }

            override fun onError(flurryAdNative: FlurryAdNative?, flurryAdErrorType: FlurryAdErrorType?, errorCode: Int) {
                // Any Flurry error publishes null, and the error type and code are dropped.
                result.value = null
            }

            override fun onFetched(flurryAdNative: FlurryAdNative) {
                result.value = flurryAdNative
            }

        })
        return result
    }

}
