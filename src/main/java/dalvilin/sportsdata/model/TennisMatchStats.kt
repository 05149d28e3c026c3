/*
 * Holds one tennis match's per-player serve, break point and point counts, filled from JSON
 * through Gson's SerializedName mapping, with each rate split into a made or converted count and a
 * matching attempts count.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable Int, so a JSON key that is absent or null leaves the property null
 * rather than zero, and callers must check for null before doing arithmetic. Gson matches fields
 * by the SerializedName strings, so renaming a Kotlin property keeps the mapping but editing an
 * annotation string breaks it. Percentages are not stored: for example, 40 first serves made from
 * 64 attempts gives 40 / 64 = 62.5%, and a caller must guard against zero attempts.
 */
data class TennisMatchStats (
    @SerializedName("Player1Aces") val player1Aces: Int?,
    @SerializedName("Player2Aces") val player2Aces: Int?,
    @SerializedName("Player1DoubleFaults") val player1DoubleFaults: Int?,
    @SerializedName("Player2DoubleFaults") val player2DoubleFaults: Int?,
    @SerializedName("Player1FirstServesMade") val player1FirstServesMade: Int?,
    @SerializedName("Player1FirstServeAttempts") val player1FirstServeAttempts: Int?,
    @SerializedName("Player2FirstServesMade") val player2FirstServesMade: Int?,
    @SerializedName("Player2FirstServeAttempts") val player2FirstServeAttempts: Int?,
    @SerializedName("Player1SecondServesMade") val player1SecondServesMade: Int?,
    @SerializedName("Player1SecondServeAttempts") val player1SecondServeAttempts: Int?,
    @SerializedName("Player2SecondServesMade") val player2SecondServesMade: Int?,
    @SerializedName("Player2SecondServeAttempts") val player2SecondServeAttempts: Int?,
    @SerializedName("Player1FirstServePointsMade") val player1FirstServePointsMade: Int?,
    @SerializedName("Player1FirstServePointAttempts") val player1FirstServePointAttempts: Int?,
    @SerializedName("Player2FirstServePointsMade") val player2FirstServePointsMade: Int?,
    @SerializedName("Player2FirstServePointAttempts") val player2FirstServePointAttempts: Int?,
    @SerializedName("Player1SecondServePointsMade") val player1SecondServePointsMade: Int?,
    @SerializedName("Player1SecondServePointAttempts") val player1SecondServePointAttempts: Int?,
    @SerializedName("Player2SecondServePointsMade") val player2SecondServePointsMade: Int?,
    @SerializedName("Player2SecondServePointAttempts") val player2SecondServePointAttempts: Int?,
    @SerializedName("Player1BreakPointsConverted") val player1BreakPointsConverted: Int?,
    @SerializedName("Player1BreakPointAttempts") val player1BreakPointAttempts: Int?,
    @SerializedName("Player2BreakPointsConverted") val player2BreakPointsConverted: Int?,
    @SerializedName("Player2BreakPointAttempts") val player2BreakPointAttempts: Int?,
    @SerializedName("Player1TotalPoints") val player1TotalPoints: Int?,
    @SerializedName("Player2TotalPoints") val player2TotalPoints: Int?,
    @SerializedName("Player1MostConsecutivePoints") val player1MostConsecutivePoints: Int?,
    @SerializedName("Player2MostConsecutivePoints") val player2MostConsecutivePoints: Int?
)
