/*
 * Adds tennis ranking data to Player. It is filled from JSON keys such as "SinglesRank" through
 * SerializedName, and written to and read from an Android Parcel.
 */
package dalvilin.sportsdata.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import dalvilin.sportsdata.data.Player;

public class TennisPlayer extends Player
{
    @SerializedName("SinglesRank")
    private int singlesRank;
    @SerializedName("SinglesPoints")
    private int singlesPoints;
    @SerializedName("TournamentsPlayed")
    private int tournamentsPlayed;
    @SerializedName("CountryID")
    private int countryId;

    /**
     * Reads the four ints after the parent's fields, in the same order that writeToParcel writes
     * them. Both orders must stay in step, or the values shift into the wrong fields.
     */
    protected TennisPlayer(Parcel in) {
        super(in);
        singlesRank = in.readInt();
        singlesPoints = in.readInt();
        tournamentsPlayed = in.readInt();
        countryId = in.readInt();
    }

    /**
     * Writes the parent's fields first, so the constructor above reads the same layout back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeInt(singlesRank);
        dest.writeInt(singlesPoints);
        dest.writeInt(tournamentsPlayed);
        dest.writeInt(countryId);
    }

    public int getSinglesRank() {
        return singlesRank;
    }

    public void setSinglesRank(int singlesRank) {
        this.singlesRank = singlesRank;
    }

    public int getSinglesPoints() {
        return singlesPoints;
    }

    public void setSinglesPoints(int singlesPoints) {
        this.singlesPoints = singlesPoints;
    }

    public int getTournamentsPlayed() {
        return tournamentsPlayed;
    }

    public void setTournamentsPlayed(int tournamentsPlayed) {
        this.tournamentsPlayed = tournamentsPlayed;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
}
