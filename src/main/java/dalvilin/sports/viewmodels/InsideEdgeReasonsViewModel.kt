/*
 * Fetches per-team reason counts for one league on a background coroutine and publishes them
 * through reasonsCounts. Callers set league and either week or date before calling
 * loadReasonsCounts. The other fields only hold state for screens that share this view model.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository

import org.joda.time.DateTime

class InsideEdgeReasonsViewModel(application: Application) : AndroidViewModel(application) {

    var selectedTeam: TeamReasonsCounts? = null
    var pageTitle = MutableLiveData<String>()

    var week = 0
    var date: DateTime? = null
    var game: Game? = null
    var league: League? = null

    private val webService = RestClient.getRetrofit(application)
        .create(WebService::class.java)

    private val repository = EventRepository(webService)


    private val _reasonsCounts = MutableLiveData<List<TeamReasonsCounts>?>()
    val reasonsCounts: LiveData<List<TeamReasonsCounts>?> = _reasonsCounts


    fun loadReasonsCounts() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Sport ID 2 queries by week. Every other case, including a null league, queries
                // by date and passes the league fields as given.
                if (league?.SportID == 2) {
                    val counts = repository.getInsideEdgeReasonsCountsForWeek(
                        league?.LeagueID, league?.DefaultSeason, week)
                    _reasonsCounts.postValue(counts)
                } else {
                    // Locale.US keeps the formatted digits in ASCII whatever the device locale is.
                    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // A null date falls back to today.
                    val dateString = formatter.format(date?.toDate() ?: DateTime.now().toDate())
                    val counts = repository.getInsideEdgeReasonsCountsForDate(
                        league?.LeagueID, league?.DefaultSeason, dateString)
                    _reasonsCounts.postValue(counts)
                }
            } catch (e : Exception) {
                // Any failure posts null, so observers can tell an error apart from an empty list.
                // postValue is used because this runs off the main thread.
                _reasonsCounts.postValue(null)
            }
        }
    }

}
