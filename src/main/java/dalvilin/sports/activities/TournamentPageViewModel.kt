/*
 * Loads the matches of the tournament set on this view model on the IO dispatcher and exposes the
 * outcome as a Resource through matches.
 */
package dalvilin.sports.activities

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.model.Tournament
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class TournamentPageViewModel(
    application: Application
) : AndroidViewModel(application) {
    /**
     * Must be set before loadMatches is called; while it is null, each call only posts an Error.
     */
    var tournament: Tournament? = null

    private val eventRepository = EventRepository(RestClient.getRetrofit(application).create(WebService::class.java))

    private val _matches = MutableLiveData<Resource<List<TennisMatch>>?>()
    val matches = _matches as LiveData<Resource<List<TennisMatch>>?>
    
    fun loadMatches(isRefresh: Boolean) {
        if (tournament == null) {
            _matches.postValue(Resource.Error(""))
            return
        }
        // A refresh skips Loading, so the current value stays observed until the new result
        // arrives.
        if (!isRefresh)
            _matches.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val matches = eventRepository.getTennisMatchesForTournament(tournament!!.TournamentID, 1)
                _matches.postValue(Resource.Success(matches))
            } catch (e: Exception) {
                // The exception's message is discarded, so observers get an Error with an empty
                // message.
                _matches.postValue(Resource.Error(""))
            }
        }
    }
}
