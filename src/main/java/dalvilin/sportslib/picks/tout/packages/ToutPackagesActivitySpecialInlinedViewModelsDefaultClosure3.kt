/*
 * Produces CreationExtras on demand. The supplied producer is used when present, and the
 * activity's default extras are used only when the producer is null.
 */
package dalvilin.sportslib.picks.tout.packages

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ToutPackagesActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
