/*
 * Backs one games page for a fixed league and day offset. It exposes the repository's games,
 * tennis matches and bye teams as LiveData and asks the repository to load them for a date. It
 * also toggles whether a game is tracked. The LiveData objects are taken from the repository once
 * in init, so new data reaches observers only through those same objects. Tracking changes go to
 * the server first and are mirrored into local storage only when the call succeeds.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sports.repositories.EventsResponse
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService

import org.joda.time.DateTime

class GamesPageViewModel(
  application: Application,
  private val offset: Int,
  private val league: League
): AndroidViewModel(application) {
  private val localStorage: LocalStorage
  private val gamesRepository: GamesRepository
  val games: LiveData<EventsResponse<Game>>
  val tennisMatches: LiveData<EventsResponse<TennisMatch>>
  val byeTeams: LiveData<String>
  /**
   * Starts as NO_POSITION, so a caller can tell that no scroll position has been saved yet.
   */
  var lastScrollPosition = RecyclerView.NO_POSITION

  init {
    localStorage = LocalStorage.from(application)

    val retrofit = RestClient.getRetrofit(application)
    val gamesService = retrofit.create(GamesService::class.java)

    val apiIPLocationRetrofit = APIIPLocationClient.getRetrofit(application)
    val apiIPLocationService = apiIPLocationRetrofit.create(GamesService::class.java)

    val conferencesService = RestClient.getRetrofit(application).create(ConferencesService::class.java)
    val toutService = RestClient.getRetrofit(application).create(ToutService::class.java)

    val teamService = RestClient.getRetrofit(application).create(TeamsService::class.java)

    gamesRepository = GamesRepository(application, gamesService, apiIPLocationService, conferencesService, toutService, teamService, localStorage)

    games = gamesRepository.getGames()
    tennisMatches = gamesRepository.getTennisMatches()
    byeTeams = gamesRepository.getByeTeams()
  }

  fun loadEvents(date: DateTime, showLiveGames: Boolean) {
    // Offset and league come from the constructor, so each instance always loads the same league
    // and offset. Only the date and the live flag vary, and tout pick counts are reloaded with
    // every call.
    gamesRepository.loadEvents(date, offset, league, showLiveGames)
    gamesRepository.loadToutPickCount()
  }

  fun shouldDisplayAddFavoriteTeams(): Boolean {
    val favoriteTeams = localStorage.getTeamFavorites()
    // True only when the favorite-games filter is on and there are no favorite teams, whether the
    // stored list is null or empty.
    return localStorage.isFavoriteGamesSelected() && (favoriteTeams?.isEmpty() == true || favoriteTeams == null)
  }

  fun getToutPickCountFor(game: Game): Int {
    // A game with no entry in the counts map reports 0.
    val count = gamesRepository.getToutsPicksCounts()[game.GameID]
    return count ?: 0
  }

  fun addRemoveTrackedGame(game: Game): LiveData<Boolean> {
    val liveData = MutableLiveData<Boolean>()

    viewModelScope.launch(Dispatchers.IO) {
      try {
        val trackedGameIds = localStorage.getTeamTrackedGames()
        // A null tracked list counts as not tracked, so the call adds the game.
        val isTracked = trackedGameIds?.contains(game.GameID) == true

        val call = if(isTracked) {
          gamesRepository.removeTrackedGame(game.GameID)
        }
        else {
          gamesRepository.addTrackedGame(game.GameID)
        }

        // A null call is treated like a rejected response and posts false.
        val response = call?.execute()
        if(response?.isSuccessful == true) {
          // Storage is read again after the network call instead of reusing trackedGameIds. Note
          // that remove drops only the first matching ID.
          val updatedTrackedGameIds = localStorage.getTeamTrackedGames()?.toMutableList() ?: mutableListOf()
          if(isTracked) {
            updatedTrackedGameIds.remove(game.GameID)
          }
          else {
            updatedTrackedGameIds.add(game.GameID)
          }

          localStorage.setTeamTrackedGames(updatedTrackedGameIds)

          liveData.postValue(true)
        }
        else {
          liveData.postValue(false)
        }
      }
      catch(e: Exception) {
        // Null marks an exception, as distinct from a rejected request (false) or a success
        // (true).
        liveData.postValue(null)
      }
    }

    return liveData
  }
}
