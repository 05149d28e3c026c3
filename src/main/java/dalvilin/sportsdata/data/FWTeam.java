/*
 * A fan team record filled by Gson from the keys in its SerializedName annotations, with getters
 * and Parcelable support. Only teamId and teamName cross a Parcel. Every other field comes back
 * with its default: 0, false or null.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FWTeam implements Parcelable {
    @SerializedName(value="TeamID")
    private int teamId;
    @SerializedName(value="TeamName")
    private String teamName;
    @SerializedName(value="TeamAbbrev")
    private String teamAbbrev;
    @SerializedName(value="Nickname")
    private String nickname;
    @SerializedName(value="Location")
    private String location;
    @SerializedName(value="ConferenceID")
    private int conferenceId;
    @SerializedName(value="SeasonRank")
    private int seasonRank;
    @SerializedName(value="SeasonRankTied")
    private boolean seasonRankTied;
    @SerializedName(value="TeamIQ")
    private int teamIQ;
    @SerializedName(value="TotalFans")
    private int totalFans;
    @SerializedName("PrimaryColor")
    private int primaryColor;
    @SerializedName("SecondaryColor")
    private int secondaryColor;
    @SerializedName("TotalPoints")
    private int totalPoints;
    /**
     * Boxed, so it stays null when the JSON lacks GamePicksPct, unlike the int fields, which fall
     * back to 0.
     */
    @SerializedName("GamePicksPct")
    public Double GamePicksPct;

    /**
     * The only constructor, used by CREATOR. It reads in the same order writeToParcel writes: the
     * ID, then the name.
     */
    private FWTeam(Parcel in) {
        teamId = in.readInt();
        teamName = in.readString();
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamAbbrev() {
        return teamAbbrev;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLocation() {
        return location;
    }

    public int getConferenceId() {
        return conferenceId;
    }

    public int getSeasonRank() {
        return seasonRank;
    }

    public boolean getSeasonRankTied() {
        return seasonRankTied;
    }

    public int getTeamIQ() {
        return teamIQ;
    }

    public int getTotalFans() {
        return totalFans;
    }

    /**
     * Returns the same field as getSeasonRankTied.
     */
    public boolean isSeasonRankTied() {
        return seasonRankTied;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * The only setter. A color set here is lost after a Parcel round trip, because it is not
     * written.
     */
    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only these two fields. Adding a field here needs a matching read in the Parcel
     * constructor, in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teamId);
        dest.writeString(teamName);
    }

    public static final Creator<FWTeam> CREATOR = new Creator<FWTeam>() {
        @Override
        public FWTeam createFromParcel(Parcel in) {
            return new FWTeam(in);
        }

        @Override
        public FWTeam[] newArray(int size) {
            return new FWTeam[size];
        }
    };
}
