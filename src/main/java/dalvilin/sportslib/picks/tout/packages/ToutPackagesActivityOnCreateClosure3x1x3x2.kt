/*
 * Replaces the adapter's promo text map with each non-null map received; a null map keeps the
 * current one.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.FlowCollector

internal class ToutPackagesActivityOnCreateClosure3x1x3x2(
    private val activity: ToutPackagesActivity
) : FlowCollector<HashMap<Int, String>?> {

    override suspend fun emit(value: HashMap<Int, String>?) {
        value?.let { activity.adapter.promoTextMap = it }
    }
}
