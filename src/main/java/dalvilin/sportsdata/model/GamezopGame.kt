/*
 * Holds one game entry that Gson fills from capitalised keys such as GameID; every field is
 * nullable, so any key missing from the JSON leaves its property null.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class GamezopGame(
        @SerializedName("GameID")
        val gameId: Int?,

        @SerializedName("Name")
        val name: String?,

        @SerializedName("Description")
        val description: String?,

        @SerializedName("GameURL")
        val gameURL: String?,

        @SerializedName("ThumbnailURL")
        val thumbnailURL: String?,

        @SerializedName("PreviewURL")
        val previewURL: String?,

        @SerializedName("Category")
        val category: String?
)
