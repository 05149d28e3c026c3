package dalvilin.sportsdata.data;

/**
 * A favorite team of the user (kept in local storage).
 */
public class TeamFavorite {
    /**
     * 0 until setTeamID is called.
     */
    private int teamID;

    public TeamFavorite() {

    }

    public int getTeamID() {
        return teamID;
    }

    public void setTeamID(int teamID) {
        this.teamID = teamID;
    }
}
