/*
 * Holds one tennis match parsed from JSON by Gson, with per-player scores and a list of sets, and
 * merges a newer copy of the same match into an existing instance. fromJson builds an instance,
 * and updateFromTennisMatch then copies each field that differs from the update. Each copy sets
 * HasChanges to true, and the method never sets it back to false. The set list is swapped whole
 * rather than merged set by set.
 */
package dalvilin.sportsdata.model;

import com.google.gson.Gson;

import java.util.List;

public class TennisMatch extends Event
{
    public String RoundTitle;
    public int TournamentID;
    public String TournamentName;
    public int MatchID;
    public int SubStatus;
    public int RoundNumber;
    public int Player1AID;
    public String Player1AFirstName;
    public String Player1ALastName;
    public String Player1ACountryName;
    public int Player1ASinglesRank;
    public int Player2AID;
    public String Player2AFirstName;
    public String Player2ALastName;
    public String Player2ACountryName;
    public int Player2ASinglesRank;
    public int ServingCode;
    public int Player1SetsWon;
    public int Player2SetsWon;
    public String Player1GameScore;
    public String Player2GameScore;
    public int WinnerCode;
    public List<TennisMatchSet> Sets;
    /**
     * These are boxed, so they stay null when the JSON omits them, while the int fields above
     * default to 0.
     */
    public Integer Player1ACountryID;
    public Integer Player2ACountryID;
    public Integer Player1LineID;
    public Integer Player2LineID;

    /**
     * No naming policy is set, so each JSON key must match a field name exactly, such as
     * "Player1AID" filling Player1AID.
     */
    public static TennisMatch fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, TennisMatch.class);
    }

    /**
     * Holds one set's score. The sub-scores are boxed and may be null, and the getters below turn
     * null into 0.
     */
    public static class TennisMatchSet
    {
        public Integer SetNumber;
        public int Player1Score;
        public int Player2Score;
        public Integer Player1SubScore;
        public Integer Player2SubScore;

        public int getPlayer1SubScore() {
            return Player1SubScore != null ? Player1SubScore : 0;
        }

        public int getPlayer2SubScore() {
            return Player2SubScore != null ? Player2SubScore : 0;
        }
    }

    public void updateFromTennisMatch(TennisMatch updatedModel)
    {
        // Status and StartTimeStr change only when both sides are non-null, so a null in the
        // update never clears them. The game scores below, by contrast, can be set to null.
        if(Status != null && updatedModel.Status != null && !Status.equals(updatedModel.Status)) {
            Status = updatedModel.Status;
            HasChanges = true;
        }
        if(SubStatus != updatedModel.SubStatus) {
            SubStatus = updatedModel.SubStatus;
            HasChanges = true;
        }
        if(StartTimeStr != null && updatedModel.StartTimeStr != null) {
            if (!StartTimeStr.equalsIgnoreCase(updatedModel.StartTimeStr)) {
                StartTimeStr = updatedModel.StartTimeStr;
                HasChanges = true;
            }
        }
        if(ServingCode != updatedModel.ServingCode) {
            ServingCode = updatedModel.ServingCode;
            HasChanges = true;
        }
        if(Player1SetsWon != updatedModel.Player1SetsWon) {
            Player1SetsWon = updatedModel.Player1SetsWon;
            HasChanges = true;
        }
        if(Player2SetsWon != updatedModel.Player2SetsWon) {
            Player2SetsWon = updatedModel.Player2SetsWon;
            HasChanges = true;
        }
        // A change from null to a value counts as a change, and so does a change from a value to
        // null, because equalsIgnoreCase(null) is false. A difference in case alone, such as "ad"
        // against "AD", is not a change.
        if(Player1GameScore == null ? updatedModel.Player1GameScore != null : !Player1GameScore.equalsIgnoreCase(updatedModel.Player1GameScore)) {
            Player1GameScore = updatedModel.Player1GameScore;
            HasChanges = true;
        }
        if(Player2GameScore == null ? updatedModel.Player2GameScore != null : !Player2GameScore.equalsIgnoreCase(updatedModel.Player2GameScore)) {
            Player2GameScore = updatedModel.Player2GameScore;
            HasChanges = true;
        }
        if(WinnerCode != updatedModel.WinnerCode) {
            WinnerCode = updatedModel.WinnerCode;
            HasChanges = true;
        }
        // && binds tighter than ||, so this covers three cases: exactly one list is null, or both
        // are non-null with different sizes. The third case is reached only when both lists are
        // non-null, so it cannot throw. For example, 2 sets held against 3 in the update replaces
        // the list.
        if(Sets != null && updatedModel.Sets == null || Sets == null && updatedModel.Sets != null || Sets != null && Sets.size() != updatedModel.Sets.size()) {
            Sets = updatedModel.Sets;
            HasChanges = true;
        }
        else {
            // With equal sizes, or both lists null, only the last set's Player1Score and
            // Player2Score are compared. Earlier sets and sub-scores are not looked at.
            TennisMatchSet currentLastSet = null;
            TennisMatchSet newLastSet = null;
            if(Sets != null && Sets.size() > 0) {
                currentLastSet = Sets.get(Sets.size() - 1);
            }
            if(updatedModel.Sets != null && updatedModel.Sets.size() > 0) {
                newLastSet = updatedModel.Sets.get(updatedModel.Sets.size() - 1);
            }
            // When both lists are empty or both are null, Sets is left as it is.
            if(currentLastSet != null && newLastSet != null) {
                if (currentLastSet.Player1Score != newLastSet.Player1Score || currentLastSet.Player2Score != newLastSet.Player2Score) {
                    Sets = updatedModel.Sets;
                    HasChanges = true;
                }
            }
        }
    }
}
