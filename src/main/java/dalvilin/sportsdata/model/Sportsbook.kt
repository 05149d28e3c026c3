/*
 * Describes one sportsbook and its flags as read by Gson. JvmField exposes each property as a
 * public mutable Java field with no getter or setter.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class Sportsbook(
        @JvmField @SerializedName("SportsbookID") var id: Int,
        @JvmField @SerializedName("SportsbookName") var name: String,
        @JvmField @SerializedName("IsSelected") var selected: Boolean,
        @JvmField @SerializedName("Premium") var isPremium: Boolean,
        @JvmField @SerializedName("InGameOdds") var inGameOdds: Boolean
)
