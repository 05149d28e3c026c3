/*
 * Backs the settings screen for one app widget, identified by the appWidgetId from the saved
 * state, where the user picks a league, a conference in that league and an update interval. When
 * it is created, it either reuses the leagues already in local storage and selects the widget's
 * stored league, or fetches leagues on the IO dispatcher and then loads that league's conferences.
 * The league and conference lists reach the UI through uiState, while the screen writes
 * activeConference and updateInterval directly. saveSettings writes the choices back to local
 * storage under the widget id. leagueHelper is lateinit and is read by loadLeagues (all-sports
 * branch) and getLeaguesForDropdown, so it must be assigned before either runs.
 */
package dalvilin.sportslib.appwidget

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.utils.ApplicationUtils

class WidgetSettingsViewModel (
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Set by loadConferencesForLeague to the widget's stored conference or the first listed one,
     * null while loading or when the league has no conferences; saveSettings stores whatever it
     * holds.
     */
    var activeConference: Conference? = null
    lateinit var leagueHelper: LeagueHelper

    private val localStorage: LocalStorage = LocalStorage.from(application)

    private val _uiState = MutableStateFlow(
        SettingsUiState(
            showLeagueSelector = ApplicationUtils.isAllSportsApp(),
            leagues = localStorage.getLeagues() ?: listOf()
        )
    )
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val leagueRepository = LeagueRepository(webService, localStorage)

    /**
     * Falls back to 0 when the saved state has no widget id, so storage lookups then use key 0.
     */
    val appWidgetId: Int = savedStateHandle["appWidgetId"] ?: 0
    var updateInterval = localStorage.getUpdateIntervalForWidget(appWidgetId)
    val intervalItems = arrayOf(1, 2, 3, 5, 10)

    init {
        val leagues = localStorage.getLeagues()
        // Skips the network only when stored leagues exist and the application already has a
        // league; otherwise loadLeagues fetches them.
        if (leagues != null &&
            leagues.isNotEmpty() &&
            SportsLibraryApplication.getLeague() != null
        ) {
            val leagueId = localStorage.getActiveLeagueForWidget(appWidgetId)

            // If the widget's stored league id is not among the stored leagues, the application's
            // current league is used instead.
            val league =
                ApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId)
                    ?: SportsLibraryApplication.getLeague()

            onSelectLeague(league!!)
        } else {
            loadLeagues()
        }
    }

    // ---------- Leagues ----------
    private fun loadLeagues() {
        // Any exception here, including network failure, is swallowed, so uiState keeps its
        // initial league and conference values.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // All-sports apps fetch the full list using the app id, version and build, then
                // store it along with the helper's selected subset. Single-league apps fetch only
                // the league whose id comes from the "leagueID" meta value.
                val league = if (ApplicationUtils.isAllSportsApp()) {
                    val appId = Functions.getMetaStringValue(getApplication(), "appID")
                    val version = ApplicationUtils.getAppVersion(getApplication())
                    val build = ApplicationUtils.getAppBuild(getApplication())

                    val leagues = leagueRepository.getLeagues(appId, version, build)
                    localStorage.setLeagues(leagues)
                    localStorage.setSelectedLeagues(leagueHelper.getSelectedLeagues(leagues))

                    val league = leagueHelper.getActiveLeague(leagues)
                    SportsLibraryApplication.setLeague(league)

                    _uiState.update {
                        it.copy(league = league, leagues = leagues)
                    }
                    league
                } else {
                    val leagueId = Functions.getMetaIntValue(getApplication(), "leagueID")
                    val league = leagueRepository.getLeague(leagueId)

                    SportsLibraryApplication.setLeague(league)

                    _uiState.update {
                        it.copy(league = league)
                    }

                    league
                }

                loadConferencesForLeague(league)
            } catch (_: Exception) {
                // errors are ignored
            }
        }
    }

    /**
     * Puts a "Following" entry with LeagueID -1 first, then keeps input order. For example,
     * leagues 1, 2 and 3, all supported, with stored selection {1, 3} give [Following, 1, 3].
     */
    fun getLeaguesForDropdown(leagues: List<League>): List<League> {
        val leaguesList = mutableListOf<League>()
        val following = League().apply {
            LeagueID = -1
            DisplayName = "Following"
        }
        leaguesList.add(following)

        val selectedLeagues = localStorage.getSelectedLeagues()
        for (league in leagues) {
            if (leagueHelper.isLeagueSupported(league.LeagueID) &&
                selectedLeagues.contains(league.LeagueID)
            ) {
                leaguesList.add(league)
            }
        }

        return leaguesList
    }

    fun onSelectLeague(league: League) {
        _uiState.update { it.copy(league = league) }
        loadConferencesForLeague(league)
    }

    private fun loadConferencesForLeague(league: League) {
        // Cleared first so that, while loading, a conference from the previously chosen league
        // cannot be saved with the new one.
        activeConference = null

        if (!AppWidgetUtils.hasConferences(league.LeagueID)) {
            _uiState.update {
                it.copy(hasConferences = false, conferences = emptyList())
            }
            return
        }

        // Marks the league as having conferences before the list arrives; the list is filled in
        // when the coroutine finishes.
        _uiState.update {
            it.copy(hasConferences = true, conferences = emptyList())
        }

        viewModelScope.launch(Dispatchers.IO) {
            var conferences =
                localStorage.getConferencesForLeague(league.LeagueID)

            // Fetches only when nothing is cached. The result is merged with defaults and cached;
            // if the fetch fails, conferences stays null and the UI gets an empty list.
            if (conferences == null) {
                try {
                    conferences = leagueRepository.getConferences(league.LeagueID)
                    conferences = ApplicationUtils.getUpdatedConferencesWithDefault(
                        league.LeagueID,
                        conferences
                    )
                    localStorage.setConferencesForLeague(league.LeagueID, conferences)
                } catch (_: Exception) {
                    // errors are ignored
                }
            }

            // Removes only IDs -1 and -2, the values strictly between -3 and 0; -3 and 0 are kept.
            val filteredConferences = conferences?.filterNot {
                it.ConferenceID < 0 && it.ConferenceID > -3
            }

            var activeConference = filteredConferences?.find {
                it.ConferenceID ==
                        localStorage.getConferenceIdForLeagueWidget(
                            appWidgetId,
                            league.LeagueID
                        )
            }

            // When the stored id is missing or no longer listed, the first remaining conference
            // becomes active.
            if (activeConference == null && !filteredConferences.isNullOrEmpty()) {
                activeConference = filteredConferences[0]
            }

            // The qualified name is needed because the local variable above shadows the field.
            this@WidgetSettingsViewModel.activeConference = activeConference

            _uiState.update {
                it.copy(
                    hasConferences = true,
                    conferences = filteredConferences ?: emptyList()
                )
            }
        }
    }

    // ---------- Persist settings ----------
    fun saveSettings() {
        // Nothing is saved until a league has been selected.
        val league = uiState.value.league ?: return
        val leagueId = league.LeagueID

        localStorage.setActiveLeagueForWidget(appWidgetId, leagueId)
        localStorage.setUpdateIntervalForWidget(appWidgetId, updateInterval)
        // A null activeConference stores a null conference id for this widget and league.
        localStorage.setConferenceIdForLeagueWidget(
            appWidgetId,
            leagueId,
            activeConference?.ConferenceID
        )

        // Clear the stored events and reset the data timestamp for the widget
        localStorage.setActiveEventsForWidget(appWidgetId, null)
        localStorage.setTimestampForWidgetData(appWidgetId, System.currentTimeMillis())
    }
}
