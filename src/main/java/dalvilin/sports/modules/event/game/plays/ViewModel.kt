/*
 * Keeps the plays screen's scoring and sorting choices in LocalStorage and loads the game's drives
 * into an observable LiveData. getGameDrives posts Loading at once, then fetches on the IO
 * dispatcher and posts Success with the list or Error with the exception's message.
 */
package dalvilin.sports.modules.event.game.plays

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.GameDrive
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class ViewModel(application: Application) : AndroidViewModel(application) {

    private val localStorage = LocalStorage.from(application)

    /**
     * The getter reads LocalStorage, so the value seen is the stored one, not the backing field.
     */
    var gamePlaysScoringType: Int = 0
        get() = localStorage.gamePlaysScoringType
        set(value) {
            field = value
            localStorage.setGamePlaysScoringType(value)
        }

    /**
     * Stored and read the same way as the scoring type.
     */
    var gamePlaysSortingType: Int = 0
        get() = localStorage.gamePlaysSortType
        set(value) {
            field = value
            localStorage.setGamePlaysSortType(value)
        }


    private val eventRepository: EventRepository
    /**
     * One repository per ViewModel, built from the Retrofit web service.
     */
    init{
        val retrofit = RestClient.getRetrofit(application)
        val webService = retrofit.create(WebService::class.java)
        eventRepository = EventRepository(webService)
    }

    private val _gameDrives = MutableLiveData<Resource<List<GameDrive>>>()
    val gameDrives: LiveData<Resource<List<GameDrive>>> = _gameDrives

    fun getGameDrives(leagueId: Int, gameId: Int, lastGameId: String?) {
        _gameDrives.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure becomes Error, and a null message is posted as an empty string.
            try{
                // League 1 is loaded as period plays, every other league as drives
                val result: List<GameDrive> = if (leagueId == 1) eventRepository.getGamePeriodPlays(gameId) else eventRepository.getGameDrives(gameId, lastGameId)
                // postValue is needed here because this runs on an IO thread, not the main thread.
                _gameDrives.postValue(Resource.Success(result))
            }
            catch(e: Exception){ _gameDrives.postValue(Resource.Error(e.message ?: "")) }
        }
    }
}
