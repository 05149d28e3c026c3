/*
 * Fills a pre-game screen from the game held by the activity-scoped GameActivityViewModel: header,
 * records, venue and TV, odds, action buttons, and sections that depend on the league ID.
 * onViewCreated observes the view model's game LiveData, and each Success value with data is
 * passed to displayGameDetails, which fills the header and then starts the league-specific
 * loaders. Each loader observes a LiveData from the view model with viewLifecycleOwner and hands
 * the result to a matching display method. The binding exists only between onCreateView and
 * onDestroyView, and observers tied to the view lifecycle stop before it is cleared. The pick
 * buttons, the one-time hint toast and the ticket links all read shared flags and URLs from the
 * same view model.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.flurry.android.FlurryAgent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sports.R
import dalvilin.sports.activities.InsideEdgeReasonsTeamsActivity
import dalvilin.sports.activities.LineupActivity
import dalvilin.sports.activities.PlayoffBracketActivity
import dalvilin.sports.adapter.PreGameTeamStatsAdapter
import dalvilin.sports.databinding.FragmentGameDetailsPreBinding
import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sports.views.dialog.PlayerDetailsDialog
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.WeatherDetails
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.picks.picks.PicksActivity
import dalvilin.sportslib.utils.UIUtils

class PreGameDetailsFragment : Fragment() {
    /**
     * Backing field for the view binding; non-null only while the fragment's view exists.
     */
    private var _binding: FragmentGameDetailsPreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so binding may only be used from
     * view-lifecycle callbacks and listeners.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity and its other fragments, so flags set here, such as
     * teamDetailsMessageShown, persist across fragment re-creation.
     */
    private val activityViewModel: GameActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching; the fragment manager adds the returned root to the
        // container.
        _binding = FragmentGameDetailsPreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off the list's own nested scrolling, so it scrolls with its parent instead of
        // separately.
        binding.rvSeasonTeamStats.isNestedScrollingEnabled = false
        binding.rvSeasonTeamStats.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        val game = activityViewModel.game
        // Observes with the view lifecycle so no update touches a destroyed binding; every Success
        // with non-null data redraws the whole screen.
        game.observe(viewLifecycleOwner) { res ->
            if (res is Resource.Success && res.data != null) {
                displayGameDetails(res.data as Game)
            }
        }

        // Ads are requested once per view, independent of game updates.
        requestAdToDisplay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view tree alive.
        _binding = null
    }

    /**
     * Runs for each game update, so it first hides the views that are only shown under some
     * conditions, then shows those that still apply. It fills the header, records, venue and odds,
     * wires click handlers, and finally starts the loaders for the league's extra sections.
     */
    private fun displayGameDetails(game: Game) {
        binding.tvPlayoffStatus.visibility = View.GONE
        binding.layoutSoccerOdds.visibility = View.GONE
        binding.btnToutPicks.visibility = View.GONE
        binding.btnPlaceBet.visibility = View.GONE
        binding.btnPlayoffs.visibility = View.GONE

        val league = activityViewModel.league
        // Status 1 takes the branch that shows the scheduled date and offers the pre-game buttons;
        // any other status shows the Period text instead.
        if (game.Status != null && game.Status == 1) {
            binding.tvStatus.text = SportsUIUtils.getDisplayDateForGame(requireActivity(), game)
            // The experts-pick button is shown only on non-Amazon devices and only when the count
            // is positive.
            if (!Functions.isAmazonDevice() && game.ToutPicksCount > 0) {
                binding.btnToutPicks.visibility = View.VISIBLE
                binding.btnToutPicks.text =
                    String.format(getString(R.string.game_details_fragment_expert_pick), game.ToutPicksCount, if(game.ToutPicksCount > 1) "s" else "")
                binding.btnToutPicks.setOnClickListener {
                    val pickssIntent = Intent(activity, PicksActivity::class.java)
                    pickssIntent.putExtra("EXTRA_EVENT", game.toJson())
                    startActivity(pickssIntent)
                }
            }

            // Needs at least two percentage entries, although only the first is read below.
            if (activityViewModel.showBuyTicketsButton && activityViewModel.ticketNetworksPct.size >= 2) {
                binding.buttonsLayout.visibility = View.VISIBLE
                binding.btnBuyTickets.visibility = View.VISIBLE
                // Gives a whole number from 1 to 100, so the first percentage is the chance of the
                // first branch; with ticketNetworksPct[0] = 30, r values 1 to 30 (30%) pick the
                // gameTimeURL button.
                val r = (Math.random() * 100).toInt() + 1
                if (r <= activityViewModel.ticketNetworksPct[0].toInt()) {
                    // display gameTime link button
                    binding.btnBuyTickets.setIconResource(R.drawable.gametime_icon)
                    binding.btnBuyTickets.setOnClickListener {
                        // If the URL is null the tap does nothing.
                        activityViewModel.gameTimeURL?.let { gameTimeLink ->
                            UIUtils.sendLinkToCustomTabs(requireContext(), gameTimeLink)
                        }
                    }
                } else {
                    // display ticketNetwork link button
                    binding.btnBuyTickets.setIconResource(R.drawable.ticket_network_icon)
                    binding.btnBuyTickets.setOnClickListener {
                        activityViewModel.ticketNetworkURL?.let { ticketNetworkLink ->
                            val url = String.format("%s?u=http://m.ticketnetwork.com/find-tickets?searchValue=%s+%s",
                                ticketNetworkLink,
                                game.AwayTeamName,
                                game.HomeTeamName
                            )
                            UIUtils.sendLinkToCustomTabs(requireContext(), url)
                        }
                    }
                }
            }
        } else {
            binding.tvStatus.text = game.Period
        }

        // A missing title hides the view and clears stale text from an earlier game.
        if (game.Title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = game.Title
        } else {
            binding.tvTitle.visibility = View.GONE
            binding.tvTitle.text = null
        }

        if (league.SportID == 5) {
            // soccer league
            SportsUIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))
            SportsUIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            binding.tvTeam1Name.text = game.HomeTeamName
            binding.tvTeam2Name.text = game.AwayTeamName
            binding.tvVersus.setText(R.string.game_activity_versus)
            // Soccer records are wins-ties-losses, with a null tie count shown as 0; for example 5
            // wins, no tie value and 2 losses gives "5-0-2".
            binding.tvTeam1Record.text = String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamTies ?: 0, game.HomeTeamLosses)
            binding.tvTeam2Record.text = String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamTies ?: 0, game.AwayTeamLosses)
        } else {
            // For other sports, slot 1 is the away team and slot 2 the home team.
            SportsUIUtils.displayImage(binding.ivTeam1Logo, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
            SportsUIUtils.displayImage(binding.ivTeam2Logo, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))
            // A nonzero rank is prefixed in parentheses, for example rank 7 gives "(7)" followed
            // by the name.
            if (game.AwayTeamRank != 0) {
                binding.tvTeam1Name.text = String.format("(%d)%s", game.AwayTeamRank, game.AwayTeamName)
            } else {
                binding.tvTeam1Name.text = game.AwayTeamName
            }
            if (game.HomeTeamRank != 0) {
                binding.tvTeam2Name.text = String.format("(%d)%s", game.HomeTeamRank, game.HomeTeamName)
            } else {
                binding.tvTeam2Name.text = game.HomeTeamName
            }
            binding.tvVersus.setText(R.string.games_app_widget_at)
            // In season type 3 for the listed league IDs, the teams' win counts are read as series
            // wins, so the records are replaced by a series line.
            if (game.SeasonType == 3 && (league.LeagueID == 4 || league.LeagueID == 6 || league.LeagueID == 79 || league.LeagueID == 80)) {
                binding.tvPlayoffStatus.visibility = View.VISIBLE
                // For example, away 3 and home 2 gives "<away> leads series 3-2"; equal counts
                // give "series tied 2-2".
                if (game.AwayTeamWins > game.HomeTeamWins) {
                    binding.tvPlayoffStatus.text = String.format("%s leads series %d-%d", game.AwayTeamName, game.AwayTeamWins, game.HomeTeamWins)
                } else if (game.HomeTeamWins > game.AwayTeamWins) {
                    binding.tvPlayoffStatus.text = String.format("%s leads series %d-%d", game.HomeTeamName, game.HomeTeamWins, game.AwayTeamWins)
                } else {
                    binding.tvPlayoffStatus.text = String.format("series tied %d-%d", game.AwayTeamWins, game.HomeTeamWins)
                }

                binding.tvTeam1Record.text = null
                binding.tvTeam2Record.text = null
            } else {
                // A record appears only when wins, losses and ties add up to more than zero; ties
                // are listed only if positive, for example 10, 2, 0 gives "10 - 2" and 10, 2, 1
                // gives "10-2-1".
                if (game.AwayTeamWins + game.AwayTeamLosses + (game.AwayTeamTies ?: 0) > 0) {
                    if ((game.AwayTeamTies ?: 0) > 0) {
                        binding.tvTeam1Record.text = String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies ?: 0)
                    } else {
                        binding.tvTeam1Record.text = String.format("%d - %d", game.AwayTeamWins, game.AwayTeamLosses)
                    }
                } else {
                    binding.tvTeam1Record.text = null
                }
                if (game.HomeTeamWins + game.HomeTeamLosses + (game.HomeTeamTies ?: 0) > 0) {
                    if ((game.HomeTeamTies ?: 0) > 0) {
                        binding.tvTeam2Record.text = String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies ?: 0)
                    } else {
                        binding.tvTeam2Record.text = String.format("%d - %d", game.HomeTeamWins, game.HomeTeamLosses)
                    }
                } else {
                    binding.tvTeam2Record.text = null
                }
            }
        }

        // The flag passed is isHomeTeam, so when isSoccerLeague() is true slot 1 opens the home
        // team, in line with the soccer layout above where slot 1 shows the home team.
        binding.ivTeam1Logo.setOnClickListener {
            loadTeamActivity(game, league.isSoccerLeague())
        }
        binding.tvTeam1Name.setOnClickListener {
            loadTeamActivity(game, league.isSoccerLeague())
        }
        binding.tvTeam1Record.setOnClickListener {
            loadTeamActivity(game, league.isSoccerLeague())
        }

        // Slot 2 passes the opposite flag, so it opens whichever team slot 1 does not.
        binding.ivTeam2Logo.setOnClickListener {
            loadTeamActivity(game, !league.isSoccerLeague())
        }
        binding.tvTeam2Name.setOnClickListener {
            loadTeamActivity(game, !league.isSoccerLeague())
        }
        binding.tvTeam2Record.setOnClickListener {
            loadTeamActivity(game, !league.isSoccerLeague())
        }

        // The venue and TV block appears when either field is present; any missing field inside it
        // shows "-".
        if (game.TVStations != null || game.Venue != null) {
            binding.layoutVenueTV.visibility = View.VISIBLE
            if (game.TVStations != null) {
                binding.tvTV.text = game.TVStations
            } else {
                binding.tvTV.text = "-"
            }

            if (game.Venue != null) {
                binding.tvVenue.text = game.Venue
            } else {
                binding.tvVenue.text = "-"
            }

            if (game.Location != null) {
                binding.tvLocation.text = game.Location
            } else {
                binding.tvLocation.text = "-"
            }
        } else {
            binding.layoutVenueTV.visibility = View.GONE
        }

        if (league.SportID == 5) {
            // soccer league
            binding.layoutOdds.visibility = View.GONE
            // Soccer shows three-way odds loaded separately; each emission redraws the soccer odds
            // block.
            activityViewModel.getGameOdds(game).observe(viewLifecycleOwner) { gameOdds ->
                displaySoccerOdds(game, gameOdds)
            }
        } else {
            // The standard odds block is shown only for status 1 and only when a favorite or an
            // over/under exists.
            if (game.Status == null || (game.Status != 1 || (game.Favorite == null && game.OverUnder == null))) {
                binding.layoutOdds.visibility = View.GONE
            } else {
                binding.layoutOdds.visibility = View.VISIBLE
                if (game.Favorite != null) {
                    // A favorite means a line exists, so line-history navigation is offered too;
                    // otherwise the button stays INVISIBLE so it keeps its space in the layout.
                    binding.tvLine.text = game.getLineText(false, activityViewModel.useDecimalOdds)
                    binding.btnLineMoves.visibility = View.VISIBLE
                    binding.btnLineMoves.setOnClickListener {
                        loadLineHistory(game)
                    }
                } else {
                    binding.tvLine.text = "-"
                    binding.btnLineMoves.visibility = View.INVISIBLE
                }

                if (game.OverUnder != null) {
                    binding.layoutOverUnder.visibility = View.VISIBLE
                    binding.tvOverUnder.text = game.getOverUnderText(false)
                } else {
                    binding.layoutOverUnder.visibility = View.GONE
                }

                if (activityViewModel.showPlaceBetButton) {
                    binding.btnPlaceBet.visibility = View.VISIBLE
                    binding.btnPlaceBet.setOnClickListener {
                        // Does nothing without a URL; otherwise it launches the installed app for
                        // the hard-coded package if one is found, and falls back to opening the
                        // URL in a custom tab.
                        activityViewModel.placeBetURL?.let { placebetUrl ->
                            val intent = requireActivity().packageManager.getLaunchIntentForPackage("com.deportes")
                            if (intent != null) {
                                startActivity(intent)
                            } else {
                                UIUtils.sendLinkToCustomTabs(activity, placebetUrl)
                            }
                        }
                    }
                }
            }

            // The playoff bracket button is offered only for these league IDs and only on playoff
            // games.
            if (league.LeagueID == 1 || league.LeagueID == 2 || league.LeagueID == 4 ||
                league.LeagueID == 6 || league.LeagueID == 79 || league.LeagueID == 80) {
                if (game.IsPlayoffGame) {
                    binding.btnPlayoffs.visibility = View.VISIBLE
                    binding.btnPlayoffs.setOnClickListener {
                        val playoffsIntent = Intent(requireActivity(), PlayoffBracketActivity::class.java)
                        playoffsIntent.putExtra("playoffSeason", league.PlayoffSeason)
                        playoffsIntent.putExtra("leagueID", league.LeagueID)
                        startActivity(playoffsIntent)
                    }
                }
            }
        }

        // Each league ID loads its own set of extra sections; IDs not listed load none. Each
        // loader observes independently, so sections fill in as their data arrives.
        when (league.LeagueID) {
            1 -> {
                getGameDetails(game)
                getStartingPitchers(game)
                getSeasonTeamStats(game)
                getInsideEdgeReasonsCounts(game)
                // Lineups are checked only for games with status 1.
                if (game.Status != null && game.Status == 1) {
                    getLineupAvailable(game)
                }
            }
            2 -> {
                getGameDetails(game)
                getSeasonTeamStats(game)
                getFWTeams(game)
                getInsideEdgeReasonsCounts(game)

                // The fan pick controls need a favorite, since the pick labels are built from the
                // spread.
                if (game.Favorite != null) {
                    binding.layoutFanWarsTeams.visibility = View.VISIBLE
                    binding.layoutUserPicks.visibility = View.VISIBLE

                    val oddsLine = StringBuilder().apply {
                        if (game.Line == 0.5f) {
                            append("-")
                        } else {
                            append(game.Line.toInt())
                        }
                        if (abs(game.Line) - abs(game.Line.toInt()) == 0.5f) {
                            append("\u00bd")
                        }
                    }

                    // The favorite shows the label as built and the other team gets it with "-"
                    // turned to "+", so for "A" and -3½ the away team reads "-3½" and the home
                    // team "+3½"; "N" shows PK for both.
                    when(game.Favorite) {
                        "A" -> {
                            binding.tvUserPickAwayTeamName.text = String.format("%s %s", game.AwayTeamName, oddsLine.toString())
                            binding.tvUserPickHomeTeamName.text = String.format("%s %s", game.HomeTeamName, oddsLine.toString().replace("-", "+"))
                        }
                        "H" -> {
                            binding.tvUserPickAwayTeamName.text = String.format("%s %s", game.AwayTeamName, oddsLine.toString().replace("-", "+"))
                            binding.tvUserPickHomeTeamName.text = String.format("%s %s", game.HomeTeamName, oddsLine.toString())
                        }
                        "N" -> {
                            binding.tvUserPickAwayTeamName.text = String.format("%s PK", game.AwayTeamName)
                            binding.tvUserPickHomeTeamName.text = String.format("%s PK", game.HomeTeamName)
                        }
                    }

                    // For a signed-in user, tapping a team that is already selected is ignored, so
                    // the same pick is not saved twice. For a signed-out user the selection is
                    // cleared and the dashboard opens.
                    binding.layoutUserPickAwayTeam.setOnClickListener {
                        if (activityViewModel.authUserId != null) {
                            if (!binding.layoutUserPickAwayTeam.isActivated) {
                                saveFWGamePick(game.AwayTeamID, activityViewModel.authUserId!!, game)
                            }
                        } else {
                            activatePicksButtons(-1, game)
                            displayFWDashboard()
                        }
                    }

                    binding.layoutUserPickHomeTeam.setOnClickListener {
                        if (activityViewModel.authUserId != null) {
                            if (!binding.layoutUserPickHomeTeam.isActivated) {
                                saveFWGamePick(game.HomeTeamID, activityViewModel.authUserId!!, game)
                            }
                        } else {
                            activatePicksButtons(-1, game)
                            displayFWDashboard()
                        }
                    }

                    // Loads an existing pick for a signed-in user so the matching button starts
                    // out selected.
                    if (activityViewModel.authUserId != null) {
                        getFWGamePick(activityViewModel.authUserId!!, game)
                    }
                }
            }
            3 -> {
                getGameDetails(game)
                getSeasonTeamStats(game)
            }
            4, 5, 6 -> {
                getSeasonTeamStats(game)
            }
        }

        // The hint toast is shown once per view model, because the flag is set right after showing
        // it.
        if (!activityViewModel.teamDetailsMessageShown) {
            var toastMessage = String.format(getString(R.string.game_details_fragment_tap_team_details), '\u2b06', '\u2b06')
            var verticalDpOffset = 300
            if (activityViewModel.league.LeagueID == 1) {
                toastMessage += getString(R.string.game_details_fragment_tap_player_details)
                verticalDpOffset = 340
            }

            val toast = Toast.makeText(requireActivity(), toastMessage, Toast.LENGTH_LONG)
            // The offset is given in dp and converted to pixels using the screen density; 300 dp
            // at density 2.0 gives 600 px from the top.
            toast.setGravity(Gravity.TOP, 0, (verticalDpOffset * requireActivity().resources.displayMetrics.density).toInt())
            toast.show()
            activityViewModel.teamDetailsMessageShown = true
        }
    }

    /**
     * Shows the logos and the home, away and draw prices, each formatted by the view model, and
     * links the history button to the line history screen.
     */
    private fun displaySoccerOdds(game: Game, gameOdds: GameOdds) {
        binding.layoutSoccerOdds.visibility = View.VISIBLE
        SportsUIUtils.displayImage(binding.ivHomeTeamOdds, Functions.getTeamLogoFullUrl(requireActivity(), game.HomeTeamID))
        SportsUIUtils.displayImage(binding.ivAwayTeamOdds, Functions.getTeamLogoFullUrl(requireActivity(), game.AwayTeamID))
        binding.tvHomeTeamOdds.text = activityViewModel.getLineText(gameOdds.HomeLine)
        binding.tvAwayTeamOdds.text = activityViewModel.getLineText(gameOdds.AwayLine)
        binding.tvDrawOdds.text = activityViewModel.getLineText(gameOdds.DrawLine)
        binding.btnSoccerLineHistory.setOnClickListener {
            loadLineHistory(game)
        }
    }

    private fun loadLineHistory(game: Game) {
        LineHistoryActivity.start(requireActivity(), activityViewModel.league.LeagueID, 0, game)
    }

    /**
     * Chooses the home or away side by the flag, using the full team name when present and the
     * short name as the nickname, then opens the team screen with the game's League_2 as the
     * league ID.
     */
    private fun loadTeamActivity(game: Game, isHomeTeam: Boolean) {
        val teamID: Int
        val teamName: String
        val teamNickname : String
        if (isHomeTeam) {
            teamID = game.HomeTeamID
            teamName = if (game.HomeTeamFullName != null) game.HomeTeamFullName else game.HomeTeamName
            teamNickname = game.HomeTeamName
        } else {
            teamID = game.AwayTeamID
            teamName = if (game.AwayTeamFullName != null) game.AwayTeamFullName else game.AwayTeamName
            teamNickname = game.AwayTeamName
        }

        val i = Intent(activity, TeamActivity::class.java)
        i.putExtra("leagueID", game.League_2)
        i.putExtra("teamID", teamID)
        i.putExtra("teamName", teamName)
        i.putExtra("teamNickname", teamNickname)
        startActivity(i)
    }

    private fun getGameDetails(game: Game) {
        // Fetches fuller details for the game and uses them only for weather; a null weather
        // leaves that section collapsed.
        activityViewModel.getGameDetails(game.GameID).observe(viewLifecycleOwner) { g: Game ->
            if (g.weather != null) {
                displayWeatherDetails(g.weather)
            }
        }
    }

    /**
     * Picks an icon for the four known conditions and leaves the image unchanged for any other
     * value. Text is forecast plus temperature, for example "Clear 72℉", with a second line such
     * as "wind: 8 mph NW" only when both wind fields exist; without a temperature only the
     * forecast is shown.
     */
    private fun displayWeatherDetails(weather: WeatherDetails) {
        if (weather.condition != null) {
            when (weather.condition) {
                "sunny" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_sun)
                "rain" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud_rain)
                "cloudy" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_cloud)
                "windy" -> binding.ivWeatherDetails.setImageResource(R.drawable.ic_weather_wind)
            }
        }

        if (weather.temperature != null) {
            var temperatureStr = String.format(Locale.getDefault(), "%s %d\u2109", weather.forecast, weather.temperature)
            if (weather.windSpeed != null && weather.windDirection != null) {
                temperatureStr += String.format(Locale.getDefault(), "\nwind: %d mph %s", weather.windSpeed, weather.windDirection)
            }
            binding.tvWeatherDetails.text = temperatureStr
        } else {
            binding.tvWeatherDetails.text = weather.forecast
        }

        SportsUIUtils.expand(binding.layoutWeatherDetails)
    }

    private fun getStartingPitchers(game: Game) {
        activityViewModel.getStartingPitchers(game).observe(viewLifecycleOwner) { startingPitchers ->
            if (startingPitchers != null) displayStartingPitchers(game, startingPitchers)
        }
    }

    /**
     * The section is expanded only when at least one pitcher ID is present, and each side is
     * filled only if its own ID exists, so a missing side keeps the layout's defaults.
     */
    private fun displayStartingPitchers(game: Game, startingPitchers: BaseballGameStartingPitchers) {
        if (startingPitchers.AwayPitcherID != null || startingPitchers.HomePitcherID != null) {
            binding.tvAwayPitcherTeam.text = game.AwayTeamAbbrev
            binding.tvHomePitcherTeam.text = game.HomeTeamAbbrev

            if (startingPitchers.AwayPitcherID != null) {
                UIUtils.displayImage(
                    binding.ivAwayPitcherImage,
                    Functions.getPlayerURL(requireContext(), startingPitchers.AwayPitcherID, false),
                    R.drawable.img_player_stub
                )

                // Name line is first and last name, then the jersey and throwing hand when
                // present, for example "First Last, #45, RHP" for hand "R".
                val awayPitcherName = StringBuilder().apply {
                    append(String.format(Locale.getDefault(), "%s %s", startingPitchers.awayPitcherFirstName, startingPitchers.awayPitcherLastName))
                    startingPitchers.awayPitcherJerseyNumber?.let { jyNum -> append(String.format(Locale.getDefault(), ", #%d", jyNum)) }
                    startingPitchers.awayPitcherHand?.let { hand -> append(String.format(Locale.getDefault(), ", %sHP", hand)) }
                }
                binding.tvAwayPitcherName.text = awayPitcherName.toString()
                StringBuilder().apply {
                    // A 0-0 record clears the stat line, so ERA is shown only next to a nonzero
                    // record, for example "12-5, 3.21 ERA".
                    if  (startingPitchers.AwayPitcherWins != 0 || startingPitchers.AwayPitcherLosses != 0) {
                        append(String.format(Locale.getDefault(), "%d-%d", startingPitchers.AwayPitcherWins, startingPitchers.AwayPitcherLosses))
                        startingPitchers.awayPitcherERA?.let { era ->
                            append(String.format(Locale.getDefault(), ", %.2f ERA", era))
                        }
                        // Inside apply, toString() refers to the StringBuilder being built.
                        binding.tvAwayPitcherStat.text = toString()
                    } else {
                        binding.tvAwayPitcherStat.text = null
                    }
                }

                binding.ivAwayPitcherImage.setOnClickListener {
                    showPlayerDialog(startingPitchers.AwayPitcherID)
                }
                binding.tvAwayPitcherName.setOnClickListener {
                    showPlayerDialog(startingPitchers.AwayPitcherID)
                }
            }

            if (startingPitchers.HomePitcherID != null) {
                UIUtils.displayImage(
                    binding.ivHomePitcherImage,
                    Functions.getPlayerURL(requireContext(), startingPitchers.HomePitcherID, false),
                    R.drawable.img_player_stub
                )

                val homePitcherName = StringBuilder().apply {
                    append(String.format(Locale.getDefault(), "%s %s", startingPitchers.homePitcherFirstName, startingPitchers.homePitcherLastName))
                    startingPitchers.homePitcherJerseyNumber?.let { jyNum -> append(String.format(Locale.getDefault(), ", #%d", jyNum)) }
                    startingPitchers.homePitcherHand?.let { hand -> append(String.format(Locale.getDefault(), ", %sHP", hand)) }
                }
                binding.tvHomePitcherName.text = homePitcherName.toString()

                StringBuilder().apply {
                    if  (startingPitchers.HomePitcherWins != 0 || startingPitchers.HomePitcherLosses != 0) {
                        append(String.format(Locale.getDefault(), "%d-%d", startingPitchers.HomePitcherWins, startingPitchers.HomePitcherLosses))
                        startingPitchers.homePitcherERA?.let { era ->
                            append(String.format(Locale.getDefault(), ", %.2f ERA", era))
                        }
                        binding.tvHomePitcherStat.text = toString()
                    } else {
                        binding.tvHomePitcherStat.text = null
                    }
                }

                binding.ivHomePitcherImage.setOnClickListener {
                    showPlayerDialog(startingPitchers.HomePitcherID)
                }
                binding.tvHomePitcherName.setOnClickListener {
                    showPlayerDialog(startingPitchers.HomePitcherID)
                }
            }

            UIUtils.expand(binding.layoutStartingPitchers)
        }
    }

    private fun getFWTeams(game: Game) {
        // Reads index 0 as the away team and 1 as the home team, and overwrites each team's color
        // with the game's team color, using the light variant under the dark theme.
        activityViewModel.getFWTeams(game).observe(viewLifecycleOwner) { fwTeams ->
            if (UIUtils.isMaterialDarkTheme(requireActivity())) {
                fwTeams[0].primaryColor = game.AwayTeamColorLight
                fwTeams[1].primaryColor = game.HomeTeamColorLight
            } else {
                fwTeams[0].primaryColor = game.AwayTeamColor
                fwTeams[1].primaryColor = game.HomeTeamColor
            }
            displayFWTeamInfo(fwTeams)
        }
    }

    /**
     * Shows each team's season rank, with "t" appended when tied, and sizes each progress bar by
     * rank.
     */
    private fun displayFWTeamInfo(fwTeams: List<FWTeam>) {
        val awayFWTeam = fwTeams[0]
        val homeFWTeam = fwTeams[1]
        binding.layoutFanWarsTeams.visibility = View.VISIBLE
        binding.layoutFanIQView.setOnClickListener {
            displayFWDashboard()
        }

        // display away team rank
        if (awayFWTeam.seasonRankTied) {
            binding.tvAwayTeamRank.text = String.format(Locale.getDefault(), "%dt", awayFWTeam.seasonRank)
        } else {
            binding.tvAwayTeamRank.text = awayFWTeam.seasonRank.toString()
        }

        // display home team rank
        if (homeFWTeam.seasonRankTied) {
            binding.tvHomeTeamRank.text = String.format(Locale.getDefault(), "%dt", homeFWTeam.seasonRank)
        } else {
            binding.tvHomeTeamRank.text = homeFWTeam.seasonRank.toString()
        }

        var params = binding.progressAwayTeamRank.layoutParams as LinearLayout.LayoutParams
        // Weight is (kTotalTeams - rank) / kTotalTeams * 100, computed in float, so rank 8 gives
        // 24 / 32 * 100 = 75 and rank 1 gives 96.875; a better rank gives a longer bar.
        params.weight = kTotalTeams.minus(awayFWTeam.seasonRank).div(kTotalTeams.toFloat()).times(100)
        binding.progressAwayTeamRank.layoutParams = params
        // Adds a fully opaque alpha byte to a 24-bit RGB value so the color shows; with no color
        // the bar is gray.
        binding.progressAwayTeamRank.setBackgroundColor(if (awayFWTeam.primaryColor != null) (awayFWTeam.primaryColor + 0xff000000L).toInt() else Color.GRAY)

        params = binding.progressHomeTeamRank.layoutParams as LinearLayout.LayoutParams
        params.weight = kTotalTeams.minus(homeFWTeam.seasonRank).div(kTotalTeams.toFloat()).times(100)
        binding.progressHomeTeamRank.layoutParams = params
        binding.progressHomeTeamRank.setBackgroundColor(if (homeFWTeam.primaryColor != null) (homeFWTeam.primaryColor + 0xff000000L).toInt() else Color.GRAY)

        SportsUIUtils.expand(binding.layoutFanIQView)
    }

    private fun displayFWDashboard() {
        val fwIntent = Intent(activity, FWDashboardActivity::class.java)
        startActivity(fwIntent)
    }

    private fun getInsideEdgeReasonsCounts(game: Game) {
        activityViewModel.getInsideEdgeReasonsCounts(game).observe(viewLifecycleOwner) { parameters ->
            displayInsideEdgeReasonsCounts(game, parameters)
        }
    }

    /**
     * Each parameter's Key is read as a team ID and its Value as that team's count; entries
     * matching neither team are skipped, and a team with no entry keeps its earlier text.
     */
    private fun displayInsideEdgeReasonsCounts(game: Game, reasonsCounts: List<Parameter>) {
        for (param in reasonsCounts) {
            val teamID = param.Key.toInt()
            val reasonsCount = param.Value.toInt()
            if (teamID == game.AwayTeamID) {
                binding.tvInsideEdgeReasonsTeam1Name.text = game.AwayTeamName
                binding.tvInsideEdgeReasonsTeam1Count.text = reasonsCount.toString()
            } else if (teamID == game.HomeTeamID) {
                binding.tvInsideEdgeReasonsTeam2Name.text = game.HomeTeamName
                binding.tvInsideEdgeReasonsTeam2Count.text = reasonsCount.toString()
            }
        }

        // The logo is chosen by the sport ID derived from the game's league and by theme; other
        // sport IDs leave the logo unchanged.
        if (League.sportIDFromID(game.League_2) == 1) {
            if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_dark)
            } else {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_light)
            }
        } else if (League.sportIDFromID(game.League_2) == 2) {
            if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_dark)
            } else {
                binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_light)
            }
        }

        UIUtils.expand(binding.layoutInsideEdgeReasonsTeams)

        binding.layoutInsideEdgeReasonsTeams.setOnClickListener {
            // Logs the league and game IDs as event parameters before opening the reasons screen.
            val params: MutableMap<String, String> = HashMap()
            params["leagueID"] = game.League_2.toString()
            params["gameID"] = game.GameID.toString()
            FlurryAgent.logEvent("Reasons_Game_Selected", params)
            startActivity(InsideEdgeReasonsTeamsActivity.getNewIntent(requireActivity(), activityViewModel.league, null, null, game))
        }
    }

    private fun getSeasonTeamStats(game: Game) {
        // The result is destructured into a stats list and a sport ID; the first two entries are
        // passed to the adapter in that order.
        activityViewModel.getSeasonTeamStats(game).observe(viewLifecycleOwner) { (stats, sportId) ->
            binding.rvSeasonTeamStats.visibility = View.VISIBLE
            binding.rvSeasonTeamStats.adapter = PreGameTeamStatsAdapter(game, stats[0], stats[1], sportId,)
        }
    }

    private fun getLineupAvailable(game: Game) {
        // Only an explicit true shows the lineup button; false or null leave it as it was.
        activityViewModel.getLineupAvailable(game).observe(viewLifecycleOwner) { available: Boolean? ->
            if (available == true) {
                binding.buttonsLayout.visibility = View.VISIBLE
                binding.btnLineup.visibility = View.VISIBLE
                binding.btnLineup.setOnClickListener {
                    LineupActivity.launch(activity, game)
                }
            }
        }
    }

    private fun showPlayerDialog(playerId: Int) {
        PlayerDetailsDialog.show(childFragmentManager, playerId, activityViewModel.league.LeagueID)
    }

    private fun getFWGamePick(userId: String, game: Game) {
        activityViewModel.getFWUserPick(userId, game).observe(viewLifecycleOwner) { fwUserPick ->
            activatePicksButtons(fwUserPick.PickTeamID, game)
        }
    }

    /**
     * Both pick buttons are dimmed and disabled until the request emits, so a second pick cannot
     * be sent while one is pending. Any emission re-enables them; success selects the picked team
     * and an error shows its message in a dialog.
     */
    private fun saveFWGamePick(pickTeamID: Int, userId: String, game: Game) {
        enablePickButtons(false)
        activityViewModel.setFWUserPick(pickTeamID, userId, game).observe(viewLifecycleOwner) { res ->
            enablePickButtons(true)
            if (res is Resource.Success) {
                activatePicksButtons(pickTeamID, game)
            } else if (res is Resource.Error) {
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.error)
                    .setMessage(res.message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    private fun enablePickButtons(enable: Boolean) {
        if (enable) {
            binding.layoutUserPickAwayTeam.alpha = 1.0f
            binding.layoutUserPickHomeTeam.alpha = 1.0f
        } else {
            binding.layoutUserPickAwayTeam.alpha = 0.5f
            binding.layoutUserPickHomeTeam.alpha = 0.5f
        }
        binding.layoutUserPickAwayTeam.isEnabled = enable
        binding.layoutUserPickHomeTeam.isEnabled = enable
    }

    /**
     * Clears both selections first, then selects the team matching pickTeamID, so at most one side
     * is ever shown as picked.
     */
    private fun activatePicksButtons(pickTeamID: Int, game: Game) {
        binding.layoutUserPickAwayTeam.isActivated = false
        binding.ivUserPickAwayTeamCheck.visibility = View.GONE
        binding.tvUserPickAwayTeamName.isActivated = false

        binding.layoutUserPickHomeTeam.isActivated = false
        binding.ivUserPickHomeTeamCheck.visibility = View.GONE
        binding.tvUserPickHomeTeamName.isActivated = false

        if (pickTeamID == game.AwayTeamID) {
            binding.layoutUserPickAwayTeam.isActivated = true
            binding.ivUserPickAwayTeamCheck.visibility = View.VISIBLE
            binding.tvUserPickAwayTeamName.isActivated = true
        } else if (pickTeamID == game.HomeTeamID) {
            binding.layoutUserPickHomeTeam.isActivated = true
            binding.ivUserPickHomeTeamCheck.visibility = View.VISIBLE
            binding.tvUserPickHomeTeamName.isActivated = true
        }
    }

    /**
     * Premium users get no ad. Otherwise the ad either comes preloaded from the view model or is
     * requested by the ad view itself.
     */
    private fun requestAdToDisplay() {
        if (!activityViewModel.isPremium) {
            if (activityViewModel.shouldRequestGoogleNativeAd) {
                activityViewModel.googleNativeAd.observe(viewLifecycleOwner) {
                    if (it != null) {
                        displayGoogleNativeAd(it)
                    }
                }
            } else {
                requestGoogleAd()
            }
        }
    }

    private fun requestGoogleAd() {
        binding.gameDetailsAdView.requestGoogleAd()
    }

    private fun displayGoogleNativeAd(nativeAd: NativeAd) {
        binding.gameDetailsAdView.displayGoogleNativeAd(nativeAd)
    }

    companion object {
        /**
         * Total used as the scale for the rank bar weights.
         */
        private const val kTotalTeams = 32
    }
}
