/*
 * Loads the statistics for one game in the background and publishes them as a Resource through
 * LiveData for the UI to observe. The caller must assign game before calling loadGameStats. The
 * method then marks the state Loading and picks the repository call from the sport ID derived from
 * the game's league. It posts Success with the response, or Error with the exception message. A
 * call made while a load is already marked Loading starts nothing.
 */
package dalvilin.sports.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class GameStatsPageViewModel(application: Application) : AndroidViewModel(application) {
    private val webService = RestClient.getRetrofit(application).create(WebService::class.java)
    internal val eventRepository = EventRepository(webService)
    var game: Game? = null

    internal val _gameStats = MutableLiveData<Resource<Any>>()
    val gameStats: LiveData<Resource<Any>> = _gameStats

    fun loadGameStats() {
        // The !! throws NullPointerException when game was never assigned, before any state has
        // changed.
        val game = this.game!!
        val value = _gameStats.value
        // Guards against duplicate requests: a second call while the first is still in flight
        // returns without launching another coroutine.
        if (value is Resource.Loading) return
        // This is set with value on the calling thread so the Loading guard sees it at once; the
        // coroutine uses postValue instead because it runs on Dispatchers.IO.
        _gameStats.value = Resource.Loading()
        viewModelScope.launch (Dispatchers.IO){
            try {
                // Sport IDs: 1 baseball, 2 football, 3 basketball, 4 hockey
                when(League.sportIDFromID(game.League_2)) {
                    1 -> {
                        val response = eventRepository.getBaseballGameStats(game.GameID)
                        _gameStats.postValue(Resource.Success(response))
                    }
                    2 -> {
                        val response = eventRepository.getFootballGameStats(game.GameID)
                        _gameStats.postValue(Resource.Success(response))
                    }
                    3 -> {
                        val response = eventRepository.getBasketballGameStats(game.GameID)
                        _gameStats.postValue(Resource.Success(response))
                    }
                    4 -> {
                        val response = eventRepository.getHockeyGameStats(game.GameID)
                        _gameStats.postValue(Resource.Success(response))
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the repository call becomes Error, and a null localized
                // message falls back to a fixed text.
                _gameStats.postValue(Resource.Error(e.localizedMessage ?: "Unknown error"))
            }
        }
    }
}
