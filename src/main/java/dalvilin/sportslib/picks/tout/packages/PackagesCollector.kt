/*
 * Turns each packages resource into work on the owning activity: loading shows a progress message,
 * an error swaps it for a retry dialog, and success hides it, asks billing for product details and
 * fills the adapter. All state it touches belongs to the activity and its view models.
 */
package dalvilin.sportslib.picks.tout.packages

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.flow.FlowCollector

import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R

internal class PackagesCollector(
    private val activity: ToutPackagesActivity
) : FlowCollector<Resource<HashMap<Int, List<ToutPickPackage>>>> {

    override suspend fun emit(value: Resource<HashMap<Int, List<ToutPickPackage>>>) {
        when (value) {
            is Resource.Loading -> activity.showProgress(activity.getString(R.string.picks_activity_loading))
            is Resource.Error -> {
                activity.dismissProgress()
                // Retry asks the view model for packages again, so the new states come back
                // through this collector; cancelling the dialog closes the activity.
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.picks_activity_error_loading)
                    .setPositiveButton(R.string.picks_activity_error_retry) { _, _ ->
                        activity.viewModel.getPackages()
                    }
                    .setOnCancelListener { activity.finish() }
                    .show()
            }
            is Resource.Success -> {
                activity.dismissProgress()
                // An empty map skips every update below, leaving the adapter as it was.
                value.data!!.takeIf { it.isNotEmpty() }?.let { map ->
                    // Distinct product ids across all packages
                    val productIds = arrayListOf<String>().apply {
                        // Keeps first-seen order without duplicates: ids A, B under one key and B,
                        // C under another give A, B, C.
                        map.values.forEach { packages ->
                            packages.forEach { pickPackage ->
                                if (!this.contains(pickPackage.ProductID)) add(pickPackage.ProductID)
                            }
                        }
                    }
                    activity.billingViewModel.loadProducts(productIds)
                    activity.adapter.updateWith(map)
                    // Runs after the package update and passes the purchased packages stored under
                    // the current tout id, with the game date.
                    activity.adapter.updateWith(
                        activity.viewModel.purchasedPickPackagesMap[activity.viewModel.toutId],
                        activity.viewModel.gameDate
                    )
                }
            }
        }
    }
}
