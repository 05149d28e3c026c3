/*
 * Holds one player's defensive football stats as a data class that Gson fills by matching the
 * capitalized JSON keys named in each annotation. A key missing from the JSON leaves its nullable
 * field null.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName
import dalvilin.sportsdata.data.Player

data class FootballDefensiveStats(@SerializedName("Assists") val assists: Int?,
                                  @SerializedName("Tackles") val tackles: Int?,
                                  @SerializedName("Sacks") val sacks: Float?,
                                  @SerializedName("ForcedFumbles") val forcedFumbles: Int?,
                                  @SerializedName("RecoveredFumbles") val recoveredFumbles: Int?,
                                  @SerializedName("PassesDefended") val passesDefended: Int?,
                                  @SerializedName("Interceptions") val interceptions: Int?,
                                  @SerializedName("InterceptionYards") val interceptionYards: Int?,
                                  @SerializedName("InterceptionTouchdowns") val interceptionTouchdowns: Int?
): Player()
