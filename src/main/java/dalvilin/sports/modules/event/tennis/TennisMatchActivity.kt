/*
 * Shows one tennis match: the match id and event id from the launching intent go to the view
 * model, and its UI state is collected while the activity is at least created. A loading state
 * shows the progress bar. A success state fills the title and a tabbed pager and rebuilds the
 * options menu. An error state shows a toast and closes the screen. The options menu reads the
 * view model's current match directly to decide whether the alert action shows and which icon it
 * uses. Tapping that action opens the notifications screen for this match.
 */
package dalvilin.sports.modules.event.tennis

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.databinding.ActivityTennisMatchBinding
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource

class TennisMatchActivity : AppCompatActivity() {

    companion object {
        /**
         * Key of a boolean extra read in onCreate; when the extra is absent the value defaults to
         * true and is later handed to the pager adapter.
         */
        const val kExtraDisplaysHeadToHeadTab = "kExtraDisplaysHeadToHeadTab"
    }

    lateinit var binding: ActivityTennisMatchBinding
    private val viewModel: TennisMatchActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTennisMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }

        // matchID
        val matchID = intent.getIntExtra("EXTRA_TENNIS_MATCH_ID", -1)
        val eventId = intent.getStringExtra("EXTRA_EVENT")
        // The match is set on the view model before the state collection below is launched.
        viewModel.setMatch(matchID, eventId)
        viewModel.displaysHeadToHeadTab = intent.getBooleanExtra(kExtraDisplaysHeadToHeadTab, true)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Mapping to the match resource and dropping repeats means changes to other
                // uiState fields do not rebuild the pager or menu.
                viewModel.uiState.map { it.match }.distinctUntilChanged().collect {
                    when(it) {
                        is Resource.Loading -> binding.progressBar.show()
                        is Resource.Success -> {
                            binding.progressBar.hide()
                            displayMatch(it.data!!)
                            // Whether the alert action shows depends on the loaded match status,
                            // so the menu is rebuilt to run onPrepareOptionsMenu with the new
                            // data.
                            invalidateOptionsMenu()
                        }
                        is Resource.Error -> {
                            binding.progressBar.hide()
                            Toast.makeText(this@TennisMatchActivity, "error loading", Toast.LENGTH_LONG).show()
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume recomputes the icon from hasAlerts, for example after
        // returning from the notifications screen.
        invalidateOptionsMenu()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_set_alerts, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val setAlertItem = menu?.findItem(R.id.actionSetAlerts)

        val gameStatus = viewModel.uiState.value.match.data?.Status
        // Only these four status codes show the alert action; any other value, including null
        // while no match has loaded, hides it.
        if (gameStatus == 1 || gameStatus == 2 || gameStatus == 4 || gameStatus == 7) {
            // display alert icon
            setAlertItem?.isVisible = true
            // set alert icon
            if (viewModel.hasAlerts()) {
                // set alert icon so user knows alert is set
                val customAlertDrawable = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_white_36)
                customAlertDrawable?.let {
                    // An orange-tinted filled bell marks a match with alerts; otherwise the
                    // outline bell below is used untinted.
                    DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.orange))
                    setAlertItem?.icon = it
                }
            } else {
                // set no alert icon so user knows to set alert
                val customAlertDrawable = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_none_white_36)
                customAlertDrawable?.let { setAlertItem?.icon = it }
            }
        } else {
            setAlertItem?.isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.actionSetAlerts -> {
                // set alerts
                val match = viewModel.uiState.value.match.data!!

                val setNotificationsIntent = Intent(this, SetNotificationsActivity::class.java)
                setNotificationsIntent.putExtra(
                    "notificationCategory",
                    SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME
                )
                // The notification category, match id and league id are passed under these string
                // keys for the notifications screen.
                setNotificationsIntent.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID!!)
                setNotificationsIntent.putExtra("leagueID", match.League_2)
                startActivity(setNotificationsIntent)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun displayMatch(match: TennisMatch) {
        binding.tvTitle.text = "${match.Player1ALastName} vs. ${match.Player2ALastName}"
        // Each successful load creates a new adapter and attaches a new mediator, with tab titles
        // taken from the adapter's tabs list by position.
        val pagerAdapter = TennisMatchPagerAdapter(this, match, viewModel.displaysHeadToHeadTab)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(pagerAdapter.tabs[position].title)
        }.attach()
    }
}
