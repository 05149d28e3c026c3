/*
 * Holds one hockey goaltender's season totals, read by Gson, on top of the Player base type. It
 * also derives a save fraction from the shots-against and saves counts.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class HockeySeasonGoaltenderStats (
    @SerializedName("Games") val games: Int?,
    @SerializedName("PlayTime") val playTime: Int?,
    @SerializedName("Wins") val wins: Int?,
    @SerializedName("Losses") val losses: Int?,
    @SerializedName("OvertimeLosses") val overtimeLosses: Int?,
    @SerializedName("Shutouts") val shutouts: Int?,
    @SerializedName("ShotsAgainst") val shotsAgainst: Int?,
    @SerializedName("GoalsAgainst") val goalsAgainst: Int?,
    @SerializedName("Saves") val saves: Int?,
    @SerializedName("GoalsAgainstAvg") val goalsAgainstAvg: Float?
): Player()
{
    /**
     * Recomputed on each read. 270 saves on 300 shots give 0.9, a fraction rather than a
     * percentage. Zero shots give null instead of dividing by zero.
     */
    val savePct : Float? get() {
        val shots = shotsAgainst ?: 0
        // The local only comes into scope after this line, so the right-hand side still reads the
        // saves property.
        val saves = saves ?: 0
        return if (shots > 0) saves.toFloat() / shots else null
    }
}
