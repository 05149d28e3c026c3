/*
 * Shows a splash screen with the app version and build while the view model loads startup values
 * and then leagues, and opens the main activity once both succeed. Two LiveData observers chain
 * the steps: a true startupValuesLoaded starts loadLeagues, and a true leaguesLoaded starts the
 * games-count service for non-football leagues and launches the dashboard. A failed step shows an
 * error text and is retried after two seconds. On Amazon devices, ADM notification registration
 * runs alongside when the view model reports the notification cache as invalid.
 */
package dalvilin.sports.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.amazon.device.messaging.ADM
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.databinding.ActivityStartupBinding
import dalvilin.sports.service.GamesCountUpdateService
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.viewmodels.StartupActivityViewModel
import dalvilin.sportsdata.utilities.Functions
import java.util.Locale

class StartupActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStartupBinding
    private val viewModel: StartupActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set up dataBinding reference
        binding = ActivityStartupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a positive "splashFile" meta-data value is used as the background drawable, and
        // then the app text image is hidden; null, zero or negative keeps the default layout.
        val splashFile: Int? = Functions.getMetaIntValue(this, "splashFile")
        if (splashFile != null && splashFile > 0) {
            binding.mainLayout.setBackgroundResource(splashFile)
            binding.appTextImageView.visibility = View.INVISIBLE
        }

        binding.versionTextView.text = String.format(Locale.getDefault(), "version %s", SportsApplicationUtils.getAppVersion(this))
        binding.buildTextView.text = String.format(Locale.getDefault(), "build #%d", SportsApplicationUtils.getAppBuild(this))

        // The load starts before the observer is attached, but LiveData hands the latest value to
        // an observer once it becomes active, so an early result is still delivered.
        viewModel.loadStartupValues()
        viewModel.startupValuesLoaded.observe(this, {
            // Both false and null take the retry branch; retries repeat every 2000 ms with no
            // limit until a true value arrives.
            if (it == true) {
                viewModel.loadLeagues()
            } else {
                binding.loadingTextView.setText(R.string.startup_activity_error)
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.loadStartupValues()
                }, 2000)
            }
        })
        viewModel.leaguesLoaded.observe(this, {
            if (it == true) {
                // The games-count service is started before the dashboard, and only when the
                // current league is not a football league.
                if (!SportsApplication.getLeague().isFootballLeague) {
                    GamesCountUpdateService.launch(this)
                }
                launchDashboard()
            } else {
                binding.loadingTextView.setText(R.string.startup_activity_league_error)
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.loadLeagues()
                }, 2000)
            }
        })

        registerForNotificationsIfNeeded()
    }

    private fun registerForNotificationsIfNeeded() {
        // Registration is tried only when both checks hold; any exception from ADM is caught and
        // shown as a long toast, so startup continues to the dashboard.
        if (!viewModel.isCacheValidForNotifications() && Functions.isAmazonDevice()) {
            try {
                ADM(this).startRegister()
            } catch (ex: Exception) {
                Toast.makeText(
                    this,
                    R.string.startup_activity_unable_to_received_notifications,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun launchDashboard() {
        val startActivityIntent = Intent(this, MainActivity::class.java)
        // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a
        // new one, and finish removes the splash from the back stack.
        startActivityIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(startActivityIntent)
        finish()
    }
}
