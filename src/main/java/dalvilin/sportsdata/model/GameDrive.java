/*
 * Represents one drive of a game with its plays; it formats the drive's start clock and collects
 * the plays flagged as scoring.
 */
package dalvilin.sportsdata.model;

import java.util.ArrayList;
import java.util.List;

public class GameDrive {
    public int DriveID;
    public String AwayHome;
    public String Period;
    public int PeriodNumber;
    public String StartPeriod;
    public int StartTime;
    public List<GameDrivesPlays> Plays;

    /**
     * StartTime is in seconds: 754 splits into 12 minutes and 34 seconds and prints as 12:34, with
     * seconds padded to two digits.
     */
    public String getStartTime() {
        int minutes = this.StartTime / 60;
        int seconds = this.StartTime % 60;

        return String.format("%01d:%02d", minutes, seconds);
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append(this.StartPeriod);
        builder.append(", ");
        builder.append(this.getStartTime());

        return builder.toString();
    }

    /**
     * Returns a new list of scoring plays in their original order, empty when Plays is null.
     */
    public ArrayList<GameDrivesPlays> findScoringPlays() {
        ArrayList<GameDrivesPlays> scoringPlays = new ArrayList<>();

        if (this.Plays != null) {
            for (GameDrivesPlays play : this.Plays) {
                if (play.ScoringPlay) {
                    scoringPlays.add(play);
                }
            }
        }

        return scoringPlays;
    }
}
