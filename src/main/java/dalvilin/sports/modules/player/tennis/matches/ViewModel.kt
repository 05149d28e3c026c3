/*
 * Fetches tennis matches for the set player ids through the event repository on the IO dispatcher
 * and publishes the outcome as a Resource in LiveData. Set player1Id and player2Id before calling
 * loadPlayerMatches, because the coroutine reads them when it runs.
 */
package dalvilin.sports.modules.player.tennis.matches

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class ViewModel(application: Application) : AndroidViewModel(application) {

    val eventRepository: EventRepository = EventRepository(RestClient.getRetrofit(application).create(WebService::class.java))

    private val _matches = MutableLiveData<Resource<List<TennisMatch>>>()
    val matches: LiveData<Resource<List<TennisMatch>>> = _matches

    var player1Id: Int = 0
    var player2Id: Int? = null
    var matchId: Int = 0

    fun loadPlayerMatches(isRefresh: Boolean) {
        // A refresh skips Loading, so observers keep the current list until the new result
        // arrives.
        if (!isRefresh) _matches.value = Resource.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp: List<TennisMatch> = eventRepository.getTennisMatchesWithPlayers(player1Id, player2Id)
                // The repository order is reversed before posting; for example [a, b, c] becomes
                // [c, b, a].
                _matches.postValue(Resource.Success(resp.reversed()))
            } catch (e: Exception) {
                // A failed refresh keeps the currently shown matches
                val shown = _matches.value
                // A first load, or a refresh with nothing shown yet, posts Error, using an empty
                // message when the exception has none.
                if (!isRefresh || shown == null) _matches.postValue(Resource.Error(e.message ?: ""))
                else _matches.postValue(shown)
            }
        }
    }
}
