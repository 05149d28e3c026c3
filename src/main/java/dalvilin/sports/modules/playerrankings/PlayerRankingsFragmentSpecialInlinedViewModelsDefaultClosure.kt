/*
 * Returns the captured fragment itself, so the fragment is the default owner.
 */
package dalvilin.sports.modules.playerrankings

import androidx.fragment.app.Fragment

class PlayerRankingsFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
