package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.model.Game

/**
 * Loads the soccer plays and substitutions for the game and posts them to the live data.
 */
internal class GameActivityViewModelGetSoccerPlaySubsClosure(
    private val liveData: MutableLiveData<MatchEvents?>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only the game ID is sent. The Game was fixed at construction, so every run repeats
            // the same request.
            val subs = viewModel.eventRepository.getSoccerGamePlaysSubstitutions(game.GameID)
            // postValue, rather than setValue, lets this run on a worker thread.
            liveData.postValue(subs)
        } catch (e: Exception) {
            // failures leave the live data unchanged
        }
    }
}
