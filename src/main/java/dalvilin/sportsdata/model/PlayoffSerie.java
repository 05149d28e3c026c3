/*
 * Holds one playoff series: both teams' names, seeds and win counts, the round and section, and
 * the winner's ID. Identity rests solely on PlayoffSeriesID.
 */
package dalvilin.sportsdata.model;

public class PlayoffSerie {
	public Integer PlayoffSeriesID;
    public Integer Team1ID;
    public String Team1Name;
    public String Team1Abbrev;
    public String Team1Nickname;
    public Integer Team1Seed;
    public String Team1SubSeed;
    public Integer Team1Wins;

    public Integer Team2ID;
    public String Team2Name;
    public String Team2Abbrev;
    public String Team2Nickname;
    public Integer Team2Seed;
    public String Team2SubSeed;
    public Integer Team2Wins;

    public Integer Round;
    public Integer DisplaySection;

    public Game Game;

    public Integer WinningTeamID;

	/**
	 * Two series are equal when their PlayoffSeriesID values match, regardless of teams or wins; a
	 * null ID on this object throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PlayoffSerie that = (PlayoffSerie) o;

		return PlayoffSeriesID.equals(that.PlayoffSeriesID) ;
	}

	/**
	 * Agrees with equals, so series can serve as hash keys; it also throws on a null ID.
	 */
	@Override
	public int hashCode() {
		return PlayoffSeriesID.hashCode();
	}
}
