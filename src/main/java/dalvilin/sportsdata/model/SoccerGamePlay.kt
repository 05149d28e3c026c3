/*
 * Adds soccer play details to GamePlay, filled by Gson from JSON. The setters are private, so
 * other code can only read them, while Gson writes the fields directly.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

class SoccerGamePlay : GamePlay() {
    @SerializedName("PlayType")
    var playType: Int? = null
        private set

    @SerializedName("PlayerName")
    var playerName: String? = null
        private set

    @SerializedName("AssistPlayerName")
    var assistPlayerName: String? = null
        private set

    @SerializedName("OwnGoal")
    var ownGoal: Boolean = false
        private set

    @SerializedName("PenaltyKick")
    var penaltyKick: Boolean = false
        private set
}
