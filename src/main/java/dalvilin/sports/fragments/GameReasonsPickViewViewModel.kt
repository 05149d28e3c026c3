/*
 * Backs the reasons dialog by formatting the game's line with the stored odds setting and loading
 * both teams' reasons counts on the IO dispatcher. Results land in the public awayReasonsCount and
 * homeReasonsCount fields. The returned LiveData only signals that loading finished, so the caller
 * reads the fields after it emits.
 */
package dalvilin.sports.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

class GameReasonsPickViewViewModel (application: Application) : AndroidViewModel(application) {

    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    private var eventRepository: EventRepository = EventRepository(webService)

    /**
     * Written on the IO thread before success is posted; the fragment reads them inside its
     * observer.
     */
    var awayReasonsCount = 0
    var homeReasonsCount = 0

    fun getLineText(game: Game): String {
        // The odds format is read from storage on each call, so a changed setting takes effect the
        // next time the dialog opens.
        return game.getLineText(false, (LocalStorage.from(getApplication()).oddsFormat == 2))
    }

    fun getReasonsCountsForGame(game: Game): LiveData<Boolean> {
        // A new LiveData is made on each call; it stays empty until the coroutine posts a result.
        val success: MutableLiveData<Boolean> = MutableLiveData()
        viewModelScope.launch (Dispatchers.IO) {
            try {
                // A null GameID throws here, and the catch below turns that into zero counts and
                // false.
                var counts = eventRepository.getInsideEdgeReasonsCounts(game.GameID!!)
                // Exactly two entries are expected; any other size counts as a failure.
                if (counts.size == 2) {
                    // each entry maps a team ID (Key) to its reasons count (Value)
                    counts.forEach { parameter ->
                        if (game.AwayTeamID == parameter.Key.toInt()) {
                            awayReasonsCount = parameter.Value.toInt()
                        } else if (game.HomeTeamID == parameter.Key.toInt()) {
                            homeReasonsCount = parameter.Value.toInt()
                        }
                    }
                    // postValue is used because this runs on an IO thread, not the main thread.
                    success.postValue(true)
                } else {
                    awayReasonsCount = 0
                    homeReasonsCount = 0
                    success.postValue(false)
                }
            } catch (e: Exception) {
                awayReasonsCount = 0
                homeReasonsCount = 0
                success.postValue(false)
            }
        }
        return success
    }

}
