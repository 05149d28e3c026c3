/*
 * Passes odds and sportsbook lookups straight to WebService, keeping only the injected webService
 * and adding no caching or mapping, so nulls and thrown exceptions from the service reach the
 * caller unchanged.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.Sportsbook
import dalvilin.sportsdata.network.WebService

class OddsRepository(private val webService: WebService) {

    suspend fun getGameOdds(gameId: Int, leagueId: Int): GameOdds? = webService.getGameOdds(gameId, leagueId)
    /**
     * Overload chosen by argument count: the two-Int form yields one GameOdds?, while this
     * three-Int form takes sportbookId and lineType and yields a list.
     */
    suspend fun getGameOdds(gameId: Int, sportbookId: Int, lineType: Int): List<GameOdds>? = webService.getGameOdds(gameId, sportbookId, lineType)
    suspend fun getCombatMatchOdds(matchId: Int, sportbookId: Int, lineType: Int): List<GameOdds>? = webService.getCombatMatchOdds(matchId, sportbookId, lineType)
    suspend fun getTennisMatchOdds(matchId: Int, sportbookId: Int, lineType: Int): List<GameOdds>? = webService.getTennisMatchOdds(matchId, sportbookId, lineType)
    suspend fun getSportsbooks(includePremium: Int): List<Sportsbook>? = webService.getSportsbooks(includePremium)
}
