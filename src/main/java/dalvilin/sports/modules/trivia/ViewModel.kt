/*
 * Holds the trivia screen's state across configuration changes: it fetches random questions
 * through the repository and tracks how many have loaded and which interstitial ad is ready.
 * Non-premium users get an ad requested at creation. The activity shows that ad when shouldShowAd
 * is true and calls requestInterstitialAd again after it is dismissed. The load callbacks store or
 * clear interstitialAd, so it is null whenever no ad is available.
 */
package dalvilin.sports.modules.trivia

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.TriviaQuestion
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.TriviaRepository

class ViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val firstAdInterval = 5
        private const val nextAdInterval = 20
    }

    var interstitialAd: InterstitialAd? = null
    /**
     * Raised by the activity on each loaded question and read only by shouldShowAd. With intervals
     * 5 and 20, ads come at counts 5, 25, 45 and so on.
     */
    var questionsCount = 0

    private val repository = TriviaRepository(RestClient.getRetrofit(application).create(WebService::class.java))
    private val localStorage = LocalStorage.from(application)

    init {
        if (!localStorage.isPremium()) {
            requestInterstitialAd()
        }
    }

    fun getTriviaQuestion(): LiveData<TriviaQuestion?> {
        val data = MutableLiveData<TriviaQuestion?>()
        // The network call runs on the IO dispatcher, hence postValue rather than setValue to hand
        // the result to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postValue(repository.getRandomJeopardyTriviaQuestion())
            } catch (ex: Exception) {
                // Any exception becomes null, which the activity shows as a load error with a
                // reload action.
                data.postValue(null)
            }
        }
        return data
    }

    // First ad after firstAdInterval questions, then every nextAdInterval questions
    val shouldShowAd: Boolean
        get() = (questionsCount == firstAdInterval) || ((questionsCount - firstAdInterval) % nextAdInterval == 0)

    fun requestInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            getApplication(),
            getApplication<SportsApplication>().getString(R.string.trivia_google_interstitial_ad_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // With no ad stored, displayInterstitialAd shows nothing at the next scheduled
                    // slot.
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

}
