/*
 * Builds an away-versus-home comparison of season team statistics for one game and shows it as a
 * list of section headers and bar rows. The constructor picks a branch from the sport ID of the
 * game's league and casts both stats objects to that sport's stats type. It then fills the
 * inherited items list with header entries (type 1) and bar entries (type 0), each carrying a
 * TeamStatsContent. Each bar row pairs a formatted value with an ordinal rank from writeRank, and
 * its bar lengths come from extractFactors using the team count given at construction.
 * onCreateViewHolder and onBindViewHolder map those two types to two layouts and fill them,
 * reading the game again for team abbreviations, colors and the sport.
 */
package dalvilin.sports.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BaseballSeasonTeamStats;
import dalvilin.sportsdata.model.BasketballSeasonTeamStats;
import dalvilin.sportsdata.model.FootballSeasonTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.HockeySeasonTeamStats;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

/**
 * T is the stats type for both teams and is never checked, so the constructor's casts throw
 * ClassCastException when T does not match the sport chosen from the game's league.
 */
public class PreGameTeamStatsAdapter <T> extends BaseHeaderFooterAdapter {

    /**
     * Kept for binding as well as building: bar rows read the team abbreviations, team colors and
     * league from it each time a row is bound.
     */
    private Game game;
    /**
     * Denominator for extractFactors; a rank equal to this count gives the shortest nonzero bar.
     */
    private int seasonStatsTotalTeams;

    /**
     * Holder for type 1 rows, which show only a section title.
     */
    private static class TeamStatsHeaderViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private TextView tvTitle;

        TeamStatsHeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holder for type 0 rows: a caption, both team abbreviations, both formatted stat strings and
     * one progress bar per team.
     */
    private static class TeamStatsBarViewHolder extends BaseHeaderFooterAdapter.ViewHolder {
        private TextView tvCaption;
        private TextView tvAwayTeamName;
        private TextView tvHomeTeamName;
        private TextView tvAwayTeamStat;
        private TextView tvHomeTeamStat;
        private ProgressBar progressAwayStat;
        private ProgressBar progressHomeStat;
        private TeamStatsBarViewHolder(View itemView) {
            super(itemView);
            tvCaption = (TextView) itemView.findViewById(R.id.tvCaption);
            tvAwayTeamName = (TextView) itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = (TextView) itemView.findViewById(R.id.tvHomeTeamName);
            tvAwayTeamStat = (TextView) itemView.findViewById(R.id.tvAwayTeamStat);
            tvHomeTeamStat = (TextView) itemView.findViewById(R.id.tvHomeTeamStat);
            progressAwayStat = (ProgressBar) itemView.findViewById(R.id.progressAwayStat);
            progressHomeStat = (ProgressBar) itemView.findViewById(R.id.progressHomeStat);
        }
    }

    /**
     * Payload of every item. Header entries set only the caption, leaving the stat strings null
     * and the factors 0; bar entries set all five fields, with factors taken from extractFactors.
     */
    private static class TeamStatsContent {
        private String caption;
        private String awayTeamStat;
        private String homeTeamStat;
        private double awayFactor;
        private double homeFactor;

        public TeamStatsContent(String caption, String awayTeamStat, String homeTeamStat, double awayFactor, double homeFactor) {
            this.caption = caption;
            this.awayTeamStat = awayTeamStat;
            this.homeTeamStat = homeTeamStat;
            this.awayFactor = awayFactor;
            this.homeFactor = homeFactor;
        }
    }

