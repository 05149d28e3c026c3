package dalvilin.sportslib.appwidget

/**
 * Collects the leagues from the ui state and feeds them into the leagues menu.
 */
internal class ObserveLeagues(private val activity: WidgetSettingsActivity) {

    /**
     * Keeps suspending while uiState emits, so launch it in its own coroutine.
     */
    suspend fun collectState() {
        LeaguesFlow(
            activity.viewModel.uiState
        )
            .collect(
                LeaguesCollector(
                    activity
                )
            )
    }

}
