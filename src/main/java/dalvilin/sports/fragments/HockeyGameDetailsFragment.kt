/*
 * Fills a hockey game's detail screen from a Game passed to displayGameDetails, and adds recap
 * news, videos and native ads through the other overrides. The view binding lives only between
 * onCreateView and onDestroyView, and every display method reads it through the throwing binding
 * accessor. displayGameDetails fills the title, line score, period and clock, odds block, win
 * percentages, game tracker entry and, for finished games, three stars. For League_2 equal to 6 it
 * also starts observing play-by-play data from the view model, which fills the scoring, shootout
 * and penalty lists. A pull-to-refresh is stopped each time new game details are displayed.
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
import dalvilin.sports.R
import dalvilin.sports.activities.LiveGameTrackerActivity
import dalvilin.sports.adapter.GamePlaysAdapter
import dalvilin.sports.databinding.FragmentHockeyGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

class HockeyGameDetailsFragment : BaseGameDetailsFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to
     * views that have been destroyed.
     */
    private var _binding: FragmentHockeyGameDetailsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example by a callback that fires after the view is gone.
     */
    private val binding: FragmentHockeyGameDetailsBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentHockeyGameDetailsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is passed as the refresh listener, so the base class must implement the
        // swipe-refresh callback; displayGameDetails turns the spinner off.
        binding.swipeLayout.setOnRefreshListener(this)

        // Nested scrolling is turned off so the three lists leave scrolling to the layout around
        // them.
        binding.rvScoringPlays.setNestedScrollingEnabled(false)
        binding.rvShootouts.setNestedScrollingEnabled(false)
        binding.rvPenalties.setNestedScrollingEnabled(false)

        // Dividers are added once here, not in displayGameDetails, because every refresh would
        // otherwise stack one more divider on each list.
        binding.rvScoringPlays.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.rvShootouts.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.rvPenalties.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs for every game update, including refreshes, so most sections set their visibility in
     * both branches to overwrite what a previous update showed.
     */
    override fun displayGameDetails(game: Game) {
        // Any refresh started by a swipe ends here, once data has arrived.
        binding.swipeLayout.isRefreshing = false

        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        // line score
        binding.lineScoreView.displayLineScore(game)

        // period; the clock is only shown while the game is in progress (status 2)
        if (game.Status != 2) {
            // Outside status 2 the period text is shown alone, with no clock.
            binding.tvPeriod.text = game.Period
        } else {
            // Periods starting with Half, End or Start are breaks with no running clock, so only
            // the label is shown.
            val isSpecialPeriod = (game.Period?.startsWith("Half") == true || game.Period?.startsWith("End") == true || game.Period?.startsWith("Start") == true)
            if (isSpecialPeriod) {
                binding.tvPeriod.text = game.Period
            } else {
                // For League_2 4 or 5 the final minute is shown in tenths: GameTimeFrac 7.2 gives
                // ":07.2", because %04.1f pads to four characters.
                if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60) {
                    val period = String.format("%s,  :%04.1f", game.Period, game.GameTimeFrac)
                    binding.tvPeriod.text = period
                } else {
                    // GameTimeFrac is treated as seconds and truncated: 754.9 becomes 754, shown
                    // as "12:34". Neither this format nor the one above passes a Locale, so the
                    // default locale applies.
                    val period = String.format("%s,  %d:%02d", game.Period, (game.GameTimeFrac.toInt() / 60), game.GameTimeFrac.toInt() % 60)
                    binding.tvPeriod.text = period
                }
            }
        }

        // Virtual leagues hide the odds block completely.
        if (viewModel.league.isVirtualLeague) {
            binding.gameInfoView.visibility = View.GONE
        } else {
            binding.gameInfoView.visibility = View.VISIBLE
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)
            binding.gameInfoView.setOnClickLineHistory {
                showLineHistory(game, it!!)
            }
            binding.gameInfoView.setOnClickPlaceBet {
                // The URL is read when the button is tapped, not when the game is displayed, so
                // the latest value is used; a null URL makes the tap do nothing.
                val placeBetURL = viewModel.placeBetURL
                if (placeBetURL != null) {
                    // If an app with this package name is installed it is opened; otherwise the
                    // bet URL opens in a custom tab.
                    val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, placeBetURL)
                    }
                }
            }
        }

        // game win percentage
        if (game.AwayWinPct > 0 && game.HomeWinPct > 0) {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE
            var winPct = String.format(Locale.getDefault(), "%s  %.1f%%", game.AwayTeamAbbrev, game.AwayWinPct * 100)
            binding.layoutGameWinPct.tvAwayWinPct.text = winPct
            winPct = String.format(Locale.getDefault(), "%s  %.1f%%", game.HomeTeamAbbrev, game.HomeWinPct * 100)
            binding.layoutGameWinPct.tvHomeWinPct.text = winPct
        } else {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        // game tracker
        if (game.HasGameTracker && Settings.isLoggedIn(requireActivity())) {
            binding.layoutGameTracker.layoutGameTracker.visibility = View.VISIBLE

            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerAwayTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            UIUtils.displayImage(binding.layoutGameTracker.ivGameTrackerHomeTeamLogo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))

            // The listener captures this Game, and each update replaces the previous listener, so
            // a tap always opens the most recently displayed game.
            binding.layoutGameTracker.layoutGameTracker.setOnClickListener {
                val intent = Intent(activity, LiveGameTrackerActivity::class.java)
                intent.putExtra("awayTeamName", game.AwayTeamAbbrev)
                intent.putExtra("homeTeamName", game.HomeTeamAbbrev)
                intent.putExtra("gameID", game.GameID)
                startActivity(intent)
            }
        } else {
            binding.layoutGameTracker.layoutGameTracker.visibility = View.GONE
        }

        // game stars, shown for finished games (status 3)
        if (game.Status == 3) {
            // The block is hidden only when all three stars are missing; otherwise each missing
            // star hides its own row.
            if (game.Star1PlayerID == null && game.Star2PlayerID == null && game.Star3PlayerID == null) {
                binding.layoutGameStars.visibility = View.GONE
            } else {
                binding.layoutGameStars.visibility = View.VISIBLE

                // star 1
                if (game.Star1PlayerID != null) {
                    binding.layoutStar1.visibility = View.VISIBLE
                    binding.tvStar1Name.text = game.Star1PlayerName
                    UIUtils.displayImage(binding.ivStar1, Functions.getPlayerURL(context, game.Star1PlayerID, false), R.drawable.img_player_stub)
                    // Stats are joined with newlines and any stat that is zero or less is left
                    // out. Goals 2, assists 1, plus-minus 0 and saves 0 give "2 goals\n1 assist".
                    // A negative plus-minus is never shown, and saves always read as plural.
                    var star1Stats = ""
                    if (game.Star1Goals > 0) {
                        star1Stats += String.format("%d goal", game.Star1Goals)
                        if (game.Star1Goals > 1)
                            star1Stats += "s"
                    }
                    if (game.Star1Assists > 0) {
                        if (star1Stats.isNotEmpty())
                            star1Stats += "\n"
                        star1Stats += String.format("%d assist", game.Star1Assists)
                        if (game.Star1Assists > 1)
                            star1Stats += "s"
                    }
                    if (game.Star1PlusMinus > 0) {
                        if (star1Stats.isNotEmpty())
                            star1Stats += "\n"
                        star1Stats += String.format("+%d rating", game.Star1PlusMinus)
                    }
                    if (game.Star1Saves > 0) {
                        if (star1Stats.isNotEmpty())
                            star1Stats += "\n"
                        star1Stats += String.format("%d saves", game.Star1Saves)
                    }
                    binding.tvStar1Stats.text = star1Stats
                    binding.layoutStar1.setOnClickListener {
                        // Opening the player is handled by the base class through
                        // displaySelectedPlayer.
                        displaySelectedPlayer(game.Star1PlayerID)
                    }
                } else {
                    binding.layoutStar1.visibility = View.GONE
                }

                // star 2
                if (game.Star2PlayerID != null) {
                    binding.layoutStar2.visibility = View.VISIBLE
                    binding.tvStar2Name.text = game.Star2PlayerName
                    UIUtils.displayImage(binding.ivStar2, Functions.getPlayerURL(context, game.Star2PlayerID, false), R.drawable.img_player_stub)
                    var star2Stats = ""
                    if (game.Star2Goals > 0) {
                        star2Stats += String.format("%d goal", game.Star2Goals)
                        if (game.Star2Goals > 1)
                            star2Stats += "s"
                    }
                    if (game.Star2Assists > 0) {
                        if (star2Stats.isNotEmpty())
                            star2Stats += "\n"
                        star2Stats += String.format("%d assist", game.Star2Assists)
                        if (game.Star2Assists > 1)
                            star2Stats += "s"
                    }
                    if (game.Star2PlusMinus > 0) {
                        if (star2Stats.isNotEmpty())
                            star2Stats += "\n"
                        star2Stats += String.format("+%d rating", game.Star2PlusMinus)
                    }
                    if (game.Star2Saves > 0) {
                        if (star2Stats.isNotEmpty())
                            star2Stats += "\n"
                        star2Stats += String.format("%d saves", game.Star2Saves)
                    }
                    binding.tvStar2Stats.text = star2Stats
                    binding.layoutStar2.setOnClickListener {
                        displaySelectedPlayer(game.Star2PlayerID)
                    }
                } else {
                    binding.layoutStar2.visibility = View.GONE
                }

                // star 3
                if (game.Star3PlayerID != null) {
                    binding.layoutStar3.visibility = View.VISIBLE
                    binding.tvStar3Name.text = game.Star3PlayerName
                    UIUtils.displayImage(binding.ivStar3, Functions.getPlayerURL(context, game.Star3PlayerID, false), R.drawable.img_player_stub)
                    var star3Stats = ""
                    if (game.Star3Goals > 0) {
                        star3Stats += String.format("%d goal", game.Star3Goals)
                        if (game.Star3Goals > 1)
                            star3Stats += "s"
                    }
                    if (game.Star3Assists > 0) {
                        if (star3Stats.isNotEmpty())
                            star3Stats += "\n"
                        star3Stats += String.format("%d assist", game.Star3Assists)
                        if (game.Star3Assists > 1)
                            star3Stats += "s"
                    }
                    if (game.Star3PlusMinus > 0) {
                        if (star3Stats.isNotEmpty())
                            star3Stats += "\n"
                        star3Stats += String.format("+%d rating", game.Star3PlusMinus)
                    }
                    if (game.Star3Saves > 0) {
                        if (star3Stats.isNotEmpty())
                            star3Stats += "\n"
                        star3Stats += String.format("%d saves", game.Star3Saves)
                    }
                    binding.tvStar3Stats.text = star3Stats
                    binding.layoutStar3.setOnClickListener {
                        displaySelectedPlayer(game.Star3PlayerID)
                    }
                } else {
                    binding.layoutStar3.visibility = View.GONE
                }
            }
        }

        // plays
        if (game.League_2 == 6) {
            getPlays(game)
        }
    }

    /**
     * Each call observes the LiveData returned by the view model, tied to the view lifecycle so
     * that updates stop when the view is destroyed.
     */
    private fun getPlays(game: Game) {
        val plays = viewModel.getHockeyPlays(game)
        // A null emission is ignored and leaves the play sections as they were.
        plays.observe(viewLifecycleOwner) { if (it == null) return@observe
            // Once data arrives, the scoring section is always shown, holding either the list or
            // the empty message. Penalties work the same way, while shootouts are hidden entirely
            // when there are none.
            binding.layoutScoringPlays.visibility = View.VISIBLE
            if (!it.ScoringPlays.isNullOrEmpty()) {
                binding.tvNoScoringPlays.visibility = View.GONE
                binding.rvScoringPlays.visibility = View.VISIBLE
                // A new adapter is built for each emission, so the whole list is rebound every
                // time.
                binding.rvScoringPlays.adapter = GamePlaysAdapter(it.ScoringPlays, game, GamePlaysAdapter.ViewMode.ScoringPlay)
            } else {
                binding.tvNoScoringPlays.visibility = View.VISIBLE
                // The adapter is cleared so rows from an earlier emission are not kept behind the
                // hidden list.
                binding.rvScoringPlays.adapter = null
                binding.rvScoringPlays.visibility = View.GONE
            }

            if (!it.ShootoutPlays.isNullOrEmpty()) {
                binding.layoutShootouts.visibility = View.VISIBLE
                binding.rvShootouts.adapter = GamePlaysAdapter(it.ShootoutPlays, game, GamePlaysAdapter.ViewMode.Shootout)
            } else {
                binding.layoutShootouts.visibility = View.GONE
                binding.rvShootouts.adapter = null
            }

            binding.layoutPenalties.visibility = View.VISIBLE
            if (!it.Penalties.isNullOrEmpty()) {
                binding.tvNoPenalties.visibility = View.GONE
                binding.rvPenalties.visibility = View.VISIBLE
                binding.rvPenalties.adapter = GamePlaysAdapter(it.Penalties, game, GamePlaysAdapter.ViewMode.Penalties)
            } else {
                binding.tvNoPenalties.visibility = View.VISIBLE
                binding.rvPenalties.visibility = View.GONE
                binding.rvPenalties.adapter = null
            }
        }
    }

    /**
     * Shows the recap card with its thumbnail only when a thumbnail URL exists; a tap opens the
     * article link in a custom tab.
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
     * The videos view shows the list, and taps are sent to the base class through onVideoClicked.
     */
    override fun displayVideoItems(videoItems: List<VideoItem>) {
        binding.gameVideosView.visibility = View.VISIBLE
        binding.gameVideosView.displayVideos(videoItems)
        binding.gameVideosView.setOnVideoClicked {
            onVideoClicked(it!!)
        }
    }

    /**
     * The ad view handles the layout; this method only passes the ad on.
     */
    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    /**
     * The request is delegated to the ad view; the loaded ad comes back through
     * displayGoogleNativeAd.
     */
    override fun requestGoogleAd() {
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