    /**
     * All rows are built here, before any binding, and onBindViewHolder reads items by position,
     * so the order of the adds below is the row order.
     */
    public PreGameTeamStatsAdapter(Game game, T awaySeasonStats, T homeSeasonStats, int totalTeams) {
        this.game = game;
        this.seasonStatsTotalTeams = totalTeams;
        // Starts empty; if the sport ID matches none of the four branches below, it stays empty.
        this.items = new ArrayList<>();
        // Reused for each row: every extractFactors call returns a new two-element array holding
        // the away ratio and then the home ratio.
        double[] factors;
        // Sport ID 2 takes the FootballSeasonTeamStats branch: two sections, seven offense rows
        // and four defense rows, with most values shown to one decimal place.
        if (League.sportIDFromID(game.League_2) == 2) {
            FootballSeasonTeamStats awayStats = (FootballSeasonTeamStats)awaySeasonStats;
            FootballSeasonTeamStats homeStats = (FootballSeasonTeamStats)homeSeasonStats;

            // Header entries carry type 1, which both view methods treat as a title row. Their
            // null stat strings must never reach the bar branch of onBindViewHolder, which calls
            // startsWith on them.
            items.add(new Item(1, new TeamStatsContent("Offense (Per Game)",null,null,0,0)));
            factors = extractFactors(awayStats.PointsPerGameRank, homeStats.PointsPerGameRank);
            // Bar rows compute both factors from the two ranks, then format each team as value
            // plus ordinal rank, so 27.4 at rank 3 gives "27.4 (3rd)". The \n in the caption
            // splits it over two lines in the caption view.
            items.add(new Item(0, new TeamStatsContent("points\nscored", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.PointsPerGame, writeRank(awayStats.PointsPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.PointsPerGame, writeRank(homeStats.PointsPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.OffenseTotalYardsRank, homeStats.OffenseTotalYardsRank);
            items.add(new Item(0, new TeamStatsContent("total\nyards", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.OffenseTotalYards, writeRank(awayStats.OffenseTotalYardsRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.OffenseTotalYards, writeRank(homeStats.OffenseTotalYardsRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.OffensePassingYardsRank, homeStats.OffensePassingYardsRank);
            items.add(new Item(0, new TeamStatsContent("passing\nyards", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.OffensePassingYards, writeRank(awayStats.OffensePassingYardsRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.OffensePassingYards, writeRank(homeStats.OffensePassingYardsRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.OffenseRushingYardsRank, homeStats.OffenseRushingYardsRank);
            items.add(new Item(0, new TeamStatsContent("rushing\nyards", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.OffenseRushingYards, writeRank(awayStats.OffenseRushingYardsRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.OffenseRushingYards, writeRank(homeStats.OffenseRushingYardsRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.ThirdDownPctRank, homeStats.ThirdDownPctRank);
            // %% prints a literal percent sign, so 41.3 at rank 12 gives "41.3% (12th)".
            items.add(new Item(0, new TeamStatsContent("3rd\ndown", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.ThirdDownPct, writeRank(awayStats.ThirdDownPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.ThirdDownPct, writeRank(homeStats.ThirdDownPctRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.FourthDownPctRank, homeStats.FourthDownPctRank);
            items.add(new Item(0, new TeamStatsContent("4th\ndown", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.FourthDownPct, writeRank(awayStats.FourthDownPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.FourthDownPct, writeRank(homeStats.FourthDownPctRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.TimeOfPossessionRank, homeStats.TimeOfPossessionRank);
            // Integer division and remainder split the value into minutes and seconds: 1845 gives
            // 30 and 45, shown as "30:45". %02d pads a single-digit remainder, so 1805 shows as
            // "30:05".
            items.add(new Item(0, new TeamStatsContent("time of\nposs.", String.format(Locale.getDefault(), "%d:%02d (%s)", awayStats.TimeOfPossession/60, awayStats.TimeOfPossession%60, writeRank(awayStats.TimeOfPossessionRank)), String.format(Locale.getDefault(), "%d:%02d (%s)", homeStats.TimeOfPossession/60, homeStats.TimeOfPossession%60, writeRank(homeStats.TimeOfPossessionRank)), factors[0], factors[1])));
            items.add(new Item(1, new TeamStatsContent("Defense (Per Game)",null,null,0,0)));
            // Bar length depends only on the rank, not on whether a higher or lower value is
            // better, so the data's rank order alone decides which team gets the longer bar.
            factors = extractFactors(awayStats.PointsAllowedPerGameRank, homeStats.PointsAllowedPerGameRank);
            items.add(new Item(0, new TeamStatsContent("points\nallowed", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.PointsAllowedPerGame, writeRank(awayStats.PointsAllowedPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.PointsAllowedPerGame, writeRank(homeStats.PointsAllowedPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.DefenseTotalYardsRank, homeStats.DefenseTotalYardsRank);
            items.add(new Item(0, new TeamStatsContent("total\nyards", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.DefenseTotalYards, writeRank(awayStats.DefenseTotalYardsRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.DefenseTotalYards, writeRank(homeStats.DefenseTotalYardsRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.DefensePassingYardsRank, homeStats.DefensePassingYardsRank);
            items.add(new Item(0, new TeamStatsContent("passing\nyards", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.DefensePassingYards, writeRank(awayStats.DefensePassingYardsRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.DefensePassingYards, writeRank(homeStats.DefensePassingYardsRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.DefenseRushingYardsRank, homeStats.DefenseRushingYardsRank);
            items.add(new Item(0, new TeamStatsContent("rushing\nyards", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.DefenseRushingYards, writeRank(awayStats.DefenseRushingYardsRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.DefenseRushingYards, writeRank(homeStats.DefenseRushingYardsRank)), factors[0], factors[1])));
        } else if (League.sportIDFromID(game.League_2) == 1) {
            // Sport ID 1 takes the BaseballSeasonTeamStats branch. Here any value of 0 or less is
            // shown as "-" with no rank, while the bar still uses the rank, so a team can show "-"
            // beside a nonzero bar.
            BaseballSeasonTeamStats awayStats = (BaseballSeasonTeamStats)awaySeasonStats;
            BaseballSeasonTeamStats homeStats = (BaseballSeasonTeamStats)homeSeasonStats;

            items.add(new Item(1, new TeamStatsContent("Batting",null,null,0,0)));
            factors = extractFactors(awayStats.RunsPerGameRank, homeStats.RunsPerGameRank);
            // Two decimals, so 4.567 at rank 8 gives "4.57 (8th)".
            items.add(new Item(0, new TeamStatsContent("runs per game", (awayStats.RunsPerGame > 0) ? String.format(Locale.getDefault(), "%.2f (%s)", awayStats.RunsPerGame, writeRank(awayStats.RunsPerGameRank)) : "-", (homeStats.RunsPerGame > 0) ? String.format(Locale.getDefault(), "%.2f (%s)", homeStats.RunsPerGame, writeRank(homeStats.RunsPerGameRank)) : "-", factors[0], factors[1])));
            factors = extractFactors(awayStats.HomerunsRank, homeStats.HomerunsRank);
            // %d needs an integral field, so home runs and stolen bases print as whole counts,
            // e.g. "187 (5th)".
            items.add(new Item(0, new TeamStatsContent("home runs", (awayStats.Homeruns > 0) ? String.format(Locale.getDefault(), "%d (%s)", awayStats.Homeruns, writeRank(awayStats.HomerunsRank)) : "-", (homeStats.Homeruns > 0) ? String.format(Locale.getDefault(), "%d (%s)", homeStats.Homeruns, writeRank(homeStats.HomerunsRank)) : "-", factors[0], factors[1])));
            factors = extractFactors(awayStats.BattingAvgRank, homeStats.BattingAvgRank);
            // Three decimals: 0.254 is first formatted as "0.254 (...)", and onBindViewHolder
            // later trims the leading zero to show ".254 (...)".
            items.add(new Item(0, new TeamStatsContent("batting avg", (awayStats.BattingAvg > 0) ? String.format(Locale.getDefault(), "%.3f (%s)", awayStats.BattingAvg, writeRank(awayStats.BattingAvgRank)) : "-", (homeStats.BattingAvg > 0) ? String.format(Locale.getDefault(), "%.3f (%s)", homeStats.BattingAvg, writeRank(homeStats.BattingAvgRank)) : "-", factors[0], factors[1])));
            factors = extractFactors(awayStats.OnBasePctRank, homeStats.OnBasePctRank);
            items.add(new Item(0, new TeamStatsContent("on base pct", (awayStats.OnBasePct > 0) ? String.format(Locale.getDefault(), "%.3f (%s)", awayStats.OnBasePct, writeRank(awayStats.OnBasePctRank)) : "-", (homeStats.OnBasePct > 0) ? String.format(Locale.getDefault(), "%.3f (%s)", homeStats.OnBasePct, writeRank(homeStats.OnBasePctRank)) : "-", factors[0], factors[1])));
            factors = extractFactors(awayStats.SluggingPctRank, homeStats.SluggingPctRank);
            items.add(new Item(0, new TeamStatsContent("slugging pct", (awayStats.SluggingPct > 0) ? String.format(Locale.getDefault(), "%.3f (%s)", awayStats.SluggingPct, writeRank(awayStats.SluggingPctRank)) : "-", (homeStats.SluggingPct > 0) ? String.format(Locale.getDefault(), "%.3f (%s)", homeStats.SluggingPct, writeRank(homeStats.SluggingPctRank)) : "-", factors[0], factors[1])));
            factors = extractFactors(awayStats.StolenBasesRank, homeStats.StolenBasesRank);
            items.add(new Item(0, new TeamStatsContent("stolen bases", (awayStats.StolenBases > 0) ? String.format(Locale.getDefault(), "%d (%s)", awayStats.StolenBases, writeRank(awayStats.StolenBasesRank)) : "-", (homeStats.StolenBases > 0) ? String.format(Locale.getDefault(), "%d (%s)", homeStats.StolenBases, writeRank(homeStats.StolenBasesRank)) : "-", factors[0], factors[1])));
            // Pitching rows keep the same dash rule as batting rows.
            items.add(new Item(1, new TeamStatsContent("Pitching",null,null,0,0)));
            factors = extractFactors(awayStats.EarnedRunAvgRank, homeStats.EarnedRunAvgRank);
            items.add(new Item(0, new TeamStatsContent("earned run avg", (awayStats.EarnedRunAvg > 0) ? String.format(Locale.getDefault(), "%.2f (%s)", awayStats.EarnedRunAvg, writeRank(awayStats.EarnedRunAvgRank)) : "-", (homeStats.EarnedRunAvg > 0) ? String.format(Locale.getDefault(), "%.2f (%s)", homeStats.EarnedRunAvg, writeRank(homeStats.EarnedRunAvgRank)) : "-", factors[0], factors[1])));
            factors = extractFactors(awayStats.WhipRank, homeStats.WhipRank);
            items.add(new Item(0, new TeamStatsContent("WHIP", (awayStats.Whip > 0) ? String.format(Locale.getDefault(), "%.2f (%s)", awayStats.Whip, writeRank(awayStats.WhipRank)) : "-", (homeStats.Whip > 0) ? String.format(Locale.getDefault(), "%.2f (%s)", homeStats.Whip, writeRank(homeStats.WhipRank)) : "-", factors[0], factors[1])));
        } else if (League.sportIDFromID(game.League_2) == 3) {

            // Sport ID 3 takes the BasketballSeasonTeamStats branch: one section with per-game
            // counts to one decimal and shooting percentages with a % sign.
            BasketballSeasonTeamStats awayStats = (BasketballSeasonTeamStats)awaySeasonStats;
            BasketballSeasonTeamStats homeStats = (BasketballSeasonTeamStats)homeSeasonStats;

            items.add(new Item(1, new TeamStatsContent("Team Comparison (Per Game)",null,null,0,0)));
            factors = extractFactors(awayStats.PointsPerGameRank, homeStats.PointsPerGameRank);
            items.add(new Item(0, new TeamStatsContent("points\nscored", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.PointsPerGame, writeRank(awayStats.PointsPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.PointsPerGame, writeRank(homeStats.PointsPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.ReboundsPerGameRank, homeStats.ReboundsPerGameRank);
            items.add(new Item(0, new TeamStatsContent("total\nrebs.", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.ReboundsPerGame, writeRank(awayStats.ReboundsPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.ReboundsPerGame, writeRank(homeStats.ReboundsPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.AssistsPerGameRank, homeStats.AssistsPerGameRank);
            items.add(new Item(0, new TeamStatsContent("assists", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.AssistsPerGame, writeRank(awayStats.AssistsPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.AssistsPerGame, writeRank(homeStats.AssistsPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.TurnoversPerGameRank, homeStats.TurnoversPerGameRank);
            items.add(new Item(0, new TeamStatsContent("turn-\novers", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.TurnoversPerGame, writeRank(awayStats.TurnoversPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.TurnoversPerGame, writeRank(homeStats.TurnoversPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.StealsPerGameRank, homeStats.StealsPerGameRank);
            items.add(new Item(0, new TeamStatsContent("steals", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.StealsPerGame, writeRank(awayStats.StealsPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.StealsPerGame, writeRank(homeStats.StealsPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.BlocksPerGameRank, homeStats.BlocksPerGameRank);
            items.add(new Item(0, new TeamStatsContent("blocks", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.BlocksPerGame, writeRank(awayStats.BlocksPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.BlocksPerGame, writeRank(homeStats.BlocksPerGameRank)), factors[0], factors[1])));
            // League value 5 skips the points-allowed row, making that list one row shorter; this
            // test uses the raw league value, not the sport ID.
            if (game.League_2 != 5)
            {
                factors = extractFactors(awayStats.PointsAllowedPerGameRank, homeStats.PointsAllowedPerGameRank);
                items.add(new Item(0, new TeamStatsContent("points\nallowed", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.PointsAllowedPerGame, writeRank(awayStats.PointsAllowedPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.PointsAllowedPerGame, writeRank(homeStats.PointsAllowedPerGameRank)), factors[0], factors[1])));
            }
            factors = extractFactors(awayStats.FieldGoalPctRank, homeStats.FieldGoalPctRank);
            items.add(new Item(0, new TeamStatsContent("FG %", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.FieldGoalPct, writeRank(awayStats.FieldGoalPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.FieldGoalPct, writeRank(homeStats.FieldGoalPctRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.ThreePointerPctRank, homeStats.ThreePointerPctRank);
            items.add(new Item(0, new TeamStatsContent("3PT %", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.ThreePointerPct, writeRank(awayStats.ThreePointerPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.ThreePointerPct, writeRank(homeStats.ThreePointerPctRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.FreeThrowPctRank, homeStats.FreeThrowPctRank);
            items.add(new Item(0, new TeamStatsContent("FT %", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.FreeThrowPct, writeRank(awayStats.FreeThrowPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.FreeThrowPct, writeRank(homeStats.FreeThrowPctRank)), factors[0], factors[1])));
        } else if (League.sportIDFromID(game.League_2) == 4) {
            // Sport ID 4 takes the HockeySeasonTeamStats branch; its stat strings are later bound
            // unchanged, without the leading-zero trim the other sports get.
            HockeySeasonTeamStats awayStats = (HockeySeasonTeamStats)awaySeasonStats;
            HockeySeasonTeamStats homeStats = (HockeySeasonTeamStats)homeSeasonStats;

            items.add(new Item(1, new TeamStatsContent("Offense",null,null,0,0)));
            factors = extractFactors(awayStats.GoalsPerGameRank, homeStats.GoalsPerGameRank);
            items.add(new Item(0, new TeamStatsContent("goals/\ngame", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.GoalsPerGame, writeRank(awayStats.GoalsPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.GoalsPerGame, writeRank(homeStats.GoalsPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.ShotsPerGameRank, homeStats.ShotsPerGameRank);
            items.add(new Item(0, new TeamStatsContent("shots/\ngame", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.ShotsPerGame, writeRank(awayStats.ShotsPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.ShotsPerGame, writeRank(homeStats.ShotsPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.PowerPlayPctRank, homeStats.PowerPlayPctRank);
            items.add(new Item(0, new TeamStatsContent("power\nplay", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.PowerPlayPct, writeRank(awayStats.PowerPlayPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.PowerPlayPct, writeRank(homeStats.PowerPlayPctRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.ShortHandedGoalsRank, homeStats.ShortHandedGoalsRank);
            // %d needs an integral field; a team with none prints "0 (...)", and because hockey
            // skips the trim, that text is shown as is.
            items.add(new Item(0, new TeamStatsContent("SH\ngoals", String.format(Locale.getDefault(), "%d (%s)", awayStats.ShortHandedGoals, writeRank(awayStats.ShortHandedGoalsRank)), String.format(Locale.getDefault(), "%d (%s)", homeStats.ShortHandedGoals, writeRank(homeStats.ShortHandedGoalsRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.FaceoffPctRank, homeStats.FaceoffPctRank);
            items.add(new Item(0, new TeamStatsContent("faceoff\npct", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.FaceoffPct, writeRank(awayStats.FaceoffPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.FaceoffPct, writeRank(homeStats.FaceoffPctRank)), factors[0], factors[1])));
            // Second hockey section; its three rows follow the same value-plus-rank pattern as
            // offense.
            items.add(new Item(1, new TeamStatsContent("Defense",null,null,0,0)));
            factors = extractFactors(awayStats.GoalsAllowedPerGameRank, homeStats.GoalsAllowedPerGameRank);
            items.add(new Item(0, new TeamStatsContent("goals\nallowed", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.GoalsAllowedPerGame, writeRank(awayStats.GoalsAllowedPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.GoalsAllowedPerGame, writeRank(homeStats.GoalsAllowedPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.ShotsAllowedPerGameRank, homeStats.ShotsAllowedPerGameRank);
            items.add(new Item(0, new TeamStatsContent("shots\nallowed", String.format(Locale.getDefault(), "%.1f (%s)", awayStats.ShotsAllowedPerGame, writeRank(awayStats.ShotsAllowedPerGameRank)), String.format(Locale.getDefault(), "%.1f (%s)", homeStats.ShotsAllowedPerGame, writeRank(homeStats.ShotsAllowedPerGameRank)), factors[0], factors[1])));
            factors = extractFactors(awayStats.PenaltyKillPctRank, homeStats.PenaltyKillPctRank);
            items.add(new Item(0, new TeamStatsContent("penalty\nkill", String.format(Locale.getDefault(), "%.1f%% (%s)", awayStats.PenaltyKillPct, writeRank(awayStats.PenaltyKillPctRank)), String.format(Locale.getDefault(), "%.1f%% (%s)", homeStats.PenaltyKillPct, writeRank(homeStats.PenaltyKillPctRank)), factors[0], factors[1])));
        }
    }

    // Turns league ranks into bar fill ratios: rank 1 gives a full bar, the last rank the smallest one.
    private double[] extractFactors(double awayRank, double homeRank) {
        int totalTeams = seasonStatsTotalTeams;
        double[] factors = new double[2];
        // A rank of 0 or less counts as no rank and gives an empty bar. Each side is handled on
        // its own, so one ranked team still gets its bar when the other has none.
        if (awayRank <= 0 && homeRank <= 0) {
            factors[0] = 0;
            factors[1] = 0;
        } else {
            // With 32 teams, rank 1 gives 32/32 = 1.0, rank 16 gives 17/32 = 0.53125, and rank 32
            // gives 1/32 = 0.03125. The ranks arrive as doubles, so the division is floating
            // point.
            factors[0] = (awayRank <= 0) ? 0 : (double)(totalTeams - awayRank + 1) / totalTeams;
            factors[1] = (homeRank <= 0) ? 0 : (double)(totalTeams - homeRank + 1) / totalTeams;
        }

        return factors;
    }
    /**
     * Renders a rank as an ordinal such as 1st, 22nd or 13th. A null rank returns null, which the
     * callers' %s prints as the text null.
     */
    private String writeRank(Integer rank) {
        if (rank == null) {
            return null;
        }

        StringBuilder suffix = new StringBuilder(rank.toString());
        // The last digit picks the suffix: 21 and 31 give 21st and 31st, 42 gives 42nd, and 0 or 4
        // through 9 give th, so 0 becomes 0th.
        Integer rem = rank % 10;
        // 11, 12 and 13 end in 1, 2 and 3 but take th, so they are caught before the last-digit
        // switch.
        if (rank >= 11 && rank <= 13) {
            suffix.append("th");
        } else {
            switch (rem) {
                case 1:
                    suffix.append("st");
                    break;
                case 2:
                    suffix.append("nd");
                    break;
                case 3:
                    suffix.append("rd");
                    break;
                default:
                    suffix.append("th");
                    break;
            }
        }

        return suffix.toString();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context, so inflated rows get the same context and theme as the list
        // they join.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 gets the header layout; every other type, including 0, gets the bar layout, so
        // any new type would render as a bar.
        if (viewType == 1) {
            // attachToRoot is false because the list attaches the returned view itself; passing
            // the parent still lets the XML layout params apply.
            View itemView = inflater.inflate(R.layout.list_header_pre_game_team_stats, parent, false);
            return new TeamStatsHeaderViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.list_item_pre_game_team_stats_bar, parent, false);
            return new TeamStatsBarViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The type checked here must agree with the holder made in onCreateViewHolder, or the
        // casts below throw ClassCastException.
        if (getItemViewType(position) == 1) {
            TeamStatsHeaderViewHolder viewHolder = (TeamStatsHeaderViewHolder)holder;
            viewHolder.tvTitle.setText(((TeamStatsContent)items.get(position).getContent()).caption);
        } else {
            TeamStatsBarViewHolder viewHolder = (TeamStatsBarViewHolder) holder;
            // Team names come from the game, not the item, so every bar row shows the same two
            // abbreviations.
            viewHolder.tvAwayTeamName.setText(game.AwayTeamAbbrev);
            viewHolder.tvHomeTeamName.setText(game.HomeTeamAbbrev);
            TeamStatsContent content = (TeamStatsContent)items.get(position).getContent();
            viewHolder.tvCaption.setText(content.caption);
            // Hockey text is shown unchanged. For the other sports a leading "0" is removed once,
            // so "0.254 (4th)" shows as ".254 (4th)" and "0.5 (3rd)" as ".5 (3rd)"; baseball's "-"
            // never starts with 0 and passes through.
            if (League.sportIDFromID(game.League_2) == 4) {
                viewHolder.tvAwayTeamStat.setText(content.awayTeamStat);
                viewHolder.tvHomeTeamStat.setText(content.homeTeamStat);
            } else {
                // replaceFirst takes a regex, but "0" has no special characters, and since the
                // string starts with 0, only that first character is removed.
                viewHolder.tvAwayTeamStat.setText((content.awayTeamStat.startsWith("0")) ? content.awayTeamStat.replaceFirst("0", "") : content.awayTeamStat);
                viewHolder.tvHomeTeamStat.setText((content.homeTeamStat.startsWith("0")) ? content.homeTeamStat.replaceFirst("0", "") : content.homeTeamStat);
            }
            // The fill ratio is scaled by 100 and truncated by the int cast: 0.53125 becomes 53
            // and 0.03125 becomes 3.
            viewHolder.progressAwayStat.setProgress((int)(content.awayFactor*100d));
            viewHolder.progressHomeStat.setProgress((int)(content.homeFactor*100d));
            // ORing with 0xff000000 sets the alpha byte to fully opaque, so a team color stored
            // without alpha still shows. SRC_IN keeps the drawable's shape and paints it in that
            // color.
            viewHolder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColor | 0xff000000, PorterDuff.Mode.SRC_IN);
            viewHolder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColor | 0xff000000, PorterDuff.Mode.SRC_IN);
        }
    }
}
