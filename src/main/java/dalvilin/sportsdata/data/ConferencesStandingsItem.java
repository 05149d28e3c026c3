/*
 * Holds one conference's id, name and team standings, filled by Gson from ConferenceID,
 * ConferenceName and Teams or built directly with the constructor. The getter hands back the same
 * list it holds, so callers share it.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The standings of the teams of one conference (or wild card group).
 */
public class ConferencesStandingsItem {
    @SerializedName("ConferenceID")
    private int conferenceID;
    @SerializedName("ConferenceName")
    private String conferenceName;
    @SerializedName("Teams")
    private List<StandingsItem> teams;

    public ConferencesStandingsItem(int conferenceID, String conferenceName, List<StandingsItem> teams) {
        this.conferenceID = conferenceID;
        this.conferenceName = conferenceName;
        this.teams = teams;
    }

    public int getConferenceID() {
        return conferenceID;
    }

    public String getConferenceName() {
        return conferenceName;
    }

    public List<StandingsItem> getTeams() {
        return teams;
    }
}
