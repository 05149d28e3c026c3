/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity.
 */
package dalvilin.sports.modules.event.tennis

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class TennisMatchDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
