/*
 * Pairs a season's batting and pitching stat lists, read from BattingStats and PitchingStats.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class BaseballSeasonStatsCollection(
        @SerializedName("BattingStats") val battingStats: List<BaseballSeasonBattingStats>,
        @SerializedName("PitchingStats") val pitchingStats: List<BaseballSeasonPitchingStats>
)
