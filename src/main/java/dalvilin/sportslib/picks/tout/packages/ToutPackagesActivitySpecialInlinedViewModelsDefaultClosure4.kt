/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, reading it
 * from the activity at call time.
 */
package dalvilin.sportslib.picks.tout.packages

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ToutPackagesActivitySpecialInlinedViewModelsDefaultClosure4(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
