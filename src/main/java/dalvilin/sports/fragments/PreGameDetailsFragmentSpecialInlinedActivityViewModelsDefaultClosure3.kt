/*
 * Gives a fragment its host activity's default ViewModelProvider.Factory, so view models are
 * created the way the activity would create them.
 */
package dalvilin.sports.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class PreGameDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val thisActivityViewModels: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws when the fragment is not attached to an activity.
        val activity = thisActivityViewModels.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
