/*
 * Groups hockey box-score lines into home and away lists for skaters and goaltenders. Every list
 * uses one Stats type. Counting fields are ints, and play time is kept as float seconds, which
 * getPlayTime turns into minutes:seconds text.
 */
package dalvilin.sportsdata.model;

import java.util.List;
import java.util.Locale;

public class HockeyGameStats
{

    public List<Stats> AwayGoaltenderStats;
    public List<Stats> AwayPlayerStats;
    public List<Stats> HomeGoaltenderStats;
    public List<Stats> HomePlayerStats;

    public static class Stats
    {
        public String AwayHome;
        public String FirstName;
        public String LastName;

        public int Assists;
        public int Blocks;
        public int FaceoffsLost;
        public int FaceoffsWon;
        public int Goals;

        public int GoalsAgainst;
        public int Hits;
        /**
         * play time stored in seconds
         */
        private float PlayTime;

        public int PenaltyMinutes;

        public int PlayerID;
        public int PlusMinus;
        public int Saves;
        public int ShotsAgainst;
        public int ShotsOnGoal;


        /**
         * The cast binds to PlayTime before the division, so fractional seconds are dropped. For
         * example, 754.7 becomes 754, giving 12 minutes and 34 seconds, formatted as "12:34".
         * Minutes have no upper cap, so 3725 seconds gives "62:05".
         */
        public String getPlayTime()
        {
            int minutes = (int) PlayTime / 60;
            int seconds = (int) PlayTime % 60;
            return String.format(Locale.getDefault(), "%01d:%02d", minutes, seconds);
        }

    }


}
