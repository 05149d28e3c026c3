/*
 * Loads a team's season stats and its players' stats for a league on the IO dispatcher, handing
 * each result back through a new LiveData, and keeps the chosen stats tab and per-league stat
 * fields in LocalStorage. Both loaders pick a repository call by the league's SportID, 1 to 4. Any
 * other ID, a failed request or an exception leaves the LiveData without a value. The repository
 * and storage are built once in init and shared by every method.
 */
package dalvilin.sports.modules.team.stats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.BaseballSeasonStatsCollection
import dalvilin.sportsdata.model.BasketballSeasonStatsCollection
import dalvilin.sportsdata.model.FootballSeasonStatsCollection
import dalvilin.sportsdata.model.HockeySeasonStatsCollection
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class ViewModel(application: Application) : AndroidViewModel(application) {

    private val localStorage: LocalStorage
    internal val eventRepository: EventRepository

    init {
        eventRepository = EventRepository(
            RestClient
                .getRetrofit(application)
                .create(WebService::class.java)
        )
        localStorage = LocalStorage.from(application)
    }

    fun getSelectedTeamStatsTab(): Int {
        val selectedTeamStatsTab = localStorage.selectedTeamStatsTab
        // Only 0 and 1 are kept; any other stored value, such as 2 or -1, falls back to tab 0.
        return if (selectedTeamStatsTab < 0 || selectedTeamStatsTab >= 2) 0 else selectedTeamStatsTab
    }

    fun setSelectedTeamStatsTab(selectedTeamStatsTab: Int) {
        localStorage.selectedTeamStatsTab = selectedTeamStatsTab
    }

    fun getTeamStats(teamId: Int, league: League): LiveData<Pair<Any, Int>> {
        val data = MutableLiveData<Pair<Any, Int>>()
        viewModelScope.launch(Dispatchers.IO) {
            // These start empty, so a SportID outside 1 to 4, an unsuccessful response or an
            // exception all end with nothing posted.
            var teamStats: List<*>? = null
            var totalTeams = 0
            try {
                val resp = when (league.SportID) {
                    1 -> eventRepository.getBaseballSeasonTeamStats(teamId.toString(), league.LeagueID)
                    2 -> eventRepository.getFootballSeasonTeamStats(teamId.toString(), league.LeagueID)
                    3 -> eventRepository.getBasketballSeasonTeamStats(teamId.toString(), league.LeagueID)
                    4 -> eventRepository.getHockeySeasonTeamStats(teamId.toString(), league.LeagueID)
                    else -> null
                }
                if (resp != null && resp.isSuccessful) {
                    // A missing Total-Teams header gives 0, while "30" gives 30. A non-numeric
                    // value throws NumberFormatException, which the catch turns into no stats.
                    totalTeams = resp.headers()["Total-Teams"]?.toInt() ?: 0
                    teamStats = resp.body() as List<*>?
                }
            } catch (ex: Exception) {
                teamStats = null
                totalTeams = 0
            }
            try {
                // Only the body's first element is posted, paired with the team count; an empty or
                // null list posts nothing.
                teamStats?.firstOrNull()?.also { data.postValue(Pair(it, totalTeams)) }
            } catch (ex: Exception) {
            }
        }
        return data
    }

    fun getPlayersStats(teamId: Int, league: League): LiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val season = league.StatsSeason
                // A result that is not the expected collection type throws ClassCastException,
                // caught below. Unlike getTeamStats, these calls take StatsSeason and the numeric
                // teamId.
                when (league.SportID) {
                    1 -> data.postValue(eventRepository.getBaseballSeasonStats(teamId, season) as BaseballSeasonStatsCollection)
                    2 -> data.postValue(eventRepository.getFootballSeasonStats(teamId, season) as FootballSeasonStatsCollection)
                    3 -> data.postValue(eventRepository.getBasketballSeasonStats(teamId, season) as BasketballSeasonStatsCollection)
                    4 -> data.postValue(eventRepository.getHockeySeasonStats(teamId, season) as HockeySeasonStatsCollection)
                }
            } catch (ex: Exception) {
                // The failure is only printed, and the LiveData stays unset.
                print(ex)
            }
        }
        return data
    }

    fun getSelectedStatFields(league: League): IntArray {
        // Field choices are keyed by LeagueID, so two leagues of the same sport keep separate
        // selections.
        return localStorage.getTeamPlayersStatsFields(league.LeagueID)
    }

    fun setSelectedStatFields(league: League, fields: IntArray) {
        localStorage.setTeamPlayersStatsFields(league.LeagueID, fields)
    }
}
