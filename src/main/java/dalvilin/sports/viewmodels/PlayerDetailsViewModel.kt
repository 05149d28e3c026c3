/*
 * Backs a player details screen by loading a player over the network, building stats and news page
 * URLs, and tracking whether the player is on the user's favorite team for the current league.
 * Callers set leagueId and playerId first, because every request and URL reads them. Setting
 * leagueId also loads that league's stored favorite team. isFavorite is seeded by
 * getFavoriteTeamPlayers and changed by toggleFavorite, with all network work running on the IO
 * dispatcher inside viewModelScope.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.PlayerRepository

/**
 * ViewModel for player details
 */
@Suppress("unused")
class PlayerDetailsViewModel(application: Application) : AndroidViewModel(application) {

    var playerId: Int = 0
    var leagueId: Int = 0
        set(value) {
            field = value
            // The favorite-teams map is keyed by league id, so a league with no stored entry
            // leaves favoriteTeam null.
            favoriteTeam = localStorage.getFavoriteTeamsMap()[value]
        }

    var favoriteTeam: Team? = null
    private val localStorage: LocalStorage
    private val repository: PlayerRepository

    private val _isFavorite = MutableLiveData<Boolean>(false)
    val isFavorite: LiveData<Boolean> = _isFavorite

    init {
        val context = application as Context
        localStorage = LocalStorage.from(context)
        val retrofit = RestClient.getRetrofit(context)
        val webService = retrofit.create(WebService::class.java)
        repository = PlayerRepository(webService)
    }

    /**
     * Each call returns a new LiveData that receives the player, or null if the request throws.
     * Soccer leagues go through a separate repository call.
     */
    fun getPlayerDetails(): LiveData<Player?> {
        val liveData = MutableLiveData<Player?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val player = if (League.isSoccerLeague(leagueId)) {
                    repository.getSoccerPlayer(playerId, leagueId)
                } else {
                    repository.getPlayer(playerId, leagueId)
                }
                liveData.postValue(player)
            } catch (e: Exception) {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    fun getPlayerStatsUrl(isDarkTheme: Boolean): String {
        val leagueInfo = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId)
        // If the league is not found among the stored leagues, the season parameter is sent empty.
        val season = leagueInfo?.StatsSeason ?: ""
        val baseUrl = getApplication<Application>().getString(R.string.webBaseURL)
        return "$baseUrl/PlayerSeasonStats.aspx?leagueID=$leagueId&playerID=$playerId&platform=Android&season=$season&extendedStats=1&theme=${if (isDarkTheme) "dark" else "light"}&${if (Functions.isAmazonDevice()) "bgColor=%23303030&" else ""}"
    }

    fun getPlayerNewsUrl(isDarkTheme: Boolean): String {
        val baseUrl = getApplication<Application>().getString(R.string.webBaseURL)
        return "$baseUrl/PlayerNews.aspx?leagueID=$leagueId&playerID=$playerId&theme=${if (isDarkTheme) "dark" else "light"}"
    }

    /**
     * The returned LiveData gets true once isFavorite has been updated from the team's player id
     * list. It gets null on any failure, including a null list.
     */
    fun getFavoriteTeamPlayers(teamId: Int): LiveData<Boolean?> {
        val liveData = MutableLiveData<Boolean?>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val playerIds = repository.getCustomTeamPlayerIDList(teamId)
                _isFavorite.postValue(playerIds!!.contains(playerId))
                liveData.postValue(true)
            } catch (e: Exception) {
                liveData.postValue(null)
            }
        }
        return liveData
    }

    fun toggleFavorite() {
        // A null value counts as not favorite, so the first toggle always tries to add.
        val isCurrentlyFavorite = isFavorite.value
        val shouldFavorite = isCurrentlyFavorite != true

        // A TeamID of 0 means the team has no server id yet, so it is created before the player is
        // added. Removal is skipped for such a team, while a null favoriteTeam passes the != 0
        // check and still attempts a delete.
        if (shouldFavorite) {
            if (favoriteTeam?.TeamID == 0) {
                addTeamAndPlayer()
            } else {
                addFavoritePlayer()
            }
        } else {
            if (favoriteTeam?.TeamID != 0) {
                deleteFavoritePlayer()
            }
        }
    }

    private fun addTeamAndPlayer() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userUID = localStorage.getUserUID()
                val response = repository.addCustomTeam(userUID, leagueId, favoriteTeam?.TeamName, true)
                // The response is parsed as the new team id and saved locally before the player is
                // added, so later toggles skip team creation. addFavoritePlayer starts its own
                // coroutine and is not awaited.
                favoriteTeam?.TeamID = response!!.toInt()
                localStorage.saveFavoriteTeam(favoriteTeam, leagueId)
                addFavoritePlayer()
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    private fun addFavoritePlayer() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userUID = localStorage.getUserUID()
                val res = repository.addCustomTeamPlayer(userUID, favoriteTeam!!.TeamID, playerId)
                // isFavorite only changes on a successful response, so failed or thrown requests
                // leave the current state as it was.
                if (res.isSuccessful) {
                    _isFavorite.postValue(true)
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    private fun deleteFavoritePlayer() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userUID = localStorage.getUserUID()
                val res = repository.deleteCustomTeamPlayers(userUID, favoriteTeam!!.TeamID, playerId.toString())
                if (res.isSuccessful) {
                    _isFavorite.postValue(false)
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }
}
