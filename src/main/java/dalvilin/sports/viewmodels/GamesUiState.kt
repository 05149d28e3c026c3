/*
 * Holds mutable state for a games screen: the events load status, bye teams, tout pick counts and
 * featured picks, a header ad and the adapter position.
 */
package dalvilin.sports.viewmodels

import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.model.Event
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.network.Resource

data class GamesUiState(
    var adapterPosition: Int = 0,
    var byeTeams: List<Team>? = null,
    var events: Resource<List<Event>> = Resource.Loading(),
    var displayMessage: String? = null,
    var toutsPicksCounts: Map<Int, Int> = emptyMap(),
    var featuredToutPicks: List<ToutPick> = emptyList(),
    var showReasonsLayout: Boolean = false,
    var gamesHeaderAd: GameHeaderAd? = null
)
