/*
 * Collects the match resource from the fragment's view model UI state and, each time it is a
 * successful load, stops the swipe-refresh spinner and displays that match.
 */
package dalvilin.sports.modules.event.tennis

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import dalvilin.sportsdata.network.Resource

internal class TennisMatchDetailsFragmentOnViewCreatedMatchCollector(
    private val fragment: TennisMatchDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Emits the match resource for every UI state emission, so collect suspends for as long as
        // the calling coroutine runs.
        val stateFlow = fragment.viewModel.uiState.map { it.match }
        // Only a successfully loaded match is displayed; other states are ignored
        stateFlow.collect { value ->
            if (value is Resource.Success) {
                fragment.binding.swipeLayout.isRefreshing = false
                val match = value.data!!
                fragment.displayMatch(match)
            }
        }
    }
}
