/*
 * Shows the line-movement history for one game or tennis match by loading a server-rendered page
 * into a WebView. The companion start method packs the league id, line type and event JSON into
 * the intent. onCreate copies these into the view model, sets the tabs and column headers by
 * sport, and loads the page. Each tab selection rebuilds the URL and reloads it. While a page
 * loads, a progress bar replaces the WebView until onPageFinished.
 */
package dalvilin.sports.modules.line

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import dalvilin.sports.R
import dalvilin.sports.databinding.ActivityLineHistoryBinding
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.extensions.toPixel
import dalvilin.sportslib.utils.UIUtils

class LineHistoryActivity : AppCompatActivity() {

    /**
     * Holds the league id, line type and event that onCreate, the tab listener and getLineHistory
     * all read.
     */
    private val viewModel: ViewModel by viewModels()

    // region properties
    private lateinit var binding: ActivityLineHistoryBinding
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLineHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives 0 for both values.
        viewModel.leagueId = intent.getIntExtra(kExtraLeagueId, 0)
        viewModel.lineType = intent.getIntExtra(kExtraLineType, 0)
        // The id extras only mark which type to parse; the event itself always comes from the
        // kExtraEvent JSON. With neither extra present, event keeps the view model's own value.
        if (intent.hasExtra(kExtraGameID)) {
            viewModel.event = Game.fromJson(intent.getStringExtra(kExtraEvent))
        } else if (intent.hasExtra(kExtraTennisMatchID)) {
            viewModel.event = TennisMatch.fromJson(intent.getStringExtra(kExtraEvent))
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.line_moves_spread))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.line_moves_money))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.line_moves_over_under))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Spread and money tabs label the columns away then home, and the over/under tab
            // labels them Over and Under. For tennis the headers stay as set in onCreate, and only
            // the reload runs.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val game = viewModel.event as? Game
                if (game != null) {
                    when (tab.position) {
                        0, 1 -> {
                            binding.tvTeam1Header.setText(game.AwayTeamAbbrev)
                            binding.tvTeam2Header.setText(game.HomeTeamAbbrev)
                        }
                        else -> {
                            binding.tvTeam1Header.setText(R.string.line_moves_over)
                            binding.tvTeam2Header.setText(R.string.line_moves_under)
                        }
                    }
                }
                // Reloads with the new tab as lineSubType.
                getLineHistory()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // This must run before the select calls below, because they fire onTabSelected, which
        // builds a URL from lineType.
        if (viewModel.lineType == 0) viewModel.lineType = 1

        val game = viewModel.event as? Game
        if (game != null) {
            if (League.sportIDFromID(viewModel.leagueId) == 5) {
                // Only the money line is shown, with an extra draw column
                binding.tabLayout.getTabAt(1)?.select()
                binding.tabLayout.visibility = View.GONE
                // Unlike the other game sports, the home team goes in the first column here.
                binding.tvTeam1Header.setText(game.HomeTeamAbbrev)
                binding.tvTeam2Header.setText(game.AwayTeamAbbrev)
                binding.tvDrawHeader.visibility = View.VISIBLE
                binding.tvTeam1Header.layoutParams = binding.tvTeam1Header.layoutParams.apply {
                    // Narrows both team columns to 72 dp, converted to pixels, so the draw column
                    // fits.
                    width = 72f.toPixel().toInt()
                }
                binding.tvTeam2Header.layoutParams = binding.tvTeam2Header.layoutParams.apply {
                    width = 72f.toPixel().toInt()
                }
            } else {
                binding.tvTeam1Header.setText(game.AwayTeamAbbrev)
                binding.tvTeam2Header.setText(game.HomeTeamAbbrev)
                // Leagues 1 and 6 open on the money tab, and every other game opens on spread.
                if (viewModel.leagueId == 1 || viewModel.leagueId == 6) {
                    binding.tabLayout.getTabAt(1)?.select()
                } else {
                    binding.tabLayout.getTabAt(0)?.select()
                }
            }
        } else {
            val match = viewModel.event as? TennisMatch
            if (match != null) {
                // Tennis is fixed to the money tab, and the tab bar is hidden.
                binding.tabLayout.getTabAt(1)?.select()
                binding.tabLayout.visibility = View.GONE

                // Headers are initials, e.g. first name "Ann" and last name "Lee" give "AL". A
                // null first name leaves only "L". The last name must be non-empty for [0].
                if (match.Player1AFirstName != null) {
                    binding.tvTeam1Header.text = String.format("%s%s", match.Player1AFirstName[0], match.Player1ALastName[0])
                } else {
                    binding.tvTeam1Header.text = "${match.Player1ALastName[0]}"
                }

                if (match.Player2AFirstName != null) {
                    binding.tvTeam2Header.text = String.format("%s%s", match.Player2AFirstName[0], match.Player2ALastName[0])
                } else {
                    binding.tvTeam2Header.text = "${match.Player2ALastName[0]}"
                }
            }
        }

        // Line type 3 adds a second-half heading above the history.
        if (viewModel.lineType == 3) {
            binding.tvLineTypeHeader.visibility = View.VISIBLE
            binding.tvLineTypeHeader.setText(R.string.line_moves_header_second_half)
        }

        binding.webView.setBackgroundColor(UIUtils.getAttributeColor(this, R.attr.backgroundColor))
        binding.webView.webViewClient = object : WebViewClient() {
            // Reveals the WebView that getLineHistory hid before loading.
            override fun onPageFinished(view: WebView, url: String) {
                binding.webView.visibility = View.VISIBLE
                binding.progressBar.hide()
            }
        }
        getLineHistory()
    }
    // endregion

    // region overrides
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
    // endregion

    // region methods
    private fun getLineHistory() {
        // The event id is the game's GameID as Int, or the match's MatchID, or 0 when event is
        // neither type.
        val eventID = if (viewModel.event is Game) {
            (viewModel.event as Game).GameID.toInt()
        } else if (viewModel.event is TennisMatch) {
            (viewModel.event as TennisMatch).MatchID
        } else {
            0
        }

        val tz = TimeZone.getDefault()
        // lineSubType is the tab position plus one, so 1 to 3. timeZoneOffset is in minutes and
        // includes daylight saving at the current moment, e.g. UTC-5 gives -18000000 ms / 60 /
        // 1000 = -300. timeZone sends the long standard-time name, because the first argument is
        // false.
        val url = getString(R.string.webBaseURL) +
                "/LineHistory.aspx?leagueID=" + viewModel.leagueId +
                "&eventId=" + eventID +
                "&lineType=" + viewModel.lineType +
                "&lineSubType=" + (binding.tabLayout.selectedTabPosition + 1) +
                "&platform=android&timeZone=" + tz.getDisplayName(false, TimeZone.LONG, Locale.getDefault()) +
                "&timeZoneOffset=" + tz.getOffset(Date().time) / 60 / 1000 +
                "&displayAd=0" +
                SportsUIUtils.buildStringForTheme(this) +
                "&oddsFormat=" + LocalStorage.from(this).oddsFormat

        // Hides the previous page until onPageFinished reveals the new one.
        binding.progressBar.show()
        binding.webView.visibility = View.INVISIBLE
        binding.webView.loadUrl(url)
    }
    // endregion

    companion object {

        private const val kExtraLeagueId = "kExtraLeagueId"
        private const val kExtraGameID = "kExtraGameID"
        private const val kExtraTennisMatchID = "kExtraTennisMatchID"
        private const val kExtraLineType = "kExtraLineType"
        private const val kExtraEvent = "kExtraEvent"

        /**
         * Only Game and TennisMatch get an id extra. Any other Event gets just the JSON, so
         * onCreate leaves the view model's event unchanged and the URL uses eventId 0.
         */
        fun start(context: Context, leagueId: Int, lineType: Int, event: Event) {
            val intent = Intent(context, LineHistoryActivity::class.java).apply {
                putExtra(kExtraLeagueId, leagueId)
                putExtra(kExtraLineType, lineType)
                if (event is Game) {
                    putExtra(kExtraGameID, event.GameID.toInt())
                } else if (event is TennisMatch) {
                    putExtra(kExtraTennisMatchID, event.MatchID)
                }
                putExtra(kExtraEvent, event.toJson())
            }
            context.startActivity(intent)
        }
    }
}
