/*
 * Passes league-leader queries straight to LeagueService and returns the Retrofit Call without
 * running it, so the caller decides whether to execute it or enqueue it and must handle the
 * response.
 */
package dalvilin.sports.repositories

import retrofit2.Call
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.services.LeagueService

class LeadersRepository(private val leagueService: LeagueService) {
    fun fetchLeaders(leagueId: Int, statsSeason: String, statType: Int): Call<List<Player>> {
        return leagueService.getLeagueLeaders(leagueId, statsSeason, statType)
    }

    /**
     * Unlike fetchLeaders, this takes no season argument.
     */
    fun fetchSoccerLeaders(leagueId: Int, statType: Int): Call<List<Player>> {
        return leagueService.getSoccerLeagueLeaders(leagueId, statType)
    }

    fun fetchTeamStatLeaders(leagueId: Int, statType: Int): Call<List<Team>> {
        return leagueService.getLeagueTeamStatLeaders(leagueId, statType)
    }
}
