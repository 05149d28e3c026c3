/*
 * Holds a match's event feed as Gson maps it: a list of plays and a list of substitutions, each
 * entry a nested class whose fields are bound to JSON keys by their annotations. Substitution has
 * setters, while Play is only read after deserialization; MatchEvents has setters for both lists.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchEvents {

    /**
     * Null, not empty, when the JSON has no "Plays" key; the same holds for "Substitutions".
     */
    @SerializedName("Plays")
    private List<Play> plays;

    @SerializedName("Substitutions")
    private List<Substitution> substitutions;

    public List<Play> getPlays() {
        return plays;
    }

    public void setPlays(List<Play> plays) {
        this.plays = plays;
    }

    public List<Substitution> getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(List<Substitution> substitutions) {
        this.substitutions = substitutions;
    }

    /**
     * One player change: the names of the players going in and coming out, the side string exactly
     * as sent in "AwayHome", and the time split into regular play time and extra time. Missing
     * numeric keys read as 0.
     */
    public static class Substitution {

        @SerializedName("AwayHome")
        private String awayHome;

        @SerializedName("InPlayerName")
        private String inPlayerName;

        @SerializedName("OutPlayerName")
        private String outPlayerName;

        @SerializedName("ExtraTime")
        private int extraTime;

        @SerializedName("PlayTime")
        private int playTime;


        public String getAwayHome() {
            return awayHome;
        }

        public void setAwayHome(String awayHome) {
            this.awayHome = awayHome;
        }

        public String getInPlayerName() {
            return inPlayerName;
        }
        public void setInPlayerName(String inPlayerName) {
            this.inPlayerName = inPlayerName;
        }

        public String getOutPlayerName() {
            return outPlayerName;
        }
        public void setOutPlayerName(String outPlayerName) {
            this.outPlayerName = outPlayerName;
        }

        public int getPlayTime() {
            return playTime;
        }
        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public int getExtraTime() {
            return extraTime;
        }
        public void setExtraTime(int extraTime) {
            this.extraTime = extraTime;
        }
    }

    /**
     * One play with the score after it; the side string and the numeric play type are kept exactly
     * as sent, and missing boolean keys such as OwnGoal read as false.
     */
    public static class Play {

        @SerializedName("AwayHome")
        private String awayHome;

        @SerializedName("AwayScore")
        private int awayScore;

        @SerializedName("ExtraTime")
        private int extraTime;

        @SerializedName("HomeScore")
        private int homeScore;

        @SerializedName("OwnGoal")
        private boolean ownGoal;

        @SerializedName("PenaltyKick")
        private boolean penaltyKick;

        /**
         * Play time and extra time are stored separately, as in Substitution, so any display must
         * combine them itself.
         */
        @SerializedName("PlayTime")
        private int playTime;

        @SerializedName("PlayType")
        private int playType;

        @SerializedName("PlayerName")
        private String playerName;


        public String getAwayHome() {
            return awayHome;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public int getExtraTime() {
            return extraTime;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public int getPlayTime() {
            return playTime;
        }

        public int getPlayType() {
            return playType;
        }

        public String getPlayerName() {
            return playerName;
        }

        public boolean isOwnGoal() {
            return ownGoal;
        }

        public boolean isPenaltyKick() {
            return penaltyKick;
        }
    }

}
