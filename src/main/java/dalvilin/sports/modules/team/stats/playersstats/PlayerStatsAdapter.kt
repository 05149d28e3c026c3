/*
 * Builds a sectioned RecyclerView list of per-player season statistics for one of four sports,
 * picked at construction by the runtime type of playersStats. Construction sizes two per-section
 * arrays, the sorted column index and the horizontal scroll offset, and then refreshStatsItems
 * turns the collection into header, row and blank-divider items, with each section's rows sorted
 * by its selected column. onCreateViewHolder inflates one layout per item type, and
 * onBindViewHolder sends headers to setupStatsHeaderView and rows to setupStatsItemView. Tapping a
 * header column stores its index, rebuilds the items and refreshes the whole list. A horizontal
 * scroll in any header or row is stored per section and reapplied on bind and on attach, so every
 * header and row of that section stays aligned column for column.
 */
package dalvilin.sports.modules.team.stats.playersstats

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dalvilin.sports.R
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonBattingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonBattingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonPitchingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BaseballSeasonPitchingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BasketballSeasonStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.BasketballSeasonStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonDefensiveStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonDefensiveStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonKickingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonKickingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPassingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPassingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPuntingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonPuntingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonReceivingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonReceivingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonRushingStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.FootballSeasonRushingStatsViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsGoaltendersHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsGoaltendersViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsSkatersHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.HockeySeasonStatsSkatersViewHolder
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsHeaderView
import dalvilin.sports.modules.team.stats.playersstats.viewholders.base.BaseSeasonStatsItemView
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.BaseballSeasonBattingStats
import dalvilin.sportsdata.model.BaseballSeasonPitchingStats
import dalvilin.sportsdata.model.BaseballSeasonStatsCollection
import dalvilin.sportsdata.model.BasketballSeasonStats
import dalvilin.sportsdata.model.BasketballSeasonStatsCollection
import dalvilin.sportsdata.model.FootballDefensiveStats
import dalvilin.sportsdata.model.FootballKickingStats
import dalvilin.sportsdata.model.FootballPassingStats
import dalvilin.sportsdata.model.FootballPuntingStats
import dalvilin.sportsdata.model.FootballReceivingStats
import dalvilin.sportsdata.model.FootballRushingStats
import dalvilin.sportsdata.model.FootballSeasonStatsCollection
import dalvilin.sportsdata.model.HockeySeasonGoaltenderStats
import dalvilin.sportsdata.model.HockeySeasonPlayerStats
import dalvilin.sportsdata.model.HockeySeasonStatsCollection
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.common.ui.adapters.base.BaseSectionAdapter
import dalvilin.sportslib.utils.UIUtils

/**
 * playersStats is typed Any, so only its runtime type decides the sport and the section count.
 * When savedFields has the right length, it becomes selectedStatField itself rather than a copy,
 * so later header taps write into the caller's array.
 */
class PlayerStatsAdapter(private val playersStats: Any, savedFields: IntArray?) : BaseSectionAdapter() {

    /**
     * View type ids stored in items and matched in onCreateViewHolder and onBindViewHolder. The
     * values only need to differ from one another. Each sport pairs one header type with one row
     * type for each of its sections.
     */
    companion object {
        private const val kItemTypeBaseballBattingHeader = 1
        private const val kItemTypeBaseballPitchingHeader = 2
        private const val kItemTypeBaseballBattingItem = 3
        private const val kItemTypeBaseballPitchingItem = 4

        /**
         * Football uses six header/row pairs, one for each of its six sections.
         */
        private const val kItemTypeFootballPassingHeader = 5
        private const val kItemTypeFootballRushingHeader = 6
        private const val kItemTypeFootballReceivingHeader = 7
        private const val kItemTypeFootballKickingHeader = 8
        private const val kItemTypeFootballPuntingHeader = 9
        private const val kItemTypeFootballDefenseHeader = 16
        private const val kItemTypeFootballPassingItem = 17
        private const val kItemTypeFootballRushingItem = 18
        private const val kItemTypeFootballReceivingItem = 19
        private const val kItemTypeFootballKickingItem = 20
        private const val kItemTypeFootballPuntingItem = 21
        private const val kItemTypeFootballDefenseItem = 22

        /**
         * Basketball has a single section, so it has one header and one row type.
         */
        private const val kItemTypeBasketballHeader = 23
        private const val kItemTypeBasketballItem = 24

        /**
         * Hockey uses two pairs: skaters, then goaltenders.
         */
        private const val kItemTypeHockeySkatersHeader = 25
        private const val kItemTypeHockeySkatersItem = 32
        private const val kItemTypeHockeyGoaltendersHeader = 33
        private const val kItemTypeHockeyGoaltendersItem = 34

        /**
         * Spacer between sections. No branch of onBindViewHolder matches it, so it is inflated but
         * never bound, and refreshStatsItems creates it without a section argument.
         */
        private const val kItemTypeBlankDivider = 80
    }

