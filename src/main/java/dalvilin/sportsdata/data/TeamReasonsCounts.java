/*
 * Adds reason counts to Team's fields. Team's Parcelable code neither writes nor restores them.
 */
package dalvilin.sportsdata.data;

public class TeamReasonsCounts extends Team {
    public int ReasonsGameID;
    public int TotalReasons;
    public int OffenseReasons;
    public int DefenseReasons;
    public int PitchingReasons;
    public int BattingReasons;
    public int OtherReasons;
}
