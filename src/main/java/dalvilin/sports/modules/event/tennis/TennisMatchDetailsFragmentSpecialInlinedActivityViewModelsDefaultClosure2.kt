/*
 * Produces CreationExtras for a view model: the given producer's result when a producer exists,
 * otherwise the host activity's default extras.
 */
package dalvilin.sports.modules.event.tennis

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class TennisMatchDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback requires the fragment to be attached to an activity.
        val factoryPromise = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        return factoryPromise
    }
}
