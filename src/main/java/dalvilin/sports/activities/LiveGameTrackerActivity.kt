/*
 * Builds the game tracker URL and loads it in a JavaScript-enabled WebView. The URL carries the
 * web base URL, the manifest appID, the current league, the game id, the stored update interval, a
 * theme string and the screen width in dp. The WebView is made visible, and the progress indicator
 * hidden, only when a page finishes loading. The WebView's pause, resume and destroy follow the
 * activity's own lifecycle calls.
 */
package dalvilin.sports.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.utilities.Functions

/**
 * The live game tracker of a basketball or hockey game (opened from the game details "game tracker" box): the
 * game's live page with its plays, refreshed by the page at the app's update interval.
 * Extras: "gameID", and the teams' abbreviations "awayTeamName" / "homeTeamName" for the title.
 */
class LiveGameTrackerActivity : AppCompatActivity() {

    companion object {
        /**
         * The %d fields take the league id, game id, update interval and width. The %s right after
         * updateInterval takes the string from buildStringForTheme, which is inserted as it is.
         */
        private const val kTrackerUrlPattern =
            "%s/GameDetailsNew.aspx?platform=android&appID=%s&leagueID=%d&gameID=%d&displayAd=0&displayAdPlaceholder=0&updateInterval=%d%s&showPlays=1&useCallback=1&width=%d"
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_game_tracker)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val awayTeam = intent.getStringExtra("awayTeamName")
        val homeTeam = intent.getStringExtra("homeTeamName")
        // The "away @ home" title needs both abbreviations. If either one is missing, the generic
        // title is used.
        title = if (awayTeam != null && homeTeam != null) "$awayTeam @ $homeTeam" else getString(R.string.live_game_tracker)

        val progressBar: CircularProgressIndicator = findViewById(R.id.progressBar)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // Paints the theme's background colour while the page is still loading.
        webView.setBackgroundColor(SportsUIUtils.getAttributeColor(this, R.attr.backgroundColor))
        webView.webViewClient = object : WebViewClient() {
            // Runs after every finished page load, so the indicator is also hidden after any later
            // navigation.
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.hide()
                webView.visibility = View.VISIBLE
            }
        }

        val gameId = intent.getIntExtra("gameID", 0)
        val metrics = resources.displayMetrics
        // Locale.US keeps the %d values in ASCII digits whatever the device locale is.
        val url = String.format(
            Locale.US, kTrackerUrlPattern,
            getString(R.string.webBaseURL),
            Functions.getMetaStringValue(this, "appID"),
            SportsApplication.getLeague()?.LeagueID ?: 0,
            gameId,
            LocalStorage.from(this).updateInterval,
            SportsUIUtils.buildStringForTheme(this),
            maxOf((metrics.widthPixels / metrics.density).toInt(), 1)
        )
        progressBar.show()
        webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // Resumes the processing that onPause suspended.
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the WebView. It must not be used after this call.
        webView.destroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
