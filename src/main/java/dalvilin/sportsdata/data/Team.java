/*
 * Carries a team from Gson-read JSON and lets Android pass it between components as a Parcelable.
 * The Parcel constructor must read exactly the fields that writeToParcel writes, in the same
 * order. Only the fields up to SportsDataTeamID and the two colors are parceled. The
 * @SerializedName fields are not written, so a Team rebuilt from a Parcel has them null. Colors
 * are kept as nullable Integers, and the getters return them fully opaque.
 */
package dalvilin.sportsdata.data;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Team implements Parcelable {
    public int League;
    public int TeamID;
    public String TeamName;
    public String TeamAbbrev;
    public String Nickname;
    public boolean DefaultTeam;
    public int TotalPlayers;
    public String Location;
    public int ConferenceID;
    public String ConferenceName;
    public int SportsDataTeamID;
    /**
     * The colors are stored raw, and they are only read back through getPrimaryColor and
     * getSecondaryColor.
     */
    private Integer PrimaryColor;
    private Integer SecondaryColor;

    @SerializedName("ConferenceAbbrev")
    public String conferenceAbbrev;
    @SerializedName("Wins")
    public Integer wins;
    @SerializedName("Losses")
    public Integer losses;
    @SerializedName("Ties")
    public Integer ties;
    @SerializedName("StatValue")
    public Float statValue;
    @SerializedName("Place")
    public String place;
    @SerializedName("DisplayPlace")
    public Integer displayPlace;
    @SerializedName("DivisionName")
    public String divisionName;

    /**
     * Reads must mirror writeToParcel step for step; a swapped or missing read shifts every value
     * after it.
     */
    protected Team(Parcel in) {
        League = in.readInt();
        TeamID = in.readInt();
        TeamName = in.readString();
        TeamAbbrev = in.readString();
        Nickname = in.readString();
        // The boolean travels as one byte, with 0 meaning false and any other value meaning true.
        DefaultTeam = in.readByte() != 0;
        TotalPlayers = in.readInt();
        Location = in.readString();
        ConferenceID = in.readInt();
        ConferenceName = in.readString();
        SportsDataTeamID = in.readInt();
        // A leading presence byte of 0 marks a null color; otherwise an int follows.
        if (in.readByte() == 0) {
            PrimaryColor = null;
        } else {
            PrimaryColor = in.readInt();
        }
        if (in.readByte() == 0) {
            SecondaryColor = null;
        } else {
            SecondaryColor = in.readInt();
        }
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild a Team, or an array of them,
     * from a Parcel.
     */
    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    /**
     * The no-argument constructor lets Gson and callers build an empty Team to fill.
     */
    public Team() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(League);
        dest.writeInt(TeamID);
        dest.writeString(TeamName);
        dest.writeString(TeamAbbrev);
        dest.writeString(Nickname);
        dest.writeByte((byte)(DefaultTeam ? 1 : 0));
        dest.writeInt(TotalPlayers);
        dest.writeString(Location);
        dest.writeInt(ConferenceID);
        dest.writeString(ConferenceName);
        dest.writeInt(SportsDataTeamID);
        // Writes the presence flag that the constructor checks before reading the int.
        if (PrimaryColor == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeInt(PrimaryColor);
        }
        if (SecondaryColor == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeInt(SecondaryColor);
        }
    }

    public Integer getPrimaryColor() {
        // Keeps only the red, green and blue channels and forces alpha to 255. For example,
        // 0x80FF0000 becomes Color.rgb(255, 0, 0), which is 0xFFFF0000. It returns null when no
        // color was set.
        return PrimaryColor != null ? Color.rgb(Color.red(PrimaryColor), Color.green(PrimaryColor), Color.blue(PrimaryColor)) : null;
    }

    public Integer getSecondaryColor() {
        return SecondaryColor != null ? Color.rgb(Color.red(SecondaryColor), Color.green(SecondaryColor), Color.blue(SecondaryColor)) : null;
    }
}
