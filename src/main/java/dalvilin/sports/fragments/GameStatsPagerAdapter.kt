/*
 * Drives a two-page pager for one game's statistics: page 0 shows the away team and page 1 the
 * home team. Each page holds a vertical RecyclerView whose inner adapter is chosen by the runtime
 * type of statsData. The baseball, basketball and hockey adapters are created once per page and
 * then refreshed through updateWith, while football gets a new adapter on every bind. Assigning
 * statsData rebinds both pages, and taps on player rows are forwarded as player IDs to
 * playerClickListener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sports.adapter.BaseballGameStatsAdapter
import dalvilin.sports.adapter.BasketballGameStatsAdapter
import dalvilin.sports.adapter.FootballGameStatsAdapter
import dalvilin.sports.adapter.HockeyGameStatsAdapter
import dalvilin.sportsdata.model.BaseballGameStats
import dalvilin.sportsdata.model.BasketballGameStats
import dalvilin.sportsdata.model.FootballGameStats
import dalvilin.sportsdata.model.HockeyGameStats
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

/**
 * league is read only to pass its LeagueID to the football adapter.
 */
internal class GameStatsPagerAdapter(private val league: League): RecyclerView.Adapter<GameStatsTeamViewHolder>() {
    /**
     * The listener is read at tap time rather than captured, so one assigned after binding still
     * receives clicks.
     */
    var playerClickListener: BaseItemClickListener<Int>? = null
    /**
     * Expected to hold one of the four game-stats types; null or any other type leaves the pages
     * as they were.
     */
    var statsData: Any? = null
        set(value) {
            field = value
            // Both pages are refreshed because each one reads from the whole stats object.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameStatsTeamViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pager_item_game_stats_team, parent, false)
        return GameStatsTeamViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameStatsTeamViewHolder, position: Int) {
        // The cast assumes the page layout gives its RecyclerView a LinearLayoutManager; any other
        // manager throws ClassCastException.
        val layoutManager = holder.binding.recyclerView.layoutManager as LinearLayoutManager
        var adapter = holder.binding.recyclerView.adapter

        // With no data yet, binding returns early and the page keeps whatever it showed before.
        val statsData = this.statsData ?: return
        if (statsData is BaseballGameStats) {
            // An existing baseball adapter is reused, so a rebind only swaps its data and keeps
            // its listeners.
            if (adapter !is BaseballGameStatsAdapter) {
                adapter = BaseballGameStatsAdapter().apply {
                    // Keeps rows scrolled together horizontally: when row position scrolls to
                    // scrollX, every other visible row's scroll view is set to that offset. For
                    // example, row 2 scrolled to 120 with rows 0 to 5 visible sets rows 0, 1, 3, 4
                    // and 5 to 120.
                    setScrollListener { position, scrollX ->
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        val lastVisible = layoutManager.findLastVisibleItemPosition()

                        for(i in firstVisible..lastVisible) {
                            if (i != position) {
                                val itemHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                                if (itemHolder is BaseballGameStatsAdapter.BaseViewHolder) {
                                    itemHolder.horizontalScrollView.scrollX = scrollX
                                }
                            }
                        }
                    }
                    setItemClickListener { item ->
                        playerClickListener?.onItemClicked(item.PlayerID)
                    }
                }
                // The adapter is attached only when it is newly created; a reused one is already
                // in place.
                holder.binding.recyclerView.adapter = adapter
            }


            // Page 0 gets the away batting and pitching stats, and page 1 gets the home ones.
            if (position == 0) {
                (adapter as BaseballGameStatsAdapter).updateWith(statsData.AwayBattingStats, statsData.AwayPitchingStats)
            } else {
                (adapter as BaseballGameStatsAdapter).updateWith(statsData.HomeBattingStats, statsData.HomePitchingStats)
            }
        } else if (statsData is FootballGameStats) {
            // The boolean is true for page 0 (away) and false for page 1 (home), and the league ID
            // is passed through.
            val footballAdapter = if(position == 0) {
                FootballGameStatsAdapter(statsData, true, league.LeagueID)
            } else {
                FootballGameStatsAdapter(statsData, false, league.LeagueID)
            }
            footballAdapter.setItemClickListener { item ->
                playerClickListener?.onItemClicked(item.PlayerID)
            }
            // The click listener is set on every bind, because each bind builds a fresh adapter.
            adapter = footballAdapter
            holder.binding.recyclerView.adapter = adapter
        } else if (statsData is BasketballGameStats) {
            if (adapter !is BasketballGameStatsAdapter) {
                adapter = BasketballGameStatsAdapter().apply {
                    // Uses the same scroll syncing as the baseball branch, applied to the rows
                    // visible in this page.
                    setScrollListener { position, scrollX ->
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        val lastVisible = layoutManager.findLastVisibleItemPosition()

                        for(i in firstVisible..lastVisible) {
                            if (i != position) {
                                val itemHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                                if (itemHolder is BaseballGameStatsAdapter.BaseViewHolder) {
                                    itemHolder.horizontalScrollView.scrollX = scrollX
                                }
                            }
                        }
                    }
                    setItemClickListener { item ->
                        playerClickListener?.onItemClicked(item.PlayerID)
                    }
                }
                holder.binding.recyclerView.adapter = adapter
            }

            // Starters and bench players for the away team on page 0 and for the home team on page
            // 1.
            if (position == 0) {
                (adapter as BasketballGameStatsAdapter).updateWith(statsData.AwayStarters, statsData.AwayBench)
            } else {
                (adapter as BasketballGameStatsAdapter).updateWith(statsData.HomeStarters, statsData.HomeBench)
            }
        } else if (statsData is HockeyGameStats) {
            if (adapter !is HockeyGameStatsAdapter) {
                adapter = HockeyGameStatsAdapter().apply {
                    setScrollListener { position, scrollX ->
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        val lastVisible = layoutManager.findLastVisibleItemPosition()

                        for(i in firstVisible..lastVisible) {
                            if (i != position) {
                                val itemHolder = holder.binding.recyclerView.findViewHolderForAdapterPosition(i)
                                if (itemHolder is BaseballGameStatsAdapter.BaseViewHolder) {
                                    itemHolder.horizontalScrollView.scrollX = scrollX
                                }
                            }
                        }
                    }
                    setItemClickListener { item ->
                        playerClickListener?.onItemClicked(item.PlayerID)
                    }
                }
                holder.binding.recyclerView.adapter = adapter
            }

            // Player stats and goaltender stats for the away team on page 0 and for the home team
            // on page 1.
            if (position == 0) {
                (adapter as HockeyGameStatsAdapter).updateWith(statsData.AwayPlayerStats, statsData.AwayGoaltenderStats)
            } else {
                (adapter as HockeyGameStatsAdapter).updateWith(statsData.HomePlayerStats, statsData.HomeGoaltenderStats)
            }
        }
    }

    /**
     * The count is fixed at two pages, away and home, whether or not statsData is set.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
