package dalvilin.sportslib.picks.picks

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R

// Shows the tout picks of each UI state: progress, an error with retry, or the list (then loads its store products).
internal class PicksActivityOneCollector(private val activity: PicksActivity) : FlowCollector<UiState> {

  override suspend fun emit(value: UiState) {
    when (val result = value.toutPicks) {
      is Resource.Loading -> activity.showProgress(R.string.picks_activity_loading)
      is Resource.Error -> {
        activity.dismissProgress()
        MaterialAlertDialogBuilder(activity)
          .setTitle(R.string.picks_activity_error_loading)
          .setPositiveButton(R.string.picks_activity_error_retry) { _, _ ->
            activity.viewModel.getPicks()
          }
          .setOnCancelListener { activity.finish() }
          .setIcon(android.R.drawable.ic_dialog_alert).show()
      }
      is Resource.Success -> {
        activity.dismissProgress()
        val picks = result.data!!
        activity.binding.tvNoToutPicks.visibility = if (picks.isEmpty()) View.VISIBLE else View.GONE
        activity.adapter.updateWith(picks)

        // Only platform products need their store details loaded
        activity.billingViewModel.loadProducts(
          picks
            .filter { it.PlatformProduct }
            .map { it.ProductID }
            .distinct()
        )
      }
      null -> {}
    }
  }
}
