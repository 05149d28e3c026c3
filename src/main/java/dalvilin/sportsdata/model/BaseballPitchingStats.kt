/*
 * Holds a pitching stat line decoded by Gson, which fills each property from the JSON key named in
 * its SerializedName annotation.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

/**
 * Equality, hashCode, copy and toString use only these fifteen constructor properties and ignore
 * any state inherited from Player. Renaming a Kotlin property leaves decoding unchanged, but
 * editing an annotation string changes which JSON key Gson reads.
 */
data class BaseballPitchingStats(

    @SerializedName("Started") val started: Boolean,
    @SerializedName("BoxOrder") val boxOrder: Int,
    @SerializedName("InningsPitched") val inningsPitched: Float,
    @SerializedName("Hits") val hits: Int,
    @SerializedName("Runs") val runs: Int,
    @SerializedName("EarnedRuns") val earnedRuns: Int,
    @SerializedName("Walks") val walks: Int,
    @SerializedName("Strikeouts") val strikeouts: Int,
    @SerializedName("PitchCount") val pitchCount: Int,
    @SerializedName("Homeruns") val homeruns: Int,
    @SerializedName("Win") val win: Int,
    @SerializedName("Loss") val loss: Int,
    @SerializedName("Save") val save: Int,
    @SerializedName("EarnedRunAvg") val earnedRunAvg: Float,
    @SerializedName("Whip") val whip: Float
) : Player()
