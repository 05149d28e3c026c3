/*
 * Gson model holding playoff region and round lists; either is null when absent.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class PlayoffSettings(
        @SerializedName("Regions")
        val regions: List<PlayoffSettingsRegion>?,

        @SerializedName("Rounds")
        val rounds: List<PlayoffSettingsRound>?
)
