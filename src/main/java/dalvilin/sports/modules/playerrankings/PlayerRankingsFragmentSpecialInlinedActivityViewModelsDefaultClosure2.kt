/*
 * Supplies CreationExtras for a ViewModel: the producer's extras when a producer is set and
 * returns non-null, otherwise the host activity's default extras.
 */
package dalvilin.sports.modules.playerrankings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PlayerRankingsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
