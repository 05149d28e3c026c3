/*
 * Forwards each products value from the billing view model's UI state to the picks adapter, so
 * rows can show store details once loaded.
 */
package dalvilin.sportslib.picks.picks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

internal class PicksActivityOnCreateClosure6x1x2(private val activity: PicksActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    activity.billingViewModel.uiState
      .map { it.products }
      .collect { activity.adapter.updateWithProducts(it) }
  }
}
