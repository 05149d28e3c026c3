/*
 * Supplies CreationExtras for building a ViewModel: the given producer's result when a producer
 * exists, otherwise the activity's defaults.
 */
package dalvilin.sports.modules.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SettingsActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        // A null producer falls through to the activity's default extras.
        extrasProducer?.invoke()?.also { return it }
        return activity.defaultViewModelCreationExtras

    }
}
