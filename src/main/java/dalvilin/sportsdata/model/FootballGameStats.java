/*
 * Football box score for one game, grouped into passing, rushing, receiving, punting, kicking and
 * defensive lists for home and away. Every list uses the same wide Stats row.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class FootballGameStats {

    /**
     * One row type covers every unit, so each list fills only the fields relevant to that unit;
     * the rest stay at 0 because all fields are primitive.
     */
    public static class Stats {

        public int PlayerID;
        public String AwayHome;
        public String FirstName;
        public String LastName;
        public float Rating;
        public int Completions;
        public int Attempts;
        public int Yards;
        public int Long;
        public int PassesDefended;
        /**
         * A float, so shared or half sacks can be stored.
         */
        public float Sacks;
        public int Targets;
        public int Touchdowns;
        public int LongPunt;
        public int Inside20;
        /**
         * A float average, e.g. 3 punts for 135 yards is 45.0.
         */
        public float AvgPunt;
        public int FieldGoals;
        public int FieldGoalAttempts;
        public int FieldGoalLong;
        public int ExtraPoints;
        public int ExtraPointAttempts;
        public int InterceptionYards;
        public int Interceptions;
        public int InterceptionTouchdowns;
        public int Tackles;
        public int Fumbles;
        public int ForcedFumbles;
        public int RecoveredFumbles;
        public int Receptions;
        public int Blocked;
        public int Assists;
        public int Punts;
        public int Touchbacks;
    }

    public List<Stats> HomePassingStats;
    public List<Stats> AwayPassingStats;
    public List<Stats> HomeRushingStats;
    public List<Stats> AwayRushingStats;
    public List<Stats> HomeReceivingStats;
    public List<Stats> AwayReceivingStats;
    public List<Stats> HomePuntingStats;
    public List<Stats> AwayPuntingStats;
    public List<Stats> HomeKickingStats;
    public List<Stats> AwayKickingStats;
    public List<Stats> HomeDefensiveStats;
    public List<Stats> AwayDefensiveStats;
}
