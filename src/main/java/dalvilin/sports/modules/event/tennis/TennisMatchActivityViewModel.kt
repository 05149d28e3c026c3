/*
 * Holds the state for a tennis match screen: the match and its stats, each wrapped in a Resource
 * and published together through one StateFlow. The match comes from a JSON string, or from a
 * repository fetch on the IO dispatcher when TennisMatch.fromJson returns null. Both routes end in
 * the private setMatch, which also picks the league. loadMatchStats and hasAlerts read the match
 * from the state with !!, so a match must be set first.
 */
package dalvilin.sports.modules.event.tennis

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.utils.ApplicationUtils

class TennisMatchActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val eventRepository = EventRepository(webService)
    private val localStorage = LocalStorage.from(application)

    /**
     * Replaced by setMatch when the match's league is found among the stored leagues; otherwise it
     * keeps the application-wide league.
     */
    var league: League = SportsApplication.getLeague()
    var displaysHeadToHeadTab = false

    data class MatchUiState(
        val match: Resource<TennisMatch> = Resource.Loading(),
        val matchStats: Resource<TennisMatchStats> = Resource.Loading()
    )

    /**
     * Both parts start as Loading, so observers see loading until each request finishes.
     */
    private val _uiState = MutableStateFlow(MatchUiState())
    val uiState: StateFlow<MatchUiState> = _uiState.asStateFlow()

    fun setMatch(matchId: Int, json: String?) {
        val match = TennisMatch.fromJson(json)
        if (match != null) {
            setMatch(match)
        } else {
            loadMatch(matchId)
        }
    }

    private fun setMatch(match: TennisMatch) {
        val l = ApplicationUtils.getLeagueById(localStorage.leagues, match.League_2)
        if (l != null) {
            league = l
        } else {
            // Unknown league: attach the match to the current league
            match.League_2 = league.LeagueID
        }
        // update replaces the state atomically, so a stats update landing at the same moment is
        // not lost.
        _uiState.update { it.copy(match = Resource.Success(match)) }
    }

    fun loadMatch(matchId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = eventRepository.getTennisMatch(matchId, 1)
                setMatch(data)
            } catch (e: Exception) {
                // Only the match part changes; matchStats keeps whatever it held.
                _uiState.update { it.copy(match = Resource.Error(e.message ?: "Unknown Error")) }
            }
        }
    }

    fun loadMatchStats(isRefresh: Boolean) {
        // On refresh the old stats stay visible while the new request runs.
        if (!isRefresh) {
            _uiState.update { it.copy(matchStats = Resource.Loading()) }
        }
        // The !! throws if the state holds no match data.
        val match = uiState.value.match.data!!

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val stats = eventRepository.getTennisMatchStats(match.MatchID)
                _uiState.update { it.copy(matchStats = Resource.Success(stats)) }
            } catch (e: Exception) {
                // A failed refresh that already has stats keeps them as Success. Any other failure
                // becomes Error with the exception message, or an empty string if there is none.
                _uiState.update { it.copy(matchStats = if (isRefresh && it.matchStats.data != null) Resource.Success(it.matchStats.data!!) else Resource.Error(e.message ?: "")) }
            }
        }
    }

    fun hasAlerts(): Boolean {
        val match = uiState.value.match.data!!
        // A null map, a missing entry or an empty entry all mean no alerts.
        val array = localStorage.tennisMatchNotifications?.get(match.MatchID)
        return array != null && array.isNotEmpty()
    }
}
