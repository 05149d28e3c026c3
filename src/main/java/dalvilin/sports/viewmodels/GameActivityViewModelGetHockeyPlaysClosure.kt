package dalvilin.sports.viewmodels

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays

/**
 * Loads the hockey scoring, penalty and shootout plays for the game and posts them to the live data.
 */
internal class GameActivityViewModelGetHockeyPlaysClosure(
    private val liveData: MutableLiveData<HockeyScoringPenaltyShootoutPlays?>,
    private val viewModel: GameActivityViewModel,
    private val game: Game
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Scoring, penalty and shootout plays arrive as one object, so observers receive them
            // in a single update.
            val hockeyPlays = viewModel.eventRepository.getHockeyScoringPenaltyShootoutPlays(game.GameID)
            // postValue may run off the main thread. Only the last of several quick posts reaches
            // observers.
            liveData.postValue(hockeyPlays)
        } catch (e: Exception) {
            // failures leave the live data unchanged
        }
    }
}
