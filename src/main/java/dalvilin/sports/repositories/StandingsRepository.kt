package dalvilin.sports.repositories

import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.data.StandingsItem
import dalvilin.sportsdata.network.WebService

/**
 * The standings tables of a league. Division standings and rankings come as one list of teams,
 * grouped here into one table per division (in the order the server lists them).
 */
class StandingsRepository(private val webService: WebService) {

    suspend fun getLeagueStandings(leagueId: Int): List<ConferencesStandingsItem> {
        return byDivision(webService.getLeagueStandings(leagueId))
    }

    suspend fun getLeagueStandingsForConference(leagueId: Int, conferenceId: Int): List<ConferencesStandingsItem> {
        return byDivision(webService.getLeagueStandingsForConference(leagueId, conferenceId))
    }

    suspend fun getLeagueConferenceStandings(leagueId: Int): List<ConferencesStandingsItem> {
        return webService.getLeagueConferenceStandings(leagueId)
    }

    suspend fun getLeagueWildCardStandings(leagueId: Int): List<ConferencesStandingsItem> {
        return webService.getLeagueWildCardStandings(leagueId)
    }

    suspend fun getLeagueRankings(leagueId: Int): List<ConferencesStandingsItem> {
        return byDivision(webService.getLeagueRankings(leagueId))
    }

    private fun byDivision(teams: List<StandingsItem>): List<ConferencesStandingsItem> {
        return teams.groupBy { it.divisionID }.map { (divisionId, divisionTeams) ->
            ConferencesStandingsItem(divisionId, divisionTeams[0].divisionName, divisionTeams)
        }
    }
}
