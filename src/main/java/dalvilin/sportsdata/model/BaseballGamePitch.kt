/*
 * Describes one pitch as Gson reads it from JSON, with each property bound to its SerializedName
 * key.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so missing keys come through as null.
 */
data class BaseballGamePitch (
    @SerializedName("PitchNumber")
    val pitchNumber: Int?,

    @SerializedName("PitchType")
    val pitchType: String?,

    @SerializedName("Result")
    val result: String?,

    @SerializedName("Velocity")
    val velocity: Int?,

    @SerializedName("LocationX")
    val locationX: Float?,

    @SerializedName("LocationY")
    val locationY: Float?,

    @SerializedName("Balls")
    val balls: Int?,

    @SerializedName("Strikes")
    val strikes: Int?
)
