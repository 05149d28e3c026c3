package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.Game

/**
 * Loads the basketball players in the game and posts them to the live data.
 */
internal class GameActivityViewModelGetBasketballPlayersInGameClosure(
    private val liveData: MutableLiveData<List<BasketballStats?>?>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Each run reloads the same game, because its ID comes from the Game fixed at
            // construction.
            val playersLoaded = viewModel.eventRepository.getBasketballPlayersInGame(game.GameID)
            // postValue may be called off the main thread. A null result is posted too and
            // replaces the last value.
            liveData.postValue(playersLoaded)
        } catch (e: Exception) {
            // failures leave the live data unchanged
        }
    }
}
