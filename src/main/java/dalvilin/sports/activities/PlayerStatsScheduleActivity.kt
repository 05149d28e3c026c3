/*
 * Opens the player's game log page in a JavaScript-enabled WebView, with the player's name as the
 * title. The Player arrives as a parcelable and the league id as an int. The league's stats season
 * is looked up among the stored leagues and, together with the theme string, completes the URL.
 * Without a player the screen closes right after the view setup. The WebView becomes visible only
 * once a page finishes loading.
 */
package dalvilin.sports.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.Player

/**
 * A player's game-by-game stats over the season (the "game stats" button of the player card): the player's game
 * log page of the web site, for the league's stats season.
 * Extras: "playerID" (the Player, parcelable) and "leagueID".
 */
class PlayerStatsScheduleActivity : AppCompatActivity() {

    companion object {
        private const val kGameLogUrlPattern = "%s/PlayerGameLog.aspx?leagueID=%d&playerID=%d&platform=Android&season=%s"
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_stats_schedule)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Null when there is no Player extra. Such a screen shows the generic title and then
        // closes below.
        val player = IntentCompat.getParcelableExtra(intent, "playerID", Player::class.java)
        val leagueId = intent.getIntExtra("leagueID", 0)
        // Name fallback order: first and last name, then the last name alone, then playerName.
        title = when {
            player == null -> getString(R.string.player_stats_schedule_title)
            player.firstName != null -> "${player.firstName} ${player.lastName}"
            player.lastName != null -> player.lastName
            else -> player.playerName
        }

        val progressBar: CircularProgressIndicator = findViewById(R.id.progressBar)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.setBackgroundColor(SportsUIUtils.getAttributeColor(this, R.attr.backgroundColor))
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.hide()
                webView.visibility = View.VISIBLE
            }
        }

        // No player means no page. The screen closes without loading anything.
        if (player == null) {
            finish()
            return
        }
        val league = SportsApplicationUtils.getLeagueById(LocalStorage.from(this).leagues, leagueId)
        val url = String.format(
            Locale.US, kGameLogUrlPattern, getString(R.string.webBaseURL), leagueId, player.playerId, league?.StatsSeason ?: ""
        ) + SportsUIUtils.buildStringForTheme(this)
        progressBar.show()
        webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Guarded so that destroy is skipped if onCreate ended before webView was assigned.
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
