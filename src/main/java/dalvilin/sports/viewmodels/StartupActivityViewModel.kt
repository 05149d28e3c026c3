/*
 * Prepares the app's local state when the startup screen is created and loads remote settings and
 * leagues for it. The init block runs in a fixed order on the constructing thread: it builds
 * storage, the web service and repositories, resets session values, migrates favorite team IDs,
 * applies first-run defaults, moves legacy notification files into storage, creates the user UID,
 * starts a background user-ID fetch and fills default leader stat types. The screen then calls
 * loadStartupValues and loadLeagues, which work on the IO dispatcher and report the outcome
 * through the two LiveData flags. In single-league mode loadLeagues hands over to loadConferences,
 * which posts leaguesLoaded itself.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import android.app.backup.BackupManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.LeagueRepository
import dalvilin.sports.repositories.UserRepository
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
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime

class StartupActivityViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * In seconds; isCacheValidForNotifications multiplies it by 1000, so the window is 21,600
         * s, or 21,600,000 ms.
         */
        private const val REG_ID_CACHE_EXPIRATION = 6 * 60 * 60 // 6 hours
    }

    /**
     * Every setup and load step reads and writes through this one instance.
     */
    private val localStorage: LocalStorage
    private val webService: WebService
    private val userRepository: UserRepository
    private val leagueRepository: LeagueRepository

    /**
     * Stays unset until loadStartupValues finishes, then holds true if all parameters were stored
     * or false if any step threw.
     */
    private val _startupValuesLoaded = MutableLiveData<Boolean>()
    val startupValuesLoaded: LiveData<Boolean> = _startupValuesLoaded

    /**
     * Posted by loadLeagues in multi-league mode or by loadConferences in single-league mode, so
     * observers get one result per load path.
     */
    private val _leaguesLoaded = MutableLiveData<Boolean>()
    val leaguesLoaded: LiveData<Boolean> = _leaguesLoaded

    init {
        localStorage = LocalStorage.from(application)
        webService = RestClient.getRetrofit(application).create(WebService::class.java)
        // localStorage must be assigned before this line because the repository receives it.
        userRepository = UserRepository(webService, localStorage)
        leagueRepository = LeagueRepository(webService)

        // Initialize default values
        localStorage.setStartDate(DateTime.now())
        // These writes run every time the view model is built, not only on first run, so each
        // launch starts from these offsets.
        localStorage.setGamesOffset(0)
        localStorage.setGamesOffsetNFL(-1)
        localStorage.setGamesOffsetNCAAFB(-1)
        localStorage.setGamesOffsetCFL(-1)
        localStorage.setGamesOffsetXFL(-1)

        // Migrate custom team IDs if needed
        if (localStorage.getCustomTeamIdsForLeague() != null) {
            // Example: if the map holds team 5 with custom ID 17, the favorite stored under key 5
            // gets TeamID 17 while its key stays 5.
            val customIdMap = localStorage.getCustomTeamIdsForLeague()
            val favoriteTeams = localStorage.getFavoriteTeamsMap()
            for (teamId in favoriteTeams.keys) {
                if (customIdMap.containsKey(teamId)) {
                    val team = favoriteTeams[teamId]
                    // The safe call leaves a null favorite entry as null, and that null is written
                    // back under the same key.
                    team?.TeamID = customIdMap[teamId]!!
                    favoriteTeams[teamId] = team
                }
            }
            localStorage.setFavoriteTeamsMap(favoriteTeams)
            // Clearing the map makes this migration run at most once.
            localStorage.setCustomTeamIdsForLeagues(null)
        }

        // Set default values if first run
        if (localStorage.isFirstRun()) {
            localStorage.setUpdateInterval(30)
            localStorage.setAlertSound("default")
            localStorage.setAlertVibrate(false)
            localStorage.setShowPlays(true)
            // Marked only after the defaults are written, so if the process stops first, the
            // defaults are applied again on the next launch.
            localStorage.setFirstRun()
        }

        setupUserNotifications()
        setupUserUID()
        setupUserID()
        setupDefaultLeadersStatTypes()
    }

    /**
     * Each legacy file has its own try block, so an I/O error on one file does not skip the
     * others; the null checks at the end run after all three moves.
     */
    private fun setupUserNotifications() {
        try {
            val legacyGamesNotificationsFile = File(
                (getApplication<Application>() as SportsApplication).cacheDir,
                "gameNotifications.json"
            )
            if (legacyGamesNotificationsFile.exists()) {
                val br = BufferedReader(FileReader(legacyGamesNotificationsFile))
                val sb = StringBuilder()
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                br.close()
                localStorage.setNotificationsGames(sb.toString())
                // The file is deleted only after its content is stored; an IOException before this
                // point leaves it in place for the next launch.
                legacyGamesNotificationsFile.delete()
            }
        } catch (ex: IOException) {
            // Ignored
        }

        try {
            val legacyTeamsNotificationsFile = File(
                (getApplication<Application>() as SportsApplication).cacheDir,
                "teamNotifications.json"
            )
            if (legacyTeamsNotificationsFile.exists()) {
                val br = BufferedReader(FileReader(legacyTeamsNotificationsFile))
                val sb = StringBuilder()
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                br.close()
                localStorage.setNotificationsTeams(sb.toString())
                legacyTeamsNotificationsFile.delete()
            }
        } catch (ex: IOException) {
            // Ignored
        }

        try {
            val legacyLeaguesNotificationsFile = File(
                (getApplication<Application>() as SportsApplication).cacheDir,
                "leagueNotifications.json"
            )
            if (legacyLeaguesNotificationsFile.exists()) {
                val br = BufferedReader(FileReader(legacyLeaguesNotificationsFile))
                val sb = StringBuilder()
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                br.close()
                localStorage.setNotificationsLeagues(sb.toString())
                legacyLeaguesNotificationsFile.delete()
            }
        } catch (ex: IOException) {
            // Ignored
        }

        // This runs after the file moves, so an empty map is stored only when no legacy data
        // existed.
        if (localStorage.getNotificationsGames() == null) {
            localStorage.setNotificationsGames(HashMap<Int, LinkedList<Int>>())
        }

        if (localStorage.getNotificationsLeagues() == null) {
            localStorage.setNotificationsLeagues(HashMap<Int, LinkedList<Int>>())
        }

        if (localStorage.getNotificationsTeams() == null) {
            localStorage.setNotificationsTeams(HashMap<Int, LinkedList<Int>>())
        }
    }

    private fun setupUserUID() {
        // The UID is made once and kept; dataChanged asks Android's backup service to schedule a
        // backup that can include the new value.
        if (localStorage.getUserUID() == null) {
            val uid = UUID.randomUUID().toString().uppercase(Locale.US)
            localStorage.setUserUID(uid)

            val backupManager = BackupManager(getApplication())
            backupManager.dataChanged()
        }
    }

    private fun setupUserID() {
        // Zero means no ID has been fetched yet; since failures are swallowed, the value stays 0
        // and the fetch is retried on the next launch.
        if (localStorage.getUserID() == 0) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val userID = userRepository.getUserID()
                    localStorage.setUserID(userID)
                } catch (e: Exception) {
                    // Ignored
                }
            }
        }
    }

    private fun setupDefaultLeadersStatTypes() {
        // If any of the four keys is missing, all four are rewritten, which also replaces values
        // that were already set.
        if (localStorage.getDefaultLeadersStatType(1) == null ||
            localStorage.getDefaultLeadersStatType(2) == null ||
            localStorage.getDefaultLeadersStatType(4) == null ||
            localStorage.getDefaultLeadersStatType(6) == null
        ) {
            localStorage.setDefaultLeadersStatType(
                1,
                BaseballStatType.BASEBALL_STAT_BATTINGAVG.id
            )
            localStorage.setDefaultLeadersStatType(
                2,
                FootballStatType.FOOTBALL_STAT_PASSINGYARDS.id
            )
            localStorage.setDefaultLeadersStatType(
                4,
                BasketballStatType.BASKETBALL_STAT_POINTS.id
            )
            localStorage.setDefaultLeadersStatType(
                6,
                HockeyStatType.HOCKEY_STAT_GOALS.id
            )
        }

        // Keys 2 and 3 get the same football stat and keys 4 and 5 the same basketball stat; as
        // above, one missing key resets all six.
        if (localStorage.getDefaultTeamsLeadersStatType(1) == null ||
            localStorage.getDefaultTeamsLeadersStatType(2) == null ||
            localStorage.getDefaultTeamsLeadersStatType(3) == null ||
            localStorage.getDefaultTeamsLeadersStatType(4) == null ||
            localStorage.getDefaultTeamsLeadersStatType(5) == null ||
            localStorage.getDefaultTeamsLeadersStatType(6) == null
        ) {
            localStorage.setDefaultTeamsLeadersStatType(
                1,
                BaseballStatType.BASEBALL_STAT_RUNSSCORED.id
            )
            localStorage.setDefaultTeamsLeadersStatType(
                2,
                FootballStatType.FOOTBALL_STAT_POINTSSCORED.id
            )
            localStorage.setDefaultTeamsLeadersStatType(
                3,
                FootballStatType.FOOTBALL_STAT_POINTSSCORED.id
            )
            localStorage.setDefaultTeamsLeadersStatType(
                4,
                BasketballStatType.BASKETBALL_STAT_POINTS.id
            )
            localStorage.setDefaultTeamsLeadersStatType(
                5,
                BasketballStatType.BASKETBALL_STAT_POINTS.id
            )
            localStorage.setDefaultTeamsLeadersStatType(
                6,
                HockeyStatType.HOCKEY_STAT_GOALS.id
            )
        }
    }

    /**
     * Load startup values from the backend
     */
    fun loadStartupValues() {
        // With version "3.1" and build 42 the second argument is "3.1 (42)", formatted with the
        // device's default locale.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val startupValues = userRepository.getStartupValues(
                    Functions.getMetaStringValue(getApplication(), "appID"),
                    String.format(
                        Locale.getDefault(),
                        "%s (%d)",
                        SportsApplicationUtils.getAppVersion(getApplication()),
                        SportsApplicationUtils.getAppBuild(getApplication())
                    )
                )

                // Process startup values
                readParameters(startupValues)
                // postValue is needed because this runs off the main thread, where setValue is not
                // allowed.
                _startupValuesLoaded.postValue(true)
            } catch (e: Exception) {
                // Any failure, including a bad number inside readParameters, ends up here as
                // false.
                _startupValuesLoaded.postValue(false)
            }
        }
    }

    /**
     * Load leagues from the backend
     */
    fun loadLeagues() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Multi-league apps fetch and store the whole league list; other apps fetch the
                // one league named by the "leagueID" manifest value.
                if (SportsApplicationUtils.isAllSportsApp()) {
                    val leagues = leagueRepository.getLeagues(
                        Functions.getMetaStringValue(getApplication(), "appID"),
                        SportsApplicationUtils.getAppVersion(getApplication()),
                        SportsApplicationUtils.getAppBuild(getApplication())
                    )

                    // Save leagues to SportsApplication and LocalStorage
                    saveLeagues(leagues)
                    // Posted only after saveLeagues has stored the selection, the current league
                    // and the list.
                    _leaguesLoaded.postValue(true)
                } else {
                    // Load single league
                    val leagueId = Functions.getMetaIntValue(getApplication(), "leagueID")
                    // This branch posts nothing directly; loadConferences posts leaguesLoaded.
                    val league = leagueRepository.getLeague(leagueId)

                    // Set the league in SportsApplication
                    SportsApplication.setLeague(league)

                    // Check if we need to load conferences
                    loadConferences(league)
                }
            } catch (e: Exception) {
                // Covers failures from either branch, including an empty league list in
                // saveLeagues.
                _leaguesLoaded.postValue(false)
            }
        }
    }

    /**
     * Read parameters from startup values and save them to local storage
     */
    private fun readParameters(parameters: List<Parameter>) {
        // Keys not listed are ignored, and a key that appears twice keeps its last value. Boolean
        // flags are true only for the exact string "1". A non-numeric value for the integer keys
        // throws, which ends the loop and leaves earlier keys stored.
        for (parameter in parameters) {
            when (parameter.Key) {
                "showTicketsButton" -> localStorage.setShowTicketsButton("1" == parameter.Value)
                "ticketNetworksPct" -> localStorage.setTicketNetworksPct(parameter.Value)
                "placeBetURL" -> localStorage.setPlaceBetURL(parameter.Value)
                "ticketNetworkURL" -> localStorage.setTicketNetworkURL(parameter.Value)
                "gameBetPromoPct" -> localStorage.setGameBetPromoPct(parameter.Value.toInt())
                "useTeamLogos" -> localStorage.setUseTeamLogos("1" == parameter.Value)
                "gametimeURL" -> localStorage.setGametimeURL(parameter.Value)
                "showPreGameAd" -> localStorage.setShowPreGameAd("1" == parameter.Value)
                "showPlaceBetButton" -> localStorage.setShowBetButton("1" == parameter.Value)
                "nativeAdPct" -> localStorage.setNativeAdPct(parameter.Value.toInt())
            }
        }
    }

    /**
     * Save leagues to local storage and set default league if needed
     */
    private fun saveLeagues(leagues: List<League>) {
        // On the first load the selection is the leagues flagged DefaultSelected; later loads keep
        // the stored IDs that are still offered. Example: stored [1, 4, 9] with leagues 1, 2 and 4
        // offered becomes [1, 4].
        if (localStorage.getSelectedLeagues() == null) {
            val selectedLeagueIds = ArrayList<Int>()
            for (league in leagues) {
                if (league.DefaultSelected) {
                    selectedLeagueIds.add(league.LeagueID)
                }
            }
            localStorage.setSelectedLeagues(selectedLeagueIds)
        } else {
            // Filter out any leagues that are no longer in the list
            val selectedLeagues = localStorage.getSelectedLeagues()
                .filter { id ->
                    leagues.any { it.LeagueID == id }
                }
            localStorage.setSelectedLeagues(selectedLeagues)
        }

        // A current league that is already set is kept. Otherwise the month picks the default:
        // January and October to December give 2, February and March give 4, and all other months
        // give 1.
        if (SportsApplication.getLeague() == null) {
            val dateTime = DateTime(System.currentTimeMillis())
            // DateTime built from a millisecond value uses the device's default time zone, so the
            // month follows local time.
            val month = dateTime.monthOfYear
            var defaultLeagueId = 1
            when (month) {
                1 -> defaultLeagueId = 2
                2, 3 -> defaultLeagueId = 4
                10, 11, 12 -> defaultLeagueId = 2
            }

            var defaultLeague = SportsApplicationUtils.getLeagueById(leagues, defaultLeagueId)
            if (defaultLeague == null) {
                // Fall back to the first league
                defaultLeague = leagues[0]
            }

            SportsApplication.setLeague(defaultLeague)
        }

        // The full list is stored last, after the selection and the current league are settled.
        localStorage.setLeagues(leagues)
    }

    /**
     * Load conferences for NCAA leagues
     */
    private fun loadConferences(league: League) {
        // Only NCAA leagues need conferences; for the others the load is already complete.
        if (!league.isNCAALeague()) {
            _leaguesLoaded.postValue(true)
            return
        }

        // Stored conferences are reused as they are, and this path does not refresh them.
        if (localStorage.getConferencesForLeague(league.LeagueID) != null) {
            _leaguesLoaded.postValue(true)
            return
        }

        // This starts a second coroutine from the IO coroutine in loadLeagues, so leaguesLoaded is
        // posted only after the conference request finishes.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val conferences = leagueRepository.getConferences(league.LeagueID)
                // What gets stored is the helper's result for this league, not the raw response.
                val newConferences = ApplicationUtils.getUpdatedConferencesWithDefault(
                    league.LeagueID,
                    conferences
                )

                localStorage.setConferencesForLeague(league.LeagueID, newConferences)
                _leaguesLoaded.postValue(true)
            } catch (e: Exception) {
                _leaguesLoaded.postValue(false)
            }
        }
    }

    /**
     * Check if registration ID cache is valid
     */
    fun isCacheValidForNotifications(): Boolean {
        // A stored time of 0 or less counts as never cached. Example: a time from 5 hours ago
        // gives 18,000,000 < 21,600,000, so it is valid; 7 hours gives 25,200,000, so it is not. A
        // stored time later than the current clock gives a negative difference and also counts as
        // valid.
        val upstreamCacheTime = localStorage.getRegIdCacheTime()
        return upstreamCacheTime > 0 &&
                System.currentTimeMillis() - upstreamCacheTime < (REG_ID_CACHE_EXPIRATION * 1000)
    }
}
