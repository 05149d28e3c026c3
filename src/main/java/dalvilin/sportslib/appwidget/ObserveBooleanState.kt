/*
 * Collects the view model's uiState through UiStateBooleanFlow into a BooleanStateCollector.
 * collectState stays suspended for as long as that collection runs.
 */
package dalvilin.sportslib.appwidget

internal class ObserveBooleanState(private val activity: WidgetSettingsActivity) {

    suspend fun collectState() {
        UiStateBooleanFlow(
            activity.viewModel.uiState
        )
            .collect(
                BooleanStateCollector(
                    activity
                )
            )
    }

}
