/*
 * Gson model for one playoff region, read from RegionID, Title and Location keys, all nullable.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class PlayoffSettingsRegion(
        @SerializedName("RegionID")
        val regionID: Int?,

        @SerializedName("Title")
        val title: String?,

        @SerializedName("Location")
        val location: String?
)
