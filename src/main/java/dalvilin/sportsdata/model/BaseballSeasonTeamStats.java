/*
 * Baseball season team figures, each paired with its rank.
 */
package dalvilin.sportsdata.model;

import com.google.gson.annotations.SerializedName;

public class BaseballSeasonTeamStats {

    public Double BattingAvg;
    public Integer BattingAvgRank;

    public Double OnBasePct;
    public Integer OnBasePctRank;

    public Double SluggingPct;
    public Integer SluggingPctRank;

    public Double EarnedRunAvg;
    public Integer EarnedRunAvgRank;

    /**
     * The JSON keys are WHIP and WHIPRank; these annotations map them to the mixed-case field
     * names.
     */
    @SerializedName("WHIP")
    public Double Whip;
    @SerializedName("WHIPRank")
    public Integer WhipRank;

    public Double RunsPerGame;
    public Integer RunsPerGameRank;

    public Integer StolenBases;
    public Integer StolenBasesRank;

    public Integer Homeruns;
    public Integer HomerunsRank;
}
