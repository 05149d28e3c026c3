/*
 * A Player with nullable goal and assist counts read by Gson.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class SoccerPlayer(
        @SerializedName("Goals") val goals: Int?,
        @SerializedName("Assists") val assists: Int?
) : Player()
