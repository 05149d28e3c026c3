/*
 * Supplies CreationExtras for an activity-scoped view model. It uses the optional producer's
 * result when there is one, and otherwise falls back to the host activity's default extras.
 */
package dalvilin.sports.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class PreGameDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val thisActivityViewModels: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // A null producer and a producer that returns null both fall through to the activity's
        // defaults.
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        val activity = thisActivityViewModels.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
