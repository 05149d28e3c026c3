package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game

/**
 * Loads the football stat leaders for the game and posts them to the live data.
 */
internal class GameActivityViewModelGetFootballStatLeadersClosure(
    private val liveData: MutableLiveData<FootballWeeklyStatLeaders?>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null result is still posted and clears whatever observers last received.
            val statLeaders = viewModel.eventRepository.getFootballStatLeaders(game.GameID)
            // postValue lets this coroutine run on a worker thread, since delivery to observers
            // happens on the main thread.
            liveData.postValue(statLeaders)
        } catch (e: Exception) {
            // failures leave the live data unchanged
        }
    }
}
