/*
 * Fills a basketball game details screen from a Game: title, line score, period and clock, odds
 * and bet actions, win chances, a live tracker link, and then either the stat leaders or the
 * players on court, plus the latest plays. The base class drives it by calling displayGameDetails
 * and the recap, video and ad hooks, and this class writes the results into the view binding.
 * Leaders, players and plays come as LiveData from viewModel and are observed with
 * viewLifecycleOwner, so updates stop when the view is destroyed. The binding exists only from
 * onCreateView to onDestroyView, so every display method must run while the view is alive.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.nativead.NativeAd
import com.zennotia.settings.Settings
import java.util.Locale
import dalvilin.sports.activities.LiveGameTrackerActivity
import dalvilin.sports.adapter.BasketballPlayersInGameAdapter
import dalvilin.sports.adapter.GamePlaysAdapter
import dalvilin.sports.databinding.FragmentBasketballGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

/**
 * Its screen is built from a generated view binding, and it overrides the base class's display
 * hooks to fill it.
 */
class BasketballGameDetailsFragment : BaseGameDetailsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is gone.
     */
    private var _binding: FragmentBasketballGameDetailsBinding? = null
    /**
     * The non-null getter throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentBasketballGameDetailsBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentBasketballGameDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is passed as the refresh listener. The spinner it starts is stopped when
        // displayGameDetails runs again.
        binding.swipeLayout.setOnRefreshListener(this)
        // Done once per view here rather than in displayGameDetails, so repeated game updates do
        // not stack extra dividers.
        binding.rvLatestPlays.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        // The plays list hands scroll gestures to its parent instead of scrolling on its own.
        binding.rvLatestPlays.isNestedScrollingEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun displayGameDetails(game: Game) {
        // New game data means any pull-to-refresh is finished.
        binding.swipeLayout.isRefreshing = false
        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.lineScoreView.displayLineScore(game)

        // For Status 2 the clock is added to the period text, unless the period starts with Half,
        // End or Start. In those cases it is shown alone. Any other status shows Period unchanged.
        if (game.Status == 2) {
            if (game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true || game.Period?.startsWith("Start") == true) {
                binding.tvPeriod.text = game.Period
            } else if (game.League_2 == 4 || game.League_2 == 5) {
                if (game.GameTimeFrac < 60) {
                    binding.tvPeriod.text = String.format("%s,  :%04.1f", game.Period, game.GameTimeFrac)
                } else {
                    // Whole minutes and seconds from truncated seconds. For example, 754.9 becomes
                    // 754, shown as "12:34".
                    binding.tvPeriod.text = String.format("%s,  %d:%02d", game.Period, game.GameTimeFrac.toInt() / 60,                            game.GameTimeFrac.toInt() % 60)
                }
            } else {
                // Other leagues always show minutes:seconds, even in the last minute. For example,
                // 45.7 becomes "0:45".
                binding.tvPeriod.text = String.format("%s,  %d:%02d", game.Period, game.GameTimeFrac.toInt() / 60,                        game.GameTimeFrac.toInt() % 60)
            }
        } else {
            binding.tvPeriod.text = game.Period
        }

        // Virtual leagues hide the whole odds and betting panel.
        if (viewModel.league.isVirtualLeague) {
            binding.gameInfoView.visibility = View.GONE
        } else {
            binding.gameInfoView.visibility = View.VISIBLE
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)

            // The listeners are set again on every update, so they capture the current game
            // instead of the one from an earlier call.
            binding.gameInfoView.setOnClickLineHistory { marketId -> showLineHistory(game, marketId) }
            binding.gameInfoView.setOnClickPlaceBet {
                // The URL is read when the button is clicked, and a null URL makes the click do
                // nothing. If the named package is installed, its launch intent is started instead
                // of the URL. Otherwise the URL opens in a Custom Tab.
                val placeBetUrl = viewModel.placeBetURL
                if (placeBetUrl != null) {
                    val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, placeBetUrl)
                    }
                }
            }
        }

        // Shown only when both values are above zero. The values are fractions scaled by 100, so
        // 0.623 displays as "62.3%" after the team abbreviation.
        if (game.AwayWinPct > 0 && game.HomeWinPct > 0) {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE
            binding.layoutGameWinPct.tvAwayWinPct.text = String.format(Locale.getDefault(), "%s  %.1f%%", game.AwayTeamAbbrev, game.AwayWinPct * 100.0f)
            binding.layoutGameWinPct.tvHomeWinPct.text = String.format(Locale.getDefault(), "%s  %.1f%%", game.HomeTeamAbbrev, game.HomeWinPct * 100.0f)
        } else {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        // The tracker entry needs both a game that has a tracker and a logged-in user. Otherwise
        // it is hidden.
        if (game.HasGameTracker && Settings.isLoggedIn(requireActivity())) {
            binding.layoutGameTracker.layoutGameTracker.visibility = View.VISIBLE

            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))

            binding.layoutGameTracker.layoutGameTracker.setOnClickListener {
                // The extra keys awayTeamName, homeTeamName and gameID are what
                // LiveGameTrackerActivity receives. They must match what that activity reads.
                val intent = Intent(activity, LiveGameTrackerActivity::class.java)
                intent.putExtra("awayTeamName", game.AwayTeamAbbrev)
                intent.putExtra("homeTeamName", game.HomeTeamAbbrev)
                intent.putExtra("gameID", game.GameID)
                startActivity(intent)
            }
        } else {
            binding.layoutGameTracker.layoutGameTracker.visibility = View.GONE
        }

        // Status 3 shows stat leaders. Every other status loads team logos and the players on
        // court. Latest plays are requested in every case.
        if (game.Status == 3) {
            getStatLeaders(game)
        } else {
            UIUtils.displayImage(binding.ivInGameAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            UIUtils.displayImage(binding.ivInGameHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))

            getPlayersInGame(game)
        }

        getLatestPlays(game)

    }

    private fun getStatLeaders(game: Game) {
        // Only a non-null result with at least one player is shown. Nothing here hides the
        // section, so an empty result leaves it as it was.
        val statLeadersLiveData = viewModel.getBasketballStatLeaders(game)
        statLeadersLiveData.observe(viewLifecycleOwner) {
            if (it != null && it.totalPlayers() > 0) {
                displayStatLeaders(it)
            }
        }
    }

    private fun getPlayersInGame(game: Game) {
        // Null or empty lists are ignored. Null entries are removed before the players are split
        // by team.
        val playersInGameLiveData = viewModel.getBasketballPlayersInGame(game)
        playersInGameLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                displayInGamePlayers(it.filterNotNull())
            }
        }
    }

    private fun getLatestPlays(game: Game) {
        // Each non-empty emission makes the section visible and replaces the adapter with a new
        // one built from that list and the game.
        val latestPlaysLiveData = viewModel.getLatestGamePlays(game)
        latestPlaysLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.layoutLatestPlays.visibility = View.VISIBLE
                binding.rvLatestPlays.adapter = GamePlaysAdapter(it, game)
            }
        }
    }

    /**
     * Fills six slots: points, rebounds and assists for the away and home teams. A null slot shows
     * "(none)" and "-". A present slot shows the player's name and stat line, and tapping either
     * text opens that player through displaySelectedPlayer.
     */
    private fun displayStatLeaders(statLeaders: BasketballDailyStatLeaders) {
        binding.layoutStatLeaders.visibility = View.VISIBLE
        val pointsAway = statLeaders.pointsAway
        if (pointsAway != null) {
            binding.tvPointsAwayPlayer.text = String.format("%s %s", pointsAway.FirstName, pointsAway.LastName)
            // For example, 28 points on 10 of 19 field goals and 6 of 7 free throws shows as "28
            // pts, 10-19 FG, 6-7 FT".
            binding.tvPointsAwayStats.text = String.format(Locale.getDefault(), "%d pts, %d-%d FG, %d-%d FT", pointsAway.Points, pointsAway.FieldGoalsMade, pointsAway.FieldGoalAttempts, pointsAway.FreeThrowsMade, pointsAway.FreeThrowAttempts)

            binding.tvPointsAwayPlayer.setOnClickListener {
                displaySelectedPlayer(statLeaders.pointsAway.PlayerID)
            }
            binding.tvPointsAwayStats.setOnClickListener {
                displaySelectedPlayer(statLeaders.pointsAway.PlayerID)
            }
        } else {
            binding.tvPointsAwayPlayer.text = "(none)"
            binding.tvPointsAwayStats.text = "-"
        }

        val pointsHome = statLeaders.pointsHome
        if (pointsHome != null) {
            binding.tvPointsHomePlayer.text = String.format("%s %s", pointsHome.FirstName, pointsHome.LastName)
            binding.tvPointsHomeStats.text = String.format(Locale.getDefault(), "%d pts, %d-%d FG, %d-%d FT", pointsHome.Points, pointsHome.FieldGoalsMade, pointsHome.FieldGoalAttempts, pointsHome.FreeThrowsMade, pointsHome.FreeThrowAttempts)

            binding.tvPointsHomePlayer.setOnClickListener {
                displaySelectedPlayer(statLeaders.pointsHome.PlayerID)
            }
            binding.tvPointsHomeStats.setOnClickListener {
                displaySelectedPlayer(statLeaders.pointsHome.PlayerID)
            }
        } else {
            binding.tvPointsHomePlayer.text = "(none)"
            binding.tvPointsHomeStats.text = "-"
        }

        val reboundsAway = statLeaders.reboundsAway
        if (reboundsAway != null) {
            binding.tvReboundsAwayPlayer.text = String.format("%s %s", reboundsAway.FirstName, reboundsAway.LastName)
            // Rebound leaders show rebounds and blocks, for example "11 reb, 3 blk".
            binding.tvReboundsAwayStats.text = String.format(Locale.getDefault(), "%d reb, %d blk", reboundsAway.Rebounds, reboundsAway.Blocks)

            binding.tvReboundsAwayPlayer.setOnClickListener {
                displaySelectedPlayer(statLeaders.reboundsAway.PlayerID)
            }
            binding.tvReboundsAwayStats.setOnClickListener {
                displaySelectedPlayer(statLeaders.reboundsAway.PlayerID)
            }
        } else {
            binding.tvReboundsAwayPlayer.text = "(none)"
            binding.tvReboundsAwayStats.text = "-"
        }

        val reboundsHome = statLeaders.reboundsHome
        if (reboundsHome != null) {
            binding.tvReboundsHomePlayer.text = String.format("%s %s", reboundsHome.FirstName, reboundsHome.LastName)
            binding.tvReboundsHomeStats.text = String.format(Locale.getDefault(), "%d reb, %d blk", reboundsHome.Rebounds, reboundsHome.Blocks)

            binding.tvReboundsHomePlayer.setOnClickListener {
                displaySelectedPlayer(statLeaders.reboundsHome.PlayerID)
            }
            binding.tvReboundsHomeStats.setOnClickListener {
                displaySelectedPlayer(statLeaders.reboundsHome.PlayerID)
            }
        } else {
            binding.tvReboundsHomePlayer.text = "(none)"
            binding.tvReboundsHomeStats.text = "-"
        }

        val assistsAway = statLeaders.assistsAway
        if (assistsAway != null) {
            binding.tvAssistsAwayPlayer.text = String.format("%s %s", assistsAway.FirstName, assistsAway.LastName)
            // Assist leaders show assists and turnovers, for example "9 ast, 4 TO".
            binding.tvAssistsAwayStats.text = String.format(Locale.getDefault(), "%d ast, %d TO", assistsAway.Assists, assistsAway.Turnovers)

            binding.tvAssistsAwayPlayer.setOnClickListener {
                displaySelectedPlayer(statLeaders.assistsAway.PlayerID)
            }
            binding.tvAssistsAwayStats.setOnClickListener {
                displaySelectedPlayer(statLeaders.assistsAway.PlayerID)
            }
        } else {
            binding.tvAssistsAwayPlayer.text = "(none)"
            binding.tvAssistsAwayStats.text = "-"
        }

        val assistsHome = statLeaders.assistsHome
        if (assistsHome != null) {
            binding.tvAssistsHomePlayer.text = String.format("%s %s", assistsHome.FirstName, assistsHome.LastName)
            binding.tvAssistsHomeStats.text = String.format(Locale.getDefault(), "%d ast, %d TO", assistsHome.Assists, assistsHome.Turnovers)

            binding.tvAssistsHomePlayer.setOnClickListener {
                displaySelectedPlayer(statLeaders.assistsHome.PlayerID)
            }
            binding.tvAssistsHomeStats.setOnClickListener {
                displaySelectedPlayer(statLeaders.assistsHome.PlayerID)
            }
        } else {
            binding.tvAssistsHomePlayer.text = "(none)"
            binding.tvAssistsHomeStats.text = "-"
        }
    }

    /**
     * Each list is filtered by its own flag. A player with neither flag appears in no list, and
     * one with both flags appears in both.
     */
    private fun displayInGamePlayers(players: List<BasketballStats>) {
        binding.layoutPlayersInGame.visibility = View.VISIBLE

        // A tapped row passes its PlayerID to displaySelectedPlayer, the same path the stat leader
        // texts use.
        binding.rvAwayPlayersInGame.adapter = BasketballPlayersInGameAdapter(players.filter { it.isAwayPlayer }).apply {
            setItemClickListener {
                displaySelectedPlayer(it.PlayerID)
            }
        }

        binding.rvHomePlayersInGame.adapter = BasketballPlayersInGameAdapter(players.filter { it.isHomePlayer }).apply {
            setItemClickListener {
                displaySelectedPlayer(it.PlayerID)
            }
        }
    }

    /**
     * The recap card is only ever made visible here. Its thumbnail is hidden when thumbnailUrl is
     * null. Tapping the card opens the link in a Custom Tab.
     */
    override fun displayRecapNewsItem(newsItem: NewsItem) {
        binding.layoutNewsItemView.layoutNewsItemView.visibility = View.VISIBLE
        binding.layoutNewsItemView.tvTitle.text = newsItem.title
        if (newsItem.thumbnailUrl != null) {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.VISIBLE
            UIUtils.displayImage(binding.layoutNewsItemView.ivThumbnail, newsItem.thumbnailUrl)
        } else {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.GONE
        }
        binding.layoutNewsItemView.layoutNewsItemView.setOnClickListener {
            UIUtils.sendLinkToCustomTabs(activity, newsItem.link)
        }
    }

    /**
     * Video taps are passed to the base class's onVideoClicked.
     */
    override fun displayVideoItems(videoItems: List<VideoItem>) {
        binding.gameVideosView.visibility = View.VISIBLE
        binding.gameVideosView.displayVideos(videoItems)
        binding.gameVideosView.setOnVideoClicked {
            onVideoClicked(it)
        }
    }

    /**
     * The ad view shows the loaded native ad.
     */
    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    /**
     * Loading the ad is left to the ad view. The fragment only passes the request on.
     */
    override fun requestGoogleAd() {
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
