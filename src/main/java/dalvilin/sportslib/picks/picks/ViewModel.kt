/*
 * Holds the state behind a list of tout picks and the actions to unlock them. Purchased picks,
 * picks from purchased packages and the user's package purchases are kept in three maps, each
 * restored from a JSON file in the cache directory at construction and written back after every
 * change. getPicks picks an entry point from those maps, and each step of the fetch chain runs on
 * Dispatchers.IO and hands off to the next until getToutPicks publishes the filtered list as a
 * Resource in uiState. The purchase methods each return their own LiveData and also merge the
 * unlocked pick into the list already shown.
 */
package dalvilin.sportslib.picks.picks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.repositories.PickRepository
import dalvilin.sportslib.repositories.ToutRepository
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Arguments come from the SavedStateHandle keys read below, so a game, a tout, a featured pick and
 * a league filter can each be absent.
 */
class ViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    private val localStorage = LocalStorage.from(application)
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)

    private val pickRepository = PickRepository(webService)
    private val toutRepository = ToutRepository(webService)

    /**
     * Sent with every repository call, read from the application's manifest meta-data under
     * "appID".
     */
    private val appId = Functions.getMetaStringValue(application, "appID")

    /**
     * When set, getToutPicks keeps only the pick with this ID and ignores the league filter.
     */
    private val featuredPickId = savedStateHandle.get<Int?>("kFeaturedPickID")

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Zero means no league filter; any other value drops picks from other leagues.
     */
    val leagueId = savedStateHandle.get<Int?>("leagueID") ?: 0
    val game = Game.fromJson(savedStateHandle.get<String?>("EXTRA_EVENT"))
    val tout: Tout? by lazy(ViewModelToutFromSavedState(savedStateHandle))
    val purchasedOnly = savedStateHandle.get<Boolean?>("purchasedOnly") ?: false

    /**
     * Picks unlocked through a package, keyed by ToutPickID; filled by getPicksInActivePackages
     * and used by applyPurchasedPicks.
     */
    private var purchasedPackagePicksMap = HashMap<Int, ToutPick>()
    /**
     * Null means purchased picks have not been fetched or restored yet, which makes getPicks start
     * from getPurchasedPicks.
     */
    private var purchasedPicksMap: HashMap<Int, ToutPick>? = null
    /**
     * Package purchases keyed by an Int, each with a list whose end dates removeExpiredPackages
     * checks; a non-empty map routes loading through the package picks.
     */
    private var purchasedPickPackagesMap = HashMap<Int, List<ToutPickPackagePurchase>>()

    /**
     * Each of the three cache files is read the same way; a missing file or any read or parse
     * error leaves that map at its default, so purchasedPicksMap stays null and forces a network
     * fetch.
     */
    init {
        val savedPurchasedPicks = File(application.cacheDir, "purchasedPicks.json")
        if (savedPurchasedPicks.exists()) {
            try {
                val reader = BufferedReader(FileReader(savedPurchasedPicks))
                val json = StringBuilder()
                try {
                    var readString: String? = null
                    // Lines are joined without separators, which is enough because the content is
                    // one JSON document written by the save methods.
                    while (reader.readLine().also { readString = it } != null) {
                        json.append(readString)
                    }
                    reader.close()
                    // The JSON is parsed through a Gson TypeToken as a HashMap with Int keys,
                    // matching the type the save method wrote.
                    purchasedPicksMap = JSONObjectCreator.createObjectCollection<MutableMap<Int, ToutPick>>(
                        json.toString(), object : TypeToken<HashMap<Int, ToutPick>>() {}.type) as HashMap<Int, ToutPick>?
                } catch (ignored: Exception) {
                }
            } catch (ignored: Exception) {
            }
        }

        val savedPurchasedPackagePicks = File(application.cacheDir, "purchasedPicksFromPackages.json")
        if (savedPurchasedPackagePicks.exists()) {
            try {
                val reader = BufferedReader(FileReader(savedPurchasedPackagePicks))
                val json = StringBuilder()
                try {
                    var readString: String? = null
                    while (reader.readLine().also { readString = it } != null) {
                        json.append(readString)
                    }
                    reader.close()
                    purchasedPackagePicksMap =
                        JSONObjectCreator.createObjectCollection<MutableMap<Int, ToutPick>>(
                            json.toString(), object : TypeToken<HashMap<Int, ToutPick>>() {}.type) as HashMap<Int, ToutPick>
                } catch (ignored: Exception) {
                }
            } catch (ignored: Exception) {
            }
        }

        val savedPurchasedPicksPackages = File(application.cacheDir, "purchasedPicksPackages.json")
        if (savedPurchasedPicksPackages.exists()) {
            try {
                val reader = BufferedReader(FileReader(savedPurchasedPicksPackages))
                val json = StringBuilder()
                try {
                    var readString: String? = null
                    while (reader.readLine().also { readString = it } != null) {
                        json.append(readString)
                    }
                    reader.close()
                    purchasedPickPackagesMap =
                        JSONObjectCreator.createObjectCollection<MutableMap<Int, List<ToutPickPackagePurchase>>>(
                            json.toString(), object : TypeToken<HashMap<Int, List<ToutPickPackagePurchase>>>() {}.type) as HashMap<Int, List<ToutPickPackagePurchase>>
                } catch (ignored: Exception) {
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Three entry points: with no purchased picks yet, fetch them first and let that chain
     * continue; with package purchases, prune expired packages and load package picks; otherwise
     * load tout picks directly.
     */
    fun getPicks() {
        if (purchasedPicksMap == null) {
            getPurchasedPicks()
        } else if (purchasedPickPackagesMap.isNotEmpty()) {
            getCurrentGameDate()
            getPicksInActivePackages()
        } else {
            getToutPicks()
        }
    }

    /**
     * Shows Loading, then on IO replaces the map with the server's purchased picks keyed by
     * ToutPickID, saves it, and continues with the same choice getPicks makes for the second and
     * third branches.
     */
    private fun getPurchasedPicks() {
        _uiState.update { it.copy(toutPicks = Resource.Loading()) }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A fresh map is created before the call, so it is no longer null even if the
                // request throws and Error is shown.
                purchasedPicksMap = HashMap()
                val purchasedPicks = pickRepository.getPurchasedPicks(appId, localStorage.getUserUID())

                for (purchasedPick in purchasedPicks) {
                    purchasedPicksMap?.put(purchasedPick.ToutPickID, purchasedPick)
                }
                savePurchasedPicks()

                if (purchasedPickPackagesMap.isNotEmpty()) {
                    getPicksInActivePackages()
                } else {
                    getToutPicks()
                }
            } catch (ex: Exception) {
                _uiState.update { it.copy(toutPicks = Resource.Error(ex.message ?: "")) }
            }
        }
    }

    /**
     * Serialises the whole map and overwrites the cache file; an IOException is only printed, so
     * memory and disk can differ until the next save.
     */
    private fun savePurchasedPicks() {
        val purchasedPicksJson = JSONObjectCreator.createJson(purchasedPicksMap)
        val purchasedPicksFile = File((getApplication<SportsLibraryApplication>()).cacheDir, "purchasedPicks.json")
        try {
            val bufferedWriter = BufferedWriter(FileWriter(purchasedPicksFile))
            bufferedWriter.write(purchasedPicksJson)
            bufferedWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the file read back into purchasedPickPackagesMap at construction, called only when
     * removeExpiredPackages dropped something.
     */
    private fun savePurchasedPickPackages() {
        val purchasedPickPackagesJson = JSONObjectCreator.createJson(purchasedPickPackagesMap)
        val purchasedPickPackagesFile =
            File((getApplication<SportsLibraryApplication>()).cacheDir, "purchasedPicksPackages.json")
        try {
            val bufferedWriter = BufferedWriter(FileWriter(purchasedPickPackagesFile))
            bufferedWriter.write(purchasedPickPackagesJson)
            bufferedWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the file read back into purchasedPackagePicksMap at construction.
     */
    private fun savePurchasedPackagePicks() {
        val purchasedPackagePicksJson = JSONObjectCreator.createJson(purchasedPackagePicksMap)
        val purchasedPackagePicksFile =
            File((getApplication<SportsLibraryApplication>()).cacheDir, "purchasedPicksFromPackages.json")
        try {
            val bufferedWriter = BufferedWriter(FileWriter(purchasedPackagePicksFile))
            bufferedWriter.write(purchasedPackagePicksJson)
            bufferedWriter.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Any failure, from the request or the date parse, is ignored and no packages are removed.
     */
    private fun getCurrentGameDate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val currentGameDay = pickRepository.getCurrentGameDate()
                // Every backslash character is stripped before parsing.
                val correctedCurrentDateString = currentGameDay.replace("\\", "")
                val gameDateUtc =
                    DateTimeFormat.forPattern("M-d-yy").withZone(DateTimeZone.UTC).parseDateTime(correctedCurrentDateString)

                removeExpiredPackages(gameDateUtc)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * A package is expired when its end date is before the game date. For example, if key 5 holds
     * two packages and only one ends earlier, key 5 keeps one and the file is saved; if both end
     * earlier, key 5 is removed.
     */
    private fun removeExpiredPackages(gameDate: DateTime) {
        var needToSaveJson = false
        // Copy the keys, entries may be removed inside the loop
        val keys = purchasedPickPackagesMap.keys.toList()
        for (key in keys) {
            // Works on a copy so the stored list is replaced, not changed in place.
            val packages = purchasedPickPackagesMap[key]?.toMutableList()
            if (packages != null) {
                // Walks from the end so removeAt does not shift the indices still to be visited.
                for (i in packages.indices.reversed()) {
                    val pickPackage = packages[i]

                    if (pickPackage.endDate.isBefore(gameDate)) {
                        packages.removeAt(i)
                        needToSaveJson = true
                    }
                }
            }
            if (packages != null &&
                packages.isEmpty()) {
                purchasedPickPackagesMap.remove(key)
            } else {
                purchasedPickPackagesMap[key] = packages ?: emptyList()
            }
        }
        // Only writes the file when at least one package was removed.
        if (needToSaveJson) {
            savePurchasedPickPackages()
        }
    }

    /**
     * Merges the server's package picks into purchasedPackagePicksMap by ToutPickID, so an entry
     * from the cache is kept unless a newer one with the same ID replaces it, then saves and loads
     * the tout picks.
     */
    private fun getPicksInActivePackages() {
        _uiState.update { it.copy(toutPicks = Resource.Loading()) }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val picksInPackages = pickRepository.getPicksInActivePackages(appId, localStorage.getUserUID())
                for (purchasedPick in picksInPackages) {
                    purchasedPackagePicksMap[purchasedPick.ToutPickID] = purchasedPick
                }
                savePurchasedPackagePicks()

                getToutPicks()
            } catch (ex: Exception) {
                _uiState.update { it.copy(toutPicks = Resource.Error(ex.message ?: "")) }
            }
        }
    }

    /**
     * Fetches picks for the game, or else for the tout, filters them, marks the purchased ones and
     * publishes Success; with neither a game nor a tout the result is an empty Success.
     */
    private fun getToutPicks() {
        _uiState.update { it.copy(toutPicks = Resource.Loading()) }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val toutPicksResult = when {
                    game != null -> toutRepository.getToutPicksForGame(game.GameID, appId, 1)
                    tout != null -> {
                        // In an all-sports app the league ID is null; otherwise the app's league
                        // is passed.
                        if (ApplicationUtils.isAllSportsApp()) {
                            toutRepository.getPicksForTout(tout!!.ToutID, appId, null)
                        } else {
                            val league = SportsLibraryApplication.getLeague()
                            toutRepository.getPicksForTout(tout!!.ToutID, appId, league.LeagueID)
                        }
                    }
                    else -> null
                }

                val filteredToutPicks = ArrayList<ToutPick>()
                toutPicksResult?.forEach {
                    when {
                        // Featured pick wins over the league filter: with featuredPickId 12 only
                        // the pick with ID 12 remains, whatever its league.
                        featuredPickId != null -> {
                            if (it.ToutPickID == featuredPickId) {
                                filteredToutPicks.add(it)
                            }
                        }

                        // With leagueId 3, a pick whose LeagueID is 4 is skipped; with leagueId 0
                        // every pick passes.
                        leagueId != 0 && leagueId != it.LeagueID -> {
                            // Skip adding this pick
                        }

                        else -> filteredToutPicks.add(it)
                    }
                }

                // An empty result skips marking and the package check and still publishes an empty
                // Success.
                if (filteredToutPicks.isNotEmpty()) {
                    applyPurchasedPicks(filteredToutPicks)

                    if (game != null) {
                        // A single pick for a game means a single tout, so its packages are looked
                        // up to fill hasPackages.
                        if (filteredToutPicks.size == 1) {
                            val firstToutId = filteredToutPicks.first().ToutID
                            getHasPickPackages(firstToutId)
                        }

                        // The game's league and team names overwrite the ones on each pick.
                        filteredToutPicks.forEach {
                            it.LeagueID = game.League_2
                            it.AwayTeamName = game.AwayTeamName
                            it.HomeTeamName = game.HomeTeamName
                        }
                    }
                }
                _uiState.update { it.copy(toutPicks = Resource.Success(filteredToutPicks)) }
            } catch (ex: Exception) {
                _uiState.update { it.copy(toutPicks = Resource.Error(ex.message ?: "")) }
            }
        }
    }

    /**
     * Copies IsPurchased, ToutPickUID and PickText from either map onto matching picks, in place;
     * a pick in both maps ends with the package map's values.
     */
    private fun applyPurchasedPicks(toutPicks: List<ToutPick>) {
        toutPicks.forEach { toutPick ->
            purchasedPicksMap?.get(toutPick.ToutPickID)?.let {
                toutPick.IsPurchased = true
                toutPick.ToutPickUID = it.ToutPickUID
                toutPick.PickText = it.PickText
            }
            purchasedPackagePicksMap[toutPick.ToutPickID]?.let {
                toutPick.IsPurchased = true
                toutPick.ToutPickUID = it.ToutPickUID
                toutPick.PickText = it.PickText
            }
        }

        // Re-publishes only when a list is already shown; called from getToutPicks the state is
        // Loading, so the list appears with the Success that follows.
        if (uiState.value.toutPicks is Resource.Success) {
            _uiState.update { it.copy(toutPicks = Resource.Success(toutPicks)) }
        }
    }

    /**
     * Sets hasPackages from the server; failures leave it unchanged.
     */
    fun getHasPickPackages(toutId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val hasPickPackages = pickRepository.getHasActivePickPackages(toutId, appId)
                _uiState.update { it.copy(hasPackages = hasPickPackages) }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Each call returns a new LiveData; the value is also stored through toutPickCredits, and null
     * is posted on failure with the stored value kept.
     */
    fun getCredits(): LiveData<Int?> {
        val data = MutableLiveData<Int?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val credits = pickRepository.getToutPickCredits(localStorage.getUserUID())
                this@ViewModel.toutPickCredits = credits
                data.postValue(credits)
            } catch (ex: Exception) {
                data.postValue(null)
            }
        }
        return data
    }

    /**
     * The returned LiveData starts at Loading and ends at Success with the unlocked pick or at
     * Error.
     */
    fun activateFreePick(toutPickToActivate: ToutPick): LiveData<Resource<ToutPick>> {
        val data = MutableLiveData<Resource<ToutPick>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val purchasedPick = pickRepository.activateFreePick(
                    appId, localStorage.getUserUID(), toutPickToActivate.ToutPickID
                )
                addPurchasedPick(purchasedPick)
                data.postValue(Resource.Success(purchasedPick))
            } catch (ex: Exception) {
                data.postValue(Resource.Error(ex.message ?: ""))
            }
        }
        return data
    }

    /**
     * The pick is added only once purchasedPicksMap exists; the file is then rewritten and the
     * shown list, or an empty one, is marked again.
     */
    private fun addPurchasedPick(toutPick: ToutPick) {
        purchasedPicksMap?.put(toutPick.ToutPickID, toutPick)
        savePurchasedPicks()

        val picks = (uiState.value.toutPicks?.data ?: ArrayList())
        applyPurchasedPicks(picks)
    }

    fun purchasePickUsingCredits(toutPickToPurchase: ToutPick): LiveData<Resource<ToutPick>> {
        val data = MutableLiveData<Resource<ToutPick>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val purchasedPick = pickRepository.purchasePickUsingCredits(
                    appId, localStorage.getUserUID(), toutPickToPurchase.ToutPickID
                )

                addPurchasedPick(purchasedPick)

                // Refreshes the stored credit count after it was spent; the returned LiveData is
                // not observed here.
                getCredits()
                data.postValue(Resource.Success(purchasedPick))
            } catch (ex: Exception) {
                data.postValue(Resource.Error(ex.message ?: ""))
            }
        }
        return data
    }

    /**
     * Sends the billing Purchase's original JSON and signature with the pick ID, then unlocks the
     * returned pick like the other purchase paths.
     */
    fun completeTipPurchase(toutPickToComplete: ToutPick, purchase: Purchase): LiveData<Resource<ToutPick>> {
        val data = MutableLiveData<Resource<ToutPick>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val purchasedPick = pickRepository.completeTipPurchase(
                    appId,
                    localStorage.getUserUID(),
                    toutPickToComplete.ToutPickID,
                    purchase.originalJson,
                    purchase.signature,
                    "true"
                )
                addPurchasedPick(purchasedPick)

                data.postValue(Resource.Success(purchasedPick))
            } catch (ex: Exception) {
                data.postValue(Resource.Error(ex.message ?: ""))
            }
        }
        return data
    }

    /**
     * Kept here for callers; nothing in this class reads or writes it.
     */
    var purchasingToutPick: ToutPick? = null

    /**
     * Not backed by a field: reads and writes go straight to LocalStorage, so the value outlives
     * this ViewModel.
     */
    var toutPickCredits: Int
        get() = localStorage.getToutPicksCredit()
        set(credits) = localStorage.setToutPicksCredit(credits)
}
