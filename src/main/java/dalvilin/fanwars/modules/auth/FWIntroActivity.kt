/*
 * Runs the sign-in and sign-up flow. It inflates the layout, makes the toolbar the action bar and
 * ties it to the controller of the nav host fragment. On each destination change the bar is hidden
 * on the intro page and shown on every other page. On the login page the bar's title depends on
 * the new-user flag in the activity-scoped view model, which IntroFragment sets before it
 * navigates.
 */
package dalvilin.fanwars.modules.auth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.ActivityFwIntroBinding

class FWIntroActivity : AppCompatActivity() {

    lateinit var firebaseAuth: FirebaseAuth

    private val viewModel: ViewModel by viewModels()

    private lateinit var binding: ActivityFwIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFwIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAuth = Firebase.auth

        setSupportActionBar(binding.toolbar)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        // An empty top-level set means no destination counts as top-level, so the toolbar never
        // hides Up as if a page were a root. When navigation can't go up, the fallback calls
        // onSupportNavigateUp.
        val appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(this::onSupportNavigateUp)
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.introFragment) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }

            if (destination.id == R.id.loginFragment) {

                // The flag is read when the destination changes, so it must already be set when
                // navigate is called.
                if (viewModel.isNewUser()) {
                    supportActionBar?.setTitle(R.string.sign_up)
                } else {
                    supportActionBar?.setTitle(R.string.sign_in)
                }
            }
        }
    }
}
