/*
 * Turns a match's raw per-team counts into display rows, each made of a home value, a title and an
 * away value as strings. Gson fills RawStats from the JSON keys in its annotations. build then
 * reads those getters in a fixed order and emits one row per statistic.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchStatsItem {

    private String homeStat;
    private String statTitle;
    private String awayStat;

    /**
     * All three parts are plain strings; build turns the numbers into strings with String.valueOf.
     */
    public MatchStatsItem(String homeStat, String statTitle, String awayStat) {
        this.homeStat = homeStat;
        this.statTitle = statTitle;
        this.awayStat = awayStat;
    }

    /**
     * A null input yields an empty list, never null, so callers can iterate without a check.
     * Otherwise the list has exactly eight rows in this order: shots, on target, fouls, corner
     * kicks, offsides, possession, yellow cards, red cards. For example, homeShots 12 and
     * awayShots 7 give the row ("12", "Shots", "7").
     */
    public static ArrayList<MatchStatsItem> build(RawStats rawStats) {
        ArrayList<MatchStatsItem> list = new ArrayList<MatchStatsItem>();

        if (rawStats != null) {

            // Titles are fixed English literals rather than resource strings, unlike the titles
            // built in GamesAppwidgetUpdateInterval.
            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomeShots()),
                    "Shots", String.valueOf(rawStats.getAwayShots())));

            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomeShotsOnGoal()),
                    "On Target", String.valueOf(rawStats.getAwayShotsOnGoal())));

            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomeFouls()),
                    "Fouls", String.valueOf(rawStats.getAwayFouls())));

            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomeCornerKicks()),
                    "Corner Kicks", String.valueOf(rawStats.getAwayCornerKicks())));

            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomeOffsides()),
                    "Offsides", String.valueOf(rawStats.getAwayOffsides())));

            // Possession is passed as the bare integer with no percent sign, so 55 becomes "55".
            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomePossessionPct()),
                    "Possession", String.valueOf(rawStats.getAwayPossessionPct())));

            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomeYellowCards()),
                    "Yellow Cards", String.valueOf(rawStats.getAwayYellowCards())));

            list.add(new MatchStatsItem(String.valueOf(rawStats.getHomeRedCards()),
                    "Red Cards", String.valueOf(rawStats.getAwayRedCards())));
        }

        return list;
    }

    public String getHomeStat() {
        return homeStat;
    }

    public String getStatTitle() {
        return statTitle;
    }

    public String getAwayStat() {
        return awayStat;
    }

    /**
     * Per-team totals as Gson reads them; every field is a primitive int, so a key missing from
     * the JSON reads as 0 and shows as "0" in the rows that build makes.
     */
    public static class RawStats {

        @SerializedName("AwayCornerKicks")
        private int awayCornerKicks;

        @SerializedName("AwayFouls")
        private int awayFouls;

        @SerializedName("AwayOffsides")
        private int awayOffsides;

        /**
         * An int field here, so Gson rejects a fractional JSON number such as 55.5 instead of
         * rounding it.
         */
        @SerializedName("AwayPossessionPct")
        private int awayPossessionPct;

        @SerializedName("AwayRedCards")
        private int awayRedCards;

        @SerializedName("AwayShots")
        private int awayShots;

        @SerializedName("AwayShotsOnGoal")
        private int awayShotsOnGoal;

        @SerializedName("AwayYellowCards")
        private int awayYellowCards;

        @SerializedName("HomeCornerKicks")
        private int homeCornerKicks;

        @SerializedName("HomeFouls")
        private int homeFouls;

        @SerializedName("HomeOffsides")
        private int homeOffsides;

        @SerializedName("HomePossessionPct")
        private int homePossessionPct;

        @SerializedName("HomeRedCards")
        private int homeRedCards;

        @SerializedName("HomeShots")
        private int homeShots;

        @SerializedName("HomeShotsOnGoal")
        private int homeShotsOnGoal;

        @SerializedName("HomeYellowCards")
        private int homeYellowCards;

        public int getAwayCornerKicks() {
            return awayCornerKicks;
        }

        public int getAwayFouls() {
            return awayFouls;
        }

        public int getAwayOffsides() {
            return awayOffsides;
        }

        public int getAwayPossessionPct() {
            return awayPossessionPct;
        }

        public int getAwayRedCards() {
            return awayRedCards;
        }

        public int getAwayShots() {
            return awayShots;
        }

        public int getAwayShotsOnGoal() {
            return awayShotsOnGoal;
        }

        public int getAwayYellowCards() {
            return awayYellowCards;
        }

        public int getHomeCornerKicks() {
            return homeCornerKicks;
        }

        public int getHomeFouls() {
            return homeFouls;
        }

        public int getHomeOffsides() {
            return homeOffsides;
        }

        public int getHomePossessionPct() {
            return homePossessionPct;
        }

        public int getHomeRedCards() {
            return homeRedCards;
        }

        public int getHomeShots() {
            return homeShots;
        }

        public int getHomeShotsOnGoal() {
            return homeShotsOnGoal;
        }

        public int getHomeYellowCards() {
            return homeYellowCards;
        }
    }
}
