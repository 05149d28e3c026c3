/*
 * A function object that hands back the activity's view-model store whenever it is invoked.
 */
package dalvilin.sportslib.picks.picks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class PicksActivityStore2(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
