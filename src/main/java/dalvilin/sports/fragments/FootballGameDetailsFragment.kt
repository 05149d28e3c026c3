/*
 * Shows one football game's details in a view-binding layout by overriding hooks from
 * BaseGameDetailsFragment. getGameDetails first runs the base lookup, then observes the weekly
 * stat leaders for the game and fills the leaders panel when any players are present.
 * displayGameDetails turns a Game into the title, period clock, line score, betting panel, win
 * percentages and the live down-and-distance panel. The binding is the shared state: every display
 * method writes through it, so they may only run between onCreateView and onDestroyView.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData

import com.google.android.gms.ads.nativead.NativeAd

import java.util.Locale

import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentFootballGameDetailsBinding
import dalvilin.sports.fragments.base.BaseGameDetailsFragment
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportslib.utils.UIUtils

class FootballGameDetailsFragment : BaseGameDetailsFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone.
     */
    private var _binding: FragmentFootballGameDetailsBinding? = null
    /**
     * Non-null accessor for the binding; any call before onCreateView or after onDestroyView
     * throws rather than writing to stale views.
     */
    private val binding get () = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentFootballGameDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh calls back into this fragment, which the call requires to be a refresh
        // listener; displayGameDetails later stops the spinner.
        binding.swipeLayout.setOnRefreshListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun getGameDetails(game: Game) {
        super.getGameDetails(game)

        // Stat leaders come from a separate LiveData query, so they can arrive before or after the
        // game display itself.
        val statLeadersLD : LiveData<FootballWeeklyStatLeaders?> = viewModel.getFootballStatLeaders(game)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // the callback never touches a cleared binding; an empty leaders result leaves the panel
        // as it was.
        statLeadersLD.observe(viewLifecycleOwner, { footballWeeklyStatLeaders: FootballWeeklyStatLeaders? ->
            if (footballWeeklyStatLeaders!!.totalPlayers() > 0) {
                displayStatLeaders(footballWeeklyStatLeaders)
            }
        })
    }

    override fun displayGameDetails(game: Game) {
        // Any finished load ends a pull-to-refresh, whichever path started it.
        binding.swipeLayout.isRefreshing = false

        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.lineScoreView.displayLineScore(game)

        // The raw Period text is shown unless Status is 2; with Status 2, Period values starting
        // with Half, End or Start are also shown as they are, and every other period gets a clock.
        if (game.Status == null || game.Status != 2) {
            binding.tvPeriod.text = game.Period
        } else if (game.Period != null && (game.Period!!.startsWith("Half") || game.Period!!.startsWith("End") || game.Period!!.startsWith("Start"))) {
            binding.tvPeriod.text = game.Period
        } else {
            // leagues 4 and 5 show seconds with tenths in the last minute
            if ((game.League_2 == 4 || game.League_2 == 5) && game.GameTimeFrac < 60) {
                // The width-4, one-decimal format pads to two whole digits, so 5.2 seconds shows
                // as ":05.2".
                binding.tvPeriod.text = String.format("%s,  :%04.1f", game.Period, game.GameTimeFrac)
            } else
                binding.tvPeriod.text = String.format("%s,  %d:%02d", game.Period, game.GameTimeFrac.toInt() / 60, game.GameTimeFrac.toInt() % 60)
        }

        // For a virtual league the whole odds and betting panel is hidden and none of its click
        // handlers are set.
        if (viewModel.league.isVirtualLeague)
            binding.gameInfoView.visibility = View.GONE
        else {
            binding.gameInfoView.visibility = View.VISIBLE
            binding.gameInfoView.displayGame(game, viewModel.useDecimalOdds, viewModel.showPlaceBetButton)
            binding.gameInfoView.setOnClickLineHistory { lineType -> showLineHistory(game, lineType) }
            binding.gameInfoView.setOnClickPlaceBet {
                // Nothing happens on tap without a bet URL; with one, the installed app for that
                // package is launched if present, otherwise the URL opens in custom tabs.
                val placeBetURL: String? = viewModel.placeBetURL
                if (placeBetURL != null) {
                    val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                    if (launchIntent != null) {
                        startActivity(launchIntent)
                    } else {
                        UIUtils.sendLinkToCustomTabs(activity, placeBetURL)
                    }
                }
            }
        }

        // The panel shows only when both values are positive; they are fractions, so 0.634 is
        // shown as "63.4%".
        if (game.AwayWinPct > 0f && game.HomeWinPct > 0f) {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.VISIBLE
            binding.layoutGameWinPct.tvAwayWinPct.text = String.format(Locale.getDefault(), "%s  %.1f%%", game.AwayTeamAbbrev, game.AwayWinPct * 100f)
            binding.layoutGameWinPct.tvHomeWinPct.text = String.format(Locale.getDefault(), "%s  %.1f%%", game.HomeTeamAbbrev, game.HomeWinPct * 100f)
        } else {
            binding.layoutGameWinPct.layoutWinPct.visibility = View.GONE
        }

        // The in-game panel, with timeouts, field graphic, down and last play, is hidden for
        // league 78 or Status 3 and filled in otherwise.
        if (game.League_2 == 78 || game.Status == 3) {
            binding.layoutInGame.visibility = View.GONE
        } else {
            binding.layoutInGame.visibility = View.VISIBLE
            binding.tvTimeoutsAway.text = String.format(Locale.getDefault(),"TOL: %d",  game.AwayTimeoutsRemaining)
            binding.tvTimeoutsHome.text = String.format(Locale.getDefault(),"TOL: %d",  game.HomeTimeoutsRemaining)

            // The field stroke color is read from the current theme attribute, so it follows light
            // or dark styling.
            binding.footballFieldView.setStrokeColor(UIUtils.getAttributeColor(context, R.attr.secondaryTextColor))
            binding.footballFieldView.setGame(game)

            // The down line needs a possession side, a down and yards to go; otherwise it is made
            // INVISIBLE, which keeps its space in the layout, unlike GONE.
            if (game.Possession != null && game.Down > 0 && game.YardsToGo > 0) {
                binding.tvDownBallSpot.visibility = View.VISIBLE

                // Example: home possession, 3rd down, 7 to go, ball on the away side's 35 gives
                // "<home name> 3rd & 7 on <away abbrev> 35".
                val sb = StringBuilder()
                if (game.Possession == "A")
                    sb.append(game.AwayTeamName)
                else if (game.Possession == "H") {
                    sb.append(game.HomeTeamName)
                }
                sb.append(" ")
                // Only downs 1 to 4 get a label; any other value leaves just the surrounding
                // spaces.
                when (game.Down) {
                    1 -> sb.append("1st")
                    2 -> sb.append("2nd")
                    3 -> sb.append("3rd")
                    4 -> sb.append("4th")
                }
                sb.append(" & ")
                // When the yards to go equal the ball's yard line in the opponent's half, the
                // distance is the goal line: 8 to go on the opponent's 8 shows "& GOAL".
                if (game.YardsToGo == game.BallSpotYard && ((game.Possession == "A" && game.BallSpotField == "H") || (game.Possession == "H" && game.BallSpotField == "A"))) {
                    sb.append("GOAL")
                } else {
                    sb.append(game.YardsToGo)
                }
                if (game.BallSpotYard > 0) {
                    sb.append(" on ")
                    // The 50 yard line belongs to neither side, so it is printed without a team
                    // abbreviation, as "on 50".
                    if (game.BallSpotYard != 50) {
                        if (game.BallSpotField != null && game.BallSpotField == "A") {
                            sb.append(game.AwayTeamAbbrev)
                        } else if (game.BallSpotField != null && game.BallSpotField == "H") {
                            sb.append(game.HomeTeamAbbrev)
                        }
                        sb.append(" ")
                    }
                    sb.append(game.BallSpotYard)
                }
                binding.tvDownBallSpot.text = sb.toString()
            } else {
                binding.tvDownBallSpot.visibility = View.INVISIBLE
            }

            if (game.LastPlay != null) {
                binding.tvLastPlay.visibility = View.VISIBLE
                binding.tvLastPlay.text = game.LastPlay
            } else {
                binding.tvLastPlay.visibility = View.GONE
            }
        }
    }

    /**
     * Fills six slots, passing, rushing and receiving for each team, in the same way; a missing
     * leader shows "(none)" and "-", and only present leaders get tap handlers that open the
     * player by PlayerID.
     */
    private fun displayStatLeaders(statLeaders: FootballWeeklyStatLeaders) {
        binding.layoutStatLeaders.visibility = View.VISIBLE

        val passingAway = statLeaders.passingAway
        if (passingAway != null) {
            binding.tvPassingAwayPlayer.text = "${passingAway.FirstName} ${passingAway.LastName}"
            // Completions-attempts then yards, e.g. 22 of 31 for 287 yards with 2 touchdowns gives
            // "22-31, 287 yds, 2 TD"; zero touchdowns drops the TD part.
            var statStr = String.format(Locale.getDefault(), "%d-%d, %d yds", passingAway.Completions, passingAway.Attempts, passingAway.Yards)
            if (passingAway.Touchdowns > 0)
                statStr += String.format(Locale.getDefault(), ", %d TD", passingAway.Touchdowns)
            binding.tvPassingAwayStats.text = statStr

            binding.tvPassingAwayPlayer.setOnClickListener { displaySelectedPlayer(passingAway.PlayerID) }
            binding.tvPassingAwayStats.setOnClickListener { displaySelectedPlayer(passingAway.PlayerID) }
        } else {
            binding.tvPassingAwayPlayer.text = "(none)"
            binding.tvPassingAwayStats.text = "-"
        }

        val passingHome = statLeaders.passingHome
        if (passingHome != null) {
            binding.tvPassingHomePlayer.text = "${passingHome.FirstName} ${passingHome.LastName}"
            var statStr = String.format(Locale.getDefault(), "%d-%d, %d yds", passingHome.Completions, passingHome.Attempts, passingHome.Yards)
            if (passingHome.Touchdowns > 0)
                statStr += String.format(Locale.getDefault(), ", %d TD", passingHome.Touchdowns)
            binding.tvPassingHomeStats.text = statStr

            binding.tvPassingHomePlayer.setOnClickListener { displaySelectedPlayer(passingHome.PlayerID) }
            binding.tvPassingHomeStats.setOnClickListener { displaySelectedPlayer(passingHome.PlayerID) }
        } else {
            binding.tvPassingHomePlayer.text = "(none)"
            binding.tvPassingHomeStats.text = "-"
        }

        val rushingAway = statLeaders.rushingAway
        if (rushingAway != null) {
            binding.tvRushingAwayPlayer.text = "${rushingAway.FirstName} ${rushingAway.LastName}"
            // Rushing shows attempts and yards, with touchdowns appended only when above zero, as
            // for passing.
            var statStr = String.format(Locale.getDefault(), "%d att, %d yds", rushingAway.Attempts, rushingAway.Yards)
            if (rushingAway.Touchdowns > 0)
                statStr += String.format(Locale.getDefault(), ", %d TD", rushingAway.Touchdowns)
            binding.tvRushingAwayStats.text = statStr

            binding.tvRushingAwayPlayer.setOnClickListener { displaySelectedPlayer(rushingAway.PlayerID) }
            binding.tvRushingAwayStats.setOnClickListener { displaySelectedPlayer(rushingAway.PlayerID) }
        } else {
            binding.tvRushingAwayPlayer.text = "(none)"
            binding.tvRushingAwayStats.text = "-"
        }

        val rushingHome = statLeaders.rushingHome
        if (rushingHome != null) {
            binding.tvRushingHomePlayer.text = "${rushingHome.FirstName} ${rushingHome.LastName}"
            var statStr = String.format(Locale.getDefault(), "%d att, %d yds", rushingHome.Attempts, rushingHome.Yards)
            if (rushingHome.Touchdowns > 0)
                statStr += String.format(Locale.getDefault(), ", %d TD", rushingHome.Touchdowns)
            binding.tvRushingHomeStats.text = statStr

            binding.tvRushingHomePlayer.setOnClickListener { displaySelectedPlayer(rushingHome.PlayerID) }
            binding.tvRushingHomeStats.setOnClickListener { displaySelectedPlayer(rushingHome.PlayerID) }
        } else {
            binding.tvRushingHomePlayer.text = "(none)"
            binding.tvRushingHomeStats.text = "-"
        }

        val receivingAway = statLeaders.receivingAway
        if (receivingAway != null) {
            binding.tvReceivingAwayPlayer.text = "${receivingAway.FirstName} ${receivingAway.LastName}"
            // Receiving shows receptions instead of attempts; the touchdown rule is the same.
            var statStr = String.format(Locale.getDefault(), "%d rec, %d yds", receivingAway.Receptions, receivingAway.Yards)
            if (receivingAway.Touchdowns > 0)
                statStr += String.format(Locale.getDefault(), ", %d TD", receivingAway.Touchdowns)
            binding.tvReceivingAwayStats.text = statStr

            binding.tvReceivingAwayPlayer.setOnClickListener { displaySelectedPlayer(receivingAway.PlayerID) }
            binding.tvReceivingAwayStats.setOnClickListener { displaySelectedPlayer(receivingAway.PlayerID) }
        } else {
            binding.tvReceivingAwayPlayer.text = "(none)"
            binding.tvReceivingAwayStats.text = "-"
        }

        val receivingHome = statLeaders.receivingHome
        if (receivingHome != null) {
            binding.tvReceivingHomePlayer.text = "${receivingHome.FirstName} ${receivingHome.LastName}"
            var statStr = String.format(Locale.getDefault(), "%d rec, %d yds", receivingHome.Receptions, receivingHome.Yards)
            if (receivingHome.Touchdowns > 0)
                statStr += String.format(Locale.getDefault(), ", %d TD", receivingHome.Touchdowns)
            binding.tvReceivingHomeStats.text = statStr

            binding.tvReceivingHomePlayer.setOnClickListener { displaySelectedPlayer(receivingHome.PlayerID) }
            binding.tvReceivingHomeStats.setOnClickListener { displaySelectedPlayer(receivingHome.PlayerID) }
        } else {
            binding.tvReceivingHomePlayer.text = "(none)"
            binding.tvReceivingHomeStats.text = "-"
        }
    }

    override fun displayRecapNewsItem(newsItem: NewsItem) {
        // The recap card stays hidden until a recap item is delivered here.
        binding.layoutNewsItemView.layoutNewsItemView.visibility = View.VISIBLE
        binding.layoutNewsItemView.tvTitle.text = newsItem.title
        // Without a thumbnail URL the image view is collapsed so the title takes the full row.
        if (newsItem.thumbnailUrl != null) {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.VISIBLE
            UIUtils.displayImage(binding.layoutNewsItemView.ivThumbnail, newsItem.thumbnailUrl)
        } else {
            binding.layoutNewsItemView.ivThumbnail.visibility = View.GONE
        }

        // Tapping anywhere on the card opens the item's link in custom tabs.
        binding.layoutNewsItemView.layoutNewsItemView.setOnClickListener { UIUtils.sendLinkToCustomTabs(activity, newsItem.link) }
    }

    override fun displayVideoItems(videoItems: List<VideoItem>) {
        binding.gameVideosView.visibility = View.VISIBLE
        // Each call replaces the shown videos and rebinds the click handler, which forwards the
        // tapped item to onVideoClicked.
        binding.gameVideosView.displayVideos(videoItems)
        binding.gameVideosView.setOnVideoClicked { videoItem -> onVideoClicked(videoItem) }
    }

    override fun displayGoogleNativeAd(googleAd: NativeAd) {
        // Ad loading and display are delegated entirely to the ad view in the layout.
        binding.gameDetailsAdView.displayGoogleNativeAd(googleAd)
    }

    override fun requestGoogleAd() {
        binding.gameDetailsAdView.requestGoogleAd()
    }
}
