/*
 * Loads player and team league leaders for the app's current league and exposes them as LiveData
 * for observers. Before fetching, setupDefaultStatTypes or setStatTypeID chooses the stat type for
 * each list, and both are saved per league in LocalStorage. fetchLeaders and fetchTeams share one
 * job, so starting either cancels a request still running from the other. Any failure posts null
 * instead of a list.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.LeadersRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.SoccerStatType
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.LeagueService
import retrofit2.Response

class LeagueLeadersViewModel(application: Application) : AndroidViewModel(application){
    private val leagueService = RestClient.getRetrofit(application).create(LeagueService::class.java)
    private val repository = LeadersRepository(leagueService)
    private val localStorage = LocalStorage.from(application)
    /**
     * Both selected IDs stay 0 until setupDefaultStatTypes or setStatTypeID sets them, and the
     * fetches send whatever value they hold.
     */
    var selectedPlayerStatTypeID = 0
    var selectedTeamStatTypeID = 0
    var league: League = SportsApplication.getLeague()
    private val _players = MutableLiveData<List<Player>>()
    val players: LiveData<List<Player>> = _players

    private val _teams = MutableLiveData<List<Team>>()
    val teams: LiveData<List<Team>> = _teams

    /**
     * Shared by both fetch methods, so leaders and teams are never loaded at the same time.
     */
    private var fetchLeadersJob: Job? = null

    /**
     * A saved player stat type wins. If none is saved, soccer falls back to goals and saves it,
     * while other sports keep the current value. Team stat types have no fallback.
     */
    fun setupDefaultStatTypes() {
        val defaultLeadersStatType = localStorage.getDefaultLeadersStatType(league.LeagueID)
        if (defaultLeadersStatType != null) {
            selectedPlayerStatTypeID = defaultLeadersStatType
        } else {
            // Sport ID 5 is soccer
            if (league.SportID == 5) {
                selectedPlayerStatTypeID = SoccerStatType.SOCCER_STAT_GOALS.id
                localStorage.setDefaultLeadersStatType(league.LeagueID, selectedPlayerStatTypeID)
            }
        }

        val defaultTeamsLeadersStatType = localStorage.getDefaultTeamsLeadersStatType(league.LeagueID)
        if (defaultTeamsLeadersStatType != null) {
            selectedTeamStatTypeID = defaultTeamsLeadersStatType
        }
    }

    fun fetchLeaders() {
        // Cancelling first keeps a slower earlier request from posting over a newer one.
        fetchLeadersJob?.cancel()

        // Runs on IO because execute() blocks, which is also why results go out through postValue
        // rather than setValue.
        fetchLeadersJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response: Response<List<Player>>
                if (league.SportID == 5) {
                    response = repository.fetchSoccerLeaders(league.LeagueID, selectedPlayerStatTypeID).execute()
                } else {
                    response = repository.fetchLeaders(league.LeagueID, league.StatsSeason, selectedPlayerStatTypeID).execute()
                }

                if (response.isSuccessful && response.body() != null) {
                    _players.postValue(response.body())
                } else {
                    // An unsuccessful or empty response posts null, so observers must treat null
                    // as "no data".
                    _players.postValue(null)
                }
            } catch (e: Exception) {
                _players.postValue(null)
            }
        }
    }

    fun fetchTeams() {
        fetchLeadersJob?.cancel()

        fetchLeadersJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.fetchTeamStatLeaders(league.LeagueID, selectedTeamStatTypeID).execute()

                if (response.isSuccessful && response.body() != null) {
                    _teams.postValue(response.body())
                } else {
                    _teams.postValue(null)
                }
            } catch (e: Exception) {
                _teams.postValue(null)
            }
        }
    }

    /**
     * Only updates and saves the choice; the caller must call fetchLeaders or fetchTeams to
     * reload.
     */
    fun setStatTypeID(statTypeID: Int, isTeam: Boolean) {
        if (isTeam) {
            selectedTeamStatTypeID = statTypeID
            localStorage.setDefaultTeamsLeadersStatType(league.LeagueID, statTypeID)
        } else {
            selectedPlayerStatTypeID = statTypeID
            localStorage.setDefaultLeadersStatType(league.LeagueID, statTypeID)
        }
    }
}