    /**
     * Receives the playerId of a tapped row. While this is null, taps on rows do nothing.
     */
    var itemClickListener: BaseItemClickListener<Int>? = null
    /**
     * Called after each horizontal scroll of any header or row. It receives the whole scrollOffset
     * array, not just the entry of the section that moved.
     */
    var scrollListener: ScrollListener? = null

    /**
     * Entry i is the column index for section i. That index selects the matching header button,
     * the comparator branch in refreshStatsItems and the highlighted cell in each row.
     */
    lateinit var selectedStatField: IntArray // the stat that the section is sorted by
    /**
     * Holds one x offset per section. The scroll listeners write it, and bind and attach read it,
     * so every holder of a section shows the same columns.
     */
    private lateinit var scrollOffset: IntArray // the scroll x position for each section

    /**
     * Section counts are baseball 2 (batting, pitching), football 6, basketball 1 and hockey 2
     * (skaters, goaltenders). Both arrays need exactly that length, because refreshStatsItems and
     * the view setup index them by section number.
     */
    init {
        when (playersStats) {
            is BaseballSeasonStatsCollection -> {
                // A saved array of the wrong length is dropped, for example one with 6 entries
                // given to a baseball collection, and every section starts on column 0. A null
                // array is handled the same way.
                selectedStatField = if (savedFields != null && savedFields.size == 2) savedFields else intArrayOf(0, 0)
                scrollOffset = intArrayOf(0, 0)
            }
            is FootballSeasonStatsCollection -> {
                // Football keeps a saved array only if it has six entries, one per section from
                // passing to defense. Scroll offsets always start at 0 and are not restored.
                selectedStatField = if (savedFields != null && savedFields.size == 6) savedFields else intArrayOf(0, 0, 0, 0, 0, 0)
                scrollOffset = intArrayOf(0, 0, 0, 0, 0, 0)
            }
            is BasketballSeasonStatsCollection -> {
                // Basketball keeps a saved array only if it has exactly one entry.
                selectedStatField = if (savedFields != null && savedFields.size == 1) savedFields else intArrayOf(0)
                scrollOffset = intArrayOf(0)
            }
            is HockeySeasonStatsCollection -> {
                // Hockey uses the same two-entry rule as baseball: skaters first, then
                // goaltenders.
                selectedStatField = if (savedFields != null && savedFields.size == 2) savedFields else intArrayOf(0, 0)
                scrollOffset = intArrayOf(0, 0)
            }
        }

        // Runs last because it reads selectedStatField, so the first sorted list is built only
        // after both arrays are set.
        refreshStatsItems()
    }

