/*
 * Keeps one game in GameActivityViewModel.game as a Resource and reacts to its states: the first
 * Loading shows a spinner, Success rebuilds the title, the tab pager and the menu, and Error
 * either closes the screen or leaves the next reload to scheduleRefresh. While the activity is
 * resumed and the game has status 2 or 4, a main-thread Handler reloads it every update interval,
 * and each successful load schedules the next one through displayGame. The chosen tab and the tab
 * count are saved in the view model so that the next game with as many tabs opens on the same tab.
 * GameTabsAdapter decides which tabs a game gets and creates their fragments, some of them by
 * class name with fallbacks.
 */
package dalvilin.sports.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dalvilin.sports.R
import dalvilin.sports.adapter.SubTabItem
import dalvilin.sports.fragments.BaseballInGameDetailsFragment
import dalvilin.sports.fragments.BaseballPostGameDetailsFragment
import dalvilin.sports.fragments.BasketballGameDetailsFragment
import dalvilin.sports.fragments.FootballGameDetailsFragment
import dalvilin.sports.fragments.BasketballTeamStatsFragment
import dalvilin.sports.fragments.FootballTeamStatsFragment
import dalvilin.sports.fragments.GameDetailsTennisFragment
import dalvilin.sports.fragments.GameStatsFragment
import dalvilin.sports.fragments.HockeyGameDetailsFragment
import dalvilin.sports.fragments.MatchEventsFragment
import dalvilin.sports.fragments.MatchLineupsFragment
import dalvilin.sports.fragments.MatchStatsFragment
import dalvilin.sports.fragments.VideoListFragment
import dalvilin.sports.modules.event.game.plays.GamePlaysFragment
import dalvilin.sports.modules.event.tennis.TennisMatchActivity
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The game screen. Started with the extra "gameID" (and, from the games lists, "EXTRA_EVENT": the game as JSON, shown
 * right away), it loads the game into GameActivityViewModel, which its tabs share: the game details of the game's
 * sport and state (pre-game, live, final), then the tabs the game has once it started.
 * Started with "EXTRA_TENNIS_MATCH_ID" (and "EXTRA_EVENT", the match), it hands the match to the tennis match screen,
 * TennisMatchActivity, with the same extras.
 */
class GameActivity : AppCompatActivity() {

    /**
     * Retained across configuration changes, so after a rotation the stored game is delivered
     * again and the check before the first load skips a new request.
     */
    private val viewModel: GameActivityViewModel by viewModels()

    private lateinit var toolbar: Toolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var progressBar: CircularProgressIndicator

    private var tabsAdapter: GameTabsAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Starts from the "gameID" extra and is replaced by the ID of every game displayed;
     * refreshRunnable reads it when it runs, not when it was created.
     */
    private var gameId: Int = -1

