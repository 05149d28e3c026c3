/*
 * Supports choosing a team in a league: on creation it loads the league's conferences and teams on
 * the IO dispatcher and publishes them through teams as two lists, one per conference, or null on
 * any failure. The caller then sets selectedTeam and calls updateTeam, which sends that choice for
 * the stored auth user with the stored token and returns a fresh LiveData with the outcome.
 */
package dalvilin.fanwars.modules.selectteam

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.fanwars.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.sportslib.repositories.UserRepository

import retrofit2.Response

class ViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * One Retrofit service instance is shared by all three repositories below.
     */
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    private val leagueRepository = LeagueRepository(webService, LocalStorage.from(application))
    private val teamRepository = TeamRepository(webService)
    private val userRepository = UserRepository(webService)
    private val localStorage = LocalStorage.from(application)

    /**
     * Read by the initial load and by every updateTeam call; updateTeam uses whatever value is set
     * when it is called.
     */
    var leagueId = 2
    /**
     * Set by the initial load to the first two conferences returned; stays null until then, or for
     * good if fewer than two came back.
     */
    var conference1: Conference? = null
    var conference2: Conference? = null
    var selectedTeam: Team? = null
    var userTeam: FWTeam? = null

    /**
     * Null means either that the load failed or that the league has fewer than two conferences,
     * and observers cannot tell the two apart.
     */
    private val _teams = MutableLiveData<Pair<List<Team>, List<Team>>?>()
    val teams = _teams as LiveData<Pair<List<Team>, List<Team>>?>

    init {
        // Splits the league's teams by its first two conferences
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val conferences = leagueRepository.getConferences(leagueId).data.orEmpty()
                // For example, a league with one conference, or a failed lookup whose data is
                // null, publishes null and never fetches teams.
                if (conferences.size < 2) {
                    _teams.postValue(null)
                    return@launch
                }
                val tempTeams = teamRepository.getTeams(leagueId).orEmpty()
                conference1 = conferences[0]
                conference2 = conferences[1]
                // Teams whose ConferenceID matches neither conference are dropped, so with
                // conferences A, B and C the teams of C appear in neither list.
                val firstList = tempTeams.filter { conference1 != null && it.ConferenceID == conference1!!.ConferenceID }
                val secondList = tempTeams.filter { conference2 != null && it.ConferenceID == conference2!!.ConferenceID }
                _teams.postValue(Pair(firstList, secondList))
            } catch (e: Exception) {
                _teams.postValue(null)
            }
        }
    }

    fun getAuthUserId(): String? {
        return localStorage.getAuthUserId()
    }

    /**
     * Each call returns a new LiveData that starts as Loading, so observers must attach to the
     * returned object. selectedTeam must be set first, otherwise the !! throws and the catch turns
     * that into an Error.
     */
    fun updateTeam(): LiveData<Resource<Response<FWTeam>>> {
        val teamLiveData = MutableLiveData<Resource<Response<FWTeam>>>(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = localStorage.getAuthUserId()
                val token = localStorage.getAuthToken()
                val response = userRepository.setFWUserTeam(userId, token, leagueId, selectedTeam!!.TeamID)
                // Checked before isSuccessful because Retrofit counts 204 as successful; here it
                // becomes an Error that still carries the response so observers can inspect it.
                if (response.code() == 204) {
                    teamLiveData.postValue(Resource.Error("", response))
                }
                else if (response.isSuccessful && response.body() != null) {
                    teamLiveData.postValue(Resource.Success(response))
                }
                else {
                    // A non-2xx status, or a 2xx with a null body, yields an Error with an empty
                    // message and no response attached.
                    teamLiveData.postValue(Resource.Error(""))
                }
            }
            catch (e: Exception) {
                teamLiveData.postValue(Resource.Error(e.message.orEmpty()))
            }
        }
        return teamLiveData
    }
}
