/*
 * Baseball lineup for one game: an ordered batter list and a starting pitcher for each side.
 */
package dalvilin.sportsdata.model;

import java.util.List;

public class BaseballGameLineup {

    public class Pitcher {

        public int PlayerID;
        public String FirstName;
        public String LastName;
        /**
         * Boxed fields can be absent and stay null, while the int fields read 0 when missing.
         */
        public Integer JerseyNumber;
        public Float EarnedRunAvg;
        public int Wins;
        public int Losses;


    }

    public class Batter {

        public int PlayerID;
        public int BattingOrder;
        public String Position;
        public String FirstName;
        public String LastName;
        /**
         * Unlike Pitcher.JerseyNumber, this is a primitive int and cannot be null.
         */
        public int JerseyNumber;
        public Float BattingAvg;
        public int Homeruns;
        public int RBIs;

    }

    public List<Batter> AwayBatters;
    public List<Batter> HomeBatters;
    public Pitcher AwayPitcher;
    public Pitcher HomePitcher;
}
