/*
 * Reacts to a failed native ad load by posting null to the given live data, so observers learn
 * that no ad is available.
 */
package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class GameActivityViewModelGetGoogleNativeAdFailureListener internal constructor(private val liveData: MutableLiveData<NativeAd?>) :
    AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // postValue lets this callback run off the main thread.
        liveData.postValue(null)
    }
}