    /**
     * Each view type maps to one layout and one holder class. Layouts are inflated with
     * attachToRoot false because RecyclerView adds the view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // The divider gets a plain base ViewHolder, since it shows no data.
            kItemTypeBlankDivider -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_divider_blank_medium,
                        parent,
                        false)
                ViewHolder(view)
            }
            // Header holders are created here, and their buttons, sort icons and labels are
            // configured later in setupStatsHeaderView.
            kItemTypeBaseballBattingHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_baseball_season_batting_stats,
                        parent,
                        false)
                BaseballSeasonBattingStatsHeaderView(view)
            }
            kItemTypeBaseballPitchingHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_baseball_season_pitching_stats,
                        parent,
                        false)
                BaseballSeasonPitchingStatsHeaderView(view)
            }
            // Row holders are created here and receive their stats object in setupStatsItemView.
            kItemTypeBaseballBattingItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_baseball_season_batting_stats,
                        parent,
                        false)
                BaseballSeasonBattingStatsViewHolder(view)
            }
            kItemTypeBaseballPitchingItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_baseball_season_pitching_stats,
                        parent,
                        false)
                BaseballSeasonPitchingStatsViewHolder(view)
            }
            kItemTypeFootballPassingHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_football_season_passing_stats,
                        parent,
                        false)
                FootballSeasonPassingStatsHeaderView(view)
            }
            kItemTypeFootballPassingItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_football_season_passing_stats,
                        parent,
                        false)
                FootballSeasonPassingStatsViewHolder(view)
            }
            kItemTypeFootballRushingHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_football_season_rushing_stats,
                        parent,
                        false)
                FootballSeasonRushingStatsHeaderView(view)
            }
            kItemTypeFootballRushingItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_football_season_rushing_stats,
                        parent,
                        false)
                FootballSeasonRushingStatsViewHolder(view)
            }
            kItemTypeFootballReceivingHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_football_season_receiving_stats,
                        parent,
                        false)
                FootballSeasonReceivingStatsHeaderView(view)
            }
            kItemTypeFootballReceivingItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_football_season_receiving_stats,
                        parent,
                        false)
                FootballSeasonReceivingStatsViewHolder(view)
            }
            kItemTypeFootballKickingHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_football_season_kicking_stats,
                        parent,
                        false)
                FootballSeasonKickingStatsHeaderView(view)
            }
            kItemTypeFootballKickingItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_football_season_kicking_stats,
                        parent,
                        false)
                FootballSeasonKickingStatsViewHolder(view)
            }
            kItemTypeFootballPuntingHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_football_season_punting_stats,
                        parent,
                        false)
                FootballSeasonPuntingStatsHeaderView(view)
            }
            kItemTypeFootballPuntingItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_football_season_punting_stats,
                        parent,
                        false)
                FootballSeasonPuntingStatsViewHolder(view)
            }
            kItemTypeFootballDefenseHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_football_season_defensive_stats,
                        parent,
                        false)
                FootballSeasonDefensiveStatsHeaderView(view)
            }
            kItemTypeFootballDefenseItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_football_season_defensive_stats,
                        parent,
                        false)
                FootballSeasonDefensiveStatsViewHolder(view)
            }
            kItemTypeBasketballHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_basketball_season_stats,
                        parent,
                        false)
                BasketballSeasonStatsHeaderView(view)
            }
            kItemTypeBasketballItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_basketball_season_stats,
                        parent,
                        false)
                BasketballSeasonStatsViewHolder(view)
            }
            kItemTypeHockeySkatersHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_hockey_season_stats_skaters,
                        parent,
                        false)
                HockeySeasonStatsSkatersHeaderView(view)
            }
            kItemTypeHockeySkatersItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_hockey_season_stats_skaters,
                        parent,
                        false)
                HockeySeasonStatsSkatersViewHolder(view)
            }
            kItemTypeHockeyGoaltendersHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_hockey_season_stats_goaltenders,
                        parent,
                        false)
                HockeySeasonStatsGoaltendersHeaderView(view)
            }
            kItemTypeHockeyGoaltendersItem -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_hockey_season_stats_goaltenders,
                        parent,
                        false)
                HockeySeasonStatsGoaltendersViewHolder(view)
            }
            else -> {
                // Reached by any view type not listed above. refreshStatsItems produces none of
                // these, so only a change to the constants or item building can lead here.
                throw Exception()
            }
        }
    }

    /**
     * Binding sets listeners and styling every time, since a recycled holder may have come from
     * another position or section.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter base maps the position to its section, with 0 used when it returns null. The
        // section chooses which entries of selectedStatField and scrollOffset the holder uses.
        val section = getItemSection(position) ?: 0
        // Header types and row types are bound through their shared base holders. The blank
        // divider matches no branch and stays as inflated.
        when (getItemViewType(position)) {
            kItemTypeBaseballBattingHeader,
            kItemTypeBaseballPitchingHeader,
            kItemTypeFootballPassingHeader,
            kItemTypeFootballRushingHeader,
            kItemTypeFootballReceivingHeader,
            kItemTypeFootballKickingHeader,
            kItemTypeFootballPuntingHeader,
            kItemTypeFootballDefenseHeader,
            kItemTypeBasketballHeader,
            kItemTypeHockeySkatersHeader,
            kItemTypeHockeyGoaltendersHeader -> {
                // The cast relies on onCreateViewHolder having built a header holder for each of
                // these types.
                setupStatsHeaderView(section, holder as BaseSeasonStatsHeaderView)
            }
            kItemTypeBaseballBattingItem,
            kItemTypeBaseballPitchingItem,
            kItemTypeFootballPassingItem,
            kItemTypeFootballRushingItem,
            kItemTypeFootballReceivingItem,
            kItemTypeFootballKickingItem,
            kItemTypeFootballPuntingItem,
            kItemTypeFootballDefenseItem,
            kItemTypeBasketballItem,
            kItemTypeHockeySkatersItem,
            kItemTypeHockeyGoaltendersItem -> {
                // The cast relies on each row type having been inflated as one of the row holder
                // classes.
                setupStatsItemView(section, holder as BaseSeasonStatsItemView)
            }
        }
    }

    /**
     * A recycled holder keeps whatever scroll x it had before, so attaching reapplies the stored
     * offset for its current section. Bind does the same, but only through a posted call.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // The position is read at attach time, so the section reflects where the holder is now,
        // not where it was when first bound.
        val section = getItemSection(holder.bindingAdapterPosition) ?: 0
        when (holder) {
            is BaseSeasonStatsHeaderView -> {
                // need to reset scroll as holder may have scrolled previously
                holder.scrollView.scrollTo(scrollOffset[section], 0)
            }
            is BaseSeasonStatsItemView -> {
                // need to reset scroll as holder may have scrolled previously
                holder.scrollView.scrollTo(scrollOffset[section], 0)
            }
        }
    }

    /**
     * Update the list of stats with the newly ordered stats by a specific field
     */
    private fun refreshStatsItems() {
        // Each branch clears items and rebuilds them from scratch, so a second call replaces the
        // whole list. The caller must then notify the adapter, as the header tap handler does.
        when (playersStats) {
            is BaseballSeasonStatsCollection -> {
                // Baseball order is batting header (section 0), batting rows, divider, pitching
                // header (section 1) and pitching rows, with no divider at the end.
                items.clear()

                // batting stats
                items.add(Item(kItemTypeBaseballBattingHeader,
                        section = 0))
                // Integer branches return p2 minus p1, so larger values come first. For example,
                // p1.games = 10 and p2.games = 15 gives 5, which puts p2 ahead. Null counts are
                // read as 0. An index with no branch returns 0, and because sortedWith is stable,
                // ties keep the collection's original order.
                for (item in playersStats.battingStats.sortedWith({ p1, p2 ->
                    when (selectedStatField[0]) {
                        0 -> (p2.games ?: 0).minus(p1.games ?: 0)
                        1 -> (p2.atBats ?: 0).minus(p1.atBats ?: 0)
                        2 -> (p2.runs ?: 0).minus(p1.runs ?: 0)
                        3 -> (p2.hits ?: 0).minus(p1.hits ?: 0)
                        4 -> (p2.doubles ?: 0).minus(p1.doubles ?: 0)
                        5 -> (p2.triples ?: 0).minus(p1.triples ?: 0)
                        6 -> (p2.homeruns ?: 0).minus(p1.homeruns ?: 0)
                        7 -> (p2.rbi ?: 0).minus(p1.rbi ?: 0)
                        8 -> (p2.walks ?: 0).minus(p1.walks ?: 0)
                        9 -> (p2.strikeouts ?: 0).minus(p1.strikeouts ?: 0)
                        10 -> (p2.stolenBases ?: 0).minus(p1.stolenBases ?: 0)
                        11 -> (p2.caughtStealing ?: 0).minus(p1.caughtStealing ?: 0)
                        // Float fields use compareTo in the same larger-first direction. A null on
                        // p1 is compared as 0.0. A null on p2 makes the whole expression 0, so
                        // that pair counts as equal.
                        12 -> p2.battingAvg?.compareTo(p1.battingAvg ?: 0.0f) ?: 0
                        13 -> p2.onBasePct?.compareTo(p1.onBasePct ?: 0.0f) ?: 0
                        14 -> p2.sluggingPct?.compareTo(p1.sluggingPct ?: 0.0f) ?: 0
                        else -> 0
                    }
                })) {
                    items.add(Item(kItemTypeBaseballBattingItem,
                            content = item,
                            section = 0))
                }

                // Divider between the batting and pitching sections.
                items.add(Item(kItemTypeBlankDivider))

                // pitching stats
                items.add(Item(kItemTypeBaseballPitchingHeader,
                        section = 1))
                // Pitching sorts larger values first, like batting, except for the two averages
                // handled below.
                for (item in playersStats.pitchingStats.sortedWith({ p1, p2 ->
                    when (selectedStatField[1]) {
                        0 -> (p2.games ?: 0).minus(p1.games ?: 0)
                        1 -> (p2.gamesStarted ?: 0).minus(p1.gamesStarted ?: 0)
                        2 -> (p2.wins ?: 0).minus(p1.wins ?: 0)
                        3 -> (p2.losses ?: 0).minus(p1.losses ?: 0)
                        4 -> (p2.saves ?: 0).minus(p1.saves ?: 0)
                        // Innings pitched is a Float, so it follows the same null rule as the
                        // batting averages.
                        5 -> p2.inningsPitched?.compareTo(p1.inningsPitched ?: 0.0f) ?: 0
                        6 -> (p2.completeGames ?: 0).minus(p1.completeGames ?: 0)
                        7 -> (p2.shutouts ?: 0).minus(p1.shutouts ?: 0)
                        8 -> (p2.walks ?: 0).minus(p1.walks ?: 0)
                        9 -> (p2.strikeouts ?: 0).minus(p1.strikeouts ?: 0)
                        10 -> (p2.homeruns ?: 0).minus(p1.homeruns ?: 0)
                        // Here p1 is compared to p2, which reverses the order so lower values come
                        // first: an average of 2.50 sorts ahead of 4.10. The WHIP branch below
                        // works the same way.
                        11 -> p1.earnedRunAvg?.compareTo(p2.earnedRunAvg ?: 0.0f) ?: 0
                        12 -> p1.whip?.compareTo(p2.whip ?: 0.0f) ?: 0
                        else -> 0
                    }
                })) {
                    items.add(Item(kItemTypeBaseballPitchingItem,
                            content = item,
                            section = 1))
                }
            }
            is FootballSeasonStatsCollection -> {
                // Football builds six sections in a fixed order: passing 0, rushing 1, receiving
                // 2, kicking 3, punting 4 and defense 5, separated by dividers. A null stats list
                // still adds its header, but no rows under it.
                items.clear()

                // passing stats
                items.add(Item(kItemTypeFootballPassingHeader,
                        section = 0))
                // Read once into a local val so the null check below can smart-cast it for the
                // loop.
                val passingStats = playersStats.passingStats
                if (passingStats != null) {
                    // Passing sorts larger first on every column, including interceptions. Rating
                    // uses the Float null rule described for batting.
                    for (item in passingStats.sortedWith({ c1, c2 ->
                        when (selectedStatField[0]) {
                            0 -> (c2.completions ?: 0).minus(c1.completions ?: 0)
                            1 -> (c2.attempts ?: 0).minus(c1.attempts ?: 0)
                            2 -> (c2.yards ?: 0).minus(c1.yards ?: 0)
                            3 -> (c2.touchdowns ?: 0).minus(c1.touchdowns ?: 0)
                            4 -> (c2.interceptions ?: 0).minus(c1.interceptions ?: 0)
                            5 -> (c2.longPlay ?: 0).minus(c1.longPlay ?: 0)
                            6 -> c2.rating?.compareTo(c1.rating ?: 0.0f) ?: 0
                            else -> 0
                        }
                    })) {
                        items.add(Item(kItemTypeFootballPassingItem,
                                content = item,
                                section = 0))
                    }
                }

                items.add(Item(kItemTypeBlankDivider))

                // rushing stats
                items.add(Item(kItemTypeFootballRushingHeader,
                        section = 1))
                // Read into a local so the null check smart-casts it.
                val rushingStats = playersStats.rushingStats
                if (rushingStats != null) {
                    for (item in rushingStats.sortedWith({ c1, c2 ->
                        when (selectedStatField[1]) {
                            0 -> (c2.attempts ?: 0).minus(c1.attempts ?: 0)
                            1 -> (c2.yards ?: 0).minus(c1.yards ?: 0)
                            // Elvis binds tighter than >, so each test reads (attempts ?: 0) > 0,
                            // and passing it also makes the !! below non-null. Yards per attempt
                            // is compared only when both players have attempts. For example, 90
                            // yards on 10 attempts (9.0) sorts ahead of 100 on 20 (5.0). Otherwise
                            // the pair falls back to attempts, larger first.
                            2 -> if (c1.attempts ?: 0 > 0 && c2.attempts ?: 0 > 0) {
                                (c2.yards ?: 0).div(c2.attempts!!.toFloat()).compareTo((c1.yards
                                        ?: 0).div(c1.attempts!!.toFloat()))
                            } else {
                                (c2.attempts ?: 0).minus(c1.attempts ?: 0)
                            }
                            // A null touchdown count on either player is read as 0.
                            3 -> (c2.touchdowns ?: 0).minus(c1.touchdowns ?: 0)
                            4 -> (c2.longPlay ?: 0).minus(c1.longPlay ?: 0)
                            5 -> (c2.fumbles ?: 0).minus(c1.fumbles ?: 0)
                            else -> 0
                        }
                    })) {
                        items.add(Item(kItemTypeFootballRushingItem,
                                content = item,
                                section = 1))
                    }
                }

                items.add(Item(kItemTypeBlankDivider))

                // receiving stats
                items.add(Item(kItemTypeFootballReceivingHeader,
                        section = 2))
                // Read into a local so the null check smart-casts it.
                val receivingStats = playersStats.receivingStats
                if (receivingStats != null) {
                    for (item in receivingStats.sortedWith({ c1, c2 ->
                        when (selectedStatField[2]) {
                            0 -> (c2.receptions ?: 0).minus(c1.receptions ?: 0)
                            1 -> (c2.yards ?: 0).minus(c1.yards ?: 0)
                            // Uses the same per-play rule as rushing, with receptions as the
                            // divisor: 60 yards on 4 catches (15.0) beats 80 on 8 (10.0). A player
                            // with 0 or null receptions falls back to a receptions comparison.
                            2 -> if (c1.receptions ?: 0 > 0 && c2.receptions ?: 0 > 0) {
                                (c2.yards ?: 0).div(c2.receptions!!.toFloat()).compareTo((c1.yards
                                        ?: 0).div(c1.receptions!!.toFloat()))
                            } else {
                                (c2.receptions ?: 0).minus(c1.receptions ?: 0)
                            }
                            3 -> (c2.touchdowns ?: 0).minus(c1.touchdowns ?: 0)
                            4 -> (c2.longPlay ?: 0).minus(c1.longPlay ?: 0)
                            5 -> (c2.fumbles ?: 0).minus(c1.fumbles ?: 0)
                            else -> 0
                        }
                    })) {
                        items.add(Item(kItemTypeFootballReceivingItem,
                                content = item,
                                section = 2))
                    }
                }

                // Divider between receiving and kicking.
                items.add(Item(kItemTypeBlankDivider))

                // kicking stats
                items.add(Item(kItemTypeFootballKickingHeader,
                        section = 3))
                val kickingStats = playersStats.kickingStats
                if (kickingStats != null) {
                    // Kicking has five sortable columns, 0 to 4. A stored index above 4 falls to
                    // else and leaves the order as given.
                    for (item in kickingStats.sortedWith({ c1, c2 ->
                        when (selectedStatField[3]) {
                            0 -> (c2.fieldGoals ?: 0).minus(c1.fieldGoals ?: 0)
                            1 -> (c2.fieldGoalAttempts ?: 0).minus(c1.fieldGoalAttempts ?: 0)
                            2 -> (c2.fieldGoalLong ?: 0).minus(c1.fieldGoalLong ?: 0)
                            3 -> (c2.extraPoints ?: 0).minus(c1.extraPoints ?: 0)
                            4 -> (c2.extraPointAttempts ?: 0).minus(c1.extraPointAttempts ?: 0)
                            else -> 0
                        }
                    })) {
                        items.add(Item(kItemTypeFootballKickingItem,
                                content = item,
                                section = 3))
                    }
                }

                items.add(Item(kItemTypeBlankDivider))

                // punting stats
                items.add(Item(kItemTypeFootballPuntingHeader,
                        section = 4))
                // Read into a local so the null check smart-casts it.
                val puntingStats = playersStats.puntingStats
                if (puntingStats != null) {
                    for (item in puntingStats.sortedWith({ c1, c2 ->
                        when (selectedStatField[4]) {
                            0 -> (c2.punts ?: 0).minus(c1.punts ?: 0)
                            // Average punt is truncated to Int before comparing, so 42.7 and 42.1
                            // both become 42 and keep their original order.
                            1 -> (c2.avgPunt?.toInt() ?: 0).minus(c1.avgPunt?.toInt() ?: 0)
                            2 -> (c2.longPunt ?: 0).minus(c1.longPunt ?: 0)
                            3 -> (c2.touchbacks ?: 0).minus(c1.touchbacks ?: 0)
                            4 -> (c2.inside20 ?: 0).minus(c1.inside20 ?: 0)
                            else -> 0
                        }
                    })) {
                        items.add(Item(kItemTypeFootballPuntingItem,
                                content = item,
                                section = 4))
                    }
                }

                items.add(Item(kItemTypeBlankDivider))

                // defensive stats
                items.add(Item(kItemTypeFootballDefenseHeader,
                        section = 5))
                // Defense is the last section and gets no trailing divider.
                val defensiveStats = playersStats.defensiveStats
                if (defensiveStats != null) {
                    for (item in defensiveStats.sortedWith({ c1, c2 ->
                        when (selectedStatField[5]) {
                            0 -> (c2.tackles ?: 0).minus(c1.tackles ?: 0)
                            1 -> (c2.assists ?: 0).minus(c1.assists ?: 0)
                            // Sacks is a Float, so a null on c2 makes the pair equal, while a null
                            // on c1 is compared as 0.
                            2 -> c2.sacks?.compareTo(c1.sacks ?: 0f) ?: 0
                            3 -> (c2.interceptions ?: 0).minus(c1.interceptions ?: 0)
                            4 -> (c2.interceptionYards ?: 0).minus(c1.interceptionYards ?: 0)
                            5 -> (c2.interceptionTouchdowns ?: 0).minus(c1.interceptionTouchdowns
                                    ?: 0)
                            else -> 0
                        }
                    })) {
                        items.add(Item(kItemTypeFootballDefenseItem,
                                content = item,
                                section = 5))
                    }
                }
            }
            is BasketballSeasonStatsCollection -> {
                // Basketball has one section and no divider. The collection itself is what gets
                // sorted, not a list property inside it.
                items.clear()

                // all stats
                items.add(Item(kItemTypeBasketballHeader,
                        section = 0))
                for (item in playersStats.sortedWith(Comparator { p1, p2 ->
                    when (selectedStatField[0]) {
                        0 -> (p2.games ?: 0).minus(p1.games ?: 0)
                        1 -> (p2.playTime ?: 0).minus(p1.playTime ?: 0)
                        // Here both sides default to 0.0 before compareTo, so a null on either
                        // player counts as zero rather than making the pair equal.
                        2 -> (p2.points ?: 0.0f).compareTo(p1.points ?: 0.0f)
                        3 -> (p2.rebounds ?: 0.0f).compareTo(p1.rebounds ?: 0.0f)
                        4 -> (p2.assists ?: 0.0f).compareTo(p1.assists ?: 0.0f)
                        5 -> (p2.blocks ?: 0.0f).compareTo(p1.blocks ?: 0.0f)
                        6 -> (p2.steals ?: 0.0f).compareTo(p1.steals ?: 0.0f)
                        // Turnovers also sort larger first, like every basketball column.
                        7 -> (p2.turnovers ?: 0.0f).compareTo(p1.turnovers ?: 0.0f)
                        8 -> (p2.fieldGoalPct ?: 0.0f).compareTo(p1.fieldGoalPct ?: 0.0f)
                        9 -> (p2.threePointerPct ?: 0.0f).compareTo(p1.threePointerPct ?: 0.0f)
                        10 -> (p2.freeThrowPct ?: 0.0f).compareTo(p1.freeThrowPct ?: 0.0f)
                        else -> 0
                    }
                })) {
                    items.add(Item(kItemTypeBasketballItem,
                            content = item,
                            section = 0))
                }
            }
            is HockeySeasonStatsCollection -> {
                // Hockey builds skaters as section 0 and goaltenders as section 1, separated by
                // one divider.
                items.clear()

                // skater stats
                items.add(Item(kItemTypeHockeySkatersHeader,
                        section = 0))
                for (item in playersStats.playerStats.sortedWith(Comparator { p1, p2 ->
                    when (selectedStatField[0]) {
                        0 -> (p2.games ?: 0).minus(p1.games ?: 0)
                        1 -> (p2.goals ?: 0).minus(p1.goals ?: 0)
                        2 -> (p2.assists ?: 0).minus(p1.assists ?: 0)
                        // Points are goals plus assists on each side: 20 goals and 15 assists (35)
                        // sorts ahead of 30 goals and 2 assists (32).
                        3 -> (p2.goals ?: 0).plus(p2.assists ?: 0).minus((p1.goals
                                ?: 0).plus(p1.assists ?: 0))
                        4 -> (p2.shotsOnGoal ?: 0).minus(p1.shotsOnGoal ?: 0)
                        5 -> (p2.plusMinus ?: 0).minus(p1.plusMinus ?: 0)
                        6 -> (p2.powerPlayGoals ?: 0).minus(p1.powerPlayGoals ?: 0)
                        7 -> (p2.powerPlayAssists ?: 0).minus(p1.powerPlayAssists ?: 0)
                        8 -> (p2.shortHandedGoals ?: 0).minus(p1.shortHandedGoals ?: 0)
                        9 -> (p2.shortHandedAssists ?: 0).minus(p1.shortHandedAssists ?: 0)
                        10 -> (p2.penaltyMinutes ?: 0).minus(p1.penaltyMinutes ?: 0)
                        11 -> (p2.hits ?: 0).minus(p1.hits ?: 0)
                        12 -> (p2.faceoffsWon ?: 0).minus(p1.faceoffsWon ?: 0)
                        13 -> (p2.faceoffsLost ?: 0).minus(p1.faceoffsLost ?: 0)
                        // Faceoff percentage uses the Float rule where a null on p2 makes the pair
                        // equal.
                        14 -> p2.faceoffPct?.compareTo(p1.faceoffPct ?: 0.0f) ?: 0
                        else -> 0
                    }
                })) {
                    items.add(Item(kItemTypeHockeySkatersItem,
                            content = item,
                            section = 0))
                }

                // Divider between skaters and goaltenders.
                items.add(Item(kItemTypeBlankDivider))

                // goaltender stats
                items.add(Item(kItemTypeHockeyGoaltendersHeader,
                        section = 1))
                for (item in playersStats.goaltenderStats.sortedWith(Comparator { p1, p2 ->
                    when (selectedStatField[1]) {
                        0 -> (p2.games ?: 0).minus(p1.games ?: 0)
                        1 -> (p2.wins ?: 0).minus(p1.wins ?: 0)
                        2 -> (p2.losses ?: 0).minus(p1.losses ?: 0)
                        3 -> (p2.overtimeLosses ?: 0).minus(p1.overtimeLosses ?: 0)
                        4 -> (p2.shutouts ?: 0).minus(p1.shutouts ?: 0)
                        // Compared p1 first, so the lower goals-against average leads, as with
                        // earned run average above. Both sides default to 0.0, so a null sorts as
                        // the best average.
                        5 -> (p1.goalsAgainstAvg ?: 0.0f).compareTo(p2.goalsAgainstAvg ?: 0.0f)
                        6 -> (p2.shotsAgainst ?: 0).minus(p1.shotsAgainst ?: 0)
                        7 -> (p2.goalsAgainst ?: 0).minus(p1.goalsAgainst ?: 0)
                        8 -> (p2.saves ?: 0).minus(p1.saves ?: 0)
                        // Save percentage sorts higher first, and nulls count as 0.0 on either
                        // side.
                        9 -> (p2.savePct ?: 0.0f).compareTo(p1.savePct ?: 0.0f)
                        else -> 0
                    }
                })) {
                    items.add(Item(kItemTypeHockeyGoaltendersItem,
                            content = item,
                            section = 1))
                }
            }
        }
    }

