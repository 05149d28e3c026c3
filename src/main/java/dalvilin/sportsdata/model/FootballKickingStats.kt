/*
 * Holds one kicker's field goal and extra point counts, read by Gson from JSON; each count is
 * nullable, so a missing key stays null.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

/**
 * Also extends Player, besides these five fields.
 */
data class FootballKickingStats (
        @SerializedName("FieldGoals") val fieldGoals: Int?,
        @SerializedName("FieldGoalAttempts") val fieldGoalAttempts: Int?,
        @SerializedName("FieldGoalLong") val fieldGoalLong: Int?,
        @SerializedName("ExtraPoints") val extraPoints: Int?,
        @SerializedName("ExtraPointAttempts") val extraPointAttempts: Int?) :

        Player()
