/*
 * Supplies the host activity's default ViewModelProvider.Factory; requireActivity throws
 * IllegalStateException while the fragment has no attached activity.
 */
package dalvilin.sports.modules.playerrankings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PlayerRankingsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
