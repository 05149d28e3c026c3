/*
 * Loads news items for the view model's league and team, passing count on to the repository, and
 * posts the list to the given LiveData, or null when an Exception is thrown.
 */
package dalvilin.sports.modules.team

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import dalvilin.sportsdata.data.NewsItem

internal class TeamPageViewModelGetNewsItemsClosure(
    private val liveData: MutableLiveData<List<NewsItem>>,
    private val viewModel: TeamPageViewModel,
    private val count: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Both ids are read from the view model when invoke runs, not when this object is
            // built.
            val response = viewModel.repository.getNewsItems(viewModel.leagueId, viewModel.teamId, count)
            liveData.postValue(response)
        } catch (e: Exception) {
            // A failed load is reported as null
            liveData.postValue(null)
        }
    }
}
