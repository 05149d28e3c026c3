/*
 * Starts two concurrent collectors in the given scope over the billing view model's UI state. One
 * follows whether premium product details exist and enables or disables the remove-ads button. The
 * other reacts to purchase results. A progress dialog shown on Loading is kept in the shared
 * AtomicReference so that a later Error or Success emission can dismiss it. Both launches return
 * at once, and each collector runs until its flow ends or the scope is cancelled.
 */
package dalvilin.sports.modules.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

internal class SettingsActivityOnCreateClosure1x1(
    private val activity: SettingsActivity,
    private val dialog: AtomicReference<AlertDialog?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each collector gets its own launch because collecting them one after the other would suspend
     * until the first flow ended, which would hold back the second.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Observe premium product availability and purchase results
        scope.launch {
            activity.billingViewModel.uiState
                .map { it.productPremium }
                .collect { productPremiumDetails ->
                    // Enable the remove-ads button only when the premium product is available
                    if (productPremiumDetails != null) {
                        activity.binding.btnRemoveAds.isEnabled = true
                        activity.binding.btnRemoveAds.alpha = 1.0f
                    } else {
                        activity.binding.btnRemoveAds.isEnabled = false
                        // Half alpha makes the disabled button look greyed out while no product
                        // details are present.
                        activity.binding.btnRemoveAds.alpha = 0.5f
                    }
                }
        }
        scope.launch {
            activity.billingViewModel.uiState
                .map { it.purchaseResult }
                .collect { purchaseResult ->
                    // Reflect the purchase result in the UI
                    if (purchaseResult is Resource.Loading) {
                        // The dialog is stored because the Error or Success result arrives in a
                        // later emission, and that emission has to close it.
                        dialog.set(UIUtils.showProgressDialog(activity, "activating premium ad-free..."))
                    }
                    else if (purchaseResult is Resource.Error) {
                        // The ?. skips the dismissal when no progress dialog was stored, for
                        // example when an Error arrives before any Loading.
                        dialog.get()?.dismiss()
                        MaterialAlertDialogBuilder(activity).setTitle("Error")
                            .setMessage("Unable to activate purchase. Please contact us if you've made a valid purchase and ads aren't disabled.")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton("Contact Us") { _, _ ->
                                val emailAddress: String = activity.getString(R.string.contactAddress);
                                // Builds a mailto URI in the form
                                // mailto:<address>?subject=<leagueName> Scores Ad-Free Error
                                // (<userUID>), where the league name comes from the app's
                                // metadata.
                                val subject: String = String.format("mailto:%s?subject=%s Scores Ad-Free Error (%s)", emailAddress, Functions.getMetaStringValue(activity, "leagueName"), activity.viewModel.userUID);
                                val intent: Intent =  Intent(Intent.ACTION_VIEW, Uri.parse(subject));
                                activity.startActivity(intent)
                            }.show()
                    }
                    else if (purchaseResult is Resource.Success) {
                        dialog.get()?.dismiss()
                        // GONE removes the button from the layout after a successful purchase,
                        // while any other result value is ignored.
                        activity.binding.btnRemoveAds.visibility = View.GONE
                    }
                }
        }
    }
}
