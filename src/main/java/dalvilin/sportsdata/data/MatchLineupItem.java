/*
 * Holds both teams' lineups for a match as Gson maps them: one formation string and one player
 * list per side, each player carrying an ID, name, position and jersey number.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchLineupItem {

    @SerializedName("AwayFormation")
    private String awayFormation;

    /**
     * The getter returns this same mutable list, so a caller's changes show up here; it is null
     * when the key is absent.
     */
    @SerializedName("AwayPlayers")
    private ArrayList<FormationPlayer> awayPlayers;

    @SerializedName("HomeFormation")
    private String homeFormation;

    @SerializedName("HomePlayers")
    private ArrayList<FormationPlayer> homePlayers;


    public String getAwayFormation() {
        return awayFormation;
    }

    public ArrayList<FormationPlayer> getAwayPlayers() {
        return awayPlayers;
    }

    public String getHomeFormation() {
        return homeFormation;
    }

    public ArrayList<FormationPlayer> getHomePlayers() {
        return homePlayers;
    }

    public static class FormationPlayer {

        @SerializedName("PlayerID")
        private int playerID;

        @SerializedName("PlayerName")
        private String playerName;

        @SerializedName("Position")
        private String position;

        /**
         * Primitive ints, so a missing PlayerID or JerseyNumber reads as 0 rather than null.
         */
        @SerializedName("JerseyNumber")
        private int jerseyNumber;


        public int getPlayerID() {
            return playerID;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getPosition() {
            return position;
        }

        public int getJerseyNumber() {
            return jerseyNumber;
        }
    }

}
