/*
 * Describes one play in a drive, with a clock label and away or home side checks.
 */
package dalvilin.sportsdata.model;

public class GameDrivesPlays {
    public String AwayHome;
    public String PlayDetails;
    public String BallSpotField;
    public int BallSpotYard;
    public int Down;
    public int YardsToGo;
    public boolean ScoringPlay;
    public int AwayScore;
    public int HomeScore;
    public String Period;
    public float PlayTime;

    /**
     * PlayTime is truncated to whole seconds before splitting, so 125.9 becomes 125 and prints as
     * 2:05.
     */
    public String getPlayTime() {
        int minutes = (int)this.PlayTime / 60;
        int seconds = (int)this.PlayTime % 60;

        return String.format("%01d:%02d", minutes, seconds);
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder();

        builder.append(this.Period);
        builder.append(", ");
        builder.append(this.getPlayTime());

        return builder.toString();
    }

    /**
     * Both side checks ignore case and return false for a null flag, so a play can be neither home
     * nor away.
     */
    public boolean isHomePlay(){
        return this.AwayHome != null && this.AwayHome.equalsIgnoreCase("H");
    }

    public boolean isAwayPlay() {
        return this.AwayHome != null && this.AwayHome.equalsIgnoreCase("A");
    }
}
