/*
 * Base player model: Gson fills the annotated private fields from the JSON names, and the class
 * also travels in a Parcel. writeToParcel writes every field in a fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order; nullable Float and
 * Integer values are preceded by a 0 or 1 flag byte, and dates go as milliseconds with -1 for
 * null. Only the id and player name have setters.
 */
package dalvilin.sportsdata.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A player (roster, injuries, leaders, rankings...). Base class of the sport specific player
 * and player stats models.
 */
public class Player implements Parcelable {
    @SerializedName("PlayerID")
    private int playerId;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("PlayerName")
    private String playerName;
    @SerializedName("JerseyNumber")
    private int jerseyNumber;
    @SerializedName("Position")
    private String position;
    @SerializedName("Team")
    private Team team;
    @SerializedName("Country")
    private String country;
    @SerializedName("LastNewsUpdate")
    private Date lastNewsUpdate;

    @SerializedName("Injured")
    private boolean injured;
    @SerializedName("InjuryStatus")
    private String injuryStatus;
    @SerializedName("InjuryType")
    private String injuryType;
    @SerializedName("InjuredDate")
    private Date injuredDate;
    @SerializedName("InjuryReturn")
    private String injuryReturn;

    // leaders
    @SerializedName("StatValue")
    private Float statValue;
    /**
     * Second value of the stat, kept beside statValue.
     */
    @SerializedName("StatValue2")
    private Float statValue2;

    public String Height;
    public Integer Weight;
    public String BatsHand;
    public String ThrowsHand;
    public int PositionGroup;

    /**
     * Subclasses call this constructor; every field starts at its Java default.
     */
    public Player() {

    }

    /**
     * Reads must follow writeToParcel step for step; changing the order on one side alone shifts
     * every later value.
     */
    protected Player(Parcel in) {
        playerId = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        playerName = in.readString();
        jerseyNumber = in.readInt();
        position = in.readString();
        team = in.readParcelable(Team.class.getClassLoader());
        country = in.readString();
        lastNewsUpdate = readDate(in);
        // The boolean travels as a byte, 1 for true and 0 for false.
        injured = in.readByte() != 0;
        injuryStatus = in.readString();
        injuryType = in.readString();
        injuredDate = readDate(in);
        injuryReturn = in.readString();
        // A 0 flag byte stands for null; after a 1 the float itself follows.
        if (in.readByte() == 0) {
            statValue = null;
        } else {
            statValue = in.readFloat();
        }
        if (in.readByte() == 0) {
            statValue2 = null;
        } else {
            statValue2 = in.readFloat();
        }
        Height = in.readString();
        // Same flag scheme as the stat values, for the nullable weight.
        if (in.readByte() == 0) {
            Weight = null;
        } else {
            Weight = in.readInt();
        }
        BatsHand = in.readString();
        ThrowsHand = in.readString();
        PositionGroup = in.readInt();
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(playerName);
        dest.writeInt(jerseyNumber);
        dest.writeString(position);
        dest.writeParcelable(team, flags);
        dest.writeString(country);
        writeDate(dest, lastNewsUpdate);
        dest.writeByte((byte)(injured ? 1 : 0));
        dest.writeString(injuryStatus);
        dest.writeString(injuryType);
        writeDate(dest, injuredDate);
        dest.writeString(injuryReturn);
        if (statValue == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeFloat(statValue);
        }
        if (statValue2 == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeFloat(statValue2);
        }
        dest.writeString(Height);
        if (Weight == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeInt(Weight);
        }
        dest.writeString(BatsHand);
        dest.writeString(ThrowsHand);
        dest.writeInt(PositionGroup);
    }

    /**
     * -1 stands for a null date, as written by writeDate; any other value is milliseconds, so
     * 1500000000000 comes back as the same Date.
     */
    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1 ? null : new Date(time);
    }

    private static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date != null ? date.getTime() : -1);
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getJerseyNumber() {
        return jerseyNumber;
    }

    public String getPosition() {
        return position;
    }

    public Team getTeam() {
        return team;
    }

    public String getCountry() {
        return country;
    }

    public Date getLastNewsUpdate() {
        return lastNewsUpdate;
    }

    public boolean isInjured() {
        return injured;
    }

    public String getInjuryStatus() {
        return injuryStatus;
    }

    public String getInjuryType() {
        return injuryType;
    }

    public Date getInjuredDate() {
        return injuredDate;
    }

    public String getInjuryReturn() {
        return injuryReturn;
    }

    public Float getStatValue() {
        return statValue;
    }

    public Float getStatValue2() {
        return statValue2;
    }
}
