/*
 * Describes one game play as Gson reads it from JSON keys such as "Down" and "YardsToGo". Every
 * field starts as null and stays null when its key is missing.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

open class GamePlay {
    /**
     * These are vals with a null initializer, yet Gson still fills them by reflection when it
     * deserializes a GamePlay.
     */
    @SerializedName("AwayHome") val awayHome: String? = null
    @SerializedName("AwayScore") val awayScore: Int? = null
    @SerializedName("BallSpotField") val ballSpotField: Int? = null
    @SerializedName("BallSpotYard") val ballSpotYard: Int? = null
    @SerializedName("Down") val down: Int? = null
    @SerializedName("ExtraTime") val extraTime: Float? = null
    @SerializedName("HomeScore") val homeScore: Int? = null
    @SerializedName("Period") val period: String? = null
    @SerializedName("PlayDetails") val playDetails: String? = null
    @SerializedName("PlayTime") val playTime: Float? = null
    /**
     * Stored as an Int rather than a Boolean, so the JSON value is read as a number.
     */
    @SerializedName("ScoringPlay") val scoringPlay: Int? = null
    @SerializedName("YardsToGo") val yardsToGo: Int? = null
}
