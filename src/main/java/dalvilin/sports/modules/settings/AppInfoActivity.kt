/*
 * Builds the app-info screen: it fills a version line and wires four click handlers, each of which
 * hands an ACTION_VIEW intent to whatever app can open the URI. The contact link draws on string
 * resources, app metadata and local storage. The store link tries the market scheme first and
 * falls back to a web page.
 */
package dalvilin.sports.modules.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityAppInfoBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sportsdata.utilities.Functions
import java.util.Locale

class AppInfoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppInfoBinding

    /*******************************************
     * onCreate
     ******************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The device locale formats the build number, so for version "2.1" and build 37 this gives
        // "version 2.1 (37)" followed by the fixed notice.
        val s = String.format(Locale.getDefault(), "version %s (%d)    © Acme Studio Co.",
                SportsApplicationUtils.getAppVersion(this), SportsApplicationUtils.getAppBuild(this))
        binding.tvVersionInfo.text = s

        binding.btnContactUs.setOnClickListener {
            // The template takes three arguments in this order: contact address, the "leagueName"
            // metadata value and the stored user UID. The result is parsed and viewed as a URI.
            val emailURI = String.format(getString(R.string.settings_activity_send_email),
                    getString(R.string.contactAddress), Functions.getMetaStringValue(this, "leagueName"), LocalStorage.from(this).getUserUID())
            val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(emailURI))
            startActivity(emailIntent)
        }

        binding.btnRateApp.setOnClickListener {
            // If no activity handles the market: URI, the catch below retries with the web store
            // page, which is started without these flags.
            val uri = Uri.parse("market://details?id=" + packageName)
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            // These flags open the store in its own document task and keep it out of history.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)))
            }
        }

        binding.btnFollowUs.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.twitterURL))))
        }

        binding.tvYoutubeTerms.setOnClickListener {
            // The label's displayed text is itself the URI, so it must show a complete address.
            val termsUri = Uri.parse(binding.tvYoutubeTerms.text.toString())
            startActivity(Intent(Intent.ACTION_VIEW, termsUri))
        }
    }

    /*******************************************
     * onSupportNavigateUp
     ******************************************/
    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks Up as handled after finishing, instead of navigating to a declared
        // parent.
        finish()
        return true
    }

}
