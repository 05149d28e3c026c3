package dalvilin.sportslib.picks.picks

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R

// Follows a pick purchase: progress while it runs, then completes the purchased tip with the server.
internal class PurchaseStateCollector(private val activity: PicksActivity) : FlowCollector<Resource<Purchase>> {

  override suspend fun emit(value: Resource<Purchase>) {
    when (value) {
      is Resource.Loading -> activity.showProgress(R.string.picks_activity_activating_pick)
      is Resource.Success -> {
        activity.dismissProgress()
        activity.viewModel.purchasingToutPick?.also { purchasingToutPick ->
          activity.completeTipPurchase(purchasingToutPick, value.data!!)
        }
      }
      is Resource.Error -> activity.dismissProgress()
    }
  }
}
