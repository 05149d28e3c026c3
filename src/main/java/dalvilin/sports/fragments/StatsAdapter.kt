/*
 * Shows a two-player tennis match comparison in a RecyclerView. The list has a header row with
 * each player's name and photo, stat rows that set the two players' values side by side, and blank
 * divider rows between groups. Rows live in the inherited `items` list as `Item`s tagged with a
 * view-type code. `updateWith` rebuilds that list from a `TennisMatchStats`, storing each stat as
 * a `ListItem`. `onCreateViewHolder` picks a layout from the code, and `onBindViewHolder` fills
 * it. Until `updateWith` runs, only the header row exists.
 */
package dalvilin.sports.fragments

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderTennisMatchStatsBinding
import dalvilin.sports.databinding.ListItemTennisMatchStatsBinding
import dalvilin.sports.extensions.loadImage
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.TennisMatchStats
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener
import dalvilin.sportslib.utils.UIUtils

/**
 * The match passed in supplies only the header's names and player IDs. All stat values arrive
 * later through `updateWith`.
 */
class StatsAdapter(private val match: TennisMatch) : BaseHeaderFooterAdapter() {

    /**
     * Fields
     */

    var playerTapped: BaseItemClickListener<View>? = null



    /**
     * View-type codes stored in each `Item` and matched in both `onCreateViewHolder` and
     * `onBindViewHolder`. A new row kind needs a code here and a branch in both methods.
     */
    companion object {
        private const val kItemTypeHeader = 1
        private const val kItemTypeContent = 2
        private const val kItemTypeSection = 3
    }

    init {
        // Starts with the header row alone, so the player names and photos show before any stats
        // are loaded.
        items = arrayListOf(Item(kItemTypeHeader, null))
    }



    /**
     * RecyclerView.Adapter Methods
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val viewHolder : ViewHolder

        // The `else` branch covers `kItemTypeContent` and any unrecognised code, so any such row
        // gets the stats layout.
        when(viewType) {
            kItemTypeHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_header_tennis_match_stats, parent, false)
                viewHolder = ViewHolder(view)
            }
            kItemTypeSection -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_divider_blank, parent, false)
                viewHolder = ViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tennis_match_stats, parent, false)
                viewHolder = ViewHolder(view)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Each branch binds a different generated binding onto the recycled view. The branch must
        // match the layout inflated for the same code.
        when(getItemViewType(position)) {
            kItemTypeHeader -> {
                val rowBinding = ListHeaderTennisMatchStatsBinding.bind(viewHolder.itemView)

                rowBinding.tvPlayer1.text = match.Player1ALastName
                // A player ID of 0 is treated as having no photo, and the placeholder drawable is
                // set directly. Non-zero IDs load the photo and still pass the placeholder to
                // `loadImage`.
                if (match.Player1AID != 0) {
                    rowBinding.ivPlayer1.loadImage(Functions.getTennisPlayerImage(viewHolder.itemView.context, match.Player1AID), R.drawable.img_tennis_player)
                } else {
                    rowBinding.ivPlayer1.setImageResource(R.drawable.img_tennis_player)
                }
                // `playerTapped` is read when the click happens, not at bind time, so a listener
                // set after binding still gets clicks. Both photos report to the same listener,
                // which receives the tapped view.
                rowBinding.ivPlayer1.setOnClickListener { playerTapped?.onItemClicked(it) }

                rowBinding.tvPlayer2.text = match.Player2ALastName
                if (match.Player2AID != 0) {
                    rowBinding.ivPlayer2.loadImage(Functions.getTennisPlayerImage(viewHolder.itemView.context, match.Player2AID), R.drawable.img_tennis_player)
                } else {
                    rowBinding.ivPlayer2.setImageResource(R.drawable.img_tennis_player)
                }
                rowBinding.ivPlayer2.setOnClickListener { playerTapped?.onItemClicked(it) }
            }
            kItemTypeContent -> {
                val rowBinding = ListItemTennisMatchStatsBinding.bind(viewHolder.itemView)
                // Content rows built by `updateWith` always carry a non-null `ListItem`. Any other
                // content would make the `!!` or the cast throw here.
                val content = (items[position].content!!) as ListItem
                val context = viewHolder.itemView.context

                rowBinding.tvTitle.text = content.title
                rowBinding.tvPlayer1.text = content.player1
                rowBinding.tvPlayer2.text = content.player2

                // Every bind resets both values to default typeface and colour first. A recycled
                // row may still be bold and blue from an earlier leader, and a row whose
                // `leaderStyle` is null must show neither side highlighted.
                rowBinding.tvPlayer1.typeface = Typeface.DEFAULT
                rowBinding.tvPlayer2.typeface = Typeface.DEFAULT
                rowBinding.tvPlayer1.setTextColor(UIUtils.getAttributeColor(context, R.attr.primaryTextColor))
                rowBinding.tvPlayer2.setTextColor(UIUtils.getAttributeColor(context, R.attr.primaryTextColor))

                // Style 1 makes player 1's value bold and blue, and style 2 does the same for
                // player 2. A tie or a missing value leaves `leaderStyle` null, so nothing is
                // highlighted.
                when(content.leaderStyle) {
                    1 -> {
                        rowBinding.tvPlayer1.typeface = Typeface.DEFAULT_BOLD
                        rowBinding.tvPlayer1.setTextColor(UIUtils.getAttributeColor(context, R.attr.blueTextColor))
                    }
                    2 -> {
                        rowBinding.tvPlayer2.typeface = Typeface.DEFAULT_BOLD
                        rowBinding.tvPlayer2.setTextColor(UIUtils.getAttributeColor(context, R.attr.blueTextColor))
                    }
                }
            }
            kItemTypeSection -> {
                // A section row is only the blank divider layout, given the section background
                // colour.
                viewHolder.itemView.setBackgroundColor(UIUtils.getAttributeColor(viewHolder.itemView.context, R.attr.backgroundSectionColor))
            }
        }
    }



    /**
     * Public Methods
     */

