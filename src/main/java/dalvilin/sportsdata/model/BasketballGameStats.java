/*
 * Basketball box score for one game: starter and bench lists for each side, each row a Stats.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class BasketballGameStats {

    /**
     * Primitive fields, so anything missing from the source reads as 0 or false.
     */
    public static class Stats {

        public int PlayerID;
        public String AwayHome;
        public String FirstName;
        public String LastName;
        public boolean Started;
        public boolean InGame;
        /**
         * A float, so playing time can be fractional.
         */
        public float PlayTime;
        public int Points;
        public int PersonalFouls;
        public int PlusMinus;
        public int Rebounds;
        public int OffensiveRebounds;
        public int Assists;
        public int Steals;
        public int Blocks;
        public int FieldGoalAttempts;
        public int FieldGoalsMade;
        public int ThreePointerAttempts;
        public int ThreePointersMade;
        public int FreeThrowAttempts;
        public int FreeThrowsMade;
        public int Turnovers;
    }

    public List<Stats> HomeStarters;
    public List<Stats> HomeBench;
    public List<Stats> AwayStarters;
    public List<Stats> AwayBench;
}
