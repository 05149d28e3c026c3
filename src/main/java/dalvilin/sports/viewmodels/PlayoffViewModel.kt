/*
 * Loads the playoff series for one league and season as soon as the ViewModel is created, and
 * loads the playoff settings only when loadPlayoffSettings is called. Each load runs on the IO
 * dispatcher in viewModelScope, so it is cancelled when the ViewModel is cleared. Results are
 * posted to private MutableLiveData and exposed read-only through the getters, and a failed load
 * posts null. It also builds the title shown for the season.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.LeagueRepository
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService

class PlayoffViewModel(application: Application, val leagueId: Int, private val playoffSeason: String) : AndroidViewModel(application) {
    private val leagueRepository: LeagueRepository
    /**
     * Private writable holders; the LiveData fields below are the same objects, typed read-only
     * for observers.
     */
    private val _playoffSeries: MutableLiveData<List<PlayoffSerie>?>
    private val _playoffSettings: MutableLiveData<PlayoffSettings?>
    private val playoffSeries: LiveData<List<PlayoffSerie>?>
    private val playoffSettings: LiveData<PlayoffSettings?>

    private var shouldLoadPlayoffSettings: Boolean = false

    init {
        val webService = RestClient.getRetrofit(application).create(WebService::class.java)
        leagueRepository = LeagueRepository(webService)
        _playoffSeries = MutableLiveData()
        _playoffSettings = MutableLiveData()
        playoffSeries = _playoffSeries
        playoffSettings = _playoffSettings
        loadPlayoffSeries()
    }

    fun getPlayoffSeries(): LiveData<List<PlayoffSerie>?> {
        return playoffSeries
    }

    fun getPlayoffSettings(): LiveData<PlayoffSettings?> {
        return playoffSettings
    }

    /**
     * True only for leagues 5 and 10, the same ids that getSeasonTitle titles as a tournament.
     */
    fun getShouldLoadPlayoffSettings(): Boolean {
        return leagueId == 5 || leagueId == 10
    }

    fun getSeasonTitle(): String {

        // A non-numeric season falls back to year 0.
        var year = try {
            playoffSeason.toInt()
        } catch (ignored: NumberFormatException) {
            0
        }

        val season: String
        // With season "2019": league 2 gives "2019-20 <name> Playoffs", 5 and 10 give "2020 <name>
        // tournament", 4 and 6 give "2020 <name> Playoffs", and others keep "2019". The name
        // always comes from SportsApplication.getLeague(), not from leagueId.
        when (leagueId) {
            2 -> {
                val yearP1 = (year + 1).toString()
                season = "$year-${yearP1.substring(2)}"
            }
            // These leagues are titled as a tournament rather than playoffs
            5, 10 -> return String.format(Locale.getDefault(), "%d %s tournament", year + 1, SportsApplication.getLeague().DisplayName)
            4, 6 -> season = (year + 1).toString()
            else -> season = playoffSeason
        }

        return String.format(Locale.getDefault(), "%s %s Playoffs", season, SportsApplication.getLeague().DisplayName)
    }

    fun loadPlayoffSeries() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = leagueRepository.getPlayoffSeries(leagueId, playoffSeason)
                // postValue is used because this runs off the main thread; if several values are
                // posted before the main thread runs, only the latest reaches observers.
                _playoffSeries.postValue(result)
            } catch (e: Exception) {
                // Any exception, including a network failure, replaces an earlier result with
                // null.
                _playoffSeries.postValue(null)
            }
        }
    }

    fun loadPlayoffSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = leagueRepository.getPlayoffSettings(leagueId, playoffSeason)
                _playoffSettings.postValue(result)
            } catch (e: Exception) {
                _playoffSettings.postValue(null)
            }
        }
    }
}
