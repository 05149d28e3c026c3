package dalvilin.sportslib.appwidget

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.League

/**
 * Represents the view state of the widget settings screen
 */
data class SettingsUiState(
    val league: League? = null,
    val showLeagueSelector: Boolean = false,
    val leagues: List<League> = listOf(),
    val hasConferences: Boolean = false,
    val conferences: List<Conference> = listOf()
)
