/*
 * Shows a splash screen with the version and build, then runs a two-stage load through the view
 * model: startup values first, then leagues. Each stage is retried every two seconds until it
 * succeeds. When the leagues load, it opens MainActivity and finishes itself. Alongside this, it
 * resets notification channels on Android O and later and may register with ADM.
 */
package dalvilin.sports.modules.startup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.amazon.device.messaging.ADM
import dalvilin.sports.R
import dalvilin.sports.activities.MainActivity
import dalvilin.sports.databinding.ActivityStartupBinding
import dalvilin.sports.utilities.NotificationHelper
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sportsdata.utilities.Functions
import java.util.Locale

class StartupActivity : AppCompatActivity() {

  private lateinit var binding: ActivityStartupBinding
  private val viewModel: StartupActivityViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityStartupBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // A splash background from the manifest meta-data replaces the app text image
    val dfBackground = Functions.getMetaIntValue(this, "splashFile")
    // Zero or a negative value leaves the default layout and app text image in place.
    if (dfBackground > 0) {
      binding.mainLayout.setBackgroundResource(dfBackground)
      binding.appTextImageView.visibility = View.INVISIBLE
    }
    binding.versionTextView.text = String.format(Locale.getDefault(), "version %s", SportsApplicationUtils.getAppVersion(this))
    binding.buildTextView.text = String.format(Locale.getDefault(), "build #%d", SportsApplicationUtils.getAppBuild(this))
    viewModel.loadStartupValues()
    viewModel.startupValuesLoaded.observe(this) { startupValuesLoaded: Boolean? ->
      if (startupValuesLoaded == true) {
        viewModel.loadLeagues()
      } else {
        binding.loadingTextView.setText(R.string.startup_activity_error)
        // Each failure posts one retry after 2000 ms, so retries continue as long as loads keep
        // failing.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.loadStartupValues() }, 2000)
      }
    }
    viewModel.leaguesLoaded.observe(this) { leaguesLoaded: Boolean? ->
      if (leaguesLoaded == true) {
        launchDashboard()
      } else {
        binding.loadingTextView.setText(R.string.startup_activity_league_error)
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.loadLeagues() }, 2000)
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationHelper.resetChannels(application)
    }
    registerForNotificationsIfNeeded()
  }

  private fun registerForNotificationsIfNeeded() {
    // Registration runs only on Amazon devices, and only when the cached notification state is not
    // valid.
    if (!viewModel.isCacheValidForNotifications() && Functions.isAmazonDevice()) {
      try {
        ADM(this).startRegister()
      } catch (e: Exception) {
        Toast.makeText(this, R.string.startup_activity_unable_to_received_notifications, Toast.LENGTH_LONG).show()
      }
    }
  }

  private fun launchDashboard() {
    Intent(this, MainActivity::class.java).apply {
      // An existing MainActivity is brought to the front instead of being recreated, and finish()
      // keeps the back button from returning to the splash screen.
      flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
      startActivity(this)
      finish()
    }
  }
}
