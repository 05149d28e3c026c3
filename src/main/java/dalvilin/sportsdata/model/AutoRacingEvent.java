/*
 * Racing data on top of Tournament: cup, track, TV stations, laps and miles.
 */
package dalvilin.sportsdata.model;

public class AutoRacingEvent extends Tournament {

    public int EventID;
    public String CupName;
    public String TrackName;
    public String TVStations;
    public int LapsCompleted;
    public int Laps;
    public float Miles;
}
