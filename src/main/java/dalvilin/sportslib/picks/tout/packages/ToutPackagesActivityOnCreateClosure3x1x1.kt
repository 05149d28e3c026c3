/*
 * Keeps the action bar title in step with the tout in the view model's UI state until that flow
 * completes.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.CoroutineScope

internal class ToutPackagesActivityOnCreateClosure3x1x1(
    private val activity: ToutPackagesActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ToutMapFlow(activity.viewModel.uiState).collect(TitleCollector(activity))
    }
}
