/*
 * Loads one team's position players once, when the ViewModel is created, and exposes the result as
 * a StateFlow of UiState. The state starts as Loading and then becomes Success or Error.
 */
package dalvilin.sports.modules.team.positionplayers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.TeamRepository

class ViewModel(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {

    companion object {
        const val kExtraLeagueId = "kExtraLeagueId"
        const val kExtraTeamId = "kExtraTeamId"
    }

    /**
     * A missing argument defaults to 0 instead of failing, so with no team id the request is made
     * for team 0.
     */
    val leagueId: Int = state[kExtraLeagueId] ?: 0
    private val teamId: Int = state[kExtraTeamId] ?: 0

    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val teamRepository: TeamRepository = TeamRepository(webService)

    private val _uiState = MutableStateFlow(UiState(Resource.Loading()))
    val uiState: StateFlow<UiState> = _uiState

    init {
        // Runs the request off the main thread in viewModelScope, so it is tied to this
        // ViewModel's lifetime.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = teamRepository.getTeamPositionPlayers(teamId)
                _uiState.update {
                    it.copy(positionPlayers = Resource.Success(response))
                }
            } catch (ex: Exception) {
                // An exception from the repository becomes an Error, and a null message is
                // replaced by an empty string.
                _uiState.update {
                    it.copy(positionPlayers = Resource.Error(ex.message ?: ""))
                }
            }
        }
    }
}
