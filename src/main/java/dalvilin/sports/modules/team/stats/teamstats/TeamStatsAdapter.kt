/*
 * Builds a fixed list of season team-stat rows for a RecyclerView and binds each one to either a
 * section-header layout or a stat-row layout. The constructor picks a branch by the runtime type
 * of the stats object (baseball, football, basketball or hockey). For each stat it formats a
 * caption from the value and the team's rank, and it derives a bar fraction from that rank and
 * totalTeams. The items list, held by the base adapter, is filled once in init and not changed
 * afterwards in this file. onCreateViewHolder chooses a layout by view type, and onBindViewHolder
 * casts each item's content back to a String title or a SeasonTeamStats row.
 */
package dalvilin.sports.modules.team.stats.teamstats

import android.view.LayoutInflater
import android.view.ViewGroup

import dalvilin.sports.R
import dalvilin.sports.databinding.ListHeaderSeasonTeamStatsBinding
import dalvilin.sports.databinding.ListItemSeasonTeamStatsBinding
import dalvilin.sportsdata.model.BaseballSeasonTeamStats
import dalvilin.sportsdata.model.BasketballSeasonTeamStats
import dalvilin.sportsdata.model.FootballSeasonTeamStats
import dalvilin.sportsdata.model.HockeySeasonTeamStats
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.extensions.getRankString

/**
 * T is unconstrained, so any value can be passed. Only the four stats types matched below produce
 * rows; any other type leaves the list empty because the when has no else branch. totalTeams is
 * the divisor for every bar fraction. Ranks must run from 1 to totalTeams for the fraction to stay
 * between 0 and 1.
 */
