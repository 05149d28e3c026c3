/*
 * Holds a player rankings screen's state: the chosen ranking type, the players resource, a full
 * player list, and search text, mode flag and results.
 */
package dalvilin.sports.modules.playerrankings

import dalvilin.sportsdata.data.CombatRankingType
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.network.Resource

/**
 * Because copy() is shallow, copies share these ArrayList instances, and the var fields can change
 * without creating a new state.
 */
data class RankingsUiState(
    var rankingType: CombatRankingType = CombatRankingType.COMBAT_RANK_MALE_POUNDFORPOUND,
    val playersResource: Resource<List<Player>> = Resource.Loading(),
    var maxRank: Int = 0,
    val allPlayers: ArrayList<Player> = arrayListOf(),
    var lastSearchText: String? = null,
    var isUsingSearch: Boolean = false,
    val searchedPlayers: ArrayList<Player> = arrayListOf()
)