    /**
     * Adds sort/scroll event listeners to the header view. This will refresh the list items when a
     * field in the header is selected, along with showing the selected field.
     * @param index section that the item belongs to
     * @param viewHolder header view to add the listeners to
     */
    private fun setupStatsHeaderView(index: Int, viewHolder: BaseSeasonStatsHeaderView) {
        // Each bind replaces the button listeners, and they capture this section's index. Tapping
        // the i-th button sorts the section by column i and moves its highlight there.
        viewHolder.buttons.forEachIndexed { i, view ->
            view.setOnClickListener {
                selectedStatField[index] = i
                // Must run before the notify call, because binding reads the rebuilt items.
                refreshStatsItems()
                // The whole list is refreshed because any row of the section may have moved and
                // the header's highlight has changed.
                notifyDataSetChanged()
            }
        }
        // Posted to the view's queue so it runs after this bind returns. onViewAttachedToWindow
        // applies the same offset directly.
        viewHolder.scrollView.post {
            viewHolder.scrollView.scrollTo(scrollOffset[index], 0)
        }
        // Any scroll change of this header, whether from the user or from the scrollTo calls
        // above, overwrites the section's stored offset and is passed to scrollListener.
        viewHolder.scrollView.setOnScrollChangeListener { _, x, _, _, _ ->
            scrollOffset[index] = x
            scrollListener?.onScroll(scrollOffset)
        }
        // sortIcons and textViews are walked together by index, so textViews needs at least as
        // many entries as sortIcons. Only the icon at the selected index is visible, and its label
        // gets the blue text color attribute.
        viewHolder.sortIcons.forEachIndexed { i, view ->
            if (i == selectedStatField[index]) {
                view.visibility = View.VISIBLE
                viewHolder.textViews[i].setTextColor(UIUtils.getAttributeColor(viewHolder.itemView.context,
                        R.attr.blueTextColor))
            } else {
                // GONE also removes the hidden icons from layout, not just from view.
                view.visibility = View.GONE
                viewHolder.textViews[i].setTextColor(UIUtils.getAttributeColor(viewHolder.itemView.context,
                        R.attr.secondaryTextColor))
            }
        }
    }

