/*
 * Backs a teams page by holding the chosen league, its conferences, the pager position and a
 * Resource LiveData of teams. Callers set league first and then assign conferences, usually from
 * loadConferences; the setter derives activeConferences and, for NCAA leagues, picks
 * selectedConference. pagerItemsCount reads that state. loadTeams posts Loading at once, then on
 * the IO dispatcher picks the favorites, whole-league or per-conference endpoint from
 * selectedPosition, the stored favorites flag and the league type. The add and delete favorite
 * methods each return a new LiveData that reports whether the request succeeded.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamFavorite
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.network.services.ConferencesService

class TeamsPageViewModel(application: Application) : AndroidViewModel(application) {
    private val localStorage = LocalStorage.from(application)
    private val conferencesService = RestClient.getRetrofit(application).create(ConferencesService::class.java)
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    /**
     * Conference loading goes through this repository, while every team request below calls
     * webService directly.
     */
    private val gamesRepository = GamesRepository(application, null, null, conferencesService, null, null, localStorage)

    var league: League? = null
    val selectedPosition = MutableLiveData<Int>()
    private val _teams = MutableLiveData<Resource<List<Team>>>()
    val teams: LiveData<Resource<List<Team>>> = _teams
    var selectedConference: Conference? = null

    var conferences: List<Conference> = listOf()
        set(value) {
            field = value
            // Only conferences with a positive ConferenceID count as active, and that list sizes
            // the pager.
            activeConferences =
                value.filter { conference -> conference.ConferenceID > 0 }

            // For NCAA leagues, select the stored default conference or fall back to the first active one
            val league = this.league
            // league must already be assigned when conferences is set, or this step is skipped and
            // selectedConference keeps its previous value.
            if (league != null && league.isNCAALeague()) {
                var conference: Conference? = null
                val defaultIndex =
                    localStorage.getDefaultConferenceIndexForLeague(league.LeagueID)
                // The stored index points into the full list, matching saveSelectedConference.
                // With 5 conferences, a stored 3 picks value[3]. An index of -1, an index of 5 or
                // an entry with ID 0 falls back to the first active conference, or to null if none
                // is active.
                if ((defaultIndex >= 0) && (defaultIndex < value.count())) {
                    val defaultConference = value[defaultIndex]
                    if (defaultConference.ConferenceID > 0)
                        conference = defaultConference
                }

                if (conference == null) {
                    conference = activeConferences.firstOrNull()
                }

                selectedConference = conference
            }
        }

    fun isFavoriteTeamsSelected(): Boolean {
        return localStorage.isFavoriteTeamsSelected()
    }

    /**
     * Each call returns a new LiveData, and it holds an empty list when no league is set or the
     * league is soccer without MLS.
     */
    fun loadConferences(): LiveData<List<Conference>> {
        val league = this.league
        if (league == null) {
            return MutableLiveData(arrayListOf())
        }

        if (league.isSoccerLeagueWithoutMLS()) {
            return MutableLiveData(arrayListOf())
        }

        return gamesRepository.getConferences(league.LeagueID)
    }

    var activeConferences: List<Conference> = listOf()

    /**
     * A non-NCAA league with 4 active conferences and favorites off gives 5 pages. Page 0 shows
     * the whole league, and the other pages load through selectedConference.
     */
    fun pagerItemsCount() : Int {
        if (isFavoriteTeamsSelected() ||
            this.league?.isNCAALeague() == true ||
            this.league?.isSoccerLeagueWithoutMLS() == true) {
            return 1
        }

        return 1 + activeConferences.size
    }

    fun saveSelectedConference() {
        // A null selectedConference matches nothing, so nothing is saved. If a match is found,
        // league must be non-null or the next call throws.
        val index = this.conferences.indexOfFirst { conference -> conference.ConferenceID == this.selectedConference?.ConferenceID }
        if (index != -1) {
            localStorage.setDefaultConferenceIndexForLeague(
                league!!.LeagueID,
                index
            )
        }
    }

    fun loadTeams() {
        // Assigned with value, so loadTeams must be called on the main thread. Later results
        // arrive through postValue from the IO thread.
        _teams.value = Resource.Loading()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null selectedPosition takes the conference branch. In both conference branches
                // a null selectedConference posts nothing more, so observers keep seeing Loading.
                if (selectedPosition.value == 0) {
                    if (isFavoriteTeamsSelected()) {
                        val result = webService.getFavoriteTeams(localStorage.getUserUID())
                        // The fetched favorites are copied into local storage as TeamFavorite
                        // entries carrying only teamID, before the list is posted.
                        localStorage.setTeamFavorites(result.map({ team ->
                            TeamFavorite().apply { teamID = team.TeamID }
                        }))
                        _teams.postValue(Resource.Success(result))
                    }
                    else {
                        val league = this@TeamsPageViewModel.league!!
                        if (league.isNCAALeague()) {
                            val conference = this@TeamsPageViewModel.selectedConference
                            if (conference != null) {
                                val result = webService.getTeamsWithConference(
                                    league.LeagueID,
                                    conference.ConferenceID
                                )
                                _teams.postValue(Resource.Success(result))
                            }
                        }
                        else {
                            val result = webService.getLeagueTeams(league.LeagueID)
                            _teams.postValue(Resource.Success(result))
                        }
                    }

                }
                else {
                    val conference = this@TeamsPageViewModel.selectedConference
                    if (conference != null) {
                        val result = webService.getTeamsWithConference(
                            league!!.LeagueID,
                            conference.ConferenceID
                        )
                        _teams.postValue(Resource.Success(result))
                    }
                }
            } catch (e: Exception) {
                // Any exception, including one from a null league, becomes an Error that carries
                // the exception's text.
                _teams.postValue(Resource.Error(e.toString()))
            }
        }
    }

    /**
     * Posts true once the request returns without throwing and false otherwise. Neither local
     * favorites nor teams are refreshed here.
     */
    fun addFavoriteTeam(teamId: Int): LiveData<Boolean> {
        val favoriteTeamResult = MutableLiveData<Boolean>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                webService.addFavoriteTeam(localStorage.getUserUID(), teamId)
                favoriteTeamResult.postValue(true)
            }
            catch (e : Exception) {
                favoriteTeamResult.postValue(false)
            }
        }

        return favoriteTeamResult
    }

    fun deleteFavoriteTeam(teamId: Int): LiveData<Boolean> {
        val favoriteTeamResult = MutableLiveData<Boolean>()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                webService.deleteFavoriteTeam(localStorage.getUserUID(), teamId)
                favoriteTeamResult.postValue(true)
            }
            catch (e : Exception) {
                favoriteTeamResult.postValue(false)
            }
        }

        return favoriteTeamResult
    }
}
