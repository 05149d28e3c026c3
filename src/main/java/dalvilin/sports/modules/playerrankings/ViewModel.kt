/*
 * Loads player rankings page by page for the selected league and searches players by name,
 * publishing loading, success and error results through one state flow. getPlayersByRank uses
 * league.SportID to choose the tennis (6), golf (7) or combat (8) repository call, appends the
 * results to the state's allPlayers list and stores the last rank as the start of the next page.
 * searchPlayers sends keywords of two or more characters to the repository, caches the results in
 * searchedPlayers, and filters that cache locally when a keyword extends the last remote search.
 * league must be set before either call; otherwise no fetch runs and the state stays Loading.
 */
package dalvilin.sports.modules.playerrankings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisPlayer
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.PlayerRepository

class ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Mutable backing flow; only this class writes it, and the UI reads the read-only uiState
     * view.
     */
    private val _uiState = MutableStateFlow(RankingsUiState())
    val uiState: StateFlow<RankingsUiState> = _uiState.asStateFlow()

    private val playersRepository: PlayerRepository

    /**
     * Read inside background coroutines with !!, so it must be assigned before any fetch or search
     * starts.
     */
    var league: League? = null
    /**
     * Holds the running remote search so that a newer search can cancel it.
     */
    private var searchJob: Job? = null

    init {
        val webService = RestClient.getRetrofit(application).create(WebService::class.java)
        playersRepository = PlayerRepository(webService)
    }

    /**
     * With isRefresh true, paging continues after the stored maxRank and results are appended;
     * with false, allPlayers is cleared and paging restarts at rank 0.
     */
    fun getPlayersByRank(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            var maxRank = if (isRefresh) _uiState.value.maxRank else 0
            // allPlayers is a list inside the state that is changed in place rather than copied,
            // so collectors only see the change on the next update.
            if (!isRefresh) _uiState.value.allPlayers.clear()

            // update loading state
            _uiState.update { currentState ->
                currentState.copy(playersResource = Resource.Loading(), maxRank = maxRank)
            }

            try {
                when (league?.SportID) {
                    6 -> {
                        // tennis rankings
                        val players: List<TennisPlayer> = playersRepository.getTennisPlayersByRank(league!!.LeagueID, kPlayersCount, maxRank)
                        // For example, if this page ends with singlesRank 50, maxRank becomes 50
                        // and the next refresh asks for players after rank 50; an empty page sets
                        // maxRank back to 0.
                        _uiState.value.allPlayers.addAll(players)
                        _uiState.update { currentState ->
                            currentState.copy(
                                playersResource = Resource.Success(players),
                                maxRank = players.lastOrNull()?.singlesRank ?: 0
                            )
                        }
                    }
                    7 -> {
                        // golf rankings
                        val players: List<GolfPlayer> = playersRepository.getGolfPlayersByRank(league!!.LeagueID, kPlayersCount, maxRank)
                        _uiState.value.allPlayers.addAll(players)
                        _uiState.update { currentState ->
                            currentState.copy(
                                playersResource = Resource.Success(players),
                                maxRank = players.lastOrNull()?.cupRank ?: 0
                            )
                        }
                    }
                    8 -> {
                        // combat rankings
                        val players = playersRepository.getCombatPlayersByRank(league!!.LeagueID, _uiState.value.rankingType.value)
                        _uiState.value.allPlayers.addAll(players)
                        _uiState.update { currentState ->
                            currentState.copy(playersResource = Resource.Success(players))
                        }
                    }
                }
            }
            catch (e: Exception) {
                // errors are reported through the state
                _uiState.update { currentState ->
                    currentState.copy(playersResource = Resource.Error(e.message ?: ""))
                }
            }
        }
    }

    fun searchPlayers(keyword: String) {
        // Keywords shorter than kMinTextSearchSize produce an empty success list, and
        // lastSearchText keeps its old value.
        if (keyword.length < kMinTextSearchSize) {
            _uiState.update { currentState ->
                currentState.copy(playersResource = Resource.Success(arrayListOf()))
            }
            return
        }

        // a longer version of the last remote search is filtered locally
        if (uiState.value.lastSearchText != null && keyword.startsWith(uiState.value.lastSearchText!!)) {
            // The names are matched as "first last" without regard to case, so after a remote
            // search for "fed", typing "fede" only narrows the cached results.
            val playersByName = uiState.value.searchedPlayers.filter {
                val name = it.firstName.plus(" ").plus(it.lastName)
                name.lowercase().contains(keyword.lowercase())
            }

            _uiState.update { currentState ->
                currentState.copy(playersResource = Resource.Success(playersByName))
            }
        }
        else {
            // Cancelling the older request keeps its late results from overwriting those of this
            // newer keyword.
            searchJob?.cancel()

            // update loading state
            _uiState.update { currentState ->
                currentState.copy(playersResource = Resource.Loading())
            }

            searchJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    when (league?.SportID) {
                        6 -> {
                            val players: List<TennisPlayer> = playersRepository.getTennisPlayersByName(league!!.LeagueID, keyword)
                            // The cache is replaced only after a successful fetch, so
                            // searchedPlayers and lastSearchText always describe the same search.
                            _uiState.value.searchedPlayers.clear()
                            _uiState.value.searchedPlayers.addAll(players)
                            _uiState.update { currentState ->
                                currentState.copy(playersResource = Resource.Success(players), lastSearchText = keyword)
                            }
                        }
                    }
                }
                catch (e: Exception) {
                    // Cancellation is rethrown so that a superseded search ends quietly instead of
                    // being shown as an error.
                    if (e is CancellationException) throw e
                    // errors are reported through the state
                    _uiState.update { currentState ->
                        currentState.copy(playersResource = Resource.Error(e.message ?: ""))
                    }
                }
            }
        }
    }

    companion object
    {
        // Minimum keyword length for a remote search, and the page size requested for tennis and
        // golf rankings.
        private const val kMinTextSearchSize = 2
        private const val kPlayersCount = 50
    }
}
