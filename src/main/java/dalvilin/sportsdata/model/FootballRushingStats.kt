/*
 * A player's football rushing stats, nullable each, on top of the Player fields; equality uses
 * only these stats.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class FootballRushingStats (
        @SerializedName("Attempts") val attempts: Int?,
        @SerializedName("Yards") val yards: Int?,
        @SerializedName("Touchdowns") val touchdowns: Int?,
        @SerializedName("LongPlay") val longPlay: Int?,
        @SerializedName("Fumbles") val fumbles: Int?) :

        Player()
