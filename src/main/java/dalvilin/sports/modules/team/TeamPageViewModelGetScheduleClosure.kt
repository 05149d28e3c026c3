/*
 * Fetches the team's games for the league's DefaultSeason, passing year and month through
 * unchanged, either of which may be null, and posts the list to the given LiveData, or null on any
 * Exception.
 */
package dalvilin.sports.modules.team

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.model.Game

internal class TeamPageViewModelGetScheduleClosure(
    private val liveData: MutableLiveData<List<Game>>,
    private val viewModel: TeamPageViewModel,
    private val year: Int?,
    private val month: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // viewModel.league is read when invoke runs, so if reading it throws, the catch block
            // posts null.
            val response = viewModel.repository.getTeamGames(
                viewModel.teamId,
                viewModel.league.DefaultSeason,
                year,
                month
            )
            liveData.postValue(response)
        } catch (e: Exception) {
            // A failed load is reported as null
            liveData.postValue(null)
        }
    }
}
