/*
 * Fetches the team's recent games, asking the repository for 5, and posts the list to the given
 * LiveData, or null when an Exception is thrown.
 */
package dalvilin.sports.modules.team

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.Game

internal class TeamPageViewModelGetRecentGamesClosure(
    private val liveData: MutableLiveData<List<Game>>,
    private val viewModel: TeamPageViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The count of 5 is fixed here, so callers cannot change it.
            val response = viewModel.repository.getRecentGames(viewModel.teamId, 5)
            liveData.postValue(response)
        } catch (e: Exception) {
            // A failed load is reported as null
            liveData.postValue(null)
        }
    }
}
