/*
 * Shows one tennis player's screen. It reads the player id, name and league id from the launching
 * intent, writes them into the view model's state and starts loading the player's details. It then
 * sets up a toolbar and a two-tab pager. The options menu shows a bell whose icon depends on
 * whether local storage holds notifications for this player. Tapping the bell opens the
 * notification settings screen with the league id, the player category and a Player built from the
 * same state.
 */
package dalvilin.sports.modules.player.tennis

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.activities.SetNotificationsActivity
import dalvilin.sports.databinding.ActivityTennisPlayerBinding
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.SportsConstants

class TennisPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTennisPlayerBinding
    private val viewModel: ViewModel by viewModels()

    companion object {
        // Intent extra keys for the player id, player name and league id; each value is the same
        // as its constant's name.
        const val kExtraPlayerId = "kExtraPlayerId"
        const val kExtraPlayerName = "kExtraPlayerName"
        const val kExtraLeagueId = "kExtraLeagueId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTennisPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val playerId = intent.getIntExtra(kExtraPlayerId, 0)
        val playerName = intent.getStringExtra(kExtraPlayerName)

        // These assignments change the fields of the UiState object the flow already holds,
        // without emitting a new value. They must run before loadPlayerDetails, which reads
        // playerId from that same object. A missing int extra becomes 0 and a missing name becomes
        // null.
        viewModel.uiState.value.leagueId = intent.getIntExtra(kExtraLeagueId,0)
        viewModel.uiState.value.playerId = playerId
        viewModel.uiState.value.playerName = playerName
        viewModel.loadPlayerDetails()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = playerName

        // The pager adapter is handed the same playerId that was read from the intent.
        binding.viewPager.adapter = PagerAdapter(this,playerId)
        binding.viewPager.isUserInputEnabled = false // disable swipe, won't mess w/ content swipe abilities
        // Position 0 is labelled Player Bio, and every other position is labelled Match History.
        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position == 0) {
                tab.text = "Player Bio"
            } else {
                tab.text = "Match History"
            }
        }
        tabLayoutMediator.attach()

    }

    /**
     * Up navigation only finishes this activity, returning to whatever screen is below it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // Adds the notification bell button; lets the user set alerts for this player
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_set_alerts, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(R.id.actionSetAlerts)
        // The result depends on playerId having been written into the state in onCreate.
        if (viewModel.hasNotifications()) {
            // Will light up notification bell to orange
            val icon = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_white_36)
            if (icon != null) {
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(this, R.color.orange)
                )
                menuItem?.icon = icon
            }
        } else {
            // Will set notification bell to clear
            val icon = ContextCompat.getDrawable(this, R.drawable.baseline_notifications_none_white_36)
            if (icon != null) {
                menuItem?.icon = icon
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returning from the notification settings screen lands here, so the bell is redrawn to match
     * any alerts changed there.
     */
    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu() // Will re-call onCreate menu function
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionSetAlerts) {
            // The settings screen gets its extras under these literal keys, not under the
            // constants declared in this class.
            val intent = Intent(this, SetNotificationsActivity::class.java)
            intent.putExtra("leagueID", viewModel.uiState.value.leagueId)
            intent.putExtra("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_PLAYER)
            val player = Player()
            player.playerId = viewModel.uiState.value.playerId
            player.playerName = viewModel.uiState.value.playerName
            intent.putExtra("kExtraPlayer",player)
            startActivity(intent)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
