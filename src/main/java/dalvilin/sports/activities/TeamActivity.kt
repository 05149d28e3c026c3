/*
 * Shows one team's pages in tabs over a view pager, with favourite and alert actions in the
 * toolbar. League, team id and name come from intent extras and go through
 * TeamPageViewModelFactory into TeamPageViewModel, which then supplies the name, favourite state,
 * alerts state and last selected tab. onStop saves the current page into defaultTeamTab, and
 * onCreate restores it when it is in range. Toolbar icons are redrawn through
 * invalidateOptionsMenu after a favourite toggle reports true or when the alerts screen returns.
 */
package dalvilin.sports.activities

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.adapter.TeamPagerAdapter
import dalvilin.sports.databinding.ActivityTeamBinding
import dalvilin.sports.viewmodels.TeamPageViewModel
import dalvilin.sports.viewmodels.TeamPageViewModelFactory
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.data.Team

class TeamActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTeamBinding
    private lateinit var viewModel: TeamPageViewModel

    companion object {
        /**
         * Marks the SetNotificationsActivity launch so onActivityResult can tell its result apart
         * from others.
         */
        private const val requestCodeSetAlerts = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set up binding reference
        binding = ActivityTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra yields -1, and any value of 0 or below falls back to the application's
        // current league; for example, no extra gives -1 and then that league's LeagueID.
        var leagueID = intent.getIntExtra("leagueID", -1)
        if (leagueID <= 0) {
            leagueID = SportsApplication.getLeague().LeagueID
        }
        val application: Application = application
        // A missing teamID becomes 0 and a missing teamName becomes an empty string; the title and
        // pager then read the id and name back from the view model, not from these locals.
        val teamID = intent.getIntExtra("teamID", 0)
        val teamName = intent.getStringExtra("teamName") ?: ""
        val viewModelFactory = TeamPageViewModelFactory(
            application,
            leagueID,
            teamID,
            teamName
        )
        // The provider returns the same view model across configuration changes, which is what
        // lets defaultTeamTab saved in onStop survive a rotation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            TeamPageViewModel::class.java
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = viewModel.teamName

        val adapter =
            TeamPagerAdapter(this, leagueID, viewModel.teamId, viewModel.teamName)
        binding.viewPager.adapter = adapter
        // Swiping is turned off, so pages change only by tapping tabs.
        binding.viewPager.isUserInputEnabled = false
        // attach links tab selection to the pager; each tab's text comes from the adapter for that
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
            tab.text = adapter.getTitleFor(position)
        }).attach()
        val defaultTeamTab = viewModel.defaultTeamTab
        // The saved tab is applied only when it lies in 0 to itemCount-1; with three pages, a
        // saved value of 3 is ignored. Passing false jumps without a scroll animation.
        if (viewModel.defaultTeamTab >= 0) {
            if (viewModel.defaultTeamTab < adapter.itemCount)
                binding.viewPager.setCurrentItem(defaultTeamTab, false)
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_team, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs after each invalidateOptionsMenu: a favourite gets an orange filled star, otherwise a
     * white outline star; active alerts get an orange filled bell, otherwise an untinted outline
     * bell.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // favorite setting
        val favoriteMenuItem = menu?.findItem(R.id.actionFavorite);
        if (viewModel.isFavorite) {
            val starIcon = ContextCompat.getDrawable(this, R.drawable.ic_star_white_36dp)
            starIcon?.let {
                DrawableCompat.setTint(starIcon, ContextCompat.getColor(this, R.color.orange));
                favoriteMenuItem?.setIcon(starIcon)
            }
        } else {
            val starIcon = ContextCompat.getDrawable(this, R.drawable.ic_star_border_white_36dp)
            starIcon?.let {
                DrawableCompat.setTint(starIcon, ContextCompat.getColor(this, R.color.white));
                favoriteMenuItem?.setIcon(starIcon)
            }
        }

        // alerts notification setting
        val alertsMenuItem = menu?.findItem(R.id.actionSetAlerts);
        if (viewModel.hasAlerts()) {
            val alertsIcon = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_white_36)
            alertsIcon?.let {
                DrawableCompat.setTint(alertsIcon, ContextCompat.getColor(this, R.color.orange));
                alertsMenuItem?.setIcon(alertsIcon)
            }
        } else {
            val alertsIcon = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_none_white_36)
            alertsIcon?.let {
                alertsMenuItem?.setIcon(alertsIcon)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionFavorite) {

            // toggleFavorite returns LiveData; only a true result redraws the menu, so the star
            // changes only after the toggle succeeds.
            viewModel.toggleFavorite().observe(this, {
                if (it == true) {
                    invalidateOptionsMenu()
                }
            })
            return true
        } else if (item.itemId == R.id.actionSetAlerts) {
            // Only the id and name are set on the Team passed to the notifications screen.
            val selectedTeam = Team()
            selectedTeam.TeamID = viewModel.teamId
            selectedTeam.TeamName = viewModel.teamName

            val intent = Intent(this, SetNotificationsActivity::class.java)
            // The team category tells the notifications screen which kind of alerts the passed
            // team extra belongs to.
            intent.putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
            intent.putExtra("EXTRA_TEAM", selectedTeam)
            startActivityForResult(intent, requestCodeSetAlerts)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()

        // The page is saved on stop so that returning to the screen or recreating it opens the
        // same tab.
        viewModel.defaultTeamTab = binding.viewPager.currentItem
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is ignored, so the alert icon is refreshed even when the notifications
        // screen is cancelled.
        if (requestCode == requestCodeSetAlerts) {
            invalidateOptionsMenu()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
