/*
 * Shows the live state of a baseball game: title, line score, betting info, win percentages, base
 * runners, count, pitches, current batter and pitcher, the next two batters and the last play. The
 * override displayGameDetails receives a Game and fills each section from it, hiding or dimming a
 * section when its data is missing. The fragment registers itself as the swipe-refresh listener,
 * and each display call ends the refresh spinner. Every view is reached through a binding that
 * exists only between onCreateView and onDestroyView. Tapping a runner opens a floating panel
 * placed beside that base, and tapping a player opens that player through displaySelectedPlayer.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.gms.ads.nativead.NativeAd

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.adapter.BaseballGamePitchesAdapter
import dalvilin.sports.databinding.FragmentBaseballInGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.BaseballBattingStats
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.utils.UIUtils

/**
 * Fragment for viewing details of a baseball in game.
 */
class BaseballInGameDetailsFragment : BaseGameDetailsFragment() {

    private var _binding: FragmentBaseballInGameDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that touch views
     * must only run while the view exists.
     */
    private val binding get() = _binding!!


    /***********************************************************************************
     * OVERRIDDEN METHODS
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentBaseballInGameDetailsBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is passed as the refresh listener; displayGameDetails turns the
        // spinner off again once data arrives.
        binding.swipeLayout.setOnRefreshListener(this@BaseballInGameDetailsFragment)
        binding.rvPitches.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        binding.rvPitches.isNestedScrollingEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy; any later
        // binding access throws.
        _binding = null
    }

    /**
     * Shows the data for the game details
     * @param game Game
     */
    override fun displayGameDetails(game: Game) {
        binding.swipeLayout.isRefreshing = false

        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        binding.lineScoreView.displayLineScore(game)
        binding.tvPeriod.text = game.Period
        // Virtual leagues hide the game info view entirely, so the odds, line history and
        // place-bet handlers are never set up for them.
        if (viewModel.league.isVirtualLeague) {
            binding.gameInfoView.visibility = View.GONE
        } else {
            binding.gameInfoView.visibility = View.VISIBLE
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)
            // The lambda's int is forwarded unchanged to showLineHistory together with the current
            // game.
            binding.gameInfoView.setOnClickLineHistory {
                    int -> showLineHistory(game, int)
            }
            binding.gameInfoView.setOnClickPlaceBet {
                // Nothing happens when placeBetURL is null; otherwise the app with the hard-coded
                // package is launched if installed, and the URL is opened in custom tabs only when
                // it is not.
                viewModel.placeBetURL?.let {
                    val launchIntent: Intent? = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, it)
                    }
                }
            }
        }

        // Both fractions must be positive, else the row is hidden; each is scaled to a percent
        // with one decimal, e.g. 0.623 becomes "ABC  62.3%", using the device locale's decimal
        // mark.
        if (game.AwayWinPct > 0 && game.HomeWinPct > 0) {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE
            binding.layoutGameWinPct.tvAwayWinPct.text = String.format(
                    Locale.getDefault(),
                    "%s  %.1f%%", game.AwayTeamAbbrev, game.AwayWinPct * 100)
            binding.layoutGameWinPct.tvHomeWinPct.text = String.format(
                    Locale.getDefault(),
                    "%s  %.1f%%", game.HomeTeamAbbrev, game.HomeWinPct * 100)
        } else {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        // runners on base
        binding.runnersView.setRunnersOnBase(game.RunnersOnBase)
        binding.runnersView.setGameDetails(game)
        // The runners view reports the tapped base view and its runner, and that view becomes the
        // anchor for placing the details panel.
        binding.runnersView.runnerSelectedListener = {
            view, player ->
            // show the base runner layout view with the runner's information
            showBaseRunnerDetails(view, player)
        }

        // balls, strikes, outs
        binding.tvBalls.text = game.Balls.toString()
        binding.tvStrikes.text = game.Strikes.toString()
        binding.tvOuts.text = game.Outs.toString()

        // show the pitches view
        binding.pitchesView.setPitches(game.pitches)

        // show the list of pitches, most recent first
        if (game.pitches != null) {
            binding.rvPitches.visibility = View.VISIBLE
            // Reversing a copy leaves game.pitches in its original order for pitchesView, which
            // was handed the same list just above.
            val pitches = ArrayList(game.pitches)
            pitches.reverse()
            binding.rvPitches.adapter = BaseballGamePitchesAdapter(pitches)
        } else {
            binding.rvPitches.visibility = View.GONE
            // Clearing the adapter keeps pitches from an earlier refresh from lingering when the
            // game no longer has any.
            binding.rvPitches.adapter = null
        }

        // The section shows when either ID is present; a missing batter or pitcher half is then
        // dimmed to half alpha with a stub image.
        if (game.CurrentBatterID != null || game.CurrentPitcherID != null) {
            binding.layoutBatterPitcherView.visibility = View.VISIBLE

            // layout for the batter and pitcher
            // if the currentbatterid value is sent back, show the data
            binding.ivRightBat.visibility = View.GONE
            // Both bat icons are reset first so a hand from a previous refresh does not stay
            // visible; only "R" or "L" brings one back, and any other value leaves both hidden.
            binding.ivLeftBat.visibility = View.GONE
            if (game.CurrentBatterID != null) {
                binding.layoutBatterView.alpha = 1f
                SportsUIUtils.displayImage(binding.ivBatterImage,
                        Functions.getPlayerURL(requireContext(), game.CurrentBatterID!!, false),
                        R.drawable.img_player_stub)
                binding.tvBatterName.text = game.CurrentBatterName
                if (game.currentBatterHand != null) {
                    binding.tvBatterHand.text = String.format(Locale.getDefault(), "(batting %s)", game.currentBatterHand)
                    if  (game.currentBatterHand == "R") {
                        binding.ivRightBat.visibility = View.VISIBLE
                    } else if  (game.currentBatterHand == "L") {
                        binding.ivLeftBat.visibility = View.VISIBLE
                    }
                }
                // With zero at-bats the stat is cleared; e.g. 2 hits in 3 at-bats reads "2 for 3".
                if (game.CurrentBatterAtBats > 0) {
                    binding.tvBatterStat.text = String.format(
                            Locale.getDefault(), "%d for %d", game.CurrentBatterHits,
                            game.CurrentBatterAtBats)
                } else {
                    binding.tvBatterStat.text = null
                }

                binding.layoutBatterView.setOnClickListener {
                    displaySelectedPlayer(game.CurrentBatterID)
                }
            } else {
                binding.layoutBatterView.alpha = 0.5f
                binding.ivBatterImage.setImageResource(R.drawable.img_player_stub)
                binding.tvBatterName.text = "N/A"
                binding.tvBatterStat.text = null
            }

            // if the currentpitcherid value is sent back, show the data
            if (game.CurrentPitcherID != null) {
                binding.layoutPitcherView.alpha = 1f
                SportsUIUtils.displayImage(binding.ivPitcherImage,
                        Functions.getPlayerURL(requireContext(), game.CurrentPitcherID!!, false),
                        R.drawable.img_player_stub)
                binding.tvPitcherName.text = game.CurrentPitcherName
                // A zero pitch count clears the line; 57 pitches reads "pitch count: 57".
                if (game.CurrentPitcherPitchCount > 0) {
                    binding.tvPitcherStat.text = String.format(
                            Locale.getDefault(), "pitch count: %d", game.CurrentPitcherPitchCount)
                } else {
                    binding.tvPitcherStat.text = null
                }
                binding.layoutPitcherView.setOnClickListener {
                    displaySelectedPlayer(game.CurrentPitcherID)
                }
            } else {
                binding.layoutPitcherView.alpha = 0.5f
                binding.ivPitcherImage.setImageResource(R.drawable.img_player_stub)
                binding.tvPitcherName.setText(R.string.abbr_not_available)
                binding.tvPitcherStat.text = null
            }

            // if the nextbatter1id value is sent back, show the data
            if (game.NextBatter1ID != null) {
                binding.tvNextBatter1Name.text = game.NextBatter1Name
                // The stat is shown as hits then at-bats, e.g. 1 hit in 2 at-bats reads "(1-2)".
                if (game.NextBatter1AtBats != null) {
                    binding.tvNextBatter1Stat.text = String.format(
                            Locale.getDefault(), "(%d-%d)", game.NextBatter1Hits, game.NextBatter1AtBats
                    )
                } else {
                    binding.tvNextBatter1Stat.text = null
                }
                binding.tvNextBatter1Name.setOnClickListener {
                    displaySelectedPlayer(game.NextBatter1ID)
                }
            } else {
                binding.tvNextBatter1Name.setText(R.string.abbr_not_available)
                binding.tvNextBatter1Stat.text = null
            }

            // if the nextbatter2id value is sent back, show the data
            if (game.NextBatter2ID != null) {
                binding.tvNextBatter2Name.text = game.NextBatter2Name
                // Same format as the first next batter: hits, then at-bats.
                if (game.NextBatter2AtBats != null) {
                    binding.tvNextBatter2Stat.text = String.format(
                            Locale.getDefault(), "(%d-%d)", game.NextBatter2Hits, game.NextBatter2AtBats
                    )
                } else {
                    binding.tvNextBatter2Stat.text = null
                }
                binding.tvNextBatter2Name.setOnClickListener {
                    displaySelectedPlayer(game.NextBatter2ID)
                }
            } else {
                binding.tvNextBatter2Name.setText(R.string.abbr_not_available)
                binding.tvNextBatter2Stat.text = null
            }
        } else {
            binding.layoutBatterPitcherView.visibility = View.GONE
        }

        if (game.LastPlay != null) {
            binding.layoutLastPlay.visibility = View.VISIBLE
            binding.tvLastPlay.text = game.LastPlay
        }
    }

    /**
     * Shows the base runner details view next to the selected base.
     * @param player BaseballBattingStats
     */
    private fun showBaseRunnerDetails(anchorView: View, player: BaseballBattingStats) {
        // show the base runner layout view with the runner's information
        binding.layoutBaseRunnerDetailsView.visibility = View.VISIBLE
        // Tapping the panel hides it; it stays hidden until another runner is tapped.
        binding.layoutBaseRunnerDetailsView.setOnClickListener { binding.layoutBaseRunnerDetailsView.visibility = View.GONE }
        // Alpha is reset to 0 before animating so the panel fades in on every tap, even if it is
        // already visible.
        binding.layoutBaseRunnerDetailsView.alpha = 0f
        binding.layoutBaseRunnerDetailsView.animate().alpha(1f)
        UIUtils.displayImage(binding.ivBaseRunner,
                Functions.getPlayerURL(requireContext(), player.playerId, false),
                R.drawable.img_player_stub)
        binding.tvBaseRunnerName.text = String.format("%s %s",
                player.firstName, player.lastName)
        // Device-locale formatting of the runner's steals, e.g. 3 steals and 1 caught reads "SB: 3
        // CS: 1".
        binding.tvBaseRunnerStat.text = String.format(Locale.getDefault(),
                "SB: %d    CS: %d",
                player.stolenBases, player.caughtStealing
        )

        // position the view to the right of the base, vertically centered on it
        val rect = Rect()
        // getDrawingRect gives the anchor's bounds in its own coordinates; the next call converts
        // them into layoutGameDetails coordinates, which requires anchorView to be a descendant of
        // that layout or an IllegalArgumentException is thrown.
        anchorView.getDrawingRect(rect)
        binding.layoutGameDetails.offsetDescendantRectToMyCoords(anchorView, rect)
        // The cast requires baseRunnerDetailsView to sit directly in a FrameLayout; any other
        // parent makes it fail with ClassCastException.
        val params = binding.baseRunnerDetailsView.layoutParams as FrameLayout.LayoutParams
        // With rect.left 100, rect.top 200, an anchor of 40 by 40 and a params.height of 60, the
        // panel gets leftMargin 150 and topMargin 200 + 20 - 30 = 190; the centering only holds
        // when params.height is a fixed pixel size rather than MATCH_PARENT or WRAP_CONTENT.
        params.leftMargin = rect.left + anchorView.width + 10
        params.topMargin = rect.top + anchorView.height/2 - params.height / 2
        // Reassigning layoutParams requests a new layout pass so the new margins take effect.
        binding.baseRunnerDetailsView.layoutParams = params
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Display of the native ad is handed to the ad view in the layout.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        // The request goes through the same ad view, which later receives the ad through
        // displayGoogleNativeAd.
        binding.gameDetailsAdView.requestGoogleAd()
    }

    /**
     * Recap news items are ignored on this screen.
     */
    override fun displayRecapNewsItem(newsItem: NewsItem) {}

    /**
     * Video items are ignored on this screen.
     */
    override fun displayVideoItems(videoItems: List<VideoItem>) {}
}
