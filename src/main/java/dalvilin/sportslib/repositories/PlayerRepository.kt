/*
 * Delegates player lookups for several sports and custom-team edits to WebService, one call per
 * method, holding only the injected webService. Read methods return nullable values straight from
 * the service, while the custom-team player edits return raw retrofit2 Response<Unit> objects
 * whose status the caller has to check.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class PlayerRepository(private val webService: WebService) {

    suspend fun getPlayer(playerId: Int, leagueId: Int): Player? = webService.getPlayer(playerId, leagueId)
    suspend fun getSoccerPlayer(playerId: Int, leagueId: Int): Player? = webService.getSoccerPlayer(playerId, leagueId)
    /**
     * Yields the service's Int? as is; a null is passed on, not replaced by a default.
     */
    suspend fun addCustomTeam(appUserUID: String?, leagueId: Int, teamName: String?, defaultTeam: Boolean?): Int? = webService.addCustomTeam(appUserUID, leagueId, teamName, defaultTeam)
    suspend fun addCustomTeamPlayer(appUserUID: String?, customTeamId: Int, playerId: Int): Response<Unit> = webService.addCustomTeamPlayer(appUserUID, customTeamId, playerId)
    /**
     * Player ids go in as one String, while getCustomTeamPlayerIDList reads them back as
     * List<Int>, so callers convert between the two forms.
     */
    suspend fun deleteCustomTeamPlayers(appUserUID: String?, customTeamId: Int, playerIDList: String?): Response<Unit> = webService.deleteCustomTeamPlayers(appUserUID, customTeamId, playerIDList)
    suspend fun getCustomTeamPlayerIDList(teamId: Int): List<Int>? = webService.getCustomTeamPlayerIDList(teamId)
    suspend fun getTennisPlayer(playerId: Int): TennisPlayer? = webService.getTennisPlayer(playerId)
    suspend fun getTennisPlayersByName(leagueId: Int, keyword: String?): List<TennisPlayer>? = webService.getTennisPlayersByName(leagueId, keyword)
    /**
     * count and belowRank go to the service unchanged; no range check is done here.
     */
    suspend fun getTennisPlayersByRank(leagueId: Int, count: Int, belowRank: Int): List<TennisPlayer>? = webService.getTennisPlayersByRank(leagueId, count, belowRank)
    suspend fun getGolfPlayersByRank(leagueId: Int, count: Int, belowRank: Int): List<GolfPlayer>? = webService.getGolfPlayersByRank(leagueId, count, belowRank)
    suspend fun getCombatPlayersByRank(leagueId: Int, rankingType: Int): List<CombatPlayer>? = webService.getCombatPlayersByRank(leagueId, rankingType)
}
