/*
 * Player subclass adding country, rank and record. Its Parcel constructor only hands the parcel to
 * Player.
 */
package dalvilin.sportsdata.model;

import android.os.Parcel;

import dalvilin.sportsdata.data.Player;

public class CombatPlayer extends Player {

    public Integer CountryID;
    public int Rank;
    public String Record;

    protected CombatPlayer(Parcel in) {
        super(in);
    }
}
