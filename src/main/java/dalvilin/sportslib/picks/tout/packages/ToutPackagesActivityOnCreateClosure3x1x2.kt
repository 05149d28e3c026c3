/*
 * Feeds each packages resource from the view model's UI state into a PackagesCollector, suspending
 * until collection ends or is cancelled.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.CoroutineScope

internal class ToutPackagesActivityOnCreateClosure3x1x2(
    private val activity: ToutPackagesActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PackagesMapFlow(activity.viewModel.uiState).collect(PackagesCollector(activity))
    }
}
