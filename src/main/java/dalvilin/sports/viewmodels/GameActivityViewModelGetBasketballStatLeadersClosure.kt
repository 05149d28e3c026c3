package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.Game

/**
 * Loads the basketball stat leaders for the game and posts them to the live data.
 */
internal class GameActivityViewModelGetBasketballStatLeadersClosure(
    private val liveData: MutableLiveData<BasketballDailyStatLeaders?>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Repeated runs always query the same game, whose ID was captured when this object was
            // built.
            val leaders = viewModel.eventRepository.getBasketballStatLeaders(game.GameID)
            // postValue hands the value to the main thread. If several posts land before it runs,
            // observers see only the latest.
            liveData.postValue(leaders)
        } catch (e: Exception) {
            // failures leave the live data unchanged
        }
    }
}
