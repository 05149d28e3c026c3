/*
 * Returns a league's conferences wrapped in Resource. Locally stored conferences are used first;
 * otherwise they are fetched and passed through ApplicationUtils.getUpdatedConferencesWithDefault.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.storage.LocalStorage
import dalvilin.sportslib.utils.ApplicationUtils

class LeagueRepository(private val webService: WebService, private val localStorage: LocalStorage) {
    suspend fun getConferences(leagueId: Int): Resource<List<Conference>> {
        // checks to see if cached value
        val conferences = localStorage.getConferencesForLeague(leagueId)
        if (conferences != null) {
            // A stored list is returned as is, without the default-update step that fetched lists
            // go through.
            return Resource.Success(conferences)
        }

        return try {
            val conferences = webService.getConferences(leagueId)
            val conferencesWithDefault = ApplicationUtils.getUpdatedConferencesWithDefault(leagueId, conferences)

            Resource.Success(conferencesWithDefault)
        } catch (e: Exception) {
            // Any exception from the fetch or the update step becomes Resource.Error carrying the
            // exception's toString text. Nothing is written to localStorage here.
            Resource.Error(e.toString())
        }
    }
}
