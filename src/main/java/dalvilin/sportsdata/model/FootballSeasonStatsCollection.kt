/*
 * Holds one season's football stat lists, one per category, as Gson maps them from JSON keys such
 * as "PassingStats". Any category whose key is absent stays null. totalPlayers reduces the whole
 * collection to a single entry count.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class FootballSeasonStatsCollection (
    @SerializedName("PassingStats") val passingStats: List<FootballPassingStats>?,
    @SerializedName("RushingStats") val rushingStats: List<FootballRushingStats>?,
    @SerializedName("ReceivingStats") val receivingStats: List<FootballReceivingStats>?,
    @SerializedName("DefensiveStats") val defensiveStats: List<FootballDefensiveStats>?,
    @SerializedName("KickingStats") val kickingStats: List<FootballKickingStats>?,
    @SerializedName("PuntingStats") val puntingStats: List<FootballPuntingStats>?
)
{
    /**
     * Sums the list sizes, counting each null list as 0. For example, 3 passing and 5 rushing
     * entries with the rest null give 8, and all six null give 0. A player listed in two
     * categories is counted twice.
     */
    fun totalPlayers() =
            passingStats?.size.let { it ?: 0 } +
            rushingStats?.size.let { it ?: 0 } +
            receivingStats?.size.let { it ?: 0 } +
            defensiveStats?.size.let { it ?: 0 } +
            kickingStats?.size.let { it ?: 0 } +
            puntingStats?.size.let { it ?: 0 }
}
