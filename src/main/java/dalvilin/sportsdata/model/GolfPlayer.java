/*
 * A Player subclass that adds four golf cup fields. Gson fills these from the JSON keys named in
 * @SerializedName. The same values travel through an Android Parcel: the constructor reads them
 * after Player's data, in exactly the order writeToParcel writes them.
 */
package dalvilin.sportsdata.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import dalvilin.sportsdata.data.Player;

public class GolfPlayer extends Player
{
    @SerializedName("CupRank")
    private int cupRank;

    @SerializedName("CupPoints")
    private int cupPoints;

    @SerializedName("CupEvents")
    private int cupEvents;

    @SerializedName("CountryID")
    private int countryId;

    /**
     * Must read in the same sequence writeToParcel uses. Player's fields come first through super,
     * then cupRank, cupPoints, cupEvents and countryId.
     */
    protected GolfPlayer(Parcel in)
    {
        super(in);
        cupRank = in.readInt();
        cupPoints = in.readInt();
        cupEvents = in.readInt();
        countryId = in.readInt();
    }


    /**
     * Writes Player's data first, then the four ints in the order the Parcel constructor reads
     * them. Changing either order alone corrupts every field read after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeInt(cupRank);
        dest.writeInt(cupPoints);
        dest.writeInt(cupEvents);
        dest.writeInt(countryId);
    }


    public int getCupPoints()
    {
        return cupPoints;
    }


    public void setCupPoints(int cupPoints)
    {
        this.cupPoints = cupPoints;
    }


    public int getCupEvents()
    {
        return cupEvents;
    }


    public void setCupEvents(int cupEvents)
    {
        this.cupEvents = cupEvents;
    }


    public int getCountryId()
    {
        return countryId;
    }


    public void setCountryId(int countryId)
    {
        this.countryId = countryId;
    }


    public int getCupRank()
    {
        return cupRank;
    }


    public void setCupRank(int cupRank)
    {
        this.cupRank = cupRank;
    }
}
