/*
 * Loads one game's starting pitchers from the view model's event repository and posts them to a
 * LiveData, for use as a suspend lambda.
 */
package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.Game

internal class GameActivityViewModelGetStartingPitchersClosure(
    private val liveData: MutableLiveData<BaseballGameStartingPitchers?>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception is swallowed, so on failure the LiveData keeps its prior value.
        try {
            val pitchers = viewModel.eventRepository.getStartingPitchers(game.GameID)
            liveData.postValue(pitchers)
        } catch (ignore: Exception) {
        }
    }
}
