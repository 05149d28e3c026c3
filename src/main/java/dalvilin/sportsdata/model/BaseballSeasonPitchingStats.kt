/*
 * A pitcher's season stats on top of the inherited Player fields, read by Gson from the named JSON
 * fields. Every stat is nullable, and as a data class its equals, hashCode, toString and copy use
 * only these stats, not Player's fields.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class BaseballSeasonPitchingStats(
        @SerializedName("Games") val games: Int?,
        @SerializedName("GamesStarted") val gamesStarted: Int?,
        @SerializedName("Wins") val wins: Int?,
        @SerializedName("Losses") val losses: Int?,
        @SerializedName("Saves") val saves: Int?,
        @SerializedName("InningsPitched") val inningsPitched: Float?,
        @SerializedName("CompleteGames") val completeGames: Int?,
        @SerializedName("Shutouts") val shutouts: Int?,
        @SerializedName("Walks") val walks: Int?,
        @SerializedName("Strikeouts") val strikeouts: Int?,
        @SerializedName("Homeruns") val homeruns: Int?,
        @SerializedName("EarnedRunAvg") val earnedRunAvg: Float?,
        @SerializedName("Whip") val whip: Float?
) : Player()
