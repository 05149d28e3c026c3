/*
 * Fetches a tennis player through the repository on the IO dispatcher and publishes it through a
 * read-only StateFlow of UiState. It also checks local storage for notifications saved for the
 * current player id. Callers must set playerId in the state before calling loadPlayerDetails.
 */
package dalvilin.sports.modules.player.tennis

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.PlayerRepository

class ViewModel(application: Application) : AndroidViewModel(application)  {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    private val localStorage = LocalStorage.from(application)
    private val playerRepository = PlayerRepository(RestClient.getRetrofit(application).create(WebService::class.java))

    fun hasNotifications() : Boolean {
        val playerId = uiState.value.playerId
        // Returns true only when the stored map exists, has an entry for playerId, and that entry
        // is not empty. For example, player 7 with an empty entry gives false, and so does a null
        // map.
        return localStorage.tennisPlayerNotifications?.get(playerId)?.isNotEmpty() == true
    }

    fun loadPlayerDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            var success = false
            var player: TennisPlayer? = null
            // Any exception from the fetch leaves success false. The state is then left untouched,
            // player stays null, and no error reaches the screen.
            try {
                player = playerRepository.getTennisPlayer(uiState.value.playerId)
                success = true
            } catch(e: Exception) {}
            if(success) {
                try {
                    // copy keeps the ids that were set in place and replaces only player,
                    // producing a new state instance for collectors.
                    _uiState.update { currentState ->
                        currentState.copy(
                            player = player
                        )
                    }
                } catch(e: Exception) {}
            }
        }
    }

}
