/*
 * Groups the season's skater and goaltender stats lists, read by Gson from the PlayerStats and
 * GoaltenderStats keys.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class HockeySeasonStatsCollection(
        @SerializedName("PlayerStats") val playerStats: List<HockeySeasonPlayerStats>,
        @SerializedName("GoaltenderStats") val goaltenderStats: List<HockeySeasonGoaltenderStats>
)
