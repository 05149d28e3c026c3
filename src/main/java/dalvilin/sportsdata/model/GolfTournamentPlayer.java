/*
 * Describes a player's standing in a golf tournament using public fields. The Integer fields can
 * be null, while the booleans and CutReason default to false and 0. Round pairs a round number
 * with its strokes.
 */
package dalvilin.sportsdata.model;

import android.os.Parcel;

import java.util.List;

import dalvilin.sportsdata.data.Player;

public class GolfTournamentPlayer extends Player
{
    public boolean MadeCut;
    public boolean PlaceTied;
    public int CutReason;
    public Integer CurrentHole;
    public Integer CurrentRoundScore;
    public Integer Place;
    public List<Round> Rounds;
    public Integer TotalScore;
    public Integer TotalStrokes;

    protected GolfTournamentPlayer(Parcel in)
    {
        super(in);
    }


    public static class Round
    {
        public int RoundNumber;
        public int Strokes;

    }
}
