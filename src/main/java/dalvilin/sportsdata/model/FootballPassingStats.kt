/*
 * A player's football passing stats, nullable each, on top of the Player fields; data class
 * equality and copy use only these stats.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class FootballPassingStats (
        @SerializedName("Completions") val completions: Int?,
        @SerializedName("Attempts") val attempts: Int?,
        @SerializedName("Yards") val yards: Int?,
        @SerializedName("Touchdowns") val touchdowns: Int?,
        @SerializedName("Interceptions") val interceptions: Int?,
        @SerializedName("LongPlay") val longPlay: Int?,
        @SerializedName("Rating") val rating: Float?) :

        Player()
