/*
 * Forwards tout and tout-pick queries to WebService without caching or transformation; nullable
 * results come back exactly as the service gives them.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.data.ToutPackagePromo
import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickCount
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class ToutRepository(private val webService: WebService) {

    suspend fun getTout(toutId: Int): Tout? = webService.getTout(toutId)
    /**
     * Calls the differently named webService.getGamesToutPickCounts, passing includeExternal
     * unchanged.
     */
    suspend fun getToutPickCounts(includeExternal: Int): List<Parameter>? = webService.getGamesToutPickCounts(includeExternal)
    suspend fun getPicksForTout(toutId: Int, appId: String?, leagueId: Int?): List<ToutPick>? = webService.getPicksForTout(toutId, appId, leagueId)
    suspend fun getToutPicksForGame(gameId: Int, appId: String?, includeExternal: Int?): List<ToutPick>? = webService.getToutPicksForGame(gameId, appId, includeExternal)
    /**
     * Unlike its neighbours this returns the raw Response, and getToutPickPackagesPromoText
     * returns a non-null List, so null and status checks differ per method.
     */
    suspend fun getToutPickCountsTodayTomorrow(toutId: Int): Response<List<ToutPickCount>> = webService.getToutPickCountsTodayTomorrow(toutId)
    suspend fun getToutPickPackagesPromoText(toutId: Int): List<ToutPackagePromo> = webService.getToutPickPackagesPromoText(toutId)
}