    /**
     * Adds scroll/click event listeners to the list item view, highlights the field the section is
     * sorted by and binds the stats to the holder. A click reports the player id to the listener.
     * @param index section that the item belongs to
     * @param viewHolder list item view to add the listeners to
     */
    private fun setupStatsItemView(index: Int, viewHolder: BaseSeasonStatsItemView) {
        // Rows use the same offset as their section's header, so a recycled row scrolls back into
        // line with the others.
        viewHolder.scrollView.post {
            viewHolder.scrollView.scrollTo(scrollOffset[index], 0)
        }
        // Scrolling a row also updates the shared offset, which is how one row's scroll reaches
        // the header and other rows when they are next bound or attached.
        viewHolder.scrollView.setOnScrollChangeListener { _, x, _, _, _ ->
            scrollOffset[index] = x
            scrollListener?.onScroll(scrollOffset)
        }
        // The position is read at tap time, not bind time, so after a re-sort the tap still
        // reports the item now at that position. The row and its content layout report the same
        // playerId.
        viewHolder.itemView.setOnClickListener {
            itemClickListener?.onItemClicked((items[viewHolder.bindingAdapterPosition].content as Player).playerId)
        }
        viewHolder.contentLayout.setOnClickListener {
            itemClickListener?.onItemClicked((items[viewHolder.bindingAdapterPosition].content as Player).playerId)
        }
        // The selected column gets the card background and bold type, and the other columns get
        // the secondary background and default type. Every cell is set each time because recycled
        // rows keep the styling from their last bind.
        viewHolder.textViews.forEachIndexed { i, view ->
            if (i == selectedStatField[index]) {
                view.setBackgroundColor(UIUtils.getAttributeColor(viewHolder.itemView.context,
                        R.attr.backgroundCardColor))
                view.typeface = Typeface.DEFAULT_BOLD
            } else {
                view.setBackgroundColor(UIUtils.getAttributeColor(viewHolder.itemView.context,
                        R.attr.backgroundCardSecondaryColor))
                view.typeface = Typeface.DEFAULT
            }
        }
        // bind the stats data to the holder
        val stats = items[viewHolder.bindingAdapterPosition].content
        if (viewHolder is BaseballSeasonBattingStatsViewHolder) {
            viewHolder.bind(stats as BaseballSeasonBattingStats)
        } else if (viewHolder is BaseballSeasonPitchingStatsViewHolder) {
            viewHolder.bind(stats as BaseballSeasonPitchingStats)
        } else if (viewHolder is FootballSeasonPassingStatsViewHolder) {
            viewHolder.bind(stats as FootballPassingStats)
        } else if (viewHolder is FootballSeasonRushingStatsViewHolder) {
            viewHolder.bind(stats as FootballRushingStats)
        } else if (viewHolder is FootballSeasonReceivingStatsViewHolder) {
            viewHolder.bind(stats as FootballReceivingStats)
        } else if (viewHolder is FootballSeasonKickingStatsViewHolder) {
            viewHolder.bind(stats as FootballKickingStats)
        } else if (viewHolder is FootballSeasonPuntingStatsViewHolder) {
            viewHolder.bind(stats as FootballPuntingStats)
        } else if (viewHolder is FootballSeasonDefensiveStatsViewHolder) {
            viewHolder.bind(stats as FootballDefensiveStats)
        } else if (viewHolder is BasketballSeasonStatsViewHolder) {
            viewHolder.bind(stats as BasketballSeasonStats)
        } else if (viewHolder is HockeySeasonStatsSkatersViewHolder) {
            viewHolder.bind(stats as HockeySeasonPlayerStats)
        } else if (viewHolder is HockeySeasonStatsGoaltendersViewHolder) {
            viewHolder.bind(stats as HockeySeasonGoaltenderStats)
        }
    }
}
