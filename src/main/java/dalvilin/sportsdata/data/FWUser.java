/*
 * A fan user profile that Gson fills from JSON through its SerializedName keys. The count getters
 * turn missing values into zero, and the nested team and the remaining public fields are returned
 * as they are.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

public class FWUser {
    @SerializedName("AuthUserUID")
    private String authUserUID;
    /**
     * Boxed, so null when the JSON has no FacebookID. The same holds for TwitterID.
     */
    @SerializedName("FacebookID")
    private Long facebookID;
    @SerializedName("TwitterID")
    private Long twitterID;
    @SerializedName("ImageURL")
    private String imageUrl;
    @SerializedName(value = "UserName")
    public String userName;
    @SerializedName(value = "Location")
    public String Location;
    @SerializedName("CorrectGamePicks")
    private Integer correctGamePicks;
    @SerializedName("CorrectTriviaAnswers")
    private Integer correctTriviaAnswers;
    @SerializedName("IncorrectGamePicks")
    private Integer incorrectGamePicks;
    @SerializedName("IncorrectTriviaAnswers")
    private Integer incorrectTriviaAnswers;
    @SerializedName("TeamRank")
    private Integer teamRank;
    @SerializedName("FanIQ")
    private Integer fanIQ;
    /**
     * Primitive, so a missing TeamUpdateCount key leaves it at 0.
     */
    @SerializedName("TeamUpdateCount")
    public int teamUpdateCount;
    @SerializedName("Team")
    private FWTeam team;
    @SerializedName("GamePicksPct")
    public Double GamePicksPct;
    /**
     * Public and boxed with no null guard, so direct readers must handle null.
     */
    @SerializedName("TotalPoints")
    public Integer TotalPoints;

    public String getAuthUserUID() {
        return authUserUID;
    }

    public Long getFacebookID() {
        return facebookID;
    }

    public Long getTwitterID() {
        return twitterID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * A missing count becomes 0, so callers can unbox without a NullPointerException. For example,
     * absent CorrectGamePicks returns 0. The getters below follow the same rule.
     */
    public Integer getCorrectGamePicks() {
        return correctGamePicks == null ? 0 : correctGamePicks;
    }

    public Integer getCorrectTriviaAnswers() {
        return correctTriviaAnswers == null ? 0 : correctTriviaAnswers;
    }

    public Integer getIncorrectGamePicks() {
        return incorrectGamePicks == null ? 0 : incorrectGamePicks;
    }

    public Integer getIncorrectTriviaAnswers() {
        return incorrectTriviaAnswers == null ? 0 : incorrectTriviaAnswers;
    }

    public Integer getTeamRank() {
        return teamRank == null ? 0 : teamRank;
    }

    public Integer getFanIQ() {
        return fanIQ == null ? 0 : fanIQ;
    }

    public int getTeamUpdateCount() {
        return teamUpdateCount;
    }

    /**
     * Null when the JSON has no Team. When present, the team has every field Gson filled, not just
     * the two that survive parceling.
     */
    public FWTeam getTeam() {
        return team;
    }
}
