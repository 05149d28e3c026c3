/*
 * Hosts the team selection navigation graph under a toolbar and owns the ViewModel its fragments
 * share. It loads the user's current team from the launching intent under kExtraUserTeam, and that
 * same key carries the updated team back in the result.
 */
package dalvilin.fanwars.modules.selectteam

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.fragment.NavHostFragment

import dalvilin.fanwars.R
import dalvilin.fanwars.databinding.ActivityFwSelectTeamBinding

class FWSelectTeamActivity : AppCompatActivity() {
    companion object {
        const val kExtraUserTeam: String = "kExtraUserTeam"
    }

    private lateinit var binding: ActivityFwSelectTeamBinding
    private val viewModel: ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFwSelectTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        viewModel.userTeam = intent.getParcelableExtra(kExtraUserTeam)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        // With no top-level destinations, every screen shows an up arrow. When the nav controller
        // cannot go back, the fallback calls onSupportNavigateUp, which finishes the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener{ onSupportNavigateUp() }
            .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
