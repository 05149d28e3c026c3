package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrivesPlays

/**
 * Loads the latest game plays and posts them to the live data.
 */
internal class GameActivityViewModelGetLatestGamePlaysClosure(
    private val liveData: MutableLiveData<List<GameDrivesPlays?>?>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The list and its entries may be null. Nothing is filtered, so both are posted
            // unchanged.
            val latestDrives = viewModel.eventRepository.getLatestGamePlays(game.GameID)
            // postValue dispatches to the main thread, so this coroutine need not run there.
            liveData.postValue(latestDrives)
        } catch (e: Exception) {
            // failures leave the live data unchanged
        }
    }
}
