/*
 * Collects the view model's uiState as its hasConferences flag and applies it to the conferences
 * layout's visibility. collectState suspends while collection runs.
 */
package dalvilin.sportslib.appwidget

internal class ObserveConferencesVisibility(private val activity: WidgetSettingsActivity) {

    suspend fun collectState() {
        ConferencesFlagFlow(
            activity.viewModel.uiState
        )
            .collect(
                ConferencesVisibilityCollector(
                    activity
                )
            )
    }

}
