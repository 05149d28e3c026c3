/*
 * Hosts the main sports screen: a content area driven by a NavController, a bottom navigation bar
 * rebuilt for the selected league, and a stack of top bars (league selector, settings bar,
 * day/week leaders strip) that the content container covers or reveals by changing its top margin.
 * League picks from either selector go through one listener into the view model, which rebuilds
 * the bottom items and then keeps or replaces the current nav item. onNavigationStarted then syncs
 * the title, contextual buttons, league filters and margin. Margin state is shared by
 * currentMargin, the cached bar heights and per-nav-item levels in LocalStorage, and is changed by
 * adjustToolbarLevel, the toolbar drag handler and resetDayWeekLeaders. onCreate wires everything
 * once, and onResume re-syncs adapters, the settings bar and the margin.
 */
package dalvilin.sports.activities

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DTBFetchFactory
import com.android.billingclient.api.Purchase
import dalvilin.fanwars.activity.FWMainActivity
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.adapter.DayWeekLeadersAdapter
import dalvilin.sports.adapter.LeagueSelectionAdapter
import dalvilin.sports.databinding.ActivityMainBinding
import dalvilin.sports.service.GamesCountUpdateService
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.trivia.TriviaFragment
import dalvilin.sports.utilities.AppRate
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.GamesLayoutStyle
import dalvilin.sports.viewmodels.MainActivityViewModel
import dalvilin.sportsdata.data.SportsConstants
import dalvilin.sportsdata.model.BaseballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.picks.activities.ToutsActivity
import dalvilin.sportslib.utils.BillingManager
import org.joda.time.DateTime

class MainActivity : AppCompatActivity() {

    /**
     * Scoped to this activity, so the league, the current nav item index and the loaded leaders
     * survive configuration changes, while views are rebuilt.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Assigned in onCreate before any setup helper runs; every helper and the league listener read
     * it, so none of them may be called earlier.
     */
    private lateinit var localStorage: LocalStorage

    /**
     * Horizontal top league selector; only created in the all sports app, so every use goes
     * through a safe call and is a no-op otherwise.
     */
    private var leagueAdapter: LeagueSelectionAdapter? = null

    /**
     * Filled by the dayWeekLeaders observer; the safe calls keep that observer harmless while this
     * is still null.
     */
    private var dayWeekLeadersAdapter: DayWeekLeadersAdapter? = null

    /**
     * Pixel heights that act as the steps of the top margin: level 1 adds the league list, level 2
     * adds this settings bar, level 3 adds the leaders view.
     */
    private var heightSettingsBar = 0f

    /**
     * Normal or small height, depending on viewModel.supportDayWeekLeaders; resetDayWeekLeaders
     * recomputes it because support can change with the league.
     */
    private var heightLeadersView = 0f

    /**
     * Height of the league selector, taken from localStorage.leagueSelectorHeight, which this
     * class only writes after measuring the all sports selector; while it is 0, level 1 adds
     * nothing to the margin.
     */
    private var maxHeightLeagueList = 0f

    /**
     * Resting top margin of the content container in pixels; internal, so other code in the module
     * can read or set it. The drag handler measures moves from it, and onNavigationStarted
     * reapplies it.
     */
    internal var currentMargin = 0

    /**
     * True only after adjustToolbarLevel ran for the games tab; it decides whether level 3 exists
     * for drag limits, snapping and resetDayWeekLeaders.
     */
    private var shouldShowDayWeekLeaders = false

    /**
     * Inflated in onCreate; internal, so module code outside this class can reach the views.
     */
    internal lateinit var binding: ActivityMainBinding

    /**
     * The live params object of binding.coordinator rather than a copy, so writes here change that
     * view on its next layout pass; code that needs the change at once also calls requestLayout.
     */
    internal lateinit var coordinatorLayoutParams: RelativeLayout.LayoutParams

    /**
     * Taken from the NavHostFragment in the layout; tab switches, settings and arcade jumps all
     * navigate through it.
     */
    private lateinit var navController: NavController

    /**
     * Shared by the top and bottom league selectors. A null league is the "All Leagues" entry: it
     * keeps the stored league and only flips the favorites flags. The view model league is set and
     * the bottom items are rebuilt before the tab check, because onNavigationStarted and the menu
     * read viewModel.league.
     */
    private val leagueSelectionListener = BaseItemClickListener<League> { league ->
        RestClient.getDispatcher().cancelAll()
        // league will be null if you click "All Leagues". only save valid leagues
        if (league != null) {
            // Runs only for a real league, together with storing it in SportsApplication; "All
            // Leagues" leaves both untouched.
            GamesCountUpdateService.launch(this)
            SportsApplication.setLeague(league)
        }
        // Closes the slide-up league panel; toggleBottomLeagueView does nothing when the panel is
        // already hidden.
        toggleBottomLeagueView(false)
        // "All Leagues" selects the favorites on the games and teams tabs.
        if(viewModel.currentNavItem == 0) {
            // On the games tab (index 0), favorites are on exactly when "All Leagues" was picked;
            // shouldSaveOffset is raised for the view model to act on.
            localStorage.isFavoriteGamesSelected = league == null
            viewModel.shouldSaveOffset = true
        }
        if(viewModel.currentNavItem == 1) {
            // Same rule for the teams tab (index 1), with its own stored flag.
            localStorage.isFavoriteTeamsSelected = league == null
        }
        // NOT "All Leagues" (league was actually selected)
        if (league != null) {
            viewModel.setLeague(league)
            setupBottomItems()
        } else {
            // "All Leagues" publishes the league already stored in SportsApplication again, so
            // viewModel.league still holds a concrete league.
            viewModel.setLeague(SportsApplication.getLeague())
        }
        // check if current nav item is valid for new selectedLeague. If not, move to default
        // destination in new league.
        if (!Functions.isLeagueValidInNavItem(league, viewModel.currentNavItem)) {
            // The current tab does not exist for the new league, so a fallback tab is chosen from
            // the league's type and IDs; "All Leagues" (null) and every unmatched league fall back
            // to games. Example: a league whose isGolf() is true lands on the leaderboard.
            if (league?.isGolf() == true) {
                onBottomNavItemSelected(R.id.menu_navigation_view_leaderboard)
            } else if (league?.LeagueID == 59) {
                onBottomNavItemSelected(R.id.menu_navigation_view_tournaments)
            } else if (league?.SportID == 9) {
                onBottomNavItemSelected(R.id.menu_navigation_view_tournaments)
            } else if (league?.LeagueID == 60) {
                onBottomNavItemSelected(R.id.menu_navigation_view_fightodds)
            } else {
                onBottomNavItemSelected(R.id.menu_navigation_view_games)
            }
        } else {
            // The tab stays; only the title, contextual buttons, league filters and margin are
            // synced for the new league.
            onNavigationStarted(viewModel.currentNavItem)
        }
        // For "All Leagues" only the top selector is set to null; the bottom selector's highlight
        // is left as it was.
        if(league?.LeagueID != null) {
            leagueAdapter?.updateSelectedLeagueId(league.LeagueID)
            bottomLeagueAdapter?.updateSelectedLeagueId(league.LeagueID)
        } else {
            leagueAdapter?.updateSelectedLeagueId(null)
        }
    }

