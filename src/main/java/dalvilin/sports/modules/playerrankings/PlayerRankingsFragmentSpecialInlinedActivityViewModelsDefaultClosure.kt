/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive the fragment; it
 * throws if the fragment is not attached.
 */
package dalvilin.sports.modules.playerrankings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PlayerRankingsFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
