/*
 * Starting pitchers for one baseball game, with ID, name, record, jersey, hand and ERA for both
 * the away and home side.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

public class BaseballGameStartingPitchers {

    public int GameID;

    /**
     * Boxed, so a pitcher who has not been announced can stay null instead of 0.
     */
    public Integer AwayPitcherID;
    public String AwayPitcherName;
    public int AwayPitcherWins;
    public int AwayPitcherLosses;
    @SerializedName("AwayPitcherFirstName")
    public String awayPitcherFirstName;
    @SerializedName("AwayPitcherLastName")
    public String awayPitcherLastName;
    @SerializedName("AwayPitcherJerseyNumber")
    public Integer awayPitcherJerseyNumber;
    @SerializedName("AwayPitcherHand")
    public String awayPitcherHand;
    @SerializedName("AwayPitcherERA")
    public Float awayPitcherERA;
    public Integer HomePitcherID;
    public String HomePitcherName;
    public int HomePitcherWins;
    public int HomePitcherLosses;
    @SerializedName("HomePitcherFirstName")
    public String homePitcherFirstName;
    @SerializedName("HomePitcherLastName")
    public String homePitcherLastName;
    @SerializedName("HomePitcherJerseyNumber")
    public Integer homePitcherJerseyNumber;
    @SerializedName("HomePitcherHand")
    public String homePitcherHand;
    @SerializedName("HomePitcherERA")
    public Float homePitcherERA;



}
