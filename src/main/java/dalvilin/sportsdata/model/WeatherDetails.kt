/*
 * Gson model for one weather report. Each field is read from the capitalized JSON key in its
 * annotation and stays null when that key is missing.
 */
package dalvilin.sportsdata.model

import com.google.gson.annotations.SerializedName

data class WeatherDetails(
    @SerializedName("Condition")
    var condition: String?,

    @SerializedName("Forecast")
    var forecast: String?,

    @SerializedName("Temperature")
    var temperature: Int?,

    @SerializedName("WindSpeed")
    var windSpeed: Int?,

    @SerializedName("WindDirection")
    var windDirection: String?
)
