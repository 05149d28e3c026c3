/*
 * Shows the tout picks for one game or one tout and lets the user unlock each pick for free, with
 * pick credits, or through an in-app purchase. The ViewModel holds the game, tout, credit balance
 * and server calls, and BillingViewModel runs the store purchase flow. Taps on a row come from the
 * Adapter through one ItemActionListener. It picks the unlock path or opens the bio, details or
 * website. View-model calls return LiveData that is observed here to show or hide the shared
 * progress overlay and to refresh the credits label.
 */
package dalvilin.sportslib.picks.picks

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Locale

import kotlinx.coroutines.launch

import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.R
import dalvilin.sportslib.databinding.ActivityPicksBinding
import dalvilin.sportslib.picks.BillingViewModel
import dalvilin.sportslib.utils.UIUtils

class PicksActivity : AppCompatActivity() {

    lateinit var binding: ActivityPicksBinding
    lateinit var adapter: Adapter

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and keep their
     * state across configuration changes.
     */
    internal val billingViewModel: BillingViewModel by viewModels()

    internal val viewModel: ViewModel by viewModels()
    /**
     * Holds the content view of the tout bio dialog that is open now. It is set when the dialog
     * opens and reset to null when that dialog is cancelled.
     */
    private var toutBioView : View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPicksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // With a game the title reads like "BOS @ NYY" from the team abbreviations. Without one it
        // falls back to the tout's name, which may be null.
        if (viewModel.game != null) {
            supportActionBar?.title = String.format("%s @ %s", viewModel.game?.AwayTeamAbbrev, viewModel.game?.HomeTeamAbbrev)
        } else {
            supportActionBar?.title = viewModel.tout?.ToutName
        }

        // Both branches show the same credits dialog and differ only in the message, chosen by
        // whether the balance is above zero.
        binding.creditsButton.setOnClickListener {
            if (viewModel.toutPickCredits > 0) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.picks_activity_credits_dialog)
                    .setMessage(R.string.picks_activity_purchase_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            } else {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.picks_activity_credits_dialog)
                    .setMessage(R.string.picks_activity_credited_message)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

        binding.termsButton.setOnClickListener {
            val url = String.format("%s/ToutPickTerms.aspx", getString(R.string.webBaseURL))
            UIUtils.sendLinkToCustomTabs(this, url)
        }

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        adapter = Adapter(viewModel.purchasedOnly, viewModel.game, viewModel.tout)
        adapter.actionListener = (object : ItemActionListener {
            override fun pickPurchaseRequested(toutPick: ToutPick, product: ProductDetails?) {
                // A platform product is paid through the store and needs its ProductDetails. When
                // product is null, the let block is skipped and the tap does nothing.
                if (toutPick.PlatformProduct) {
                    product?.let {
                        val credits = viewModel.toutPickCredits
                        var canUseCredits = false
                        // This needs the product id to end in three digits, or substring or
                        // parseInt throws. For example, "pick_025" gives a price of 25, so a
                        // balance of 30 offers credits and a balance of 20 falls through to the
                        // store purchase.
                        if (credits > 0) {
                            // The last three characters of the product id hold the pick's credit price
                            val pickPrice = Integer.parseInt(toutPick.ProductID.substring(toutPick.ProductID.length - 3))
                            if (credits >= pickPrice) {
                                canUseCredits = true
                            }
                        }
                        if (canUseCredits) {
                            MaterialAlertDialogBuilder(this@PicksActivity)
                                .setTitle(R.string.picks_activity_use_credits_title)
                                .setMessage(R.string.picks_activity_use_credits_message)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton("Yes") { _: DialogInterface, _: Int ->
                                    purchasePickUsingCredits(toutPick)
                                 }
                                .setNegativeButton("No", null)
                                .show()
                        } else {
                            // The pick is recorded on the view model before the billing flow
                            // starts, because the flow itself only receives the ProductDetails.
                            // completeTipPurchase later takes the pick and the Purchase together.
                            showProgress(R.string.picks_activity_activating_pick)
                            viewModel.purchasingToutPick = toutPick
                            billingViewModel.launchPurchaseFlow(this@PicksActivity, product)
                        }
                    }
                } else {
                    // Free picks skip billing. Loading shows the overlay, Success hides it, and
                    // Error hides it and shows an error dialog that has no buttons.
                    val data = viewModel.activateFreePick(toutPick)
                    data.observe(this@PicksActivity) { resource ->
                        when (resource) {
                            is Resource.Loading -> showProgress(R.string.picks_activity_activating_pick)
                            is Resource.Success -> dismissProgress()
                            is Resource.Error -> {
                                dismissProgress()
                                MaterialAlertDialogBuilder(this@PicksActivity)
                                    .setTitle(R.string.picks_activity_error_pick)
                                    .setMessage(R.string.picks_activity_error_activating_pick)
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show()
                            }
                        }
                    }
                }
            }
            override fun toutBioRequested(toutPick: ToutPick) {
                showToutBio(toutPick)
            }

            override fun pickDetailsRequested(toutPick: ToutPick) {
                showPickDetails(toutPick)
            }

            override fun docToutPickButtonPressed(toutPick: ToutPick) {
                // The link opens only when the tout has a website URL.
                toutPick.ToutWebsiteURL?.let {
                    UIUtils.sendLinkToCustomTabs(this@PicksActivity, toutPick.ToutWebsiteURL)
                }

            }
        })
        binding.recyclerView.adapter = adapter

