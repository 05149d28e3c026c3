/*
 * Backs a screen that lists a tout's pick packages grouped by league, with promo text and
 * today/tomorrow pick counts, and runs the activation and in-app purchase flows for those
 * packages. Construction loads a cached JSON map of purchases per tout, then starts getPackages
 * and getPromoText on IO coroutines that run at the same time. getPackages resolves the tout,
 * publishes the packages through _uiState and only then calls getPickCounts, which writes counts
 * into those same package objects and publishes them again. Both purchase flows record results in
 * purchasedPickPackagesMap under toutId and rewrite the cache file, and they return LiveData that
 * is posted from background threads.
 */
package dalvilin.sportslib.picks.tout.packages

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPickCount
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.repositories.PickRepository
import dalvilin.sportslib.repositories.ToutRepository
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class ViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    private val localStorage: LocalStorage = LocalStorage.from(application)
    /**
     * Starts from the "toutID" saved-state argument, or 0 if it is absent; getPackages replaces it
     * with the ToutID of a tout passed in saved state, and all purchase, promo and count requests
     * are keyed on it.
     */
    var toutId: Int = savedStateHandle.get<Int>("toutID") ?: 0
    private val appId = Functions.getMetaStringValue(application, "appID")
    private val leagueId = SportsLibraryApplication.getLeague().LeagueID
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val pickRepository = PickRepository(webService)
    private val toutRepository = ToutRepository(webService)

    /**
     * Kept in memory and mirrored to purchasedPicksPackages.json in the cache directory, which is
     * read in init and written by savePurchasedPickPackages.
     */
    var purchasedPickPackagesMap: HashMap<Int, List<ToutPickPackagePurchase>> = HashMap()
    val userUId: String = localStorage.getUserUID()
    /**
     * Replaced by the Game-Date response header after pick-count and game-count requests, and
     * falls back to the current time when that value is null.
     */
    var gameDate: DateTime = DateTime.now()
    /**
     * Must be set with purchasingPackageStartDate before completePickPackagePurchase is called; if
     * it is null, PackageID 0 is sent.
     */
    var purchasingPickPackage: ToutPickPackage? = null
    var purchasingPackageStartDate: DateTime? = null

    /**
     * The tout is parsed from the "tout" saved-state JSON string; packages and promoTextMap stay
     * null until their loads publish.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            tout = JSONObjectCreator.createObject(savedStateHandle.get<String>("tout"), Tout::class.java),
            packages = null,
            promoTextMap = null)
    )
    val uiState: StateFlow<UiState> = _uiState

    init {
        // load purchased list if it exists
        var purchasedListFile = File(application.cacheDir, "purchasedPicksPackages.json")
        // A missing file leaves the map empty, and any read or parse exception is swallowed, so a
        // damaged cache behaves like no cache.
        if (purchasedListFile.exists()) {
            try {
                val fileReader = FileReader(purchasedListFile)
                val bufferedReader = BufferedReader(fileReader)
                val pickStringBuffer = StringBuilder()

                var readStr: String?
                while (bufferedReader.readLine().also { readStr = it } != null) {
                    pickStringBuffer.append(readStr)
                }
                bufferedReader.close()
                // The type from ViewModelClosure1x2 decides what the JSON is decoded into; a null
                // result falls back to an empty map.
                purchasedPickPackagesMap = JSONObjectCreator.createObjectCollection(
                    pickStringBuffer.toString(),
                    ViewModelClosure1x2().type
                ) as HashMap<Int, List<ToutPickPackagePurchase>>?
                    ?: HashMap()
            } catch (e: Exception) {
                //Ignore
            }
        }

        getPackages()
        getPromoText()
    }

    /**
     * Returns LiveData that starts as Loading and later receives exactly one Success or Error,
     * posted from the IO coroutine.
     */
    fun activatePackagePurchase(userKey: String, activationCode: String): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pickPackagePurchase = pickRepository.activatePickPackagePurchase(appId, userUId, userKey.trim(), activationCode.trim())
                // A missing body throws here and ends in the catch, which gives the generic
                // failure message.
                val packagePurchase = pickPackagePurchase.body()!!
                // A PackageID of 0 means the server did not activate anything, and the
                // Activation-Status header explains why.
                if (packagePurchase.PackageID != 0) {
                    // The list is copied, but a matching entry is still updated in place, so the
                    // objects in the old list change too.
                    val packagePurchases = (purchasedPickPackagesMap[toutId] ?: ArrayList()).toMutableList()
                    var found = false
                    // Only the first entry with the same PackageID is updated; for example,
                    // activating package 7 again replaces its cached date strings and reports that
                    // it was already activated instead of adding a duplicate.
                    for (purchasedPackage in packagePurchases) {
                        if (purchasedPackage.PackageID == packagePurchase.PackageID) {
                            // already added one for this period so replace the start/end date strings
                            purchasedPackage.StartDateStr = packagePurchase.StartDateStr
                            purchasedPackage.EndDateStr = packagePurchase.EndDateStr
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        packagePurchases.add(packagePurchase)
                    }
                    purchasedPickPackagesMap[toutId] = packagePurchases
                    savePurchasedPickPackages()

                    val message =
                            if (found) "You have already activated this subscription on this device."
                            else "Activation Successful"
                    data.postValue(Resource.Success(message))
                } else {
                    val activationStatus = pickPackagePurchase.headers().get("Activation-Status")
                    // Status "-2" gives the device-limit message with the contact address from
                    // resources, and any other status is treated as a bad key or code.
                    if (activationStatus == "-2") {
                        val message = String.format(
                            Locale.getDefault(),
                            "This subscription has already been activated on 5 devices. Please contact us at %s if you need to activate on additional devices.",
                            getApplication<SportsLibraryApplication>().getString(R.string.contactAddress)
                        )
                        data.postValue(Resource.Error(message))
                    } else {
                        data.postValue(Resource.Error("invalid user key and/or activation code"))
                    }
                }
            } catch (ex: Exception) {
                data.postValue(Resource.Error("Unable to activate subscription. Please check your user key and activation code."))
            }
        }

        return data
    }

    /**
     * Rewrites the whole file from the full map each time; an IOException is only printed, so
     * memory and disk can differ until the next successful save.
     */
    private fun savePurchasedPickPackages() {
        val pickStringBuffer = JSONObjectCreator.createJson(purchasedPickPackagesMap)
        val purchasedListFile = File(getApplication<SportsLibraryApplication>().cacheDir, "purchasedPicksPackages.json")
        try {
            val fileWriter = FileWriter(purchasedListFile)
            val bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write(pickStringBuffer)
            bufferedWriter.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            //ignore
        }
    }

    /**
     * Publishes Loading before the request so the UI shows progress, and calling it again reloads
     * everything, including the pick counts.
     */
    fun getPackages() {
        _uiState.update { currentState ->
            currentState.copy(packages = Resource.Loading())
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A tout from saved state takes priority and sets toutId; otherwise the tout is
                // fetched by the current toutId.
                uiState.value.tout?.let { tout ->
                    toutId = tout.ToutID
                } ?: run {
                    val tout = toutRepository.getTout(toutId)
                    _uiState.update { currentState ->
                        currentState.copy(tout = tout)
                    }
                }
                // All-sports apps request packages for every league by passing null; other apps
                // request only the configured league.
                val leagueIdFilter = if (ApplicationUtils.isAllSportsApp()) null else leagueId
                val packagesList = pickRepository.getToutPicksPackages(toutId, appId, leagueIdFilter)
                val packagesMap = createPackagesMap(packagesList)
                _uiState.update { currentState ->
                    currentState.copy(packages = Resource.Success(packagesMap))
                }
                // Counts are requested only after packages are published, because
                // setPackagePickCounts writes into the package objects it reads from uiState.
                getPickCounts()
            } catch (ex: java.lang.Exception) {
                // An exception without a message is published as an empty error string.
                _uiState.update { currentState ->
                    currentState.copy(packages = Resource.Error(ex.message ?: ""))
                }
            }
        }
    }

    private fun getPromoText() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Failures leave promoTextMap null; if two promos share a league, the later one in
                // the list wins.
                val promos = toutRepository.getToutPickPackagesPromoText(toutId)
                val texts = HashMap<Int, String>()
                for (promo in promos) {
                    texts[promo.League] = promo.PromoText
                }
                _uiState.update { currentState ->
                    currentState.copy(promoTextMap = texts)
                }
            } catch (_: Exception) {
                //ignore
            }
        }
    }

    private fun getPickCounts() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val get = toutRepository.getToutPickCountsTodayTomorrow(toutId)
                // The header is parsed as MM/dd/yyyy in GMT, and counts are applied only when a
                // body is present; every exception is ignored.
                gameDate = dateFromString(get.headers().get("Game-Date")) ?: DateTime.now()
                get.body()?.let { it ->
                    setPackagePickCounts(it)
                }
            } catch (_: java.lang.Exception) {
                //ignore
            }
        }
    }

    /**
     * Groups packages by LeagueID and keeps their input order; for example, A(league 1), B(2),
     * C(1) become {1: [A, C], 2: [B]}.
     */
    private fun createPackagesMap(packages: List<ToutPickPackage>): HashMap<Int, List<ToutPickPackage>> {
        val packagesMap = HashMap<Int, List<ToutPickPackage>>()
        for (tpp in packages) {
            val forLeagueList = (packagesMap[tpp.LeagueID] ?: listOf()).toMutableList()
            forLeagueList.add(tpp)
            packagesMap[tpp.LeagueID] = forLeagueList
        }
        return packagesMap
    }

    private fun dateFromString(dateString: String?): DateTime? {
        // With the GMT zone, the result is midnight UTC of the given day.
        val inputFormat: DateTimeFormatter = DateTimeFormat.forPattern("MM/dd/yyyy").withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").id))
        return inputFormat.parseDateTime(dateString)
    }

    /**
     * Each count goes to the first Duration-1 package of its league, and the totals go to the
     * first Duration-1 package under league key 0. For example, counts (league 3, offset 0, 4),
     * (league 5, offset 0, 2) and (league 3, offset 1, 1) give league 3 today 4 and tomorrow 1,
     * and league 0 today 6 and tomorrow 1.
     */
    private fun setPackagePickCounts(pickCounts: List<ToutPickCount>) {
        // If packages are not loaded or failed, an empty map is used and published as Success.
        val packagesMap = uiState.value.packages?.data ?: HashMap()
        var today = 0
        var tomorrow = 0
        for (pc in pickCounts) {
            // Offsets other than 0 and 1 add to neither total and change no package.
            if (pc.DayOffset == 0) {
                today += pc.TotalPicks
            } else if (pc.DayOffset == 1) {
                tomorrow += pc.TotalPicks
            }
            val forLeague = packagesMap[pc.League]
            if (forLeague != null) {
                for (tpp in forLeague) {
                    if (tpp.Duration == 1) {
                        if (pc.DayOffset == 0) {
                            tpp.TotalPicksToday = pc.TotalPicks
                        } else if (pc.DayOffset == 1) {
                            tpp.TotalPicksTomorrow = pc.TotalPicks
                        }
                        break
                    }
                }
            }
        }
        // Key 0 holds packages that span all leagues, so they get the combined totals.
        val forLeague = packagesMap[0]
        if (forLeague != null) {
            for (tpp in forLeague) {
                if (tpp.Duration == 1) {
                    tpp.TotalPicksToday = today
                    tpp.TotalPicksTomorrow = tomorrow
                    break
                }
            }
        }

        _uiState.update { currentState ->
            currentState.copy(packages = Resource.Success(packagesMap))
        }
    }

    /**
     * Posts the body, or null on any failure, including a missing body; gameDate is updated from
     * the same Game-Date header.
     */
    fun getGameCounts(leagueIdList: String): LiveData<List<Parameter>> {
        val data = MutableLiveData<List<Parameter>>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val get = pickRepository.getStartedUpcomingGameCountsToday(leagueIdList)
                gameDate = dateFromString(get.headers().get("Game-Date")) ?: DateTime.now()
                data.postValue(get.body()!!)
            } catch (e: java.lang.Exception) {
                data.postValue(null)
            }
        }

        return data
    }

    /**
     * Sends the billing purchase's original JSON and signature, with the package and start date
     * chosen earlier, then records and saves the server's purchase record; it posts null on any
     * failure.
     */
    fun completePickPackagePurchase(purchase: Purchase): LiveData<ToutPickPackagePurchase?> {
        val data = MutableLiveData<ToutPickPackagePurchase?>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pickPackagePurchase = pickRepository.completePickPackagePurchase(
                    appId,
                    userUId,
                    purchasingPickPackage?.PackageID ?: 0,
                    purchase.originalJson,
                    purchase.signature,
                    DateUtils.getServerDateFormatter().print(purchasingPackageStartDate),
                    "true"
                )
                addPickPackagePurchase(pickPackagePurchase)
                savePurchasedPickPackages()

                data.postValue(pickPackagePurchase)
            } catch (ex: java.lang.Exception) {
                data.postValue(null)
            }
        }

        return data
    }

    /**
     * Unlike activation, this appends without looking for an existing entry with the same
     * PackageID.
     */
    private fun addPickPackagePurchase(packagePurchase: ToutPickPackagePurchase) {
        val packagePurchases = (purchasedPickPackagesMap[toutId] ?: ArrayList()).toMutableList()
        packagePurchases.add(packagePurchase)
        purchasedPickPackagesMap[toutId] = packagePurchases
    }
}
