/*
 * Player subclass holding car and standings fields. Its Parcel constructor only hands the parcel
 * to Player and reads none of these fields itself.
 */
package dalvilin.sportsdata.model;

import android.os.Parcel;

import dalvilin.sportsdata.data.Player;

public class AutoRacingEventPlayer extends Player {

    public String CarMake;
    /**
     * Boxed, so a missing car number or starting position stays null instead of 0.
     */
    public Integer CarNumber;
    public int Points;
    public Integer StartingPosition;
    public int CurrentPosition;

    protected AutoRacingEventPlayer(Parcel in) {
        super(in);
    }
}
