/*
 * Fetches the arcade games list once, when the view model is created, and exposes it as read-only
 * LiveData. The repository gets only the games service and local storage. loadGamezopGames runs
 * the call on the IO dispatcher and posts the body on success, or null otherwise.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.GamesService

class ArcadeGamesActivityViewModel(application: Application): AndroidViewModel(application) {
  private val gamesRepository: GamesRepository
  private val _gamezopGames = MutableLiveData<List<GamezopGame>>()

  init {
    val retrofit = RestClient.getRetrofit(application)
    val gamesService = retrofit.create(GamesService::class.java)
    val localStorage = LocalStorage.from(application)

    // Only getGamezopGames is called here, so the location, conference, tout and team service
    // slots are passed as null.
    gamesRepository = GamesRepository(application, gamesService, null, null, null, null, localStorage)

    loadGamezopGames()
  }

  val gamezopGames: LiveData<List<GamezopGame>>
    get() = _gamezopGames

  fun loadGamezopGames() {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val call = gamesRepository.getGamezopGames()
        val response = call?.execute()
        // A rejected response, a missing body and a thrown exception below all post null, so
        // observers cannot tell these cases apart.
        if(response?.isSuccessful == true && response.body() != null) {
          _gamezopGames.postValue(response.body())
        }
        else {
          _gamezopGames.postValue(null)
        }
      }
      catch(e: Exception) {
        _gamezopGames.postValue(null)
      }
    }
  }
}
