/*
 * Shows one team's page as a set of swipeable tabs under a toolbar with favorite and alert
 * actions. onCreate reads the league, team id and team name from the launching intent and passes
 * them through a factory into TeamPageViewModel; the view model then supplies the title, the team
 * id for the pager and the saved tab. The current tab is written back to the view model in onStop
 * and restored on the next onCreate. Menu icons are recomputed from view model state whenever
 * invalidateOptionsMenu is called, which happens after a favorite toggle succeeds and after
 * returning from the alerts screen.
 */
package dalvilin.sports.modules.team

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.databinding.ActivityTeamBinding
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.data.Team

class TeamActivity : AppCompatActivity() {
    companion object {
        /**
         * Identifies the alerts screen's result in onActivityResult so that returning from it
         * refreshes the menu icons.
         */
        private const val requestCodeSetAlerts = 1
    }

    private lateinit var binding: ActivityTeamBinding
    private lateinit var viewModel: TeamPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var leagueId = intent.getIntExtra("leagueID", -1)
        // An absent or non-positive league extra falls back to the app's current league; for
        // example, with no extra the value is -1, so SportsApplication.getLeague().LeagueID is
        // used.
        if (leagueId <= 0) {
            leagueId = SportsApplication.getLeague().LeagueID
        }
        // A missing teamID extra becomes 0 and a missing teamName becomes an empty string; the
        // factory is only used when no view model exists yet for this activity.
        val factory = TeamPageViewModelFactory(application, leagueId, intent.getIntExtra("teamID", 0), intent.getStringExtra("teamName") ?: "")
        viewModel = ViewModelProvider(this, factory)[TeamPageViewModel::class.java]
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title can only be set after setSupportActionBar, since supportActionBar is null
        // before that call.
        supportActionBar?.title = viewModel.teamName

        val teamId = viewModel.teamId
        val pagerAdapter = TeamPagerAdapter(this, leagueId, teamId)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(pagerAdapter.getTitleFor(position))
        }.attach()

        val defaultTeamTab = viewModel.defaultTeamTab
        // Ignores a saved tab outside 0 until itemCount - 1, such as -1 or an index from a larger
        // tab set, and leaves the pager on its current page; false jumps to the tab without a
        // scroll animation.
        if (viewModel.defaultTeamTab >= 0 && viewModel.defaultTeamTab < pagerAdapter.itemCount) {
            binding.viewPager.setCurrentItem(defaultTeamTab, false)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar up arrow behave the same as the back button.
        onBackPressed()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_team, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val mnuFavorite = menu?.findItem(R.id.actionFavorite)
        // Favorite uses a filled star tinted orange and non-favorite uses an outlined star tinted
        // white; if a drawable fails to load, the icon keeps its previous look.
        if (viewModel.isFavorite) {
            val favoriteDrawable = ContextCompat.getDrawable(this, R.drawable.ic_star_white_36dp)
            if (favoriteDrawable != null) {
                favoriteDrawable.let {
                    DrawableCompat.setTint(
                        it,
                        ContextCompat.getColor(
                            this,
                            R.color.orange
                        )
                    )
                }
                mnuFavorite?.icon = favoriteDrawable
            }
        }
        else {
            val favoriteDrawable = ContextCompat.getDrawable(this, R.drawable.ic_star_border_white_36dp)
            if (favoriteDrawable != null) {
                DrawableCompat.setTint(favoriteDrawable, ContextCompat.getColor(this, R.color.white))
                mnuFavorite?.icon = favoriteDrawable
            }
        }

        val mnuSetAlerts = menu?.findItem(R.id.actionSetAlerts)
        if (viewModel.hasAlerts()) {
            val alertDrawable = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_white_36)
            if (alertDrawable != null) {
                DrawableCompat.setTint(alertDrawable, ContextCompat.getColor(this, R.color.orange))
                mnuSetAlerts?.icon = alertDrawable
            }
        } else {
            // Unlike the other three icons, the no-alerts icon is not tinted.
            val alertDrawable = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_none_white_36)
            if (alertDrawable != null) {
                mnuSetAlerts?.icon = alertDrawable
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionFavorite) {
            // toggleFavorite returns an observable result, and the menu is rebuilt only when that
            // result is true; each tap registers a new observer tied to this activity's lifecycle.
            viewModel.toggleFavorite().observe(this) {
                if (it == true) {
                    invalidateOptionsMenu()
                }
            }
            return true
        } else if (item.itemId == R.id.actionSetAlerts) {
            // Only the id and name are filled in on the Team passed to the alerts screen, together
            // with the league and the team notification category.
            val team = Team()
            team.TeamID = viewModel.teamId
            team.TeamName = viewModel.teamName
            val intent = Intent(this, SetNotificationsActivity::class.java)
            intent.putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM)
            intent.putExtra("EXTRA_TEAM", team)
            intent.putExtra("leagueID", viewModel.leagueId)

            startActivityForResult(intent, requestCodeSetAlerts)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Saves the visible tab so that a later onCreate can reopen the team page on the same tab.
        viewModel.setDefaultTeamTab(binding.viewPager.currentItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code from the alerts screen triggers a menu refresh, since the team's alerts
        // may have changed; other request codes go to the default handling.
        if (requestCode == requestCodeSetAlerts) {
            invalidateOptionsMenu()
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