    fun updateWith(stats: TennisMatchStats) {
        // These must equal the values `onBindViewHolder` checks in its `leaderStyle` switch.
        val kLeaderStyleP1 = 1
        val kLeaderStyleP2 = 2

        // Clearing and re-adding the header lets repeated calls replace the rows instead of
        // appending a second set.
        items.clear()
        items.add(Item(kItemTypeHeader, null))

        val acesItem = ListItem("Aces")
        // A count row is filled only when both players have a value. Otherwise both sides show "-"
        // and `leaderStyle` stays null. The greater count is highlighted, e.g. aces 5 vs 3 gives
        // style 1.
        if (stats.player1Aces != null && stats.player2Aces != null) {
            val v1 = stats.player1Aces!!
            val v2 = stats.player2Aces!!
            acesItem.player1 = "$v1"
            acesItem.player2 = "$v2"
            if (v1 > v2) acesItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) acesItem.leaderStyle = kLeaderStyleP2
        } else {
            acesItem.player1 = "-"
            acesItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, acesItem))

        // The same count pattern as aces: the player with more double faults gets the highlight.
        val dfItem = ListItem("Double Faults")
        if (stats.player1DoubleFaults != null && stats.player2DoubleFaults != null) {
            val v1 = stats.player1DoubleFaults!!
            val v2 = stats.player2DoubleFaults!!
            dfItem.player1 = "$v1"
            dfItem.player2 = "$v2"
            if (v1 > v2) dfItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) dfItem.leaderStyle = kLeaderStyleP2
        } else {
            dfItem.player1 = "-"
            dfItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, dfItem))

        val firstServeItem = ListItem("First Serve")
        // A ratio row needs all four values. Each side shows made/attempts plus a whole-number
        // percentage, e.g. 30/45 gives 66.67 and reads "30/45 (67%)". With zero attempts, the text
        // is just "0/0" and the percentage used for comparison stays 0.
        if (stats.player1FirstServesMade != null && stats.player1FirstServeAttempts != null && stats.player2FirstServesMade != null && stats.player2FirstServeAttempts != null) {
            val m1 = stats.player1FirstServesMade!!
            val a1 = stats.player1FirstServeAttempts!!
            val m2 = stats.player2FirstServesMade!!
            val a2 = stats.player2FirstServeAttempts!!
            var t1 = "$m1/$a1"
            var v1 = 0f
            if (a1 > 0) {
                v1 = (m1.toFloat()/a1) * 100
                t1 += String.format(" (%.0f%%)", v1)
            }
            firstServeItem.player1 = t1
            var t2 = "$m2/$a2"
            var v2 = 0f
            if (a2 > 0) {
                v2 = (m2.toFloat()/a2) * 100
                t2 += String.format(" (%.0f%%)", v2)
            }
            firstServeItem.player2 = t2
            // The leader is chosen by unrounded percentage, not by made count. For example, 30/45
            // (66.7) beats 40/64 (62.5), so player 1 is highlighted despite fewer made. Two values
            // that both display as 67% can still produce a highlight.
            if (v1 > v2) firstServeItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) firstServeItem.leaderStyle = kLeaderStyleP2
        } else {
            firstServeItem.player1 = "-"
            firstServeItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, firstServeItem))

        // The same made/attempts and percentage logic as the first-serve row, applied to second
        // serves.
        val secondServeItem = ListItem("Second Serve")
        if (stats.player1SecondServesMade != null && stats.player1SecondServeAttempts != null && stats.player2SecondServesMade != null && stats.player2SecondServeAttempts != null) {
            val m1 = stats.player1SecondServesMade!!
            val a1 = stats.player1SecondServeAttempts!!
            val m2 = stats.player2SecondServesMade!!
            val a2 = stats.player2SecondServeAttempts!!
            var t1 = "$m1/$a1"
            var v1 = 0f
            if (a1 > 0) {
                v1 = (m1.toFloat()/a1) * 100
                t1 += String.format(" (%.0f%%)", v1)
            }
            secondServeItem.player1 = t1
            var t2 = "$m2/$a2"
            var v2 = 0f
            if (a2 > 0) {
                v2 = (m2.toFloat()/a2) * 100
                t2 += String.format(" (%.0f%%)", v2)
            }
            secondServeItem.player2 = t2
            if (v1 > v2) secondServeItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) secondServeItem.leaderStyle = kLeaderStyleP2
        } else {
            secondServeItem.player1 = "-"
            secondServeItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, secondServeItem))

        // The same ratio logic, for points won on first serve.
        val firstServePointsItem = ListItem("1st Serve Points")
        if (stats.player1FirstServePointsMade != null && stats.player1FirstServePointAttempts != null && stats.player2FirstServePointsMade != null && stats.player2FirstServePointAttempts != null) {
            val m1 = stats.player1FirstServePointsMade!!
            val a1 = stats.player1FirstServePointAttempts!!
            val m2 = stats.player2FirstServePointsMade!!
            val a2 = stats.player2FirstServePointAttempts!!
            var t1 = "$m1/$a1"
            var v1 = 0f
            if (a1 > 0) {
                v1 = (m1.toFloat()/a1) * 100
                t1 += String.format(" (%.0f%%)", v1)
            }
            firstServePointsItem.player1 = t1
            var t2 = "$m2/$a2"
            var v2 = 0f
            if (a2 > 0) {
                v2 = (m2.toFloat()/a2) * 100
                t2 += String.format(" (%.0f%%)", v2)
            }
            firstServePointsItem.player2 = t2
            if (v1 > v2) firstServePointsItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) firstServePointsItem.leaderStyle = kLeaderStyleP2
        } else {
            firstServePointsItem.player1 = "-"
            firstServePointsItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, firstServePointsItem))

        // The same ratio logic, for points won on second serve.
        val secondServePointsItem = ListItem("2nd Serve Points")
        if (stats.player1SecondServePointsMade != null && stats.player1SecondServePointAttempts != null && stats.player2SecondServePointsMade != null && stats.player2SecondServePointAttempts != null) {
            val m1 = stats.player1SecondServePointsMade!!
            val a1 = stats.player1SecondServePointAttempts!!
            val m2 = stats.player2SecondServePointsMade!!
            val a2 = stats.player2SecondServePointAttempts!!
            var t1 = "$m1/$a1"
            var v1 = 0f
            if (a1 > 0) {
                v1 = (m1.toFloat()/a1) * 100
                t1 += String.format(" (%.0f%%)", v1)
            }
            secondServePointsItem.player1 = t1
            var t2 = "$m2/$a2"
            var v2 = 0f
            if (a2 > 0) {
                v2 = (m2.toFloat()/a2) * 100
                t2 += String.format(" (%.0f%%)", v2)
            }
            secondServePointsItem.player2 = t2
            if (v1 > v2) secondServePointsItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) secondServePointsItem.leaderStyle = kLeaderStyleP2
        } else {
            secondServePointsItem.player1 = "-"
            secondServePointsItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, secondServePointsItem))

        // A divider separates the serve group from the break-point row. Its `Item` has no content,
        // which the section bind branch never reads.
        items.add(Item(kItemTypeSection, null))

        val breakPointsItem = ListItem("Break Points Converted")
        // The same ratio logic, for break points converted out of break-point chances.
        if (stats.player1BreakPointsConverted != null && stats.player1BreakPointAttempts != null && stats.player2BreakPointsConverted != null && stats.player2BreakPointAttempts != null) {
            val m1 = stats.player1BreakPointsConverted!!
            val a1 = stats.player1BreakPointAttempts!!
            val m2 = stats.player2BreakPointsConverted!!
            val a2 = stats.player2BreakPointAttempts!!
            var t1 = "$m1/$a1"
            var v1 = 0f
            if (a1 > 0) {
                v1 = (m1.toFloat()/a1) * 100
                t1 += String.format(" (%.0f%%)", v1)
            }
            breakPointsItem.player1 = t1
            var t2 = "$m2/$a2"
            var v2 = 0f
            if (a2 > 0) {
                v2 = (m2.toFloat()/a2) * 100
                t2 += String.format(" (%.0f%%)", v2)
            }
            breakPointsItem.player2 = t2
            if (v1 > v2) breakPointsItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) breakPointsItem.leaderStyle = kLeaderStyleP2
        } else {
            breakPointsItem.player1 = "-"
            breakPointsItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, breakPointsItem))

        // A divider separates break points from the point totals.
        items.add(Item(kItemTypeSection, null))

        val totalPointsItem = ListItem("Total Points")
        // A plain count comparison, like aces: the higher total gets the highlight.
        if (stats.player1TotalPoints != null && stats.player2TotalPoints != null) {
            val v1 = stats.player1TotalPoints!!
            val v2 = stats.player2TotalPoints!!
            totalPointsItem.player1 = "$v1"
            totalPointsItem.player2 = "$v2"
            if (v1 > v2) totalPointsItem.leaderStyle = kLeaderStyleP1
            else if (v1 < v2) totalPointsItem.leaderStyle = kLeaderStyleP2
        } else {
            totalPointsItem.player1 = "-"
            totalPointsItem.player2 = "-"
        }
        items.add(Item(kItemTypeContent, totalPointsItem))

        val mostConsecutiveItem = ListItem("Most Consecutive Points")
        // Missing values are left null here rather than "-". This row therefore binds null text to
        // both value views, while every other row shows "-".
        if (stats.player1MostConsecutivePoints != null && stats.player2MostConsecutivePoints != null) {
            val v1 = stats.player1MostConsecutivePoints!!
            val v2 = stats.player2MostConsecutivePoints!!
            mostConsecutiveItem.player1 = "$v1"
            mostConsecutiveItem.player2 = "$v2"
            if (v1 > v2) mostConsecutiveItem.leaderStyle = kLeaderStyleP1
            else if (v2 > v1) mostConsecutiveItem.leaderStyle = kLeaderStyleP2
        } else {
            mostConsecutiveItem.player1 = null
            mostConsecutiveItem.player2 = null
        }
        items.add(Item(kItemTypeContent, mostConsecutiveItem))

        // All rows from 0 up to the new size are reported as changed, so visible rows rebind with
        // the new text and highlights.
        notifyItemRangeChanged(0, items.size)
    }






    /**
     * Subclasses
     */

    data class ListItem(val title: String, var player1: String? = null, var player2: String? = null, var leaderStyle: Int? = null)
}