    private var tennisMatchRequest: Call<TennisMatch>? = null

    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is posted and removed, so removeCallbacks in scheduleRefresh and
     * onPause clears any pending reload.
     */
    private val refreshRunnable = Runnable { viewModel.loadGame(gameId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        toolbar = findViewById(R.id.toolbar)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        progressBar = findViewById(R.id.progressBar)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }

        // Read once, at creation; a later change to the setting takes effect the next time the
        // screen is created.
        if (viewModel.keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // the tab last chosen is opened again for the next game with as many tabs
                val count = tabsAdapter?.itemCount ?: return
                // The callback is registered before any adapter is set; with none, nothing is
                // saved.
                viewModel.defaultTab = position
                viewModel.tabCount = count
            }
        })

        gameId = intent.getIntExtra("gameID", -1)
        val eventJson = intent.getStringExtra("EXTRA_EVENT")
        val tennisMatchId = intent.getIntExtra("EXTRA_TENNIS_MATCH_ID", -1)
        if (gameId <= 0 && tennisMatchId > 0) {
            // a tennis match opens the tennis match screen (details, statistics, head-to-head, alerts)
            startActivity(Intent(this, TennisMatchActivity::class.java).putExtras(intent))
            // Finishing removes this screen from the back stack, and returning skips the observer
            // and the load below.
            finish()
            return
        }

        // Loading shows the spinner only while no tabs exist, so timed reloads do not cover the
        // game on screen. A Success with no data only hides the spinner. An Error before the first
        // display closes the screen with a message; after it, scheduleRefresh posts another load
        // only if the current value still carries a game with status 2 or 4.
        viewModel.game.observe(this) { res ->
            when (res) {
                is Resource.Loading -> if (tabsAdapter == null) progressBar.show()
                is Resource.Success -> {
                    progressBar.hide()
                    res.data?.let { displayGame(it) }
                }
                is Resource.Error -> {
                    progressBar.hide()
                    if (tabsAdapter == null) {
                        Toast.makeText(this, R.string.game_activity_error_loading, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        scheduleRefresh()
                    }
                }
            }
        }

        // No stored value means a first start: a game passed as JSON is shown without waiting,
        // otherwise the game is loaded by ID, and with neither the screen closes.
        if (viewModel.game.value == null) {
            if (eventJson != null) {
                viewModel.setGame(gameId, eventJson)
            } else if (gameId > 0) {
                viewModel.loadGame(gameId)
            } else {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads run only between onResume and onPause; coming back to the screen restarts the
        // timer from a full interval.
        scheduleRefresh()
    }

    override fun onPause() {
        super.onPause()
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    override fun onDestroy() {
        tennisMatchRequest?.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_game, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Until a game is loaded both items are hidden; displayGame and the follow toggle call
        // invalidateOptionsMenu so that this runs again.
        val game = currentGame()
        val followItem = menu.findItem(R.id.actionFollowGame)
        val shareItem = menu.findItem(R.id.actionShareGame)
        if (game == null) {
            followItem?.isVisible = false
            shareItem?.isVisible = false
        } else {
            // Soccer leagues use the "match" wording and other leagues "game"; the star is filled
            // while the game is tracked.
            val soccer = League.isSoccerLeague(game.League_2)
            val tracked = viewModel.isGameTracked(game)
            followItem?.isVisible = true
            followItem?.setTitle(
                if (tracked) (if (soccer) R.string.un_follow_match else R.string.un_follow_game)
                else (if (soccer) R.string.follow_match else R.string.follow_game)
            )
            followItem?.setIcon(if (tracked) R.drawable.ic_star_white_36dp else R.drawable.ic_star_border_white_36dp)
            // Share is offered only when the view model can build a message for this game.
            shareItem?.isVisible = viewModel.buildShareMessage(game) != null
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Without a loaded game, neither item is handled here.
        val game = currentGame() ?: return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.actionFollowGame -> {
                // The toggle returns a LiveData; when it emits, the menu is rebuilt so the title
                // and star show the new follow state.
                viewModel.toggleGameFavorite(game).observe(this) { invalidateOptionsMenu() }
                return true
            }
            R.id.actionShareGame -> {
                // With no message, the tap is consumed and nothing is shared.
                val message = viewModel.buildShareMessage(game) ?: return true
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.game_activity_share)))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Null while the view model holds no value or its Resource carries no data.
     */
    private fun currentGame(): Game? = viewModel.game.value?.data

    private fun loadTennisMatch(matchId: Int) {
        progressBar.show()
        tennisMatchRequest = RestClient.getRetrofit(this).create(GamesService::class.java).getTennisMatch(matchId, 1)
        tennisMatchRequest?.enqueue(object : Callback<TennisMatch> {
            override fun onResponse(call: Call<TennisMatch>, response: Response<TennisMatch>) {
                progressBar.hide()
                val match = response.body()
                if (response.isSuccessful && match != null) {
                    displayTennisMatch(match)
                } else {
                    Toast.makeText(this@GameActivity, R.string.game_activity_error_loading, Toast.LENGTH_LONG).show()
                    finish()
                }
            }

            override fun onFailure(call: Call<TennisMatch>, t: Throwable) {
                if (call.isCanceled) return
                progressBar.hide()
                Toast.makeText(this@GameActivity, R.string.game_activity_error_loading, Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    private fun displayTennisMatch(match: TennisMatch) {
        if (match.League_2 == 0) match.League_2 = viewModel.league.LeagueID
        toolbar.title = "${match.Player1ALastName} vs ${match.Player2ALastName}"
        showTabs(match, GameTabsAdapter.tabsForTennisMatch(this))
    }

    private fun displayGame(game: Game) {
        // Taken from the game itself, so a game opened from JSON is refreshed under its own ID.
        gameId = game.GameID
        // Soccer puts the home team first ("Home vs Away"); other sports put the away team first
        // ("Away @ Home").
        toolbar.title = if (League.isSoccerLeague(game.League_2))
            "${game.HomeTeamName} vs ${game.AwayTeamName}"
        else
            "${game.AwayTeamName} @ ${game.HomeTeamName}"

        showTabs(game, GameTabsAdapter.tabsFor(this, game, viewModel.league))
        invalidateOptionsMenu()
        // Each successful load posts the next one, which keeps a game with status 2 or 4
        // refreshing.
        scheduleRefresh()
    }

    private fun showTabs(event: Event, tabs: List<SubTabItem>) {
        val current = tabsAdapter
        // Tab lists are compared with equals, so a reload that yields the same tabs keeps the
        // current adapter and its fragments.
        if (current == null || current.tabs != tabs) {
            // first display, or the game moved on to a state with other tabs
            val defaultTab = viewModel.defaultTab
            // Applies only at first display: if the saved count is 4 and the saved tab is 2, a new
            // game with 4 tabs opens on tab 2, while one with 3 tabs is not moved.
            val restoreDefaultTab = current == null && viewModel.tabCount == tabs.size && defaultTab in tabs.indices
            val adapter = GameTabsAdapter(this, event, tabs)
            tabsAdapter = adapter
            // The old mediator is tied to the old adapter and is detached before a new one is
            // attached; attach needs the pager to have an adapter, so the adapter is set first.
            tabLayoutMediator?.detach()
            viewPager.adapter = adapter
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(adapter.tabs[position].title)
            }.also { it.attach() }
            // A single tab needs no tab strip.
            tabLayout.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE

            if (restoreDefaultTab) {
                // Without animation, so the pager does not scroll through the tabs before it.
                viewPager.setCurrentItem(defaultTab, false)
            }
        }
    }

    /** Live games are loaded again every update interval (settings); the tabs then load their data again. */
    private fun scheduleRefresh() {
        // Any pending reload is removed first, so at most one is queued.
        refreshHandler.removeCallbacks(refreshRunnable)
        val game = currentGame() ?: return
        val interval = viewModel.updateInterval
        // Only status 2 or 4, a positive interval and a positive game ID post a reload; the
        // interval is in seconds, so 30 becomes a 30000 ms delay, and 0 turns reloading off.
        if ((game.Status == 2 || game.Status == 4) && interval > 0 && gameId > 0) {
            refreshHandler.postDelayed(refreshRunnable, interval * 1000L)
        }
    }

    /**
     * The game's tabs, as the game pager lists them (adapter/GamePagerAdapter): the details of the game's sport and
     * state, then, once the game started, the box score, the soccer match stats and lineups or the team stats, the
     * plays, the videos (NBA), and the game's alerts.
     */
    private class GameTabsAdapter(private val activity: FragmentActivity, private val event: Event, val tabs: List<SubTabItem>) :
        FragmentStateAdapter(activity) {

        companion object {
            /**
             * Tab IDs also serve as the adapter's stable item IDs, so each must be unique within a
             * tab list; 1 to 8 are details tabs and 10 to 17 the others.
             */
            const val kTabIdDetailsPre = 1
            const val kTabIdDetailsFootball = 2
            const val kTabIdDetailsBasketball = 3
            const val kTabIdDetailsHockey = 4
            const val kTabIdDetailsBaseballInGame = 5
            const val kTabIdDetailsBaseballPostGame = 6
            const val kTabIdDetailsSoccer = 7
            const val kTabIdDetailsTennis = 8
            const val kTabIdStats = 10
            const val kTabIdMatchStats = 11
            const val kTabIdMatchLineups = 12
            const val kTabIdFootballTeamStats = 13
            const val kTabIdBasketballTeamStats = 14
            const val kTabIdPlays = 15
            const val kTabIdVideos = 16
            const val kTabIdAlerts = 17

            // details and alerts of other areas, created by class name so that the screen builds without them
            private const val kPreGameDetailsFragment = "dalvilin.sports.fragments.PreGameDetailsFragment"
            private const val kSoccerGameDetailsFragment = "dalvilin.sports.fragments.SoccerGameDetailsFragment"
            private const val kSetNotificationsFragment = "dalvilin.sports.fragments.SetNotificationsFragment"

            fun tabsFor(activity: FragmentActivity, game: Game, league: League): List<SubTabItem> {
                val tabs = ArrayList<SubTabItem>()
                val leagueId = game.League_2
                val sportId = League.sportIDFromID(leagueId)
                // Statuses 2, 3, 4 and 7 count as started; any other status gets only the pre-game
                // details and, if its class exists, the alerts tab.
                val started = game.Status == 2 || game.Status == 3 || game.Status == 4 || game.Status == 7

                val titleInfo = when (sportId) {
                    5 -> R.string.game_activity_match_facts
                    6 -> R.string.game_activity_match_info
                    else -> R.string.game_info
                }
                // Before the start every sport uses the pre-game details; after it, sport 1 takes
                // the post-game details for status 3 and the in-game details otherwise, sports 2
                // to 5 each have their own, and any other sport falls back to pre-game.
                val detailsId = if (!started) kTabIdDetailsPre else when (sportId) {
                    1 -> if (game.Status == 3) kTabIdDetailsBaseballPostGame else kTabIdDetailsBaseballInGame
                    2 -> kTabIdDetailsFootball
                    3 -> kTabIdDetailsBasketball
                    4 -> kTabIdDetailsHockey
                    5 -> kTabIdDetailsSoccer
                    else -> kTabIdDetailsPre
                }
                tabs.add(SubTabItem(detailsId, titleInfo))

                // Example: a started game of sport 5 whose league ID is outside 1 to 6, with
                // DisplayMatchStats and DisplayMatchLineup both set, gets soccer details titled
                // match facts, match stats titled match stats, lineups, and alerts if that class
                // exists.
                if (started) {
                    val titleStats = when {
                        leagueId == 2 || leagueId == 3 || leagueId == 4 || leagueId == 6 -> R.string.game_activity_player_stats
                        sportId == 5 -> R.string.game_activity_match_stats
                        else -> R.string.game_activity_stats
                    }
                    // League 78 is left out of the sport-2 stats tab; leagues 4, 5 and 6 get that
                    // tab whatever their sport.
                    if (sportId == 1 || (sportId == 2 && leagueId != 78) || leagueId == 4 || leagueId == 5 || leagueId == 6) {
                        tabs.add(SubTabItem(kTabIdStats, titleStats))
                    }
                    if (sportId == 5) {
                        if (league.DisplayMatchStats) tabs.add(SubTabItem(kTabIdMatchStats, titleStats))
                        if (league.DisplayMatchLineup) tabs.add(SubTabItem(kTabIdMatchLineups, R.string.match_lineup))
                    } else if (leagueId == 2 || leagueId == 3) {
                        tabs.add(SubTabItem(kTabIdFootballTeamStats, R.string.game_activity_team_stats))
                    } else if (leagueId == 4) {
                        tabs.add(SubTabItem(kTabIdBasketballTeamStats, R.string.game_activity_team_stats))
                    }
                    if (leagueId == 1 || leagueId == 2 || leagueId == 3) {
                        tabs.add(SubTabItem(kTabIdPlays, R.string.playbyplay))
                    }
                }

                // Videos depend only on league 4 and status 2 or 3, not on which other started
                // tabs were added.
                if (leagueId == 4 && (game.Status == 2 || game.Status == 3)) {
                    tabs.add(SubTabItem(kTabIdVideos, R.string.game_videos))
                }

                // The alerts tab is offered only when its fragment class can be loaded, so
                // createFragment can usually create it.
                if (fragmentClassExists(activity, kSetNotificationsFragment)) {
                    tabs.add(SubTabItem(kTabIdAlerts, R.string.set_alerts))
                }
                return tabs
            }

            fun tabsForTennisMatch(activity: FragmentActivity): List<SubTabItem> {
                val tabs = arrayListOf(SubTabItem(kTabIdDetailsTennis, R.string.game_info))
                if (fragmentClassExists(activity, kSetNotificationsFragment)) {
                    tabs.add(SubTabItem(kTabIdAlerts, R.string.set_alerts))
                }
                return tabs
            }

            private fun fragmentClassExists(activity: FragmentActivity, className: String): Boolean {
                return try {
                    // Passing false skips the class's static initializers; only whether the class
                    // can be found matters here.
                    Class.forName(className, false, activity.classLoader)
                    true
                } catch (e: ClassNotFoundException) {
                    false
                }
            }
        }

        override fun getItemCount(): Int = tabs.size

        /**
         * getItemId and containsItem both use the tab ID, as FragmentStateAdapter requires when
         * item IDs are overridden, so saved fragment state is keyed by tab rather than by
         * position.
         */
        override fun getItemId(position: Int): Long = tabs[position].id.toLong()

        override fun containsItem(itemId: Long): Boolean = tabs.any { it.id.toLong() == itemId }

        override fun createFragment(position: Int): Fragment {
            if (event is TennisMatch) {
                return when (tabs[position].id) {
                    kTabIdDetailsTennis -> GameDetailsTennisFragment.newInstance(event)
                    kTabIdAlerts -> fragmentNamed(kSetNotificationsFragment, Bundle().apply {
                        putSerializable("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME)
                        putInt("EXTRA_TENNIS_MATCH_ID", event.MatchID)
                        putInt("leagueID", event.League_2)
                    }) ?: Fragment()
                    else -> Fragment()
                }
            }
            // Anything other than a TennisMatch is treated as a Game here.
            val game = event as Game
            return when (tabs[position].id) {
                // If the pre-game details fragment cannot be created, the sport's own details
                // fragment stands in.
                kTabIdDetailsPre -> fragmentNamed(kPreGameDetailsFragment, null) ?: sportDetailsFragment(game)
                kTabIdDetailsFootball -> FootballGameDetailsFragment()
                kTabIdDetailsBasketball -> BasketballGameDetailsFragment()
                kTabIdDetailsHockey -> HockeyGameDetailsFragment()
                kTabIdDetailsBaseballInGame -> BaseballInGameDetailsFragment()
                kTabIdDetailsBaseballPostGame -> BaseballPostGameDetailsFragment()
                // Without the separate soccer details fragment, the match events list is used.
                kTabIdDetailsSoccer -> fragmentNamed(kSoccerGameDetailsFragment, null) ?: MatchEventsFragment.newInstance(game)
                kTabIdStats -> GameStatsFragment.newInstance(game)
                kTabIdMatchStats -> MatchStatsFragment.newInstance(game.GameID)
                kTabIdMatchLineups -> MatchLineupsFragment.newInstance(game)
                kTabIdFootballTeamStats -> FootballTeamStatsFragment.newInstance(game)
                kTabIdBasketballTeamStats -> BasketballTeamStatsFragment.newInstance(game)
                kTabIdPlays -> GamePlaysFragment()
                kTabIdVideos -> VideoListFragment.newInstance(game.GameID, VideoListFragment.VideoType.GameVideo)
                // The alerts fragment gets the notification category, game ID and league ID as
                // arguments; an empty Fragment stands in if it cannot be created.
                kTabIdAlerts -> fragmentNamed(kSetNotificationsFragment, Bundle().apply {
                    putSerializable("notificationCategory", SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME)
                    putInt("gameID", game.GameID)
                    putInt("leagueID", game.League_2)
                }) ?: Fragment()
                else -> Fragment()
            }
        }

        /** The details fragment of the game's sport, for a game whose own details fragment is not there. */
        private fun sportDetailsFragment(game: Game): Fragment = when (League.sportIDFromID(game.League_2)) {
            // Sports 1, 2, 4 and 5 have their own fallback; any other sport, 3 included, gets the
            // basketball details.
            1 -> BaseballInGameDetailsFragment()
            2 -> FootballGameDetailsFragment()
            4 -> HockeyGameDetailsFragment()
            5 -> MatchEventsFragment.newInstance(game)
            else -> BasketballGameDetailsFragment()
        }

        private fun fragmentNamed(className: String, args: Bundle?): Fragment? {
            return try {
                // FragmentFactory.instantiate throws Fragment.InstantiationException when the
                // class cannot be found or created; this returns null instead, so callers can fall
                // back. Arguments are set only when given.
                activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, className).also {
                    if (args != null) it.arguments = args
                }
            } catch (e: Fragment.InstantiationException) {
                null
            }
        }
    }
}
