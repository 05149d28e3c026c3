/*
 * A player's basketball season stats on top of the inherited Player fields, read by Gson from the
 * named JSON fields. Every stat is nullable; as a data class its equals, hashCode and copy use
 * only these stats, not Player's fields.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class BasketballSeasonStats(
        @SerializedName("Games") val games: Int?,
        @SerializedName("PlayTime") val playTime: Int?,
        @SerializedName("Points") val points: Float?,
        @SerializedName("Rebounds") val rebounds: Float?,
        @SerializedName("Assists") val assists: Float?,
        @SerializedName("Blocks") val blocks: Float?,
        @SerializedName("Steals") val steals: Float?,
        @SerializedName("Turnovers") val turnovers: Float?,
        @SerializedName("FieldGoalPct") val fieldGoalPct: Float?,
        @SerializedName("ThreePointerPct") val threePointerPct: Float?,
        @SerializedName("FreeThrowPct") val freeThrowPct: Float?
) : Player()
