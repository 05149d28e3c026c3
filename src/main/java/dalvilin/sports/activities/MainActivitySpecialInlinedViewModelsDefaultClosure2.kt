/*
 * Function object that returns the activity's ViewModelStore each time it is invoked, read from
 * the activity at call time.
 */
package dalvilin.sports.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModelStore
class MainActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
