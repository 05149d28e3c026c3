/*
 * Returns the activity's ViewModelStore on each call, reading it from the activity at call time.
 */
package dalvilin.sportslib.picks.tout.packages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ToutPackagesActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
