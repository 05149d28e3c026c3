/*
 * A player's football punting stats, nullable each, on top of the Player fields; equality uses
 * only these stats.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class FootballPuntingStats (
        @SerializedName("Punts") val punts: Int?,
        @SerializedName("AvgPunt") val avgPunt: Float?,
        @SerializedName("LongPunt") val longPunt: Int?,
        @SerializedName("Touchbacks") val touchbacks: Int?,
        @SerializedName("Inside20") val inside20: Int?) :

        Player()
