/*
 * Hosts a Navigation-component screen of inside edge reasons, configured from the extras that
 * getNewIntent writes: a JSON game and league, a week and a date in epoch milliseconds. onCreate
 * decodes these into InsideEdgeReasonsViewModel. It then picks the game graph when a game was
 * decoded and the general graph otherwise. The toolbar follows the view model's page title, and
 * every destination change invalidates the menu so the done item shows only on the graph's start
 * destination.
 */
package dalvilin.sports.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityInsideEdgeReasonsTeamsBinding
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.JSONObjectCreator
import org.joda.time.DateTime

class InsideEdgeReasonsTeamsActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityInsideEdgeReasonsTeamsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInsideEdgeReasonsTeamsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Init viewModel and observe pageTitle changes.
        val viewModel = ViewModelProvider(this).get(InsideEdgeReasonsViewModel::class.java)
        // Either JSON extra is absent when getNewIntent was given null for it, and whether game
        // ends up null decides which graph is loaded below.
        viewModel.game = JSONObjectCreator.createObject(intent.getStringExtra(kExtraGame), Game::class.java)
        viewModel.league = JSONObjectCreator.createObject(intent.getStringExtra(kExtraLeague), League::class.java)
        // Missing extras fall back to week 0 and a date at epoch millisecond 0, so a caller
        // passing null gets these values rather than null.
        viewModel.week = intent.getIntExtra(kExtraWeek, 0)
        viewModel.date = DateTime(intent.getLongExtra(kExtraDate, 0))

        // LiveData delivers only once the activity is at least started, so this observer cannot
        // fire before setSupportActionBar below installs the toolbar.
        viewModel.pageTitle.observe(this) { supportActionBar?.title = it }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24)

        // Get the NavController.
        val navHostFrag = findNavController(R.id.nav_host_fragment)

        // Set the graph depending on the viewModel.
        if (viewModel.game != null) {
            navHostFrag.setGraph(R.navigation.nav_graph_inside_edge_reasons_game)
        } else {
            navHostFrag.setGraph(R.navigation.nav_graph_inside_edge_reasons)
        }

        // Get the navigation graph, setup AppBarConfiguration with it including a fallback nav up handler,
        // and then connect the Toolbar (as the ActionBar) to the NavController for navigation.
        val navGraph = navHostFrag.graph
        // Built from the graph, the configuration treats its start destination as top level, so no
        // Up arrow shows there; the fallback listener returns false when navigateUp has nowhere to
        // go.
        appBarConfiguration = AppBarConfiguration.Builder(navGraph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }.build()

        binding.toolbar.setupWithNavController(navHostFrag, appBarConfiguration)

        // Refresh the options menu so the done item's visibility follows the current destination.
        navHostFrag.addOnDestinationChangedListener { _, _, _ -> invalidateOptionsMenu() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_single_done, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The done item is only visible while the current destination is the start destination
        // of the navigation graph.
        val navHostFrag = findNavController(R.id.nav_host_fragment)

        val menuItemDone = menu?.findItem(R.id.menu_done)
        menuItemDone?.let { menuItem ->
            val startDest = navHostFrag.graph.startDestinationId
            val curDest = navHostFrag.currentDestination?.id

            // Example: on the start destination both ids match and done is visible; after
            // navigating to another destination they differ and done hides. A null current
            // destination also hides it.
            menuItem.isVisible = curDest != null && startDest == curDest
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_done -> {
                // Done closes the whole activity, whatever is on the navigation back stack.
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val kExtraDate = "kExtraDate"
        private const val kExtraGame = "kExtraGame"
        private const val kExtraLeague = "kExtraLeague"
        private const val kExtraWeek = "kExtraWeek"

        /**
         * Only non-null arguments are written, so onCreate must cope with missing extras; the
         * literal keys equal the kExtra constants above.
         */
        fun getNewIntent(activity: Activity, league: League?, date: DateTime?, week: Int?, game: Game?): Intent {
            val intent = Intent(activity, InsideEdgeReasonsTeamsActivity::class.java)
            if (league != null) {
                intent.putExtra("kExtraLeague", JSONObjectCreator.createJson(league))
            }
            if (date != null) {
                intent.putExtra("kExtraDate", date.getMillis())
            }
            if (week != null) {
                intent.putExtra("kExtraWeek", week)
            }
            if (game != null) {
                intent.putExtra("kExtraGame", JSONObjectCreator.createJson(game))
            }

            return intent
        }
    }
}
