/*
 * Supplies a ViewModel factory on demand, taken from the lazily resolved store owner when it
 * provides a default factory, otherwise from the fragment.
 */
package dalvilin.sports.modules.notifications.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NotificationSettingsFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    // Prefers the owner's default factory, otherwise falls back to the fragment's one.
    override operator fun invoke(): ViewModelProvider.Factory {
        // Accessing the lazy value resolves the owner on the first call and reuses it afterwards.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
