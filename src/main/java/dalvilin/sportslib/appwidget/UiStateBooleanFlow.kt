/*
 * Wraps a settings state flow as a Boolean flow by routing each collection through
 * UiStateBooleanCollector, which decides the values emitted downstream.
 */
package dalvilin.sportslib.appwidget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UiStateBooleanFlow(private val flow: Flow<SettingsUiState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            UiStateBooleanCollector(
                collector
            )
        )
    }
}
