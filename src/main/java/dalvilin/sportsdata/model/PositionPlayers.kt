/*
 * Lists the players for one position, read by Gson from the Position and Players keys.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

import dalvilin.sportsdata.data.Player

data class PositionPlayers(
        @SerializedName("Position") val position: String,
        @SerializedName("Players") val players: List<Player>
)
