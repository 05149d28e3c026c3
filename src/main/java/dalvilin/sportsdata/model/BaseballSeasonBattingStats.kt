/*
 * Describes one player's season batting totals and rate stats, filled by Gson from the JSON key
 * named in each SerializedName annotation, and adds these fields to Player.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

/**
 * Every field is nullable, so a stat absent from the source can be told apart from a real zero;
 * counts are Int and the three rates are Float.
 */
data class BaseballSeasonBattingStats(
        @SerializedName("Games") val games: Int?,
        @SerializedName("AtBats") val atBats: Int?,
        @SerializedName("Hits") val hits: Int?,
        @SerializedName("Runs") val runs: Int?,
        @SerializedName("Doubles") val doubles: Int?,
        @SerializedName("Triples") val triples: Int?,
        @SerializedName("Homeruns") val homeruns: Int?,
        @SerializedName("RBIs") val rbi: Int?,
        @SerializedName("Walks") val walks: Int?,
        @SerializedName("Strikeouts") val strikeouts: Int?,
        @SerializedName("StolenBases") val stolenBases: Int?,
        @SerializedName("CaughtStealing") val caughtStealing: Int?,
        @SerializedName("BattingAvg") val battingAvg: Float?,
        @SerializedName("OnBasePct") val onBasePct: Float?,
        @SerializedName("SluggingPct") val sluggingPct: Float?
) : Player()
