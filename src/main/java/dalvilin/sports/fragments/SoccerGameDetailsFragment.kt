/*
 * Shows the details of one soccer game, reading the game from a view model shared with the host
 * activity. onViewCreated sets up the event list and observes the game. Each successful game value
 * goes to displayGameDetails, which fills in the header, score, status, venue and TV text, then
 * starts two more observations, one for play events and one for odds. Every observer is tied to
 * the view lifecycle, and the binding exists only between onCreateView and onDestroyView. Tapping
 * a team logo opens that team's screen, and the odds button opens the line history.
 */
package dalvilin.sports.fragments

import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import dalvilin.sports.adapter.MatchEventsAdapter
import dalvilin.sports.databinding.FragmentSoccerGameDetailsBinding
import dalvilin.sports.extensions.loadImage
import dalvilin.sports.modules.line.LineHistoryActivity
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.viewmodels.GameActivityViewModel
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.Functions
import kotlin.math.ceil

class SoccerGameDetailsFragment : Fragment() {

    /**
     * The view model is scoped to the activity, so the game, the league and the loaders come from
     * the same instance the host activity and sibling fragments use.
     */
    private val viewModel: GameActivityViewModel by activityViewModels()
    private var _binding: FragmentSoccerGameDetailsBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, so it must only be used
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSoccerGameDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView
                .addItemDecoration(DividerItemDecoration(requireActivity(),
                        DividerItemDecoration.VERTICAL))
        binding.recyclerView.isNestedScrollingEnabled = false

        // Only Success values are drawn; other Resource states leave the last details on screen.
        // The data of a success is assumed non-null.
        viewModel.game.observe(viewLifecycleOwner) { gameResource ->
            if(gameResource is Resource.Success) {
                displayGameDetails(gameResource.data!!)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is dropped here while the fragment itself may live on, so the binding must not
        // keep the old views.
        _binding = null
    }

    private fun displayGameDetails(game: Game) {
        binding.ivHomeTeamHeader.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.HomeTeamID))
        binding.ivHomeTeamHeader.setOnClickListener { launchTeamDetails(game, true) }
        binding.ivAwayTeamHeader.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.AwayTeamID))
        binding.ivAwayTeamHeader.setOnClickListener { launchTeamDetails(game, false) }
        // The odds panel starts hidden on every redraw, and getOdds shows it again only once a
        // line arrives.
        binding.layoutMatchOdds.visibility = View.GONE

        // The home sub score goes before the score and the away one after it, so HomeSubScore 4,
        // HomeScore 1, AwayScore 1, AwaySubScore 3 reads "(4)1" and "1(3)".
        if (game.HomeSubScore != null) {
            binding.tvHomeScore.text = String.format("(%d)%d", game.HomeSubScore, game.HomeScore)
        } else {
            binding.tvHomeScore.text = game.HomeScore.toString()
        }
        if (game.AwaySubScore != null) {
            binding.tvAwayScore.text = String.format("%d(%d)", game.AwayScore, game.AwaySubScore)
        } else {
            binding.tvAwayScore.text = game.AwayScore.toString()
        }

        //check game status and update ui; status 2 is a game in progress
        if (game.Status != null && game.Status == 2) {
            // Period labels are checked before the clock. Otherwise the minute is the time divided
            // by 60 and rounded up: GameTime 2710 gives "46'", and with ExtraTime 130 it gives
            // "46' +3'".
            binding.tvStatus.text = when {
                game.Period == "Halftime" -> "Half"
                game.Period?.startsWith("End") == true -> game.Period
                game.ExtraTime != 0 -> String.format("%.0f' +%.0f'", ceil(game.GameTime / 60f),
                        ceil(game.ExtraTime / 60f))
                else -> String.format("%.0f'", ceil(game.GameTime / 60f))
            }
        } else { //if the game is not in progress
            // Any status other than 2, including null, shows the period text as it is.
            binding.tvStatus.text = game.Period
        }

        // FORMAT_SHOW_TIME shows only the time of day, in the device locale.
        binding.tvStartTime.text = DateUtils.formatDateTime(context, game.getStartTime().time,
                DateUtils.FORMAT_SHOW_TIME)

        //display aggregate score if available
        if (game.HomeAggregateScore != null && game.AwayAggregateScore != null) {
            binding.tvAggregateScore.visibility = View.VISIBLE
            binding.tvAggregateScore.text = String.format("aggregate: %d-%d",
                    game.HomeAggregateScore, game.AwayAggregateScore)
        } else {
            binding.tvAggregateScore.visibility = View.GONE
        }

        if (game.Venue != null) {
            binding.tvVenue.text = game.Venue
        } else {
            binding.tvVenue.text = "-"
        }

        if (game.TVStations != null) {
            binding.tvTVStations.text = game.TVStations
        } else {
            binding.tvTVStations.text = "-"
        }

        getPlaySubs(game)
        getOdds(game)
    }

    private fun getPlaySubs(game: Game) {
        // The spinner stays up until the first list of events reaches the observer below.
        binding.progressBar.show()
        viewModel.getSoccerPlaySubs(game).observe(viewLifecycleOwner) { events ->
            binding.progressBar.hide()
            binding.recyclerView.adapter = MatchEventsAdapter(requireActivity(), events)
        }
    }

    private fun getOdds(game: Game) {
        viewModel.getGameOdds(game).observe(viewLifecycleOwner) { odds ->
            if (odds.HomeLine == null && odds.AwayLine == null && odds.DrawLine == null) {
                binding.layoutMatchOdds.visibility = View.GONE
            } else {
                binding.layoutMatchOdds.visibility = View.VISIBLE
                displayOdds(game, odds)
            }
        }
    }

    private fun displayOdds(game: Game, odds: GameOdds) {
        binding.ivHomeTeamFooter.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.HomeTeamID))
        binding.ivAwayTeamFooter.loadImage(Functions.getTeamDarkLogoURL(requireActivity(), game.AwayTeamID))

        if (odds.HomeLine != null) {
            binding.tvHomeTeamOdd.text = SportsApplicationUtils.formatOdds(requireActivity(), odds.HomeLine)
        } else {
            binding.tvHomeTeamOdd.text = "-"
        }

        if (odds.AwayLine != null) {
            binding.tvAwayTeamOdd.text = SportsApplicationUtils.formatOdds(requireActivity(), odds.AwayLine)
        } else {
            binding.tvAwayTeamOdd.text = "-"
        }

        if (odds.DrawLine != null) {
            binding.tvDrawOdd.text = SportsApplicationUtils.formatOdds(requireActivity(), odds.DrawLine)
        } else {
            binding.tvDrawOdd.text = "-"
        }

        // The listener takes the game captured at this draw, so line history opens for the game
        // shown.
        binding.btnLineMoves.setOnClickListener {
            showLineHistory(game)
        }
    }

    private fun launchTeamDetails(game: Game, homeTeam: Boolean) {
        val intent = Intent(requireActivity(), TeamActivity::class.java)
        // The league comes from the view model, while the ID and name come from the chosen side of
        // the game.
        intent.putExtra("leagueID", viewModel.league.LeagueID)
        intent.putExtra("teamID", if (homeTeam) game.HomeTeamID else game.AwayTeamID)
        intent.putExtra("teamName", if (homeTeam) game.HomeTeamName else game.AwayTeamName)
        intent.putExtra("teamNickname", if (homeTeam) game.HomeTeamName else game.AwayTeamName)
        startActivity(intent)
    }

    private fun showLineHistory(game: Game) {
        LineHistoryActivity.start(requireActivity(), viewModel.league.LeagueID, 0, game)
    }
}
