/*
 * Draws a football team's position players across three tabs: offense, defense and special teams.
 * Each tab has its own section of cards in the binding. displayPlayers fills only the section for
 * the selected tab. The tab listener redraws from the ViewModel's current state whenever a tab is
 * selected, so one loaded list is reused for every tab. Like the baseball variant, it overrides
 * the progress and display hooks of TeamPositionPlayersFragment and keeps its binding only between
 * onCreateView and onDestroyView.
 */
package dalvilin.sports.modules.team.positionplayers.football

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import dalvilin.sports.R
import dalvilin.sports.databinding.FragmentFootballTeamPositionPlayersBinding
import dalvilin.sports.modules.team.positionplayers.TeamPositionPlayersFragment
import dalvilin.sports.modules.team.positionplayers.UiState
import dalvilin.sports.modules.team.positionplayers.ViewModel
import dalvilin.sportsdata.model.PositionPlayers
import dalvilin.sportsdata.network.Resource

class FootballTeamPositionPlayersFragment : TeamPositionPlayersFragment()  {

    private var _binding: FragmentFootballTeamPositionPlayersBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Stores the ids under the same keys the ViewModel reads from its SavedStateHandle.
         */
        fun newInstance(leagueId: Int, teamId: Int) =
            FootballTeamPositionPlayersFragment().apply {
                arguments = Bundle().apply {
                    putInt(ViewModel.kExtraLeagueId, leagueId)
                    putInt(ViewModel.kExtraTeamId, teamId)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFootballTeamPositionPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of these three calls sets the indices 0, 1 and 2 that displayPlayers switches
        // on. Reordering them would show the wrong section for each tab.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.offense))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.defense))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.special_teams))


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reads the latest state snapshot instead of collecting it, so selecting a tab
                // redraws nothing while the state is Loading or Error.
                val response = viewModel.uiState.value.positionPlayers
                if (response is Resource.Success) {
                    // Asserts that a Success carries non-null data.
                    displayPlayers(response.data!!)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    override fun displayPlayers(players: List<PositionPlayers>) {

        // All three sections are hidden first, so only the selected tab's section is visible
        // afterwards.
        binding.layoutOffenseView.visibility = View.GONE
        binding.layoutDefenseView.visibility = View.GONE
        binding.layoutSpecialTeamsView.visibility = View.GONE
        // The indices follow the tab order set up in onViewCreated. Any other value, such as -1
        // when no tab is selected, leaves every section hidden.
        when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                binding.layoutOffenseView.visibility = View.VISIBLE
                for (positionPlayers in players) {
                    // Only offense codes match here; defense and special-teams codes fall to else
                    // and are skipped. A code means something different per tab: C is center here,
                    // while SS is matched only on the defense tab.
                    val positionViews = when (positionPlayers.position) {
                        "QB" -> Pair(binding.cardQuarterBack, binding.layoutQuarterBack)
                        "RB" -> Pair(binding.cardRunningBack, binding.layoutRunningBack)
                        "FB" -> Pair(binding.cardFullBack, binding.layoutFullBack)
                        "WR" -> Pair(binding.cardWideReceiver, binding.layoutWideReceiver)
                        "TE" -> Pair(binding.cardTightEnd, binding.layoutTightEnd)
                        "LT" -> Pair(binding.cardLeftTackle, binding.layoutLeftTackle)
                        "LG" -> Pair(binding.cardLeftGuard, binding.layoutLeftGuard)
                        "RT" -> Pair(binding.cardRightTackle, binding.layoutRightTackle)
                        "RG" -> Pair(binding.cardRightGuard, binding.layoutRightGuard)
                        "C" -> Pair(binding.cardCenter, binding.layoutCenter)
                        else -> null
                    }
                    if (positionViews != null) {
                        // Clearing before adding lets each redraw on a tab change replace the
                        // labels instead of stacking duplicates.
                        positionViews.second.removeAllViews()
                        for (player in positionPlayers.players) {
                            // A card becomes visible only if its position has at least one player.
                            // It is never hidden again here, so a card shown by an earlier call
                            // stays visible even if a later list leaves its code out.
                            positionViews.first.visibility = View.VISIBLE
                            positionViews.second.addView(createPlayerLabel(player))
                        }
                    }
                }
            }
            1 -> {
                binding.layoutDefenseView.visibility = View.VISIBLE
                for (positionPlayers in players) {
                    // Matches defense codes only; the same clear-then-add handling as the offense
                    // branch applies.
                    val positionViews = when (positionPlayers.position) {
                        "LDE" -> Pair(binding.cardLeftDefenseEnd, binding.layoutLeftDefenseEnd)
                        "LDT" -> Pair(binding.cardLeftDefenseTackle, binding.layoutLeftDefenseTackle)
                        "NT" -> Pair(binding.cardNoseTackle, binding.layoutNoseTackle)
                        "RDT" -> Pair(binding.cardRightDefenseTackle, binding.layoutRightDefenseTackle)
                        "RDE" -> Pair(binding.cardRightDefenseEnd, binding.layoutRightDefenseEnd)
                        "LILB" -> Pair(binding.cardLeftInsideLinebacker, binding.layoutLeftInsideLinebacker)
                        "MLB" -> Pair(binding.cardMiddleLinebacker, binding.layoutMiddleLinebacker)
                        "RILB" -> Pair(binding.cardRightInsideLinebacker, binding.layoutRightInsideLinebacker)
                        "LOLB" -> Pair(binding.cardLeftOutsideLinebacker, binding.layoutLeftOutsideLinebacker)
                        "ROLB" -> Pair(binding.cardRightOutsideLinebacker, binding.layoutRightOutsideLinebacker)
                        "LCB" -> Pair(binding.cardLeftCornerback, binding.layoutLeftCornerback)
                        "RCB" -> Pair(binding.cardRightCornerback, binding.layoutRightCornerback)
                        "SS" -> Pair(binding.cardStrongSafety, binding.layoutStrongSafety)
                        "FS" -> Pair(binding.cardFreeSafety, binding.layoutFreeSafety)
                        else -> null
                    }
                    if (positionViews != null) {
                        positionViews.second.removeAllViews()
                        for (player in positionPlayers.players) {
                            positionViews.first.visibility = View.VISIBLE
                            positionViews.second.addView(createPlayerLabel(player))
                        }
                    }
                }
            }
            2 -> {
                binding.layoutSpecialTeamsView.visibility = View.VISIBLE
                for (positionPlayers in players) {
                    // Matches special-teams codes only; for example, K with one player shows the
                    // kicker card with one label.
                    val positionViews = when (positionPlayers.position) {
                        "K" -> Pair(binding.cardKicker, binding.layoutKicker)
                        "P" -> Pair(binding.cardPunter, binding.layoutPunter)
                        "KR" -> Pair(binding.cardKickReturner, binding.layoutKickReturner)
                        "PR" -> Pair(binding.cardPuntReturner, binding.layoutPuntReturner)
                        "LS" -> Pair(binding.cardLongSnapper, binding.layoutLongSnapper)
                        "HLD" -> Pair(binding.cardHolder, binding.layoutHolder)
                        else -> null
                    }
                    if (positionViews != null) {
                        positionViews.second.removeAllViews()
                        for (player in positionPlayers.players) {
                            positionViews.first.visibility = View.VISIBLE
                            positionViews.second.addView(createPlayerLabel(player))
                        }
                    }
                }
            }
        }

        // Scrolls horizontally so the content is centred in the container. With content 1200 px
        // wide and a 400 px container, x = (1200 - 400) / 2 = 400.
        binding.scrollContainer.scrollTo((binding.contentView.width - binding.scrollContainer.width) / 2, 0)
    }
}