    /**
     * Vertical list in the slide-up league panel; like leagueAdapter, it is only created in the
     * all sports app.
     */
    private var bottomLeagueAdapter: LeagueSelectionAdapter? = null

    // region Lifecycle Functions
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init the binding
        binding = ActivityMainBinding.inflate(layoutInflater)
        // binding must exist before everything below, since every helper reaches views through it.
        setContentView(binding.root)

        localStorage = LocalStorage.from(this)
        // The cast throws at startup if nav_host_fragment is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                as NavHostFragment).navController
        // Cached once; the cast requires the coordinator to sit in a RelativeLayout, and later
        // margin changes write into this same object.
        coordinatorLayoutParams = binding.coordinator.layoutParams as RelativeLayout.LayoutParams
        heightSettingsBar = resources.getDimensionPixelSize(
            R.dimen.main_settings_bar_height).toFloat()
        // Chosen from supportDayWeekLeaders as it stands at creation; resetDayWeekLeaders chooses
        // again later.
        heightLeadersView = if(viewModel.supportDayWeekLeaders)
            resources.getDimensionPixelSize(R.dimen.leaders_view_height_normal).toFloat()
        else
            resources.getDimensionPixelSize(R.dimen.leaders_view_height_small).toFloat()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        // The two shortcuts navigate directly and then report indexes 2 and 4, so
        // onNavigationStarted updates the title and shows the shortcut back to the other screen.
        binding.btnShowStandings.setOnClickListener {
            navController.navigate(R.id.showStandingsFragment)
            onNavigationStarted(navItem = 2)
        }
        binding.btnShowLeaders.setOnClickListener {
            navController.navigate(R.id.showLeagueLeadersFragment)
            onNavigationStarted(navItem = 4)
        }
        // Any touch-down on the toolbar starts a platform drag with a 1x1 shadow anchored at 0,0,
        // so nothing visible follows the finger, and the toolbar itself is the local state. The
        // parentLayout listener from setupDragHandler turns the drag's y movement into the content
        // margin. Returning true consumes the down event.
        binding.toolbar.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_DOWN) {
                val shadowBuilder = object : View.DragShadowBuilder() {
                    override fun onProvideShadowMetrics(outShadowSize: Point,
                                                        outShadowTouchPoint: Point) {
                        outShadowSize.set(1, 1)
                        outShadowTouchPoint.set(0, 0)
                    }
                }
                // startDragAndDrop exists from API 24 (N); older versions use startDrag with the
                // same arguments.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    v.startDragAndDrop(null, shadowBuilder, v, 0)
                else
                    v.startDrag(null, shadowBuilder, v, 0)
                true
            } else {
                false
            }
        }
        // Returning true lets the tapped item show as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            onBottomNavItemSelected(item.itemId)
            true
        }
        // The emitted style is not read here; setupSettingsBar repaints from the style stored in
        // localStorage.
        viewModel.gamesLayoutStyle.observe(this, { style ->
            setupSettingsBar()
        })
        // Each of the three leader types is handled the same way: empty shows the "not available
        // until game" text, otherwise the list is shown and filled. null means loading failed. Any
        // other type only hides the spinner.
        viewModel.dayWeekLeaders.observe(this, { leaders ->
            binding.pbLoadingLeaders.isVisible = false
            if(leaders is BaseballDailyStatLeaders) {
                if(leaders.isEmpty())
                    onEmptyLeaders()
                else {
                    binding.rvDayWeekLeaders.isVisible = true
                    dayWeekLeadersAdapter?.updateWith(leaders)
                }
            } else if(leaders is BasketballDailyStatLeaders) {
                if(leaders.isEmpty())
                    onEmptyLeaders()
                else {
                    binding.rvDayWeekLeaders.isVisible = true
                    dayWeekLeadersAdapter?.updateWith(leaders)
                }
            } else if(leaders is FootballWeeklyStatLeaders) {
                if(leaders.isEmpty())
                    onEmptyLeaders()
                else {
                    binding.rvDayWeekLeaders.isVisible = true
                    dayWeekLeadersAdapter?.updateWith(leaders)
                }
            }
            if(leaders == null) {
                onLoadingLeadersError()
            }
        })

        // Version tracking: when the app version changed since the last run, store the new
        // version and reset the viewed new features flag.
        if(localStorage.lastVersionRun != SportsApplicationUtils.getAppVersion(this)) {
            localStorage.setKeyLastVersionRun(SportsApplicationUtils.getAppVersion(this))
            localStorage.setKeyViewedNewFeaturesDesc(false)
        }

        // Order matters: setupBottomItems reads viewModel.league, setupLeagueSelector sets
        // maxHeightLeagueList when the height is cached, and both adapters must exist before the
        // first onNavigationStarted filters them at the end of onCreate.
        setupNavigationDrawer()
        setupBottomItems()
        setupLeagueSelector()
        setupLeadersView()
        setupBottomLeagueSelectionView()
        setupDragHandler()
        setupBillingManager()
        setupInAppReview()
        setupAmazonAds()
        setupWalkThroughAndNewFeatureView()
        if (savedInstanceState == null) {
            // Runs only on a fresh start; after recreation the NavHostFragment restores its own
            // back stack. The !! throws if currentNavItem has no matching menu id.
            val navItemId = viewModel.getNavItemIdFrom(viewModel.currentNavItem)!!
            onBottomNavItemSelected(navItemId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The key must match the one used in setupAmazonAds so the fetch manager created there is
        // removed.
        DTBFetchFactory.getInstance().removeFetchManager("banner_320x50")
    }

    override fun onResume() {
        super.onResume()
        // Stored leagues can change while this activity is paused (the edit button opens
        // settings), so both selectors reload from localStorage before the bar and margin are
        // rebuilt.
        leagueAdapter?.updateAvailableLeagues(viewModel.currentNavItem, localStorage.leagues)
        bottomLeagueAdapter?.updateAvailableLeagues(viewModel.currentNavItem, localStorage.leagues)
        setupSettingsBar()
        // When getNavItemIdFrom returns null, adjustToolbarLevel returns early and the previous
        // margin is kept.
        adjustToolbarLevel(viewModel.getNavItemIdFrom(viewModel.currentNavItem))
        onNavigationStarted(viewModel.currentNavItem,
            viewModel.getNavItemIdFrom(viewModel.currentNavItem))
    }

    override fun onBackPressed() {
        // Back first closes the slide-up league panel; only a press while it is hidden reaches the
        // default handling.
        if(binding.layoutBottomLeagueSelection.visibility == View.VISIBLE) {
            toggleBottomLeagueView(false)
        } else {
            super.onBackPressed()
        }
    }
    // endregion

    // region Menu Functions
    private fun setupNavigationDrawer() {
        // setup the navigation drawer
        val navView = binding.navigationView
        // Returning false means no drawer item stays shown as checked; the drawer closes after
        // every tap, including ids not handled here.
        navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_navigation_view_alerts -> {
                    val intent = Intent(this, SetNotificationsActivity::class.java)
                    // SetNotificationsActivity reads the category under the "notificationCategory"
                    // key; this entry always opens it with the league category.
                    intent.putExtra("notificationCategory",
                        SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_LEAGUE)
                    startActivity(intent)
                }
                R.id.menu_navigation_view_received_alerts -> {
                    val intent = Intent(this, AlertsActivity::class.java)
                    startActivity(intent)
                }
                R.id.menu_navigation_view_experts -> {
                    val intent = Intent(this, ToutsActivity::class.java)
                    startActivity(intent)
                }
                R.id.menu_navigation_view_fan_wars -> {
                    val intent = Intent(this, FWMainActivity::class.java)
                    startActivity(intent)
                }
                R.id.menu_navigation_view_arcade_games -> {
                    // These two open through navController destinations instead of explicit
                    // Intents.
                    navController.navigate(R.id.arcadeGamesActivity)
                }
                R.id.menu_navigation_view_settings -> {
                    navController.navigate(R.id.settingsActivity)
                }
                R.id.menu_navigation_view_podcasts -> {
                    val intent = Intent(this, PodcastsActivity::class.java)
                    startActivity(intent)
                }
                R.id.menu_navigation_view_trivia -> {
                    // The canonical class name serves both as the lookup tag and as the back stack
                    // name, so an existing TriviaFragment instance is found before a new one is
                    // made.
                    val triviaTag = TriviaFragment::class.java.canonicalName
                    var triviaFragment = supportFragmentManager.findFragmentByTag(triviaTag)
                            as TriviaFragment?
                    if(triviaFragment == null) {
                        triviaFragment = TriviaFragment()
                    }
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(R.anim.slide_in_bottom_y,
                        R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y,
                        R.anim.slide_out_bottom_y)
                    // Added over the whole content view and pushed on the back stack, so Back pops
                    // it with the slide-out animation; commitAllowingStateLoss lets the commit go
                    // through even after state has been saved.
                    transaction.add(android.R.id.content, triviaFragment, triviaTag)
                    transaction.addToBackStack(triviaTag)
                    transaction.commitAllowingStateLoss()
                }
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            false
        }

        // hide 'Expert Picks' section on Amazon devices
        if(Functions.isAmazonDevice()) {
            navView.menu.findItem(R.id.menu_navigation_view_experts).isVisible = false
        }

        // 'Fan Wars' shows in the all sports app, otherwise only for league 2.
        if(SportsApplicationUtils.isAllSportsApp()) {
            // Outside the all sports app, the check uses the league present when onCreate runs;
            // this method is not called again after a league change.
            navView.menu.findItem(R.id.menu_navigation_view_fan_wars).isVisible = true
        } else {
            val league = viewModel.league.value
            when (league?.LeagueID) {
                2 -> {
                    navView.menu.findItem(R.id.menu_navigation_view_fan_wars).isVisible = true
                } else -> {
                    navView.menu.findItem(R.id.menu_navigation_view_fan_wars).isVisible = false
                }
            }
        }
    }

    /**
     * Reconciles the bottom menu with viewModel.league: for each nav index,
     * Functions.isLeagueValidInNavItem decides whether the item is added (if missing) or removed.
     * Pairs used: 0 games, 12 leaderboard, 13 fight odds, 1 teams, 10 tournaments, 2 standings, 11
     * rankings, 3 players, 5 news. The order argument passed to add (1 to 5) places the item in
     * the bar. Runs in onCreate and after each real league pick.
     */
    private fun setupBottomItems() {
        val menuView = binding.bottomNavigationView.menu
        val league = viewModel.league.value
        if (Functions.isLeagueValidInNavItem(league, 0)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_games)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_games, 1,
                        R.string.nav_drawer_games)
            }
            // Both branches set the same icon; only the title changes for soccer or tennis.
            if (league?.isSoccerOrTennis() == true) {
                menuItem.setTitle(R.string.nav_drawer_matches)
                menuItem.setIcon(R.drawable.games_icon)
            } else {
                menuItem.setTitle(R.string.nav_drawer_games)
                menuItem.setIcon(R.drawable.games_icon)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_games)
        }

        if (Functions.isLeagueValidInNavItem(league, 12)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_leaderboard)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_leaderboard, 1,
                        R.string.nav_drawer_leaderboard)
                // Icons for these items are set only when the item is created; an existing item
                // keeps its icon.
                menuItem.setIcon(R.drawable.tab_golf)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_leaderboard)
        }


        if (Functions.isLeagueValidInNavItem(league, 13)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_fightodds)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_fightodds, 1,
                    R.string.nav_drawer_fightodds)
                menuItem.setIcon(R.drawable.ic_tab_fight_odds)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_fightodds)
        }

        if (Functions.isLeagueValidInNavItem(league, 1)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_teams)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_teams, 2,
                        R.string.nav_drawer_teams)
                menuItem.setIcon(R.drawable.teams_icon)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_teams)
        }

        if (Functions.isLeagueValidInNavItem(league, 10)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_tournaments)
            if (menuItem == null) {
                // Created with an empty title because the title and icon are set just below, based
                // on isTennis.
                menuItem = menuView.add(0, R.id.menu_navigation_view_tournaments, 2, "")
            }
            if (league?.isTennis() == true) {
                menuItem.setTitle(R.string.nav_drawer_tournaments)
                menuItem.setIcon(R.drawable.tab_tournaments)
            } else {
                menuItem.setTitle(R.string.nav_drawer_schedule)
                menuItem.setIcon(R.drawable.tab_schedule)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_tournaments)
        }

        if (Functions.isLeagueValidInNavItem(league, 2)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_standings)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_standings, 3, "")
                menuItem.setIcon(R.drawable.standings_icon)
            }
            // NCAA leagues get the plain standings title; all others get the standings-and-leaders
            // title.
            if (league?.isNCAALeague() == true) {
                menuItem.setTitle(R.string.nav_drawer_standings)
            } else {
                menuItem.setTitle(R.string.nav_drawer_standings_leaders)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_standings)
        }

        if (Functions.isLeagueValidInNavItem(league, 11)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_rankings)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_rankings, 3,
                        R.string.nav_drawer_rankings)
                menuItem.setIcon(R.drawable.leaders_icon)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_rankings)
        }

        if (Functions.isLeagueValidInNavItem(league, 3)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_players)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_players, 4,
                        R.string.nav_drawer_players)
                menuItem.setIcon(R.drawable.roster_icon)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_players)
        }

        if (Functions.isLeagueValidInNavItem(league, 5)) {
            var menuItem = menuView.findItem(R.id.menu_navigation_view_league_news)
            if (menuItem == null) {
                menuItem = menuView.add(0, R.id.menu_navigation_view_league_news, 5,
                        R.string.team_news)
                menuItem.setIcon(R.drawable.ic_tab_news)
            }
        } else {
            menuView.removeItem(R.id.menu_navigation_view_league_news)
        }

        binding.apply {
            // Sport logo on the bottom league button; an unmatched SportID, or SportID 8 with a
            // LeagueID other than 59 or 60, leaves the previous image in place.
            when (league?.SportID) {
                1 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_baseball)
                3 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_basketball)
                2 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_football)
                4 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_hockey)
                5 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_soccer)
                6 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_tennis)
                7 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_golf)
                8 -> {
                    if (league?.LeagueID == 59) {
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_mma)
                    } else if (league?.LeagueID == 60) {
                        ivLeagueLogo.setImageResource(R.drawable.ic_sport_boxing)
                    }
                }
                9 -> ivLeagueLogo.setImageResource(R.drawable.ic_sport_auto_racing)
            }
        }
    }

    /**
     * Redraws the three toggles from stored state: the active option gets lightGray text and its
     * divider, the other gets gray text and a click listener. It runs from onResume, on every
     * gamesLayoutStyle emission and after a game style click, so each step overwrites state rather
     * than adding to it.
     */
    private fun setupSettingsBar() {
        // Keep all settings bar function together.
        // Setup theme settings
        if(SportsUIUtils.isMaterialDarkTheme(this)) {
            with(binding) {
                btnThemeDark.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.lightGray))
                btnThemeLight.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.gray))
                // Only the inactive button gets a listener. Changing the default night mode makes
                // AppCompat recreate started activities, and the rebuilt bar shows the new theme.
                btnThemeLight.setOnClickListener {
                    localStorage.isDarkTheme = false
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                bottomDividerLightTheme.isVisible = false
                bottomDividerDarkTheme.isVisible = true
            }
        } else {
            with(binding) {
                btnThemeDark.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.gray))
                btnThemeLight.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.lightGray))
                btnThemeDark.setOnClickListener {
                    localStorage.isDarkTheme = true
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                bottomDividerDarkTheme.isVisible = false
                bottomDividerLightTheme.isVisible = true
            }
        }

        // Setup game details settings
        if(localStorage.isIncludeGameDetails) {
            with(binding) {
                btnGameStyleDetailed.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.lightGray))
                btnGameStyleBasic.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.gray))
                // The value is written to localStorage first, then the view model is told, then
                // the bar is redrawn; the redraw reads localStorage, so the write has to come
                // first.
                btnGameStyleBasic.setOnClickListener {
                    localStorage.isIncludeGameDetails = false
                    viewModel.setGameStyle(false)
                    setupSettingsBar()
                }
                bottomDividerGameStyleBasic.isVisible = false
                bottomDividerGameStyleDetailed.isVisible = true
            }
        } else {
            with(binding) {
                btnGameStyleDetailed.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.gray))
                btnGameStyleBasic.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.lightGray))
                btnGameStyleDetailed.setOnClickListener {
                    localStorage.isIncludeGameDetails = true
                    viewModel.setGameStyle(true)
                    setupSettingsBar()
                }
                bottomDividerGameStyleDetailed.isVisible = false
                bottomDividerGameStyleBasic.isVisible = true
            }
        }

        // Setup Games Layout View Style
        with(binding) {
            // The compact buttons and their settings copies all route through the view model; the
            // gamesLayoutStyle observer then calls this method again to repaint.
            btnGamesLayoutList.setOnClickListener {
                viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_LIST)
            }
            btnGamesLayoutGrid.setOnClickListener {
                viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_GRID)
            }
            btnGamesLayoutListInSettings.setOnClickListener {
                viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_LIST)
            }
            btnGamesLayoutGridInSettings.setOnClickListener {
                viewModel.setGamesLayoutStyle(GamesLayoutStyle.GAMES_LAYOUT_GRID)
            }
            // Only the list style is tested, so any other stored value is drawn as grid.
            if(localStorage.getGamesLayoutStyle() == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                btnGamesLayoutList.setBackgroundColor(ContextCompat.getColor(this@MainActivity,
                    R.color.games_layout_style_button_color))
                btnGamesLayoutGrid.setBackgroundColor(Color.TRANSPARENT)
                btnGamesLayoutListInSettings.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.lightGray))
                btnGamesLayoutGridInSettings.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.gray))
                underlineGamesLayoutList.isVisible = true
                underlineGamesLayoutGrid.isVisible = false
            } else {
                btnGamesLayoutGrid.setBackgroundColor(ContextCompat.getColor(this@MainActivity,
                    R.color.games_layout_style_button_color))
                btnGamesLayoutList.setBackgroundColor(Color.TRANSPARENT)
                btnGamesLayoutListInSettings.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.gray))
                btnGamesLayoutGridInSettings.setTextColor(ContextCompat.getColor(this@MainActivity,
                    R.color.lightGray))
                underlineGamesLayoutList.isVisible = false
                underlineGamesLayoutGrid.isVisible = true
            }
        }

        binding.btnSettings.setOnClickListener {
            navController.navigate(R.id.settingsActivity)
        }

        // Outside the all sports app, the top divider is hidden but keeps its space (INVISIBLE
        // rather than GONE).
        if(!SportsApplicationUtils.isAllSportsApp()) {
            binding.apply {
                settingsDividerTop.visibility = View.INVISIBLE
            }
        }
    }
    // endregion

    private fun setupLeagueSelector() {
        if(SportsApplicationUtils.isAllSportsApp()) {
            val llm = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.rvLeagueSelector.layoutManager = llm
            binding.rvLeagueSelector.addItemDecoration(DividerItemDecoration(this,
                    R.color.darkerGray, 0))
            leagueAdapter = LeagueSelectionAdapter(this, localStorage.leagues,
                LeagueSelectionAdapter.AdapterType.Main)
            binding.rvLeagueSelector.adapter = leagueAdapter
            leagueAdapter?.setOnItemSelectionListener(leagueSelectionListener)
            // we calculate the max height of this view at runtime.
            if(localStorage.leagueSelectorHeight == 0) {
                if(binding.rvLeagueSelector.viewTreeObserver.isAlive) {
                    binding.rvLeagueSelector.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if(binding.rvLeagueSelector.viewTreeObserver.isAlive) {
                                binding.rvLeagueSelector.viewTreeObserver
                                    .removeOnGlobalLayoutListener(this)
                            }
                            maxHeightLeagueList = binding.rvLeagueSelector.measuredHeight.toFloat()
                            currentMargin = maxHeightLeagueList.toInt()
                            coordinatorLayoutParams.setMargins(0, currentMargin, 0, 0)
                            localStorage.leagueSelectorHeight = maxHeightLeagueList.toInt()
                        }
                    })
                }
            } else {
                val height = localStorage.leagueSelectorHeight
                maxHeightLeagueList = height.toFloat()
                currentMargin = maxHeightLeagueList.toInt()
                coordinatorLayoutParams.setMargins(0, currentMargin, 0, 0)
            }
        } else {
            // Without the selector, the content starts at margin 0.
            binding.rvLeagueSelector.isVisible = false
            coordinatorLayoutParams.setMargins(0, 0, 0, 0)
        }
    }

    private fun setupLeadersView() {
        binding.rvDayWeekLeaders.layoutManager = LinearLayoutManager(this,
            RecyclerView.HORIZONTAL, false)
        dayWeekLeadersAdapter = DayWeekLeadersAdapter()
        binding.rvDayWeekLeaders.adapter = dayWeekLeadersAdapter
    }

    private fun setupBottomLeagueSelectionView() {
        // Tints the sport logo that setupBottomItems sets.
        binding.ivLeagueLogo.setColorFilter(ContextCompat.getColor(this, R.color.lightGray))
        val layoutBottomLeagueButton = findViewById<LinearLayout>(R.id.layoutBottomLeagueButton)
        if(SportsApplicationUtils.isAllSportsApp()) {
            val rvBottomLeagueSelection = findViewById<RecyclerView>(R.id.rvBottomLeagueSelection)
            rvBottomLeagueSelection.layoutManager = LinearLayoutManager(this)
            bottomLeagueAdapter = LeagueSelectionAdapter(this, localStorage.leagues,
                LeagueSelectionAdapter.AdapterType.BottomView)
            rvBottomLeagueSelection.adapter = bottomLeagueAdapter
            bottomLeagueAdapter?.setOnItemSelectionListener(leagueSelectionListener)
            // isShown is false while the panel is hidden, so each tap flips between open and
            // closed.
            layoutBottomLeagueButton.setOnClickListener {
                toggleBottomLeagueView(!binding.layoutBottomLeagueSelection.isShown)
            }
            binding.btnEditLeagues.setOnClickListener {
                // Opens settings with EXTRA_LEAGUES = true and closes the panel; onResume reloads
                // the league list when this activity returns.
                navController.navigate(R.id.settingsActivity, bundleOf(Pair("EXTRA_LEAGUES", true)))
                toggleBottomLeagueView(false)
            }
        } else {
            // Single-league apps hide both the panel and the button that opens it.
            binding.layoutBottomLeagueSelection.isVisible = false
            layoutBottomLeagueButton.isVisible = false
        }
    }

    /**
     * Showing makes the panel visible before it slides in. Hiding animates only when the panel is
     * visible, and GONE is set in onAnimationEnd so the slide-out can be seen; hiding at once
     * would cut the animation.
     */
    private fun toggleBottomLeagueView(show: Boolean) {
        if(show) {
            binding.layoutBottomLeagueSelection.isVisible = true
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom_y)
            binding.layoutBottomLeagueSelection.startAnimation(animation)
        } else {
            if (binding.layoutBottomLeagueSelection.isVisible) {
                val animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom_y)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.layoutBottomLeagueSelection.isVisible = false
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                binding.layoutBottomLeagueSelection.startAnimation(animation)
            }
        }
    }

    private fun setupBillingManager() {
        // Skipped for premium users. Only onPurchasesUpdated acts: each purchase whose first SKU
        // equals the string shown is passed to viewModel.confirmPurchase; a null list and other
        // SKUs are ignored.
        if(!localStorage.isPremium) {
            BillingManager(this, object : BillingManager.BillingUpdatesListener {
                override fun onBillingClientSetupFinished() {}
                override fun onFailedToInitialize() {}
                override fun onPurchase(purchase: Purchase) {}

                override fun onPurchasesUpdated(purchases: MutableList<Purchase>?) {
                    purchases?.let {
                        for (purchase: Purchase in it) {
                            if (purchase.skus[0] == "android.sportsalerts.adfree") {
                                viewModel.confirmPurchase(purchase)
                            }
                        }
                    }
                }

                override fun onCancelledOrError() {}
            })
        }
    }

    /**
     * The margin is computed first, so onNavigationStarted reapplies the new currentMargin. An id
     * not listed here navigates nowhere but still updates the nav state; getNavItemFromId maps the
     * id back to its index.
     */
    private fun onBottomNavItemSelected(navItemId: Int) {
        adjustToolbarLevel(navItemId)
        if(navItemId == R.id.menu_navigation_view_games) {
            navController.navigate(R.id.showGamesFragment)
        } else if(navItemId == R.id.menu_navigation_view_leaderboard) {
            navController.navigate(R.id.showLeaderBoardFragment)
        } else if(navItemId == R.id.menu_navigation_view_fightodds) {
            navController.navigate(R.id.showFightOddsFragment)
        } else if(navItemId == R.id.menu_navigation_view_teams) {
            navController.navigate(R.id.showTeamsFragment)
        } else if(navItemId ==  R.id.menu_navigation_view_tournaments) {
            navController.navigate(R.id.showTournamentsFragment)
        } else if(navItemId == R.id.menu_navigation_view_standings) {
            navController.navigate(R.id.showStandingsFragment)
        } else if(navItemId == R.id.menu_navigation_view_rankings) {
            navController.navigate(R.id.showRankingsFragment)
        } else if(navItemId == R.id.menu_navigation_view_players) {
            navController.navigate(R.id.showPlayersFragment)
        } else if(navItemId == R.id.menu_navigation_view_league_news) {
            navController.navigate(R.id.showNewsFragment)
        }
        toggleBottomLeagueView(false)
        onNavigationStarted(viewModel.getNavItemFromId(navItemId), navItemId)
    }

    /**
     * Rebuilds currentMargin from the level stored for this nav item, with each level adding one
     * bar height. Example with list 96, settings 48 and leaders 120: level 2 gives 144 on any tab,
     * while level 3 gives 264 on games but stays 144 elsewhere, since the leaders step exists only
     * on games.
     */
    private fun adjustToolbarLevel(navItemId: Int?) {
        if(navItemId == null)
            return
        val currentTopBarLevel = localStorage.getTopBarLevelForNavItem(
            viewModel.getNavItemFromId(navItemId))
        if(navItemId != R.id.menu_navigation_view_games) {
            shouldShowDayWeekLeaders = false
            currentMargin = 0
            if(currentTopBarLevel >= 1)
                currentMargin += maxHeightLeagueList.toInt()
            if(currentTopBarLevel >= 2)
                currentMargin += heightSettingsBar.toInt()
        } else {
            shouldShowDayWeekLeaders = true
            currentMargin = 0
            if(currentTopBarLevel >= 1)
                currentMargin += maxHeightLeagueList.toInt()
            if(currentTopBarLevel >= 2)
                currentMargin += heightSettingsBar.toInt()
            if(currentTopBarLevel >= 3)
                currentMargin += heightLeadersView.toInt()
        }
        // Applied and laid out at once; onNavigationStarted later writes the same value again
        // through setMargins.
        coordinatorLayoutParams.topMargin = currentMargin
        binding.coordinator.requestLayout()
    }

    /**
     * Sync point after any tab or league change: records the index, sets the title, hides all
     * contextual buttons and then shows those for this tab, filters the selectors, toggles the
     * games toolbar and reapplies the margin. navItemId is passed only when the bottom menu should
     * show that item as checked.
     */
    private fun onNavigationStarted(navItem: Int, navItemId: Int? = null) {
        viewModel.currentNavItem = navItem
        binding.toolbar.title = viewModel.getCurrentNavItemTitle()
        // Read from storage on every call, so a height measured after onCreate reaches the margin
        // math; it stays 0 until measured.
        maxHeightLeagueList = localStorage.leagueSelectorHeight.toFloat()
        binding.apply {
            btnPlayoffBracket.isVisible = false
            btnShowStandings.isVisible = false
            btnShowLeaders.isVisible = false
        }
        when (navItem) {
            2 -> {
                // On standings (index 2), the leaders shortcut appears only when the league
                // supports index 4.
                if (Functions.isLeagueValidInNavItem(viewModel.league.value, 4))
                    binding.btnShowLeaders.isVisible = true
                val league = viewModel.league.value
                // leagues that show the playoff bracket button
                if (league != null && (league.LeagueID == 1 || league.LeagueID == 2
                                || league.LeagueID == 4 || league.LeagueID == 79
                                || league.LeagueID == 6 || league.LeagueID == 80
                                || league.LeagueID == 5 || league.LeagueID == 10)) {
                    binding.btnPlayoffBracket.isVisible = true
                    // The listener captures the league as it is now and sends its PlayoffSeason
                    // and LeagueID; the next call here replaces the listener.
                    binding.btnPlayoffBracket.setOnClickListener {
                        val intent = Intent(this, PlayoffBracketActivity::class.java)
                        intent.putExtra("playoffSeason", league.PlayoffSeason)
                        intent.putExtra("leagueID", league.LeagueID)
                        startActivity(intent)
                    }
                }
            }
            4 -> {
                binding.btnShowStandings.isVisible = true
            }
        }

        filterLeaguesByNavItem(navItem)

        // The games toolbar belongs only to index 0.
        if (navItem == 0)
            binding.layoutGamesToolbar.isVisible = true
        else
            binding.layoutGamesToolbar.isVisible = false
        // Nav items 6 and 7 get no top margin.
        if (navItem == 6 || navItem == 7) {
            // These indexes get margin 0 whatever the stored level; currentMargin itself is left
            // unchanged for the next tab.
            coordinatorLayoutParams.setMargins(0, 0, 0, 0)
        } else {
            coordinatorLayoutParams.setMargins(0, currentMargin, 0, 0)
        }
        // findItem returns null when the item was removed for this league, and then nothing is
        // checked.
        if(navItemId != null) {
            val item = binding.bottomNavigationView.menu.findItem(navItemId)
            if (item != null)
                item.isChecked = true
        }
    }

    /**
     * Filters the available leagues in both league selectors by the selected bottom nav item
     * and re-selects the current league.
     * @param navItem       Navigation Item to display leagues for.
     */
    private fun filterLeaguesByNavItem(navItem: Int) {
        leagueAdapter?.updateAvailableLeagues(navItem, localStorage.leagues)
        // With no league, 0 is passed rather than null; the bottom selector gets the same id.
        leagueAdapter?.updateSelectedLeagueId(viewModel.league.value?.LeagueID ?: 0)
        bottomLeagueAdapter?.updateAvailableLeagues(navItem, localStorage.leagues)
        bottomLeagueAdapter?.updateSelectedLeagueId(viewModel.league.value?.LeagueID ?: 0)
    }

    private fun setupInAppReview() {
        // AppRate gets the values shown, starts monitoring on each onCreate, and decides by itself
        // whether the rate dialog appears.
        val rate = AppRate(this)
            .setInstallDays(4)
            .setLaunchTimes(10)
            .setRemindInterval(1)
            .setDebug(false)
        rate.monitor()
        rate.showRateDialogIfMeetsConditions(this)
    }

    private fun setupAmazonAds() {
        // Registers a fetch manager under banner_320x50 with a 320x50 size whose slot id is the
        // meta value read by Functions.getMetaStringValue; onDestroy removes it by the same key.
        val dtbAdRequest = DTBAdRequest()
        dtbAdRequest.setSizes(DTBAdSize(320, 50, Functions.getMetaStringValue(this,
                "gameDetailsAmazonBannerAdID")))
        DTBFetchFactory.getInstance().createFetchManager("banner_320x50", dtbAdRequest)
    }

    // region DayWeekLeaders
    private fun setupDragHandler() {
        // drag listener that moves the content container between the top bar levels.
        binding.parentLayout.setOnDragListener(object : View.OnDragListener {
            // dragStarted tells whether y1 holds the first location of the current gesture; it is
            // cleared on exit or drop so the next drag starts fresh.
            private var dragStarted: Boolean = false
            private var y1: Float = 0f
            private var y2: Float = 0f
            private var margin = 0

            override fun onDrag(v: View, event: DragEvent): Boolean {
                when(event.action) {
                    // Every view with a drag listener receives DRAG_STARTED; margin is reset to
                    // the resting value here.
                    DragEvent.ACTION_DRAG_STARTED -> {
                        margin = currentMargin
                    }
                    // Moves are measured from the first location event, so deltaY is 0 on the
                    // first move. The allowed range runs from 0 to the sum of the bars that exist
                    // on this tab, and a move outside it is ignored, keeping the last in-range
                    // margin. Example: resting 96, delta +40 and max 264 give 136.
                    DragEvent.ACTION_DRAG_LOCATION -> {
                        if(!dragStarted) {
                            dragStarted = true
                            y1 = event.y
                        }
                        y2 = event.y
                        val deltaY = y2 - y1
                        val max = if(shouldShowDayWeekLeaders)
                            maxHeightLeagueList + heightSettingsBar + heightLeadersView
                        else
                            maxHeightLeagueList + heightSettingsBar
                        if((0 <= currentMargin + deltaY) && (currentMargin + deltaY <= max)) {
                            margin = (currentMargin + deltaY).toInt()
                            coordinatorLayoutParams.topMargin = margin
                            binding.coordinator.requestLayout()
                        }
                    }
                    // Leaving the view or dropping both end the gesture and snap to a level.
                    DragEvent.ACTION_DRAG_EXITED,
                    DragEvent.ACTION_DROP -> {
                        dragStarted = false
                        moveLayout(v)
                    }
                }
                // Returning true keeps this view receiving the rest of the drag events.
                return true
            }

            // Snaps to the nearest level using the midpoint of each bar. Example with list 96,
            // settings 48 and leaders 120: a margin of 130 is not below 48 or 120 but is below
            // 204, so level 2 is chosen and the animation gets 144 - 130 = 14. finalMargin is the
            // signed distance, not the target. The level is stored per nav item so
            // adjustToolbarLevel can restore it.
            private fun moveLayout(v: View) {
                val previousMargin = coordinatorLayoutParams.topMargin
                val finalMargin: Int
                val currentTopBarLevel: Int
                if (previousMargin < maxHeightLeagueList / 2) {
                    finalMargin = -previousMargin
                    currentTopBarLevel = 0
                } else if (previousMargin < maxHeightLeagueList + heightSettingsBar / 2) {
                    finalMargin = (maxHeightLeagueList - previousMargin).toInt()
                    currentTopBarLevel = 1
                } else if(previousMargin < maxHeightLeagueList + heightSettingsBar +
                        heightLeadersView / 2) {
                    finalMargin = ((maxHeightLeagueList + heightSettingsBar) - previousMargin).toInt()
                    currentTopBarLevel = 2
                } else if(shouldShowDayWeekLeaders) {
                    finalMargin = ((maxHeightLeagueList + heightSettingsBar +
                            heightLeadersView) - previousMargin).toInt()
                    currentTopBarLevel = 3
                } else {
                    finalMargin = 0
                    currentTopBarLevel = 0
                }
                localStorage.setTopBarLevelForNavItem(currentTopBarLevel, viewModel.currentNavItem)
                // The animation runs on the view that received the drag, with a 200 ms duration.
                val animation = MainActivitySetupDragHandlerMoveLayoutAnimation(this@MainActivity,
                    previousMargin, finalMargin)
                animation.duration = 200
                v.startAnimation(animation)
            }
        })
    }

    /**
     * Classifies the current margin by full bar sums, not midpoints. Example with 96/48/120: a
     * margin of 144 is level 2, 263 is still level 2, and 264 is level 3.
     */
    private fun getTopBarLevel(): Int {
        val level = when {
            coordinatorLayoutParams.topMargin >= maxHeightLeagueList + heightSettingsBar +
                    heightLeadersView -> 3
            coordinatorLayoutParams.topMargin >= maxHeightLeagueList + heightSettingsBar -> 2
            coordinatorLayoutParams.topMargin >= maxHeightLeagueList -> 1
            else -> 0
        }
        return level
    }
    // endregion

    private fun setupWalkThroughAndNewFeatureView() {
        // Runs until the done button has been tapped once; starting it also marks the new-features
        // description as viewed.
        val startWalkthrough = !localStorage.isViewedWalkthrough
        if(startWalkthrough) {
            // START WALKTHROUGH
            localStorage.setKeyViewedNewFeaturesDesc(true)
            binding.layoutWalkthrough.isVisible = true
            // the drag down hint shows in the all sports app and for leagues 1, 2 and 4
            var showDragDownHint = true
            if(!SportsApplicationUtils.isAllSportsApp()) {
                val league = viewModel.league.value
                showDragDownHint = league?.LeagueID == 1
                        || league?.LeagueID == 2
                        || league?.LeagueID == 4
            }
            // The drag-down hint and the toggle hint are alternatives; the one not used is set
            // INVISIBLE.
            if(showDragDownHint) {
                binding.ivWalkthroughToggleArrow.visibility = View.INVISIBLE
                binding.tvWalkthroughToggle.visibility = View.INVISIBLE
                binding.ivWalkthroughDragDown.visibility = View.VISIBLE
                binding.ivWalkthroughDragDownArrow.visibility = View.VISIBLE
                binding.tvWalkthroughDragDown.visibility = View.VISIBLE
            } else {
                binding.ivWalkthroughToggleArrow.visibility = View.VISIBLE
                binding.ivWalkthroughToggleArrow.visibility = View.VISIBLE
                binding.ivWalkthroughDragDown.visibility = View.INVISIBLE
                binding.ivWalkthroughDragDownArrow.visibility = View.INVISIBLE
                binding.tvWalkthroughDragDown.visibility = View.INVISIBLE
            }
            // Completion is stored before the fade starts, so the walkthrough is not shown on the
            // next start even if the fade does not finish; the listener object handles the rest of
            // the hide.
            binding.btnWalkthroughDone.setOnClickListener{
                localStorage.setKeyViewedWalkthrough(true)
                binding.layoutWalkthrough.animate().alpha(0f).setListener(
                    MainActivitySetupWalkThroughAndNewFeatureViewHideListener(this))
            }
        }
    }

    /**
     * Marks the description as viewed at once, then fades the layout to transparent and sets it
     * GONE when the fade ends.
     */
    private fun hideNewFeatures(activity: MainActivity, layoutNewFeatures: RelativeLayout,
                                target: View) {
        activity.localStorage.setKeyViewedNewFeaturesDesc(true)
        layoutNewFeatures.animate().alpha(0.0f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                layoutNewFeatures.isVisible = false
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationStart(animation: Animator) {}
        })
    }

    /**
     * The level-3 check runs before heightLeadersView is recomputed, so it is measured against the
     * old height; when the strip was open, the margin is then set to the full sum with the new
     * height. Example: open at 264 with leaders 120, then a new leaders height of 60 gives 96 + 48
     * + 60 = 204.
     */
    fun resetDayWeekLeaders(selectedDate: DateTime, week: Int, clearOldData: Boolean) {
        val showDayWeekLeaders = getTopBarLevel() == 3 && shouldShowDayWeekLeaders
        val supportDayWeekLeaders = viewModel.supportDayWeekLeaders
        if(!supportDayWeekLeaders) {
            heightLeadersView = resources.getDimensionPixelSize(
                R.dimen.leaders_view_height_small).toFloat()
        } else {
            heightLeadersView = resources.getDimensionPixelSize(
                R.dimen.leaders_view_height_normal).toFloat()
        }
        if (showDayWeekLeaders) {
            currentMargin = (maxHeightLeagueList + heightSettingsBar +
                    heightLeadersView).toInt()
            coordinatorLayoutParams.topMargin = currentMargin
            binding.coordinator.requestLayout()
        }
        // Unsupported leagues show a fixed message, hide the spinner and the list, and load
        // nothing.
        if (!supportDayWeekLeaders) {
            binding.tvNoLeaders.isVisible = true
            binding.tvNoLeaders.setText(R.string.leaders_not_available_for_league)
            binding.pbLoadingLeaders.isVisible = false
            binding.rvDayWeekLeaders.isVisible = false
        } else {
            // clearOldData shows the spinner and keeps the list's space with INVISIBLE; the
            // results arrive through the dayWeekLeaders observer registered in onCreate.
            if (clearOldData) {
                binding.tvNoLeaders.isVisible = false
                binding.pbLoadingLeaders.isVisible = true
                binding.rvDayWeekLeaders.isInvisible = true
            }

            // pull leaders
            viewModel.loadLeaders(selectedDate, week)
        }
    }

    /**
     * Shown when a loaded leaders object is empty; the list's visibility is left as it was.
     */
    private fun onEmptyLeaders() {
        binding.pbLoadingLeaders.isVisible = false
        binding.tvNoLeaders.isVisible = true
        binding.tvNoLeaders.setText(R.string.leaders_not_available_until_game)
    }

    /**
     * Shown when the observer receives null; the list's visibility is left as it was.
     */
    private fun onLoadingLeadersError() {
        binding.pbLoadingLeaders.isVisible = false
        binding.tvNoLeaders.isVisible = true
        binding.tvNoLeaders.setText(R.string.loading_leaders_error_msg)
    }
}
