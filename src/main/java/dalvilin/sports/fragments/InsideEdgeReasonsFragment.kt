/*
 * Shows one game's per-team reason counts and an embedded web page of those reasons, picked by a
 * team tab (away or home) and a subject-type tab. On activity creation the fragment reads the
 * game, or a game ID and team, from an activity-scoped view model. When the game is present it
 * shows the team names and requests counts at once; otherwise it first fetches the game,
 * preselects the matching team tab, then requests counts. A successful count response feeds
 * displayReasons, which labels the tabs and calls loadReasonsPage, and later tab changes re-enter
 * those same two methods. Fields game, gameID and reasonsCounts carry state between the network
 * callbacks and the tab listeners.
 */
package dalvilin.sports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.flurry.android.FlurryAgent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentInsideEdgeReasonsBinding
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sports.viewmodels.InsideEdgeReasonsViewModel
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportslib.utils.UIUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsideEdgeReasonsFragment : Fragment() {

    private var _binding: FragmentInsideEdgeReasonsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set to null when the
     * view is destroyed.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: InsideEdgeReasonsViewModel

    /**
     * Both pending calls are kept so a new request or a lifecycle callback can cancel them.
     */
    private var requestGame: Call<Game>? = null
    private var requestCounts: Call<List<TeamReasonsCounts>>? = null
    /**
     * Built on the first request and then reused by both the game and counts requests.
     */
    private var gamesService: GamesService? = null

    private var game: Game? = null
    /**
     * Stays 0 when neither the game nor the selected team supplies an ID, and 0 is then sent to
     * the service.
     */
    private var gameID = 0
    private var teamID = 0

    /**
     * Null until a counts response succeeds; the team tab listener checks it so nothing is
     * rendered before data arrives.
     */
    private var reasonsCounts: List<TeamReasonsCounts>? = null

    private var isDarkTheme = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInsideEdgeReasonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so game, selectedTeam, league and pageTitle are shared with
        // whatever set them before this fragment opened.
        viewModel = ViewModelProvider(requireActivity()).get(InsideEdgeReasonsViewModel::class.java)
        // Cleared here; displayTeamNames later fills it with the away and home names.
        viewModel.pageTitle.value = ""

        game = viewModel.game
        // Prefers the loaded game's GameID and falls back to the selected team's ReasonsGameID.
        gameID = if (game != null) {
            game!!.GameID
        } else {
            viewModel.selectedTeam?.ReasonsGameID ?: 0
        }

        teamID = viewModel.selectedTeam?.TeamID ?: 0

        // Switching teams redraws only once counts exist; stopLoading halts the current page
        // before displayReasons loads the other team's page.
        binding.tabLayoutTeams.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (reasonsCounts != null) {
                    binding.webView.stopLoading()
                    displayReasons()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // Reloads the page directly, which needs game to be set; the subject tabs are only made
        // visible after counts arrive, and counts follow the game.
        binding.tabLayoutSubjectTypes.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                loadReasonsPage()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })

        // SportID 1 picks the baseball logo and 2 the football logo, each in a dark or light
        // variant; any other sport keeps the layout's image.
        when (viewModel.league?.SportID) {
            1 -> {
                if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                    binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_dark)
                } else {
                    binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_baseball_light)
                }
            }
            2 -> {
                if (SportsUIUtils.isMaterialDarkTheme(requireActivity())) {
                    binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_dark)
                } else {
                    binding.ivInsideEdgeLogo.setImageResource(R.drawable.inside_edge_logo_football_light)
                }
            }
        }

        binding.ivInsideEdgeLogo.setOnClickListener {
            UIUtils.sendLinkToCustomTabs(activity, "https://www.inside-edge.com/")
            FlurryAgent.logEvent("Inside_Edge_Site")
        }

        binding.webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.primary_dark))

        // With a game already in the view model the game fetch and the team tab preselection are
        // both skipped.
        if (game != null) {
            displayTeamNames(game!!)
            getInsideEdgeReasonsCounts()
        } else {
            getGame()
        }
    }

    /**
     * Only the game request is cancelled on stop; the counts request is cancelled when the view is
     * destroyed.
     */
    override fun onStop() {
        super.onStop()
        requestGame?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requestCounts?.cancel()
        _binding = null
    }

    private fun getGame() {
        // Each later call cancels the previous game request so that only the newest callback acts
        // on the view.
        if (gamesService == null)
            gamesService = RestClient.getRetrofit(activity).create(GamesService::class.java)
        else
            requestGame?.cancel()

        // Hidden again only in the counts response, so after a successful game fetch the spinner
        // stays up until counts return.
        binding.progressLayout.visibility = View.VISIBLE

        requestGame = gamesService?.getGame(gameID, null, null)
        requestGame?.let {
            it.enqueue(object : Callback<Game> {
                override fun onFailure(call: Call<Game>, t: Throwable) {
                    // A cancelled call also lands in onFailure, and skipping it keeps the screen
                    // from showing an error dialog on exit.
                    if (!call.isCanceled) displayLoadingError()
                }

                override fun onResponse(call: Call<Game>, response: Response<Game>) {
                    if (response.isSuccessful && response.body() != null) {
                        game = response.body()

                        // If teamID equals AwayTeamID, tab 0 is selected; if it equals HomeTeamID,
                        // tab 1 is selected; otherwise the current tab stays. The listener fires
                        // but does nothing while reasonsCounts is still null.
                        if (teamID == game?.AwayTeamID) {
                            binding.tabLayoutTeams.getTabAt(0)?.select()
                        } else if (teamID == game?.HomeTeamID) {
                            binding.tabLayoutTeams.getTabAt(1)?.select()
                        }

                        displayTeamNames(game!!)
                        getInsideEdgeReasonsCounts()
                    } else {
                        displayLoadingError()
                    }
                }
            })
        }
    }

    /**
     * Uses the same cancel-then-enqueue pattern as getGame, against the counts request.
     */
    private fun getInsideEdgeReasonsCounts() {
        if (gamesService == null)
            gamesService = RestClient.getRetrofit(activity).create(GamesService::class.java)
        else
            requestCounts?.cancel()

        binding.progressLayout.visibility = View.VISIBLE

        requestCounts = gamesService?.getInsideEdgeReasonsCountsForGame(gameID)
        requestCounts?.let {
            it.enqueue(object : Callback<List<TeamReasonsCounts>> {
                override fun onFailure(call: Call<List<TeamReasonsCounts>>, t: Throwable) {
                    if (!call.isCanceled) displayLoadingError()
                }

                override fun onResponse(call: Call<List<TeamReasonsCounts>>, response: Response<List<TeamReasonsCounts>>) {
                    // Hidden for both success and HTTP error, but not in onFailure, where the
                    // error dialog shows over the spinner.
                    binding.progressLayout.visibility = View.GONE
                    if (response.isSuccessful && response.body() != null) {
                        reasonsCounts = response.body()

                        // Only a list of exactly two entries reveals the subject tabs and renders;
                        // any other size leaves the screen blank with no error.
                        if (reasonsCounts!!.size == 2) {
                            binding.tabLayoutSubjectTypes.visibility = View.VISIBLE
                            displayReasons()
                        }
                    } else {
                        displayLoadingError()
                    }
                }
            })
        }
    }

    /**
     * Takes activity into a local first because it may be null once the fragment is detached;
     * pressing OK leaves the screen.
     */
    private fun displayLoadingError() {
        val activity = activity
        if (activity != null) {
            MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.error)
                    .setMessage("Error loading")
                    .setPositiveButton("OK") { _, _ -> findNavController().navigateUp() }
                    .show()
        }
    }

    private fun displayTeamNames(game: Game) {
        // Null names become empty strings, so a missing home name yields a title like "Away @ ".
        viewModel.pageTitle.value = "${game.AwayTeamName ?: ""} @ ${game.HomeTeamName ?: ""}"
        binding.tabLayoutTeams.getTabAt(0)?.text = game.AwayTeamName
        binding.tabLayoutTeams.getTabAt(1)?.text = game.HomeTeamName
    }

    /**
     * Finds the counts entry whose TeamID matches the side of the selected team tab; with no tab
     * selected, the heading is left unchanged.
     */
    private fun displayReasons() {
        if (binding.tabLayoutTeams.selectedTabPosition == 0) {
            val counts = reasonsCounts?.firstOrNull { it.TeamID == game?.AwayTeamID }
            if (counts != null) {
                // For TotalReasons 12 this reads "12 reasons to like the" followed by the away
                // team's full name.
                binding.tvReasonsCount.text = String.format("%d reasons to like the %s", counts.TotalReasons, game?.AwayTeamFullName)

                // Update tabs to show categories
                when (viewModel.league?.SportID) {
                    // The tab order must match the subjectTypeID mapping in loadReasonsPage: tab 0
                    // Batting maps to 4, tab 1 Pitching to 5, tab 2 Other to 3.
                    1 -> {
                        binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Batting (${counts.BattingReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Pitching (${counts.PitchingReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other (${counts.OtherReasons})"
                    }
                    2 -> {
                        binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Offense (${counts.OffenseReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Defense (${counts.DefenseReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other (${counts.OtherReasons})"
                    }
                }
            } else {
                // With no entry for this team the heading has no number, and the subject tabs keep
                // their previous labels.
                binding.tvReasonsCount.text = String.format("Reasons to like the %s", game?.AwayTeamFullName)
            }
        } else if (binding.tabLayoutTeams.selectedTabPosition == 1) {
            val counts = reasonsCounts?.firstOrNull { it.TeamID == game?.HomeTeamID }
            if (counts != null) {
                binding.tvReasonsCount.text = String.format("%d reasons to like the %s", counts.TotalReasons, game?.HomeTeamFullName)

                // Update tabs to show categories
                when (viewModel.league?.SportID) {
                    1 -> {
                        binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Batting (${counts.BattingReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Pitching (${counts.PitchingReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other (${counts.OtherReasons})"
                    }
                    2 -> {
                        binding.tabLayoutSubjectTypes.getTabAt(0)?.text = "Offense (${counts.OffenseReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(1)?.text = "Defense (${counts.DefenseReasons})"
                        binding.tabLayoutSubjectTypes.getTabAt(2)?.text = "Other (${counts.OtherReasons})"
                    }
                }
            } else {
                binding.tvReasonsCount.text = String.format("Reasons to like the %s", game?.HomeTeamFullName)
            }
        }

        // Runs even when no counts entry matched, so the page always follows the selected tabs.
        loadReasonsPage()
    }

    private fun loadReasonsPage() {
        // Shadows the field teamID; needs game and the selected side's team ID to be non-null, and
        // sends 0 when no team tab is selected.
        val teamID = if (binding.tabLayoutTeams.selectedTabPosition == 0) {
            game!!.AwayTeamID!!
        } else if (binding.tabLayoutTeams.selectedTabPosition == 1) {
            game!!.HomeTeamID!!
        } else {
            0
        }

        val webBaseURL = getString(R.string.webBaseURL)
        // Stays 0 for sports other than 1 and 2, or when no subject tab is selected.
        var subjectTypeID = 0

        when (viewModel.league?.SportID) {
            1 -> {
                when (binding.tabLayoutSubjectTypes.selectedTabPosition) {
                    0 -> subjectTypeID = 4 // Batting
                    1 -> subjectTypeID = 5 // Pitching
                    2 -> subjectTypeID = 3 // Other
                }
            }
            2 -> {
                when (binding.tabLayoutSubjectTypes.selectedTabPosition) {
                    0 -> subjectTypeID = 1 // Offense
                    1 -> subjectTypeID = 2 // Defense
                    2 -> subjectTypeID = 3 // Other
                }
            }
        }

        // For example, gameID 500, away tab with team 7, and the baseball Pitching tab give
        // gameID=500&teamID=7&subjectTypeID=5, with the theme set from isDarkTheme.
        val reasonsUrl = "$webBaseURL/InsideEdgeReasons.aspx?gameID=${game!!.GameID}&teamID=$teamID&subjectTypeID=$subjectTypeID&theme=${if (isDarkTheme) "dark" else "light"}"
        binding.webView.loadUrl(reasonsUrl)
    }
}