        // The label is first set from the balance the view model already holds, then refreshed by
        // getCredits once new data arrives.
        binding.creditsButton.text = String.format("credits: %d", viewModel.toutPickCredits)

        lifecycleScope.launch {
            // repeatOnLifecycle restarts the collection each time the activity reaches STARTED and
            // cancels it when the activity drops below STARTED, so no updates are handled while it
            // is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectWhileStarted(this@PicksActivity)
            }
        }

        getPicks()
        getCredits()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun getPicks() {
        viewModel.getPicks()
    }

    private fun getCredits() {
        val liveData = viewModel.getCredits()
        // The emitted value is ignored. The label always reads the current toutPickCredits from
        // the view model.
        liveData.observe(this) {
            binding.creditsButton.text = String.format("credits: %d", viewModel.toutPickCredits)
        }
    }

    /**
     * The "no picks" text is hidden so it does not show through while the overlay is up.
     * dismissProgress does not restore it.
     */
    fun showProgress(@StringRes resId: Int) {
        binding.progressLayout.visibility = View.VISIBLE
        binding.tvProgressMessage.setText(resId)
        binding.tvNoToutPicks.visibility = View.GONE
    }

    fun dismissProgress() {
        binding.progressLayout.visibility = View.GONE
        binding.tvProgressMessage.text = null
    }

    private fun showPickDetails(toutPick: ToutPick) {
        val view = View.inflate(this, R.layout.include_pick_details, null)
        // The dialog is shown before its view is filled in. That works because the inflated view
        // object is the same one the dialog displays.
        MaterialAlertDialogBuilder(this)
            .setTitle(String.format("%s @ %s", toutPick.AwayTeamName, toutPick.HomeTeamName))
            .setView(view)
            .show()
        view.findViewById<TextView>(R.id.pickTextView).text = toutPick.PickText
        val starsLayout = view.findViewById<LinearLayout>(R.id.starsLayout)
        // The range 1 until 6 covers stars 1 to 5, found by their tags "1" to "5". A StarValue of
        // 3 gives three gold stars and two gray ones.
        for (i in 1 until 6) {
            val imageView: ImageView = starsLayout.findViewWithTag(i.toString())
            if (toutPick.StarValue >= i) {
                imageView.setImageResource(R.drawable.ic_gold_star)
            } else {
                imageView.setImageResource(R.drawable.ic_gray_star)
            }
        }
        val webView: WebView = view.findViewById(R.id.detailsWebView)
        val url = String.format("%s/Touts/ToutPickDetails.aspx?toutPickUID=%s", getString(R.string.webBaseURL), toutPick.ToutPickUID)
        webView.loadUrl(url)
        // The details and bio web views are both set up with a transparent background and a
        // software layer.
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private fun showToutBio(toutPick: ToutPick) {

        toutBioView = View.inflate(this, R.layout.dialog_tout_bio, null)
        MaterialAlertDialogBuilder(this)
            .setView(toutBioView)
            .setTitle(toutPick.ToutName)
            .setOnCancelListener {
                toutBioView = null
            }
            .show()

        val webView: WebView? = toutBioView?.findViewById(R.id.bioWebView)
        webView?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Locale.US keeps the %d tout id in ASCII digits whatever the device locale is. The theme
        // string from UIUtils is then added to the end of the URL.
        var url = String.format(
            Locale.US, "%s/Touts/ToutBio.aspx?toutID=%d", getString(R.string.webBaseURL), toutPick.ToutID
        )
        url += UIUtils.buildStringForTheme(this)
        webView?.loadUrl(url)

        viewModel.getHasPickPackages(toutPick.ToutID)

    }

    /**
     * Finishes a store purchase for the given pick. The overlay is hidden on the first value the
     * returned LiveData emits, whatever that value is.
     */
    fun completeTipPurchase(toutPick: ToutPick, purchase: Purchase) {
        val liveData = viewModel.completeTipPurchase(toutPick, purchase)
        liveData.observe(this) {
            dismissProgress()
        }
    }

    private fun purchasePickUsingCredits(toutPick: ToutPick) {
        // The overlay is hidden on any result. On Success the credits are fetched again so the
        // button shows the lowered balance. On Error an error dialog is shown.
        showProgress(R.string.picks_activity_activating_pick)
        val liveData = viewModel.purchasePickUsingCredits(toutPick)
        liveData.observe(this) { resource ->
            dismissProgress()
            if (resource is Resource.Error) {
                MaterialAlertDialogBuilder(this@PicksActivity)
                    .setTitle(R.string.picks_activity_error_pick)
                    .setMessage(R.string.picks_activity_error_activating_pick)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            } else if (resource is Resource.Success) {
                getCredits()
            }
        }
    }

    companion object {
        const val kFeaturedPickID = "kFeaturedPickID"
    }
}
