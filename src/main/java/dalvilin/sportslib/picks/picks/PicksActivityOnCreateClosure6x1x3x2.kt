/*
 * Handles purchase results by showing an activating-pick progress while loading. On success it
 * hands the pick being bought and the purchase to the activity to complete.
 */
package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R

internal class PicksActivityOnCreateClosure6x1x3x2(private val activity: PicksActivity) : FlowCollector<Resource<Purchase>?> {

  override suspend fun emit(value: Resource<Purchase>?) {
    // Null results are ignored.
    value?.also { purchaseResult ->
      when (purchaseResult) {
        is Resource.Loading -> activity.showProgress(R.string.picks_activity_activating_pick)
        is Resource.Success -> {
          activity.dismissProgress()
          // Completion happens only while the view model still holds the pick being purchased.
          activity.viewModel.purchasingToutPick?.also { purchasingToutPick ->
            activity.completeTipPurchase(purchasingToutPick, purchaseResult.data!!)
          }
        }
        is Resource.Error -> {
          // Errors only dismiss the progress, and no message is shown.
          activity.dismissProgress()
        }
      }
    }
  }
}
