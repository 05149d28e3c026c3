/*
 * Loads game details through the repository and fetches a native ad for the game details page,
 * falling back from a Google ad to a Flurry ad. The repository is built once in init with every
 * service and is shared by getGameDetails. requestGoogleNativeAd reads the ad unit ID from app
 * metadata and publishes a loaded ad to googleNativeAd. When that load fails it calls
 * requestFlurryAd, which returns early for premium users. Otherwise it publishes the fetched
 * Flurry ad to flurryAdNative, or null on error.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.flurry.android.ads.FlurryAdErrorType
import com.flurry.android.ads.FlurryAdNative
import com.flurry.android.ads.FlurryAdNativeListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService
import dalvilin.sportsdata.utilities.Functions

class GameDetailsPageViewModel(application: Application): AndroidViewModel(application) {
  private val localStorage: LocalStorage
  private val gamesRepository: GamesRepository
  private val _googleNativeAd = MutableLiveData<UnifiedNativeAd>()
  val googleNativeAd: LiveData<UnifiedNativeAd> = _googleNativeAd

  /**
   * This is public and mutable, and the Flurry listener writes it. Null means the Flurry fetch
   * failed, while no value at all means no Flurry request has finished.
   */
  val flurryAdNative = MutableLiveData<FlurryAdNative?>()

  init {
    localStorage = LocalStorage.from(application)

    val retrofit = RestClient.getRetrofit(application)
    val gamesService = retrofit.create(GamesService::class.java)

    val apiIPLocationRetrofit = APIIPLocationClient.getRetrofit(application)
    // The GamesService interface is built on the IP-location Retrofit instance rather than
    // RestClient, giving the repository a second GamesService.
    val apiIPLocationService = apiIPLocationRetrofit.create(GamesService::class.java)

    val conferencesService = RestClient.getRetrofit(application).create(ConferencesService::class.java)
    val toutService = RestClient.getRetrofit(application).create(ToutService::class.java)

    val teamService = RestClient.getRetrofit(application).create(TeamsService::class.java)

    gamesRepository = GamesRepository(application, gamesService, apiIPLocationService, conferencesService, toutService, teamService, localStorage)
  }

  fun getGameDetails(game: Game): LiveData<Game> {
    // Delegates entirely to the repository, which supplies the LiveData the caller observes.
    return gamesRepository.getGameDetails(game)
  }

  fun requestGoogleNativeAd() {
    val builder = AdLoader.Builder(getApplication(), Functions.getMetaStringValue(getApplication(), "gameDetailsGoogleNativeAdID"))
    // Assigning value works like LiveData.setValue, so this callback must run on the main thread.
    builder.forUnifiedNativeAd { unifiedNativeAd -> _googleNativeAd.value = unifiedNativeAd }
    builder.withAdListener(object: AdListener() {
      // Only a failed Google load triggers the Flurry fallback. The premium check lives only in
      // that fallback, so the Google request itself is made for every user.
      override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        requestFlurryAd()
      }
    })

    val adOptions = NativeAdOptions.Builder().build()
    builder.withNativeAdOptions(adOptions)

    val adLoader = builder.build()
    adLoader.loadAd(AdRequest.Builder().build())
  }

  private fun requestFlurryAd() {
    if(LocalStorage.from(getApplication()).isPremium()) {
      return // if it's premium then don't show flurry ad
    }

    // The second argument is the Flurry ad space name.
    val adNative = FlurryAdNative(getApplication(), "Pre_Game")
    adNative.setListener(object: FlurryAdNativeListener {
      override fun onFetched(adNative: FlurryAdNative) {
        // Only onFetched and onError change state; the other callbacks below are left empty.
        flurryAdNative.value = adNative
      }

      override fun onError(adNative: FlurryAdNative, adErrorType: FlurryAdErrorType, errorCode: Int) {
        flurryAdNative.value = null
      }

      override fun onClicked(adNative: FlurryAdNative) {
      }

      override fun onImpressionLogged(adNative: FlurryAdNative) {
      }

      override fun onAppExit(adNative: FlurryAdNative) {
      }

      override fun onShowFullscreen(adNative: FlurryAdNative?) {
      }

      override fun onCloseFullscreen(adNative: FlurryAdNative?) {
      }

      override fun onExpanded(adNative: FlurryAdNative?) {
      }

      override fun onCollapsed(adNative: FlurryAdNative?) {
      }
    })

    // The listener is set before fetchAd so the fetch result reaches flurryAdNative.
    adNative.fetchAd()
  }
}
