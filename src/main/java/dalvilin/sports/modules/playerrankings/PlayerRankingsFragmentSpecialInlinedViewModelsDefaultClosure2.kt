/*
 * Forwards each call to the wrapped owner producer, with no caching, so every call can yield a
 * fresh owner.
 */
package dalvilin.sports.modules.playerrankings

import androidx.lifecycle.ViewModelStoreOwner

class PlayerRankingsFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
