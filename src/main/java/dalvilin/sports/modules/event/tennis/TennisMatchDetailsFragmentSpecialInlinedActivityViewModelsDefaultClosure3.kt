/*
 * Supplies the host activity's default ViewModelProvider.Factory; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package dalvilin.sports.modules.event.tennis

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class TennisMatchDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