internal class TeamStatsAdapter<T>(teamStats: T, totalTeams: Int) : BaseHeaderFooterAdapter() {
    init {
        // The list is replaced with a fresh ArrayList before any add, so everything appended below
        // starts from empty and rows appear in exactly the order they are added.
        items = ArrayList()
        // Bar width is the team's relative rank: 1.0 for first place, shrinking toward 0 for last.
        when (teamStats) {
            is BaseballSeasonTeamStats -> {
                // Header items carry a plain String as content. onBindViewHolder casts header
                // content to String, so a header built with any other content type would fail at
                // bind time with a ClassCastException.
                items.add(Item(kItemTypeHeader, "batting"))

                // caption and width start empty and zero so that a stat whose value or rank is
                // null still gets a row, showing no text and an empty bar. Each sport therefore
                // always yields the same number of rows in the same order.
                var caption = ""
                var width = 0f
                if (teamStats.RunsPerGame != null && teamStats.RunsPerGameRank != null) {
                    // Both the value and its rank are required, and inside the check they are
                    // smart-cast to non-null. With 4.567 runs per game and rank 3, the caption
                    // reads 4.57 followed by the rank string from getRankString in parentheses.
                    caption = String.format("%.2f (%s)", teamStats.RunsPerGame, teamStats.RunsPerGameRank.getRankString())
                    // Dividing by totalTeams.toFloat() keeps the arithmetic in floating point;
                    // plain Int division would turn every rank below first into 0. With 30 teams,
                    // rank 1 gives 30/30 = 1.0, rank 10 gives 21/30 = 0.7 and rank 30 gives 1/30 ≈
                    // 0.033. The zero check returns 0f instead of the Infinity that a float
                    // division by zero would give.
                    width = if (totalTeams != 0) (totalTeams - teamStats.RunsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("runs per game", caption, width)))

                // Reset before each stat. Without it, a missing home-run value would inherit the
                // previous row's runs-per-game caption and bar.
                caption = ""
                width = 0f
                if (teamStats.Homeruns != null && teamStats.HomerunsRank != null) {
                    // Homeruns must be an integral type, because %d throws
                    // IllegalFormatConversionException when given a floating-point value.
                    caption = String.format("%d (%s)", teamStats.Homeruns, teamStats.HomerunsRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.HomerunsRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("home runs", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.BattingAvg != null && teamStats.BattingAvgRank != null) {
                    // The value is first formatted to three decimals, and then its first character
                    // is cut off. For example, 0.2754 becomes 0.275 and then .275, so the caption
                    // is .275 plus the rank string.
                    caption = String.format("%s (%s)", String.format("%.3f", teamStats.BattingAvg).substring(1), teamStats.BattingAvgRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.BattingAvgRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("batting avg", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.OnBasePct != null && teamStats.OnBasePctRank != null) {
                    // Same three-decimal trimming as batting average: an on-base value of 0.3389
                    // is shown as .339.
                    caption = String.format("%s (%s)", String.format("%.3f", teamStats.OnBasePct).substring(1), teamStats.OnBasePctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.OnBasePctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("on base pct", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.SluggingPct != null && teamStats.SluggingPctRank != null) {
                    // Slugging percentage uses the same trimming, so 0.4501 prints as .450.
                    caption = String.format("%s (%s)", String.format("%.3f", teamStats.SluggingPct).substring(1), teamStats.SluggingPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.SluggingPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("slugging pct", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.StolenBases != null && teamStats.StolenBasesRank != null) {
                    // Stolen bases, like home runs, go through %d and so must be a whole-number
                    // type.
                    caption = String.format("%d (%s)", teamStats.StolenBases, teamStats.StolenBasesRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.StolenBasesRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("stolen bases", caption, width)))

                // The pitching header sits between the batting and pitching rows, so baseball
                // yields two headers and eight stat rows in this fixed order.
                items.add(Item(kItemTypeHeader, "pitching"))

                caption = ""
                width = 0f
                if (teamStats.EarnedRunAvg != null && teamStats.EarnedRunAvgRank != null) {
                    // Earned run average is printed to two decimals; for example, 3.456 becomes
                    // 3.46.
                    caption = String.format("%.2f (%s)", teamStats.EarnedRunAvg, teamStats.EarnedRunAvgRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.EarnedRunAvgRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("earned run avg", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.Whip != null && teamStats.WhipRank != null) {
                    // WHIP shares the two-decimal format. The bar still comes from the rank alone,
                    // so the size of the value never affects the width.
                    caption = String.format("%.2f (%s)", teamStats.Whip, teamStats.WhipRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.WhipRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("WHIP", caption, width)))
            }
            is FootballSeasonTeamStats -> {
                // Football has two sections, seven offense rows and four defense rows, each
                // section introduced by its own header.
                items.add(Item(kItemTypeHeader, "offense (per game)"))

                var caption = ""
                var width = 0f
                if (teamStats.PointsPerGame != null && teamStats.PointsPerGameRank != null) {
                    // Per-game football figures use one decimal, so 24.38 points shows as 24.4.
                    caption = String.format("%.1f (%s)", teamStats.PointsPerGame, teamStats.PointsPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.PointsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("points scored", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.OffenseTotalYards != null && teamStats.OffenseTotalYardsRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.OffenseTotalYards, teamStats.OffenseTotalYardsRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.OffenseTotalYardsRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("total yards", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.OffensePassingYards != null && teamStats.OffensePassingYardsRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.OffensePassingYards, teamStats.OffensePassingYardsRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.OffensePassingYardsRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("passing yards", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.OffenseRushingYards != null && teamStats.OffenseRushingYardsRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.OffenseRushingYards, teamStats.OffenseRushingYardsRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.OffenseRushingYardsRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("rushing yards", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.ThirdDownPct != null && teamStats.ThirdDownPctRank != null) {
                    // %% emits a literal percent sign. The value is printed as given, not
                    // multiplied by 100, so a ThirdDownPct of 41.27 shows as 41.3%.
                    caption = String.format("%.1f%% (%s)", teamStats.ThirdDownPct, teamStats.ThirdDownPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.ThirdDownPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("3rd down conv.", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.FourthDownPct != null && teamStats.FourthDownPctRank != null) {
                    caption = String.format("%.1f%% (%s)", teamStats.FourthDownPct, teamStats.FourthDownPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.FourthDownPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("4th down conv.", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.TimeOfPossession != null && teamStats.TimeOfPossessionRank != null) {
                    // TimeOfPossession is split into minutes and seconds by integer division and
                    // remainder, and %02d pads the seconds to two digits: 1805 gives 30:05.
                    // Because of %d, the value must be integral.
                    caption = String.format("%d:%02d (%s)", teamStats.TimeOfPossession / 60, teamStats.TimeOfPossession % 60, teamStats.TimeOfPossessionRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.TimeOfPossessionRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("time of poss.", caption, width)))

                // The defense header follows time of possession. The second total yards, passing
                // yards and rushing yards labels sit under it and differ from the offense rows
                // only by section.
                items.add(Item(kItemTypeHeader, "defense (per game)"))

                caption = ""
                width = 0f
                if (teamStats.PointsAllowedPerGame != null && teamStats.PointsAllowedPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.PointsAllowedPerGame, teamStats.PointsAllowedPerGameRank.getRankString())
                    // Points allowed uses the same one-decimal format and rank-based bar as points
                    // scored, even though a lower value is the better result here.
                    width = if (totalTeams != 0) (totalTeams - teamStats.PointsAllowedPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("points allowed", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.DefenseTotalYards != null && teamStats.DefenseTotalYardsRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.DefenseTotalYards, teamStats.DefenseTotalYardsRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.DefenseTotalYardsRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("total yards", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.DefensePassingYards != null && teamStats.DefensePassingYardsRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.DefensePassingYards, teamStats.DefensePassingYardsRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.DefensePassingYardsRank + 1) / totalTeams.toFloat() else 0f

                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("passing yards", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.DefenseRushingYards != null && teamStats.DefenseRushingYardsRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.DefenseRushingYards, teamStats.DefenseRushingYardsRank.getRankString())
                    // This uses the same rank-to-fraction rule as every other row. A team ranked
                    // 32nd of 32 still gets a sliver of 1/32 rather than an empty bar; only a
                    // missing value or rank, or a totalTeams of 0, produces zero width.
                    width = if (totalTeams != 0) (totalTeams - teamStats.DefenseRushingYardsRank + 1) / totalTeams.toFloat() else 0f
                }

                items.add(Item(kItemTypeContent, SeasonTeamStats("rushing yards", caption, width)))
            }
            is BasketballSeasonTeamStats -> {
                // Basketball adds no header items, so its ten stat rows form one flat list, and
                // only the stat-row layout is used for this sport.
                var caption = ""
                var width = 0f
                if (teamStats.PointsPerGame != null && teamStats.PointsPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.PointsPerGame, teamStats.PointsPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.PointsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("points scored", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.ReboundsPerGame != null && teamStats.ReboundsPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.ReboundsPerGame, teamStats.ReboundsPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.ReboundsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("total rebounds", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.AssistsPerGame != null && teamStats.AssistsPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.AssistsPerGame, teamStats.AssistsPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.AssistsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("assists", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.TurnoversPerGame != null && teamStats.TurnoversPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.TurnoversPerGame, teamStats.TurnoversPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.TurnoversPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                // The embedded newline splits the label across two lines in the row. The hockey
                // labels below use the same device.
                items.add(Item(kItemTypeContent, SeasonTeamStats("turn-\novers", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.StealsPerGame != null && teamStats.StealsPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.StealsPerGame, teamStats.StealsPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.StealsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("steals", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.BlocksPerGame != null && teamStats.BlocksPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.BlocksPerGame, teamStats.BlocksPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.BlocksPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("blocks", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.PointsAllowedPerGame != null && teamStats.PointsAllowedPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.PointsAllowedPerGame, teamStats.PointsAllowedPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.PointsAllowedPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("points allowed", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.FieldGoalPct != null && teamStats.FieldGoalPctRank != null) {
                    // Shooting percentages are printed as given with a percent sign, so a
                    // FieldGoalPct of 47.26 shows as 47.3%.
                    caption = String.format("%.1f%% (%s)", teamStats.FieldGoalPct, teamStats.FieldGoalPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.FieldGoalPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("FG %", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.ThreePointerPct != null && teamStats.ThreePointerPctRank != null) {
                    caption = String.format("%.1f%% (%s)", teamStats.ThreePointerPct, teamStats.ThreePointerPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.ThreePointerPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("3PT %", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.FreeThrowPct != null && teamStats.FreeThrowPctRank != null) {
                    caption = String.format("%.1f%% (%s)", teamStats.FreeThrowPct, teamStats.FreeThrowPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.FreeThrowPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("FT %", caption, width)))
            }
            is HockeySeasonTeamStats -> {
                // Hockey yields two headers, five offense rows and three defense rows.
                items.add(Item(kItemTypeHeader, "offense"))

                var caption = ""
                var width = 0f
                if (teamStats.GoalsPerGame != null && teamStats.GoalsPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.GoalsPerGame, teamStats.GoalsPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.GoalsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("goals/\ngame", caption, width)))
                // caption and width are reset here, before the blank line, but they serve the
                // shots row that follows, as in every other block.
                caption = ""
                width = 0f

                if (teamStats.ShotsPerGame != null && teamStats.ShotsPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.ShotsPerGame, teamStats.ShotsPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.ShotsPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("shots/\ngame", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.PowerPlayPct != null && teamStats.PowerPlayPctRank != null) {
                    caption = String.format("%.1f%% (%s)", teamStats.PowerPlayPct, teamStats.PowerPlayPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.PowerPlayPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("power play", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.ShortHandedGoals != null && teamStats.ShortHandedGoalsRank != null) {
                    // Short-handed goals go through %d and so must be integral, unlike the
                    // per-game rates around them.
                    caption = String.format("%d (%s)", teamStats.ShortHandedGoals, teamStats.ShortHandedGoalsRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.ShortHandedGoalsRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("SH\ngoals", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.FaceoffPct != null && teamStats.FaceoffPctRank != null) {
                    // Faceoff percentage follows the same rule: the value is printed as a
                    // percentage as given, and the bar comes only from the rank.
                    caption = String.format("%.1f%% (%s)", teamStats.FaceoffPct, teamStats.FaceoffPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.FaceoffPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("faceoff pct", caption, width)))

                items.add(Item(kItemTypeHeader, "defense"))

                caption = ""
                width = 0f
                if (teamStats.GoalsAllowedPerGame != null && teamStats.GoalsAllowedPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.GoalsAllowedPerGame, teamStats.GoalsAllowedPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.GoalsAllowedPerGameRank + 1) / totalTeams.toFloat() else 0f
                }

                // The defense rows below repeat the rank-to-width rule, so the team with the
                // fewest goals allowed still fills the bar only if its rank is 1.
                items.add(Item(kItemTypeContent, SeasonTeamStats("goals allowed", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.ShotsAllowedPerGame != null && teamStats.ShotsAllowedPerGameRank != null) {
                    caption = String.format("%.1f (%s)", teamStats.ShotsAllowedPerGame, teamStats.ShotsAllowedPerGameRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.ShotsAllowedPerGameRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("shots allowed", caption, width)))

                caption = ""
                width = 0f
                if (teamStats.PenaltyKillPct != null && teamStats.PenaltyKillPctRank != null) {
                    // Penalty kill percentage uses the same literal-percent format and is the last
                    // hockey row; nothing is appended after the defense section.
                    caption = String.format("%.1f%% (%s)", teamStats.PenaltyKillPct, teamStats.PenaltyKillPctRank.getRankString())
                    width = if (totalTeams != 0) (totalTeams - teamStats.PenaltyKillPctRank + 1) / totalTeams.toFloat() else 0f
                }
                items.add(Item(kItemTypeContent, SeasonTeamStats("penalty kill", caption, width)))
            }
        }
    }

    /**
     * The two view-type tags are private, so only this adapter creates items with them. Any tag
     * other than kItemTypeHeader is treated as a stat row by both onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val kItemTypeHeader = 1
        private const val kItemTypeContent = 2
    }

    /**
     * Inflating with parent gives the layout's root its layout params. attachToRoot is false
     * because RecyclerView attaches the view itself. Every view type other than kItemTypeHeader
     * gets the stat-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            kItemTypeHeader -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_header_season_team_stats, parent, false))
            else -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_season_team_stats, parent, false))
        }
    }

    /**
     * The views are bound through the generated binding on every call instead of being cached in
     * the holder. The item's content is then cast using the same view-type split as
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == kItemTypeHeader) {
            val binding = ListHeaderSeasonTeamStatsBinding.bind(holder.itemView)
            // Header content must be the String passed when the header Item was added in init.
            binding.tvTitle.text = getItem(position).content as String
        } else {
            val binding = ListItemSeasonTeamStatsBinding.bind(holder.itemView)
            // Inside apply, this is the item's content. The cast to SeasonTeamStats throws if a
            // non-header item carries anything else.
            getItem(position).content.apply {
                val teamStats = this as SeasonTeamStats
                binding.tvCaption.text = teamStats.caption
                // The fraction is scaled to an integer and truncated: 0.7 gives 70 and 1/30 gives
                // 3. Passing false sets the value without animation, so recycled rows jump
                // straight to their new length.
                binding.team1StatBar.setProgressCompat((100 * teamStats.width).toInt(), false)
                // The label and caption strings come unchanged from the SeasonTeamStats built in
                // init; no formatting happens at bind time.
                binding.tvTeam1Stat.text = teamStats.team1Stat
            }
        }
    }
}
