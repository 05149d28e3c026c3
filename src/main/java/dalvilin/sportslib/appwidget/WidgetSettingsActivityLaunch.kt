/*
 * Starts the settings screen's background work as five coroutines in a scope the caller supplies.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun WidgetSettingsActivity.launchSettingsCoroutines(scope: CoroutineScope) {
    // The five launches run concurrently and are cancelled with the scope; launch order does not
    // fix the order in which they run.
    scope.launch { settingsCoroutine1() }
    scope.launch { settingsCoroutine2() }
    scope.launch { settingsCoroutine3() }
    scope.launch { settingsCoroutine4() }
    scope.launch { settingsCoroutine5() }
}

// Collects the conference lists derived from the view model's UI state.
private suspend fun WidgetSettingsActivity.settingsCoroutine5() {
    SettingsConferenceFlow(viewModel.uiState).collect(ConferenceUpdateCollector(this))
}
