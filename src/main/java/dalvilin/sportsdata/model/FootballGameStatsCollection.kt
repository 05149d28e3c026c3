/*
 * Holds one game's football player stats, split into away and home lists for six categories,
 * filled by Gson from JSON whose keys match the SerializedName strings. Every list is nullable, so
 * a category missing from the JSON stays null rather than empty. totalPlayers treats null and
 * empty alike when it sums, and it does not dedupe, so one player listed in two categories counts
 * twice.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves parsing unchanged, since the annotation strings decide which JSON
 * keys are read. Example: two away passing entries, three home rushing entries and all else null
 * gives totalPlayers 5.
 */
data class FootballGameStatsCollection (
        @SerializedName("AwayPassingStats") val awayPassingStats: List<FootballPassingStats>?,
        @SerializedName("AwayRushingStats") val awayRushingStats: List<FootballRushingStats>?,
        @SerializedName("AwayReceivingStats") val awayReceivingStats: List<FootballReceivingStats>?,
        @SerializedName("AwayDefensiveStats") val awayDefensiveStats: List<FootballDefensiveStats>?,
        @SerializedName("AwayKickingStats") val awayKickingStats: List<FootballKickingStats>?,
        @SerializedName("AwayPuntingStats") val awayPuntingStats: List<FootballPuntingStats>?,
        @SerializedName("HomePassingStats") val homePassingStats: List<FootballPassingStats>?,
        @SerializedName("HomeRushingStats") val homeRushingStats: List<FootballRushingStats>?,
        @SerializedName("HomeReceivingStats") val homeReceivingStats: List<FootballReceivingStats>?,
        @SerializedName("HomeDefensiveStats") val homeDefensiveStats: List<FootballDefensiveStats>?,
        @SerializedName("HomeKickingStats") val homeKickingStats: List<FootballKickingStats>?,
        @SerializedName("HomePuntingStats") val homePuntingStats: List<FootballPuntingStats>?) {

    // Returns the number of entries across all stat lists; missing lists count as zero
    fun totalPlayers() = (awayPassingStats?.size ?: 0) + (awayRushingStats?.size ?: 0) + (awayReceivingStats?.size ?: 0) +
            (awayDefensiveStats?.size ?: 0) + (awayKickingStats?.size ?: 0) + (awayPuntingStats?.size ?: 0) +
            (homePassingStats?.size ?: 0) + (homeRushingStats?.size ?: 0) + (homeReceivingStats?.size ?: 0) +
            (homeDefensiveStats?.size ?: 0) + (homeKickingStats?.size ?: 0) + (homePuntingStats?.size ?: 0)
}
