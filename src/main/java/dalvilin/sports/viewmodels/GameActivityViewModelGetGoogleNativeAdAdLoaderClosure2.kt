package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class GameActivityViewModelGetGoogleNativeAdAdLoaderClosure2 internal constructor(private val liveData: MutableLiveData<NativeAd?>) :
    AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        liveData.postValue(null)
    }
}
