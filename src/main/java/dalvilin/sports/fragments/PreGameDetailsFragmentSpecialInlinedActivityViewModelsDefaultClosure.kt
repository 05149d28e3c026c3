/*
 * Gives a fragment its host activity's ViewModelStore, so view models obtained through it are
 * scoped to the activity.
 */
package dalvilin.sports.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class PreGameDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val thisActivityViewModels: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only run after attachment.
        val activity = thisActivityViewModels.requireActivity()
        return activity.viewModelStore
    }
}
