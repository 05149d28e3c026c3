/*
 * Yields creation extras when invoked, preferring the optional producer and falling back to the
 * activity's defaults when it is null.
 */
package dalvilin.sportslib.picks.picks

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class PicksActivityCreationExtras2(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { it() } ?: activity.defaultViewModelCreationExtras
    }
}
