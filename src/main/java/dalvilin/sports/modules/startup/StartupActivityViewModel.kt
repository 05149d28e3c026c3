/*
 * Prepares local storage when the app starts and then loads server-side startup values and league
 * data, reporting each outcome as a Boolean LiveData. Construction runs all the local setup in a
 * fixed order inside init: it resets per-launch values, migrates custom team IDs, imports cached
 * notification files, creates the user UID and then requests the numeric user ID, and fills in
 * default leader stat types. loadStartupValues and loadLeagues each run their network work on the
 * IO dispatcher. Parsed results are written to LocalStorage and to the static league on
 * SportsApplication. Observers learn the outcome through postValue, which emits true on success
 * and false on any exception.
 */
package dalvilin.sports.modules.startup

import android.app.Application
import android.app.backup.BackupManager
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sportsdata.data.BaseballStatType
import dalvilin.sportsdata.data.BasketballStatType
import dalvilin.sportsdata.data.FootballStatType
import dalvilin.sportsdata.data.HockeyStatType
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.repositories.UserRepository
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime

/**
 * ViewModel for StartupActivity
 */
class StartupActivityViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Shared storage that every setup step below reads and writes; all persisted state in this
     * class goes through it.
     */
    private val localStorage: LocalStorage = LocalStorage.from(application)
    /**
     * A single WebService instance is built here and handed to both repositories, so user and
     * league calls share one Retrofit client.
     */
    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val userRepository: UserRepository = UserRepository(webService)
    private val leagueRepository: LeagueRepository = LeagueRepository(webService)

    // Startup values livedata
    private val _startupValuesLoaded = MutableLiveData<Boolean>()
    /**
     * Receives true after startup parameters are fetched and stored, and false if any step of
     * loadStartupValues throws.
     */
    val startupValuesLoaded: LiveData<Boolean> = _startupValuesLoaded

    // Leagues livedata
    private val _leaguesLoaded = MutableLiveData<Boolean>()
    /**
     * Receives true once leagues, and for NCAA leagues also their conferences, are ready, and
     * false on failure. In the single-league path it is posted from loadConferences rather than
     * from loadLeagues.
     */
    val leaguesLoaded: LiveData<Boolean> = _leaguesLoaded

    /**
     * Runs once per ViewModel creation, so the resets below apply at every app start. The later
     * setup calls depend on this order.
     */
    init {
        // The games offsets are reset on every launch, not only the first. The league-specific
        // offsets start at -1, while the general offset starts at 0.
        localStorage.startDate = DateTime.now()
        localStorage.gamesOffset = 0
        localStorage.gamesOffsetNFL = -1
        localStorage.gamesOffsetNCAAFB = -1
        localStorage.gamesOffsetCFL = -1
        localStorage.gamesOffsetXFL = -1

        // Migration step: for each league present in both maps, the custom team ID is copied onto
        // the stored favorite team. Afterwards the custom map is cleared, so this block only runs
        // while the custom map is non-null.
        if (localStorage.customTeamIdsForLeague != null) {
            val customTeamIdsStored = localStorage.customTeamIdsForLeague
            val favoriteTeamsMapStored = localStorage.favoriteTeamsMap

            // Only leagues already in the favorites map are visited, so custom IDs for leagues
            // without a favorite team are dropped once the custom map is cleared.
            for (leagueID in favoriteTeamsMapStored.keys) {
                if (customTeamIdsStored!!.containsKey(leagueID)) {
                    val team = favoriteTeamsMapStored[leagueID]
                    team?.TeamID = customTeamIdsStored[leagueID]!!
                    favoriteTeamsMapStored.put(leagueID, team)
                }
            }

            // The updated map must be written back before the custom IDs are nulled; otherwise the
            // migrated IDs would be lost.
            localStorage.setFavoriteTeamsMap(favoriteTeamsMapStored)
            localStorage.setCustomTeamIdsForLeagues(null)
        }

        localStorage.updateInterval = 15

        // First-run defaults are applied only once, because setFirstRun flips isFirstRun for later
        // launches.
        if (localStorage.isFirstRun) {
            localStorage.alertSound = "default"
            localStorage.setAlertVibrate(false)
            localStorage.showPlays = true
            localStorage.setFirstRun()
        }

        // setupUserUID must run before setupUserID, because setupUserID dereferences userUID with
        // !!.
        setupUserNotifications()
        setupUserUID()
        setupUserID()
        setupDefaultLeadersStatTypes()
    }

    /**
     * Each cached JSON file is read whole and stored as a string, then deleted so it is imported
     * at most once. A missing file is skipped. Afterwards, any of the three notification values
     * that is still null is set to an empty map.
     */
    private fun setupUserNotifications() {
        // Read game notifications from JSON cache file
        try {
            // Each of the three files is wrapped in its own try, so an IOException on one file
            // does not stop the others from being imported.
            val gameNotificationsJSON = File((getApplication() as SportsApplication)
                    .getCacheDir(), "gameNotifications.json")

            if (gameNotificationsJSON.exists()) {
                val reader = BufferedReader(FileReader(gameNotificationsJSON))

                val jsonString = StringBuilder()
                // readLine strips line terminators, so the stored text is the file's lines joined
                // with no separators between them.
                var firstLine: String? = reader.readLine()
                while (firstLine != null) {
                    jsonString.append(firstLine)
                    firstLine = reader.readLine()
                }

                reader.close()

                localStorage.notificationsGames = jsonString.toString()
                gameNotificationsJSON.delete()
            }
        } catch (ex: IOException) {
        }

        // Read team notifications from JSON cache file
        try {
            val teamNotificationsJSON = File((getApplication() as SportsApplication).getCacheDir(),
                    "teamNotifications.json")

            if (teamNotificationsJSON.exists()) {
                val reader = BufferedReader(FileReader(teamNotificationsJSON))

                val jsonString = StringBuilder()
                var firstLine: String? = reader.readLine()
                while (firstLine != null) {
                    jsonString.append(firstLine)
                    firstLine = reader.readLine()
                }

                reader.close()

                localStorage.notificationsTeams = jsonString.toString()
                teamNotificationsJSON.delete()
            }
        } catch (ex: IOException) {
        }

        // Read league notifications from JSON cache file
        try {
            val leagueNotificationsJSON = File((getApplication() as SportsApplication).getCacheDir(),
                    "leagueNotifications.json")

            if (leagueNotificationsJSON.exists()) {
                val reader = BufferedReader(FileReader(leagueNotificationsJSON))

                val jsonString = StringBuilder()
                var firstLine: String? = reader.readLine()
                while (firstLine != null) {
                    jsonString.append(firstLine)
                    firstLine = reader.readLine()
                }

                reader.close()

                localStorage.notificationsLeagues = jsonString.toString()
                leagueNotificationsJSON.delete()
            }
        } catch (ex: IOException) {
        }

        if (localStorage.notificationsGames == null) {
            localStorage.notificationsGames = HashMap<Int, LinkedList<Int>>()
        }
        if (localStorage.notificationsLeagues == null) {
            localStorage.notificationsLeagues = HashMap<Int, LinkedList<Int>>()
        }
        if (localStorage.notificationsTeams == null) {
            localStorage.notificationsTeams = HashMap<Int, LinkedList<Int>>()
        }
    }

    private fun setupUserUID() {
        if (localStorage.userUID == null) {
            // The UID is generated only when absent and uppercased with Locale.US, so the result
            // does not depend on the device language.
            localStorage.userUID = UUID.randomUUID().toString().toUpperCase(Locale.US)
            // dataChanged tells the Android backup service that app data changed, so the new UID
            // can be included in the next backup.
            val manager = BackupManager(getApplication())
            manager.dataChanged()
        }
    }

    /**
     * Fetches the numeric user ID only while it is still 0. The call is asynchronous, so init
     * returns before userID is set, and a failed request leaves it at 0 so the next launch tries
     * again.
     */
    private fun setupUserID() {
        if (localStorage.userID == 0) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    localStorage.userID = userRepository.getUserID(localStorage.userUID!!)
                }
                catch (e: Exception) {
                }
            }
        }
    }

    /**
     * If any single default is missing, the whole group is rewritten. For example, a missing entry
     * for key 4 also resets keys 1, 2 and 6 to the values below.
     */
    private fun setupDefaultLeadersStatTypes() {
        if (localStorage.getDefaultLeadersStatType(1) == null ||
                localStorage.getDefaultLeadersStatType(2) == null ||
                localStorage.getDefaultLeadersStatType(4) == null ||
                localStorage.getDefaultLeadersStatType(6) == null) {
            localStorage.setDefaultLeadersStatType(1, BaseballStatType.BASEBALL_STAT_BATTINGAVG.id)
            localStorage.setDefaultLeadersStatType(2, FootballStatType.FOOTBALL_STAT_PASSINGYARDS.id)
            localStorage.setDefaultLeadersStatType(4, BasketballStatType.BASKETBALL_STAT_POINTS.id)
            localStorage.setDefaultLeadersStatType(6, HockeyStatType.HOCKEY_STAT_GOALS.id)
        }

        // The team leaders group works the same way over keys 1 to 6. Keys 2 and 3 share the
        // football points stat, and keys 4 and 5 share the basketball points stat.
        if (localStorage.getDefaultTeamsLeadersStatType(1) == null ||
                localStorage.getDefaultTeamsLeadersStatType(2) == null ||
                localStorage.getDefaultTeamsLeadersStatType(3) == null ||
                localStorage.getDefaultTeamsLeadersStatType(4) == null ||
                localStorage.getDefaultTeamsLeadersStatType(5) == null ||
                localStorage.getDefaultTeamsLeadersStatType(6) == null) {
            localStorage.setDefaultTeamsLeadersStatType(1, BaseballStatType.BASEBALL_STAT_RUNSSCORED.id)
            localStorage.setDefaultTeamsLeadersStatType(2, FootballStatType.FOOTBALL_STAT_POINTSSCORED.id)
            localStorage.setDefaultTeamsLeadersStatType(3, FootballStatType.FOOTBALL_STAT_POINTSSCORED.id)
            localStorage.setDefaultTeamsLeadersStatType(4, BasketballStatType.BASKETBALL_STAT_POINTS.id)
            localStorage.setDefaultTeamsLeadersStatType(5, BasketballStatType.BASKETBALL_STAT_POINTS.id)
            localStorage.setDefaultTeamsLeadersStatType(6, HockeyStatType.HOCKEY_STAT_GOALS.id)
        }
    }

    /**
     * Collects the app identity and the user UID and requests startup parameters. Any exception,
     * including a failed parse inside readParameters, ends in posting false.
     */
    fun loadStartupValues() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val versionName = SportsApplicationUtils.getAppVersion(getApplication<Application>() as Context)
                val versionCode = SportsApplicationUtils.getAppBuild(getApplication<Application>() as Context)
                val appVersion = Functions.getMetaStringValue(getApplication<Application>() as Context, "appID")
                // Builds a label such as "2.3 (45)" from version name 2.3 and build 45.
                val startupVersion = String.format(Locale.getDefault(),"%s (%d)", versionName, versionCode)
                val regId = localStorage.userUID!!

                val startupValues = userRepository.getStartupValues(appVersion, startupVersion, regId)
                // Parameters are stored before true is posted, so observers reading LocalStorage
                // after the event see the new values.
                readParameters(startupValues)

                // postValue is used because this code runs on an IO thread, and setValue may only
                // be called on the main thread.
                _startupValuesLoaded.postValue(true)
            }
            catch (e: Exception) {

                _startupValuesLoaded.postValue(false)
            }
        }
    }

    /**
     * Takes one of two paths. An all-sports app fetches the full league list and posts true
     * directly. A single-league app fetches its configured league and leaves the final post to
     * loadConferences.
     */
    fun loadLeagues() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (SportsApplicationUtils.isAllSportsApp()) {
                    val appID = Functions.getMetaStringValue(getApplication<Application>() as Context, "appID")
                    val versionName = SportsApplicationUtils.getAppVersion(getApplication<Application>() as Context)
                    val versionCode = SportsApplicationUtils.getAppBuild(getApplication<Application>() as Context)
                    val leagues = leagueRepository.getLeagues(appID, versionName, versionCode)
                    saveLeagues(leagues)

                    _leaguesLoaded.postValue(true)
                }
                else {
                    // The league ID comes from manifest metadata under the key "leagueID".
                    val leagueID = Functions.getMetaIntValue(getApplication<Application>() as Context, "leagueID")
                    val league = leagueRepository.getLeague(leagueID)
                    SportsApplication.setLeague(league)

                    // The league is set on SportsApplication before conferences load, so it is
                    // available even if the conference request fails.
                    loadConferences(league)
                }
            }
            catch (e: Exception) {
                // Also reached by any exception from saveLeagues, such as indexing into an empty
                // league list.
                _leaguesLoaded.postValue(false)
            }
        }
    }

    /**
     * Maps known keys to storage setters and ignores unknown or null keys. Boolean flags are true
     * only when the value is exactly "1", so "true" or "01" store false.
     */
    private fun readParameters(parameters: List<Parameter>) {
        for (parameter in parameters) {
            if (parameter.Key != null) {
                // The two percentage keys parsed with toInt throw NumberFormatException on
                // non-numeric text; that stops the loop, and the caller then posts false.
                when (parameter.Key) {
                    "showPlaceBetButton" -> localStorage.setShowBetButton("1" == parameter.Value)
                    "showTicketsButton" -> localStorage.setShowTicketsButton("1" == parameter.Value)
                    "ticketNetworkURL" -> localStorage.setTicketNetworkURL(parameter.Value)
                    "placeBetURL" -> localStorage.setPlaceBetURL(parameter.Value)
                    "ticketNetworksPct" -> localStorage.setTicketNetworksPct(parameter.Value)
                    "gameBetPromoPct" -> localStorage.setGameBetPromoPct(parameter.Value.toInt())
                    "gametimeURL" -> localStorage.setGametimeURL(parameter.Value)
                    "useTeamLogos" -> localStorage.setUseTeamLogos("1" == parameter.Value)
                    "nativeAdPct" -> localStorage.setNativeAdPct(parameter.Value.toInt())
                    "showPreGameAd" -> localStorage.setShowPreGameAd("1" == parameter.Value)
                }
            }
        }
    }

    /**
     * Keeps the selected leagues consistent with the server list, picks the active league, and
     * stores the list. It needs a non-empty list.
     */
    private fun saveLeagues(leagues: List<League>) {
        // On first load, the selection is every league flagged DefaultSelected.
        if (localStorage.selectedLeagues == null) {
            val leagueIDs = ArrayList<Int>()

            for (league in leagues) {
                if (league.DefaultSelected) {
                    leagueIDs.add(league.LeagueID)
                }
            }

            localStorage.setSelectedLeagues(leagueIDs)
        }
        else {
            // Later loads keep only stored IDs that still exist on the server. For example, stored
            // [1, 2, 7] against server leagues 1, 2 and 4 becomes [1, 2]; new server leagues are
            // not added.
            val leagueIDs = localStorage.selectedLeagues

            val newLeagueIDs = ArrayList<Int>()

            for (leagueID in leagueIDs) {
                var found = false

                for (league in leagues) {
                    if (league.LeagueID == leagueID) {
                        found = true
                        break
                    }
                }

                if (found) {
                    newLeagueIDs.add(leagueID)
                }
            }

            localStorage.setSelectedLeagues(newLeagueIDs)
        }

        var leagueID: Int

        // With no league set yet, the current month picks a default ID. January and October to
        // December give 2, February and March give 4, and all other months give 1. July, for
        // example, gives 1.
        if (SportsApplication.getLeague() == null) {
            val date = DateTime(System.currentTimeMillis())
            when (date.monthOfYear) {
                10, 11, 12 -> // Oct - Dec
                    leagueID = 2
                1 -> // Jan
                    leagueID = 2
                2, 3 -> // Feb - Mar
                    leagueID = 4
                else ->
                    leagueID = 1
            }
        }
        else {
            leagueID = SportsApplication.getLeague().LeagueID
        }

        // If the chosen ID is not in the fetched list, the first league is used instead.
        val league = SportsApplicationUtils.getLeagueById(leagues, leagueID)

        if (league != null) {
            SportsApplication.setLeague(league)
        }
        else {
            SportsApplication.setLeague(leagues[0])
        }

        // The full league list is stored last, after the selection and the active league are
        // settled.
        localStorage.setLeagues(leagues)
    }

    /**
     * Posts the final leaguesLoaded result for the single-league path. Conferences are fetched
     * only for NCAA leagues with nothing stored yet; otherwise true is posted at once.
     */
    private fun loadConferences(league: League) {
        if (league.isNCAALeague) {
            val unchangedConferences = localStorage.getConferencesForLeague(league.LeagueID)

            if (unchangedConferences == null) {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val conferences = leagueRepository.getConferences(league.LeagueID)
                        // The fetched conferences pass through getUpdatedConferencesWithDefault
                        // before being stored per league ID.
                        val updatedConferences = ApplicationUtils.getUpdatedConferencesWithDefault(league.LeagueID, conferences)
                        localStorage.setConferencesForLeague(league.LeagueID, updatedConferences)

                        _leaguesLoaded.postValue(true)
                    }
                    catch (e: Exception) {
                        _leaguesLoaded.postValue(false)
                    }
                }
            }
            else {
                _leaguesLoaded.postValue(true)
            }
        }
        else {
            _leaguesLoaded.postValue(true)
        }
    }

    /**
     * True only when a cache time has been recorded and it is less than REG_ID_CACHE_EXPIRATION
     * seconds old.
     */
    fun isCacheValidForNotifications() : Boolean {
        val cacheTime = localStorage.getRegIdCacheTime()
        val currentTime = System.currentTimeMillis()

        // The constant is in seconds, so it is scaled to milliseconds. A cache time set five hours
        // ago gives 18,000,000 < 21,600,000, which is true; a cache time of 0 always gives false.
        return cacheTime > 0 && currentTime - cacheTime < REG_ID_CACHE_EXPIRATION * 1000L
    }

    companion object {
        private const val REG_ID_CACHE_EXPIRATION = 21600
    }
}
