/*
 * Loads one game's video items through the view model's event repository and posts them to a
 * LiveData, for use as a suspend lambda.
 */
package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem

internal class GameActivityViewModelGetVideoItemsClosure(
    private val liveData: MutableLiveData<List<VideoItem>>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val items = viewModel.eventRepository.getVideoItemsForGame(game.GameID)
            // Unlike setValue, postValue may be called off the main thread.
            liveData.postValue(items)
        } catch (ignore: Exception) {
        }
    }
}
