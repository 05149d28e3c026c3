/*
 * Lists a tout's pick packages and drives buying them or activating one bought elsewhere. Taps in
 * the Adapter reach an anonymous listener. One-day packages set a start date on viewModel and
 * launch billing straight away; longer packages first fetch game counts, which decide or offer the
 * start date. The tapped package and its start date are stored on viewModel before
 * billingViewModel.launchPurchaseFlow runs, and completePurchase later submits the resulting
 * Purchase through viewModel. A progress overlay covers each async step and is hidden when that
 * step's LiveData reports, and after a success the adapter is refreshed from
 * purchasedPickPackagesMap for the current toutId.
 */
package dalvilin.sportslib.picks.tout.packages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.R
import dalvilin.sportslib.SportsLibraryApplication
import dalvilin.sportslib.databinding.ActivityToutPackagesBinding
import dalvilin.sportslib.picks.BillingViewModel
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale
import java.util.TimeZone

class ToutPackagesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityToutPackagesBinding

    //Views & Data
    internal val viewModel: ViewModel by viewModels()
    /**
     * Runs the billing flow; launchPurchaseFlow is always passed this activity and the
     * ProductDetails of the tapped package.
     */
    internal val billingViewModel: BillingViewModel by viewModels<BillingViewModel>()

    /**
     * The adapter is created with the activity, but its listener is only assigned in onCreate,
     * before it is attached to the RecyclerView.
     */
    internal val adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every other method reads views through binding, so none of them may run before this
        // point in onCreate.
        binding = ActivityToutPackagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Init the toolbar
        setSupportActionBar(binding.toolbar)

        //listen for activate click
        binding.btnActiveSubscription.setOnClickListener {
            showActivateDialog()
        }

        //Setup the recyclerview
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        //Create and set the adapter
        adapter.itemActionListener = (object : Adapter.ItemActionListener {
            // Nothing happens unless both the package and its ProductDetails are present.
            // purchasingPickPackage is stored first so that it is known whichever path starts the
            // purchase.
            override fun packagePurchaseRequested(toutPickPackage: ToutPickPackage?, packageIsForTomorrow: Boolean, productDetails: ProductDetails?) {
                if (null != productDetails && null != toutPickPackage) {
                    viewModel.purchasingPickPackage = toutPickPackage

                    //if the package is only for day then set things up and request purchase, else check how it's configured before purchasing
                    if (toutPickPackage.Duration == 1) {
                        if (packageIsForTomorrow) {
                            // The start date moves one day by seconds, so a gameDate of midnight
                            // GMT on the 10th gives a start of midnight on the 11th.
                            viewModel.purchasingPackageStartDate = viewModel.gameDate.plusSeconds(24 * 60 * 60)
                        } else {
                            viewModel.purchasingPackageStartDate = viewModel.gameDate
                        }

                        // The overlay stays up while billing runs; in this file only the
                        // completePurchase observer hides it on this path.
                        showProgress("activating...")

                        //launch purchase flow
                        billingViewModel.launchPurchaseFlow(this@ToutPackagesActivity, productDetails)
                    } else {
                        //show progress dialog
                        showProgress("verifying...")

                        //check how package is configured for this tout before allowing purchase
                        getGameCounts(toutPickPackage, productDetails)
                    }
                }
            }

            // Shows the access range of an owned package, with dates formatted in GMT so that the
            // printed day matches the stored instant.
            override fun pickInfoRequested(pickInfo: ToutPickPackagePurchase?) {
                //get the date range of access for the pick package
                var fmt = DateTimeFormat.forPattern("EEEE, MMMM d")

                //format in the GMT timezone
                fmt = fmt.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").id)).withLocale(Locale.getDefault())

                val sb = StringBuilder()

                // A package whose start equals its end is treated as one day and names that day;
                // otherwise only the last day of access is given.
                if (pickInfo?.startDate == pickInfo?.endDate) {
                    sb.append(String.format(Locale.getDefault(), "You have access to picks for all games playing on %s", fmt.print(pickInfo!!.startDate)))
                } else {
                    sb.append(String.format(Locale.getDefault(), "You have access to picks for all games playing through %s", fmt.print(pickInfo?.endDate)))
                }

                if (pickInfo?.ActivationCode != null && "" != pickInfo.ActivationCode) {
                    // The user key shown is the first eight characters of userUId; the user enters
                    // it together with the activation code in showActivateDialog on another
                    // device.
                    sb.append(String.format(Locale.getDefault(), "\n\nYou can activate your subscription on other devices with the following:\nUser Key: %s\nActivation Code: %s", viewModel.userUId.substring(0, 8), pickInfo.ActivationCode))
                }
                MaterialAlertDialogBuilder(this@ToutPackagesActivity)
                    .setTitle("")
                    .setMessage(sb.toString())
                    .setNeutralButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
                    .show()
            }

            // Opens PicksActivity for the tout, passed as JSON, and for the purchase's league. A
            // null purchase is ignored.
            override fun viewActivePicks(pickInfo: ToutPickPackagePurchase?) {
                if (null != pickInfo) {
                    val intent = Intent(this@ToutPackagesActivity, PicksActivity::class.java)
                    intent.putExtra("tout", JSONObjectCreator.createJson(viewModel.uiState.value.tout))
                    intent.putExtra("leagueID", pickInfo.LeagueID)
                    startActivity(intent)
                }
            }
        })

        binding.recyclerView.adapter = adapter

        //start watching for updates
        lifecycleScope.launch {
            // repeatOnLifecycle runs the given block each time the activity reaches STARTED and
            // cancels it when the activity drops below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED, ToutPackagesActivityOnCreateClosure3x1(this@ToutPackagesActivity))
        }
    }

    /**
     * Up navigation just closes this screen and returns to whatever screen is beneath it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun showActivateDialog() {
        val builder = MaterialAlertDialogBuilder(this).setTitle("Activate Subscription")

        // Set up the layout
        val view = layoutInflater.inflate(R.layout.dialog_activate_subscription, null)
        builder.setView(view)

        // Set up the buttons
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        // The builder's positive button closes the dialog anyway, so if either field is empty no
        // activation request is made.
        builder.setPositiveButton("Confirm") { dialog, _ ->
            val userKey = view.findViewById<AppCompatEditText>(R.id.et_user_key).text.toString()
            val activationCode = view.findViewById<AppCompatEditText>(R.id.et_code).text.toString()

            if (userKey.isNotEmpty() && activationCode.isNotEmpty()) {
                dialog.cancel()
                activatePackagePurchase(userKey, activationCode)
            }
        }
        builder.show()
    }

    /**
     * Called with no argument, it shows the overlay with empty text, as completePurchase does.
     */
    internal fun showProgress(message: String? = null) {
        binding.progressLayout.visibility = View.VISIBLE
        binding.tvProgressMessage.text = message
    }

    /**
     * The text is cleared so that a later showProgress() without a message does not show stale
     * text.
     */
    internal fun dismissProgress() {
        binding.progressLayout.visibility = View.GONE
        binding.tvProgressMessage.text = null
    }

    /**
     * called if an existing package purchase should be activated on this device
     */
    private fun activatePackagePurchase(userKey: String, activationCode: String) {
        // Each call gets a new LiveData and adds a new observer. Because this activity is the
        // lifecycle owner, updates arrive only while it is at least STARTED.
        val data = viewModel.activatePackagePurchase(userKey, activationCode)

        data.observe(
            this
        ) { resource ->
            if (resource is Resource.Loading) {
                // Loading shows the overlay, Error shows the server message, and Success shows its
                // data as the dialog text.
                showProgress("activating...")
            } else if (resource is Resource.Error) {
                dismissProgress()

                MaterialAlertDialogBuilder(this)
                    .setTitle("Error")
                    .setMessage(resource.message)
                    .setPositiveButton("OK", null)
                    .show()
            } else if (resource is Resource.Success) {
                dismissProgress()
                MaterialAlertDialogBuilder(this).setTitle("").setMessage(resource.data).let {
                    // The list is refreshed only when OK is tapped, using the packages now stored
                    // for this tout.
                    it.setPositiveButton("OK") { _, _ ->
                        adapter.updateWith(viewModel.purchasedPickPackagesMap[viewModel.toutId], viewModel.gameDate)
                    }.show()
                }
            }
        }
    }

    /**
     * gets the counts for up coming and active games for the current game date and the league id of the pick package if it's not 0
     */
    private fun getGameCounts(toutPickPackage: ToutPickPackage, productDetails: ProductDetails) {
        // A LeagueID of 0 marks a package not tied to one league, so the counts are requested for
        // the fixed id list instead.
        val leagueIds: String
        //use all leagues when the pick package isn't tied to one league
        if (toutPickPackage.LeagueID != 0) {
            leagueIds = toutPickPackage.LeagueID.toString()
        } else {
            leagueIds = "1,2,3,4,5,6"
        }

        // The response is expected to be a list of key/value pairs keyed "started" and "upcoming".
        val data = viewModel.getGameCounts(leagueIds)

        data.observe(
            this
        ) { params ->
            dismissProgress()

            // A null result, or any size other than two, ends in the same error dialog.
            if (null != params) {
                if (params.size == 2) {
                    // The defaults are non-zero, so a missing key counts as having games and
                    // cannot on its own force a start date.
                    var startedCount = 2
                    var upcomingCount = 2

                    for (gameCount in params) {
                        if (gameCount.Key == "started") {
                            startedCount = gameCount.Value.toInt()
                        } else if (gameCount.Key == "upcoming") {
                            upcomingCount = gameCount.Value.toInt()
                        }
                    }

                    // If one count is zero the start date is fixed without asking. With upcoming=0
                    // and started=3, no games remain today, so the package starts tomorrow. With
                    // started=0 and upcoming=5, it starts today. If both are zero the upcoming
                    // check wins and the package starts tomorrow.
                    if (upcomingCount == 0 || startedCount == 0) {
                        val startDate = if (upcomingCount == 0) {
                            viewModel.gameDate.plusSeconds(24 * 60 * 60)
                        } else {
                            viewModel.gameDate
                        }

                        // The start date is stored before the dialog appears, so it is already set
                        // when OK launches billing.
                        viewModel.purchasingPackageStartDate = startDate
                        // The end date is inclusive: a Duration of 3 starting Monday ends
                        // Wednesday, that is start + 2 days.
                        val endDate = startDate.plusSeconds((toutPickPackage.Duration - 1) * 24 * 60 * 60)

                        val msgFormat: String
                        if (toutPickPackage.LeagueID != 0) {
                            // The league name comes from the leagues kept in local storage and
                            // looked up by the package's LeagueID.
                            msgFormat = String.format(
                                Locale.getDefault(),
                                "This package will give you access to all of this handicapper's %s picks for games played from\n\n%s\n through \n%s",
                                ApplicationUtils.getLeagueById(
                                    LocalStorage.from(SportsLibraryApplication.getContext()).leagues,
                                    toutPickPackage.LeagueID
                                ).Name,
                                displayStringForDate(startDate, false),
                                displayStringForDate(endDate, false)
                            )
                        } else {
                            msgFormat = String.format(Locale.getDefault(), "This package will give you access to all of this handicapper's picks for games played from\n\n%s\n through \n%s", displayStringForDate(startDate, false), displayStringForDate(endDate, false))
                        }

                        MaterialAlertDialogBuilder(this)
                            .setTitle("")
                            .setMessage(msgFormat)
                            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                //we need to launch the purchase flow
                                billingViewModel.launchPurchaseFlow(this, productDetails)
                                // Billing is launched before the dialog closes; cancelling only
                                // dismisses the dialog.
                                dialog.cancel()
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                    } else {
                        // Both games have started and games are still upcoming, so the user
                        // chooses. With Duration 7, today runs through gameDate+6 days and
                        // tomorrow through gameDate+7 days.
                        var todayEndDate = viewModel.gameDate
                        val tomorrowStartDate = viewModel.gameDate.plusSeconds(1 * 24 * 60 * 60)
                        var tomorrowEndDate = tomorrowStartDate.plusSeconds((toutPickPackage.Duration - 1) * 24 * 60 * 60)
                        todayEndDate = todayEndDate.plusSeconds((toutPickPackage.Duration - 1) * 24 * 60 * 60)
                        MaterialAlertDialogBuilder(this)
                            .setTitle("")
                            .setMessage("Would you like your picks package to start with today's games or tomorrow's games?")
                            .setPositiveButton("Today thru " + displayStringForDate(todayEndDate, true)) { dialog, _ ->
                                //we need to launch the purchase flow with current game start date
                                viewModel.purchasingPackageStartDate = viewModel.gameDate
                                // Each button writes its own start date just before billing
                                // starts, so the stored date always matches the choice made.
                                billingViewModel.launchPurchaseFlow(this, productDetails)
                                dialog.cancel()
                            }
                            .setNegativeButton("Tomorrow thru " + displayStringForDate(tomorrowEndDate, true)) { dialog, _ ->
                                //we need to launch the purchase flow with next day as start date
                                viewModel.purchasingPackageStartDate = viewModel.gameDate.plusSeconds(1 * 24 * 60 * 60)
                                billingViewModel.launchPurchaseFlow(this, productDetails)
                                dialog.cancel()
                            }
                            .setNeutralButton(android.R.string.cancel, null)
                            .show()
                    }
                } else {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.picks_activity_error_pick)
                        .setMessage(R.string.picks_activity_error_activating_pick_package)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show()
                }
            } else {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.picks_activity_error_pick)
                    .setMessage(R.string.picks_activity_error_activating_pick_package)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
        }
    }

    /**
     * formats the date for display in the GMT timezone, with a short or full day name
     */
    private fun displayStringForDate(gameDate: DateTime, abbrevDay: Boolean): String {
        // Formats with a comma after the month, for example a weekday, month and day, using short
        // day names for button labels and full names for dialog text.
        val formatter = DateTimeFormat.forPattern(if (abbrevDay) "EEE, MMM, d" else "EEEE, MMM, d")

        //format in the GMT timezone
        return formatter.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").id))
            .withLocale(Locale.getDefault())
            .print(gameDate)
    }

    internal fun showPurchaseErrorContactDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.picks_activity_error_purchasing)
            .setMessage(R.string.picks_activity_error_activating_pick_message)
            .setPositiveButton(R.string.picks_activity_contact_us) { _, _ ->
                //send the email with pick and billing response
                val msgTemplate = getString(R.string.picks_activity_send_email_error)
                // The template is filled with the contact-address resource, the app's "leagueName"
                // metadata value and userUId. The result is then parsed as a URI and opened with
                // ACTION_VIEW.
                val msg = String.format(
                    msgTemplate,
                    getString(R.string.contactAddress),
                    Functions.getMetaStringValue(
                        SportsLibraryApplication.getContext(),
                        "leagueName"
                    ),
                    viewModel.userUId
                )
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(msg)))
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * allows submission to back end for verification and completion of purchase
     */
    internal fun completePurchase(purchase: Purchase) {
        // show progress dialog
        showProgress()

        // Sends the Purchase through viewModel. A null result means the purchase could not be
        // completed, and the user is asked to get in touch instead.
        val data = viewModel.completePickPackagePurchase(purchase)

        data.observe(
            this
        ) { pickPurchase ->
            dismissProgress()

            if (null != pickPurchase) {
                // isEqual compares instants, so any difference between start and end marks a
                // multi-day package, which has an activation code to share.
                if (!pickPurchase.startDate.isEqual(pickPurchase.endDate)) {
                    //multi day package show dialog about activation code
                    MaterialAlertDialogBuilder(this)
                        .setTitle("Thank you!")
                        .setMessage("If you'd like to activate your subscription on other devices tap the info to get your key & code")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                } else {
                    // inform user purchase was successful
                    MaterialAlertDialogBuilder(this)
                        .setTitle("Thank you!")
                        .setMessage("Your purchase was successful!")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }

                // The list is refreshed from the packages now stored for this tout and the current
                // game date, whichever thank-you dialog was shown.
                adapter.updateWith(viewModel.purchasedPickPackagesMap[viewModel.toutId], viewModel.gameDate)
            } else {
                //purchase couldn't be completed, so ask the user to contact us
                showPurchaseErrorContactDialog()
            }
        }
    }
}
