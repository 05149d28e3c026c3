/*
 * Baseball box score for one game, split into batting and pitching lists for each side. Every
 * entry is a Stats row, which BaseballDailyStatLeaders also uses.
 */
package dalvilin.sportsdata.model;

import java.util.List;

import dalvilin.sportsdata.data.Team;

public class BaseballGameStats {

    /**
     * One row type for batters, pitchers and leaders. Every field is boxed, so any field the
     * source leaves out stays null rather than 0, and callers must null-check before unboxing.
     */
    public static class Stats {
        public Integer PlayerID;
        public String Rank;
        public String FirstName;
        public String LastName;

        public Integer Hits;
        public Integer Walks;
        public Integer Strikeouts;
        public Integer TotalBases;
        public Integer Doubles;
        public Integer Triples;
        public Integer Homeruns;
        public Integer RBIs;
        public Integer Runs;
        public Integer StolenBases;
        public String Position;
        public Float BattingAvg;
        public Team Team;
        public Boolean Started;
        public String AwayHome;
        public Integer AtBats;
        public Float EarnedRunAvg;
        public Float InningsPitched;
        public Integer BattersFaced;
        public Float WHIP;
        public Integer EarnedRuns;
        public Integer PitchCount;

    }

    public List<Stats> AwayBattingStats;
    public List<Stats> HomeBattingStats;

    public List<Stats> AwayPitchingStats;
    public List<Stats> HomePitchingStats;
}
