/*
 * Fills a team page from a TeamPageViewModel shared with the host activity: team name, logo and
 * record, a live or upcoming game, recent games, up to three notes and news items.
 * onActivityCreated registers LiveData observers tied to viewLifecycleOwner, and each observer
 * passes non-null data to a display method that writes into the view binding. Some observers also
 * skip empty lists, so those sections stay as laid out until there is data. Taps on the next game
 * or a recent game go through launchGameDetails, which opens GameActivity. Taps on a news item
 * open its URL in custom tabs.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import java.text.SimpleDateFormat
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.activities.GameActivity
import dalvilin.sports.adapter.NewsItemsAdapter
import dalvilin.sports.databinding.FragmentTeamInfoBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.modules.team.TeamPageViewModel
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.views.DividerItemDecoration
import dalvilin.sportslib.utils.UIUtils

class TeamInfoFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window
     * throws, so display methods must only run from the view-lifecycle observers below.
     */
    private var _binding: FragmentTeamInfoBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels gives every fragment of the host activity the same TeamPageViewModel
     * instance, so team and league ids match theirs.
     */
    private val viewModel: TeamPageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentTeamInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, which is
        // also when _binding becomes null.
        viewModel.teamInfo.observe(viewLifecycleOwner) {
            it?.run {
                displayTeamInfo(this)
                displayTeamRecord(this)
            }
        }

        viewModel.prevNextGamesForTeam.observe(viewLifecycleOwner) {
            it?.let {
                displayCurrentOrNextGame(it)
            }
        }

        viewModel.recentGames.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isNotEmpty()) {
                    displayRecentGames(it)
                }
            }
        }
        // insideEdgeNotes is nullable; when it is null no observer is registered and the notes
        // section is never expanded.
        viewModel.insideEdgeNotes?.observe(viewLifecycleOwner) {
            it?.let {
                displayNotes(it)
            }
        }
        // Empty news lists are skipped, so the news section only expands when there is at least
        // one item.
        viewModel.getNewsItems(3).observe(viewLifecycleOwner) {
            it?.let {
                if (it.isNotEmpty()) {
                    displayNewsItems(it)
                }
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()

        _binding = null
    }

    private fun displayTeamInfo(team: Team) {
        binding.tvTeamName.text = team.TeamName
        displayIndividualTeamLogo(team.TeamID, binding.ivTeamLogo)
    }

    private fun displayTeamRecord(tempTeam: Team) {
        var teamRecordDisplay = ""
        // For sport id 5 the record stays empty and tvTeamRecord is cleared. Otherwise, wins 10,
        // losses 4, ties 0, place 2 and a league outside 4, 6, 79 and 80 give "10-4, 2nd in
        // <conference abbrev> <division>". Null wins or losses show as 0.
        if (League.sportIDFromID(viewModel.leagueId) != 5) {
            teamRecordDisplay = ("$teamRecordDisplay" +
                (tempTeam.wins ?: 0) +
                '-'.toString() +
                (tempTeam.losses ?: 0))
            // Ties are appended only when positive, e.g. "10-4-1".
            if ((tempTeam.ties ?: 0) > 0) {
                teamRecordDisplay += "-${tempTeam.ties}"
            }

            tempTeam.displayPlace?.let { place ->
                val suffix = when (place) {
                    1, 21 -> "st"
                    2, 22 -> "nd"
                    3, 33 -> "rd"
                    else -> "th"
                }
                teamRecordDisplay += ", $place$suffix"
                // Whether " in ..." is added depends only on ConferenceName, but the text added
                // comes from divisionName and conferenceAbbrev, with nulls becoming empty strings.
                if (tempTeam.ConferenceName != null) {
                    teamRecordDisplay += " in "
                    teamRecordDisplay +=
                            when (viewModel.leagueId) {
                                4, 6, 79, 80 -> tempTeam.divisionName ?: ""
                                else -> "${tempTeam.conferenceAbbrev ?: ""} ${tempTeam.divisionName ?: ""}"
                            }
                }
            }
        }
        binding.tvTeamRecord.text = teamRecordDisplay
    }

    private fun displayCurrentOrNextGame(games: List<Game>) {
        var currentOrNextGame: Game? = null
        // Picks the first game if its Status is 2 or 4. If not, it picks the second game when its
        // Status is 1. If neither matches, nothing is shown and the section is not expanded.
        if (games.isNotEmpty()) {
            val firstGame = games.first()
            if (firstGame.Status == 2 ||
                firstGame.Status == 4
            ) {
                currentOrNextGame = firstGame
            }

            if (currentOrNextGame == null &&
                games.size > 1 && games[1].Status == 1
            ) {
                currentOrNextGame = games[1]
            }
            currentOrNextGame?.let {
                UIUtils.expand(binding.layoutCurrentNextGame)
                // Status 1 fills the next-game row. The other statuses that can reach here (2 or
                // 4) fill the live-game row.
                if (it.Status == 1) {
                    binding.layoutNextGame.run {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            launchGameDetails(currentOrNextGame)
                        }
                    }
                    binding.tvCurrentNextGameHeader.setText(R.string.team_page_next_game)

                    // The opponent is whichever side is not viewModel.teamId. The versus text
                    // differs for home and away games.
                    if (currentOrNextGame.HomeTeamID == viewModel.teamId) {
                        binding.tvNextGameVS.setText(R.string.game_activity_versus)
                        binding.tvNextGameTeamName.text = currentOrNextGame.AwayTeamName
                        displayIndividualTeamLogo(currentOrNextGame.AwayTeamID, binding.ivNextGameTeamLogo)
                    } else {
                        binding.tvNextGameVS.setText(R.string.versus_symbol)
                        binding.tvNextGameTeamName.text = currentOrNextGame.HomeTeamName
                        displayIndividualTeamLogo(currentOrNextGame.HomeTeamID, binding.ivNextGameTeamLogo)
                    }
                    // When StartTimeTBD is set, the time of day is dropped and only the weekday
                    // and date are shown.
                    val dateFormatString = if (currentOrNextGame.StartTimeTBD) {
                        "EEE, M/d"
                    } else {
                        "EEE, M/d @ h:mm a"
                    }
                    binding.tvNextGameStartTime.text =
                            SimpleDateFormat(dateFormatString, Locale.getDefault()).format(currentOrNextGame.getStartTime())
                } else {
                    binding.layoutCurrentGame.visibility = View.VISIBLE
                    binding.tvCurrentNextGameHeader.setText(R.string.team_page_live_game)

                    // The score reads away name and score, then home name and score, e.g. "A 3, B
                    // 5".
                    val gameScore = currentOrNextGame.AwayTeamName + " " +
                            currentOrNextGame.AwayScore +
                            ", " +
                            currentOrNextGame.HomeTeamName + " " +
                            currentOrNextGame.HomeScore
                    binding.tvCurrentGameScore.text = gameScore
                    currentOrNextGame.Period?.let { periodString ->
                        var periodText = periodString
                        // For sport id 1, periods starting with "Top" or "Bot" get the out count
                        // on a second line.
                        if (League.sportIDFromID(viewModel.leagueId) == 1) {
                            if (periodString.startsWith("Top") ||
                                    periodString.startsWith("Bot")
                            ) {
                                periodText = "$periodString\n${currentOrNextGame.Outs} out"
                            }
                        } else {
                            // Other sports get the clock on a new line, unless the period text
                            // starts with "Half", "End" or "Start".
                            if (!periodString.startsWith("Half") &&
                                !periodString.startsWith("End") &&
                                !periodString.startsWith("Start")
                            ) {
                                // For leagues 4 and 5 under 60 seconds, tenths are shown:
                                // GameTimeFrac 7.4 gives ":07.4". Otherwise whole minutes and
                                // seconds are shown, truncated: 125.7 gives "2:05".
                                val periodTimeString =
                                        if ((viewModel.leagueId == 4 || viewModel.leagueId == 5) &&
                                            (currentOrNextGame.GameTimeFrac < 60)
                                ) {
                                    String.format("\n:%04.1f", currentOrNextGame.GameTimeFrac)
                                } else {
                                    String.format("\n%d:%02d",
                                                  currentOrNextGame.GameTimeFrac.toInt() / 60,
                                                  currentOrNextGame.GameTimeFrac.toInt() % 60)
                                }
                                periodText += periodTimeString
                            }
                        }

                        binding.tvCurrentGamePeriod.text = periodText
                    }
                }
            }
        }
    }

    /**
     * A new adapter is built each time recentGames emits a non-empty list. Item taps open that
     * game's details.
     */
    private fun displayRecentGames(recentGames: List<Game>) {
        val adapter = RecentGamesAdapter(recentGames, viewModel.teamId).apply {
            itemClickListener = BaseItemClickListener { game ->
                launchGameDetails(game)
            }
        }
        binding.rvRecentGames.adapter = adapter
        binding.layoutRecentGames.visibility = View.VISIBLE
    }

    private fun displayNotes(notes: List<String?>) {
        UIUtils.expand(binding.layoutTeamNotes)
        var displayText = ""

        // At most the first three notes are used, each prefixed with a bullet and separated by a
        // blank line. Fewer notes simply produce fewer lines.
        for (i in 0..2) {
            if (i < notes.size) {
                if (displayText.isNotEmpty()) {
                    displayText += "\n\n"
                }
                displayText += "• " + notes[i]
            }
        }
        binding.tvTeamNotes.text = displayText
    }

    private fun displayNewsItems(newsItems: List<NewsItem>) {
        UIUtils.expand(binding.layoutTeamNews)
        // The loading view is turned off and the items are loaded before the adapter is attached
        // to the list.
        val newsItemsAdapter = NewsItemsAdapter().apply {
            shouldShowLoadingView = false
            itemClickListener = BaseItemClickListener { newsItem ->
                SportsUIUtils.sendLinkToCustomTabs(requireActivity(),
                                                   viewModel.getNewsItemUrl(newsItem))
            }
            updateWithNewsItems(newsItems)
        }
        binding.rvNewsItems.apply {
            addItemDecoration(DividerItemDecoration(requireActivity()))
            setNestedScrollingEnabled(false)
            adapter = newsItemsAdapter
        }
    }

    /**
     * The logo URL depends on the team id and on whether the activity currently uses the Material
     * dark theme.
     */
    private fun displayIndividualTeamLogo(teamId: Int, imageView: ImageView) {
        UIUtils.displayImage(imageView,
                             Functions.getTeamLogoUrlForTheme(requireActivity(),
                                                    teamId,
                                                    UIUtils.isMaterialDarkTheme(requireActivity())))
    }

    private fun launchGameDetails(game: Game?) {
        val detailsIntent = Intent(requireActivity(), GameActivity::class.java)
        // The activity is only started when the game and its Status are non-null. GameID is then
        // asserted non-null, so a game with a status but no id throws here.
        if (game != null && game.Status != null) {
            detailsIntent.putExtra("gameID", game.GameID!!)
            startActivity(detailsIntent)
        }
    }
}
