/*
 * Wraps WebService calls about teams, their games, rosters, news and favorites, one delegation per
 * method with no shared state beyond the injected webService. Several methods carry different
 * names from the service calls they reach, so searching WebService for a repository method name
 * may not find it. Favorite changes return raw retrofit2 Response<Unit>, leaving status checks to
 * the caller.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.PositionPlayers
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class TeamRepository(private val webService: WebService) {

    suspend fun getTeams(leagueId: Int): List<Team>? = webService.getTeams(leagueId)

    /**
     * Block body but same behavior as the one-line delegates; a null includeRecord is passed on
     * rather than defaulted.
     */
    suspend fun getTeam(teamId: Int, includeRecord: Int?): Team? {
        return webService.getTeam(teamId, includeRecord)
    }

    suspend fun getTeamGames(teamId: Int, season: String?, year: Int?, month: Int?): List<Game>? = webService.getTeamGames(teamId, season, year, month)
    suspend fun getTeamPositionPlayers(teamId: Int): List<PositionPlayers>? = webService.getTeamPositionPlayers(teamId)
    suspend fun addFavoriteTeam(appUserUID: String?, teamId: Int): Response<Unit> = webService.addFavoriteTeam(appUserUID, teamId)
    suspend fun deleteFavoriteTeam(appUserUID: String?, teamId: Int): Response<Unit> = webService.deleteFavoriteTeam(appUserUID, teamId)
    suspend fun getFWTeamsSeasonTotals(leagueId: Int, teamIdList: String?): List<FWTeam>? = webService.getFWTeamsSeasonTotals(leagueId, teamIdList)
    suspend fun getPlayerInjuries(teamId: Int): List<Player>? = webService.getPlayerInjuries(teamId)
    suspend fun getPrevNextGamesForTeam(teamId: Int): List<Game>? = webService.getPrevNextGamesForTeam(teamId)
    /**
     * Maps to webService.getTeamRecentGames; getInsideEdgeNotes and getNewsItems below likewise
     * map to getTeamInsideEdgeNotes and getTeamNews.
     */
    suspend fun getRecentGames(teamId: Int, count: Int?): List<Game>? = webService.getTeamRecentGames(teamId, count)
    suspend fun getInsideEdgeNotes(teamId: Int): List<String>? = webService.getTeamInsideEdgeNotes(teamId)
    suspend fun getNewsItems(leagueId: Int, teamId: Int, count: Int): List<NewsItem>? = webService.getTeamNews(leagueId, teamId, count)
    suspend fun getSoccerTeamRoster(leagueId: Int, teamId: Int): List<Player>? = webService.getSoccerTeamRoster(leagueId, teamId)
    suspend fun getTeamNewsSources(leagueId: Int, teamId: Int): List<NewsSource>? = webService.getTeamNewsSources(leagueId, teamId)
    suspend fun getTeamsNotPlayingOnWeek(leagueId: Int, week: Int): List<Team>? = webService.getTeamsNotPlayingOnWeek(leagueId, week)
    /**
     * excludedPositionGroups may be null and goes to the service as is; unlike getSoccerTeamRoster
     * this method takes that extra argument.
     */
    suspend fun getTeamRoster(leagueId: Int, teamId: Int, excludedPositionGroups: Int?): List<Player>? =
        webService.getTeamRoster(leagueId, teamId, excludedPositionGroups)
}
