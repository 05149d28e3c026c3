/*
 * Holds one hockey player's season totals, read by Gson from the JSON keys named in
 * SerializedName. Each count is nullable when the key is absent. It also derives a faceoff win
 * percentage from the won and lost counts.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class HockeySeasonPlayerStats(
        @SerializedName("Games") val games: Int?,
        @SerializedName("Goals") val goals: Int?,
        @SerializedName("Assists") val assists: Int?,
        @SerializedName("ShotsOnGoal") val shotsOnGoal: Int?,
        @SerializedName("PlusMinus") val plusMinus: Int?,
        @SerializedName("PowerPlayGoals") val powerPlayGoals: Int?,
        @SerializedName("PowerPlayAssists") val powerPlayAssists: Int?,
        @SerializedName("ShortHandedGoals") val shortHandedGoals: Int?,
        @SerializedName("ShortHandedAssists") val shortHandedAssists: Int?,
        @SerializedName("PenaltyMinutes") val penaltyMinutes: Int?,
        @SerializedName("Hits") val hits: Int?,
        @SerializedName("FaceoffsWon") val faceoffsWon: Int?,
        @SerializedName("FaceoffsLost") val faceoffsLost: Int?
) : Player() {
    val faceoffPct: Float?
        get() {
            val won = faceoffsWon ?: 0
            val totalFaceoffs = (faceoffsLost ?: 0) + won
            // A missing count is taken as zero, and null is returned instead of dividing by zero.
            // For example, 6 won and 4 lost give 6 / 10 * 100 = 60.0.
            return if (totalFaceoffs > 0) {
                (won.toFloat() / totalFaceoffs) * 100
            } else {
                null
            }
        }
}
