/*
 * Collects the picks view model's UI state, narrows it to the tout picks resource, and drives the
 * activity from it: a progress indicator while loading, a retry dialog on error, and on success
 * the list, the empty label and a request for store product details.
 */
package dalvilin.sportslib.picks.picks

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R

internal class PicksActivityOnCreateClosure6x1x1(private val activity: PicksActivity) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    activity.viewModel.uiState
      .map { it.toutPicks }
      .collect { result ->
        when (result) {
          is Resource.Loading -> activity.showProgress(R.string.picks_activity_loading)
          is Resource.Error -> {
            activity.dismissProgress()
            // The retry button calls getPicks again, and cancelling the dialog finishes the
            // activity.
            MaterialAlertDialogBuilder(activity)
              .setPositiveButton(R.string.picks_activity_error_retry) { _, _ ->
                activity.viewModel.getPicks()
              }
              .setOnCancelListener { activity.finish() }
              .setIcon(android.R.drawable.ic_dialog_alert).show()
          }
          is Resource.Success -> {
            activity.dismissProgress()
            // A Success with null data throws here.
            val picks = result.data!!
            if (picks.isEmpty()) {
              activity.binding.tvNoToutPicks.visibility = View.VISIBLE
            } else {
              activity.binding.tvNoToutPicks.visibility = View.GONE
            }
            // The adapter is updated even for an empty list, so old rows are replaced. For picks
            // with product IDs A, A and B where only the A picks are platform products,
            // loadProducts receives [A].
            activity.adapter.updateWith(picks)

            // Only platform products need their store details loaded
            activity.billingViewModel.loadProducts(
              picks
                .filter { it.PlatformProduct }
                .map { it.ProductID }
                .distinct()
            )
          }
          // A null resource changes nothing on screen.
          null -> {}
        }
      }
  }
}
