/*
 * Backs a team screen by combining settings kept in LocalStorage with a TeamRepository built on
 * the Retrofit WebService. Most loaders create a new MutableLiveData, start a Dispatchers.IO
 * coroutine in viewModelScope that later fills it through postValue, and return it at once. Team
 * info is loaded once, when the object is built. Favorites and the default tab are stored in
 * LocalStorage. createMonthsArray also resets selectedDate, so call it before relying on
 * selectedDate as a schedule month.
 */
package dalvilin.sports.modules.team

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsApplicationUtils
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamFavorite
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.TeamRepository
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Response

/**
 * The constructor arguments are copied into read-only properties in init, and league is looked up
 * once there from the stored league list.
 */
class TeamPageViewModel(application: Application, leagueId: Int, teamId: Int, teamName: String) : AndroidViewModel(application) {
    private val localStorage: LocalStorage
    val leagueId: Int
    val teamId: Int
    val teamName: String
    private val webService: WebService
    internal val repository: TeamRepository
    private val _teamInfo: MutableLiveData<Team>
    val league: League
    val teamInfo: LiveData<Team>
    /**
     * Set to the current time in init; createMonthsArray replaces it with the first day of a
     * month.
     */
    var selectedDate: DateTime

    companion object {
        // constants
        private const val recentGamesCount = 5
    }

    val isPremium: Boolean
        get() = localStorage.isPremium
    val defaultTeamTab: Int
        get() = localStorage.defaultTeamTab

    fun setDefaultTeamTab(index: Int) {
        localStorage.defaultTeamTab = index
    }

    /**
     * Reads LocalStorage on every access and scans the stored favorites one by one; a null or
     * empty list gives false.
     */
    val isFavorite: Boolean
        get() {
            if (localStorage.teamFavorites != null) {

                // check user's team favorites to see if this team is a favorite
                for (f in localStorage.teamFavorites!!) {
                    if (f.teamID == teamId) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Posts true only when the server call succeeds and the local list has been written back; a
     * failed response or any exception posts false. isFavorite is read before the server call to
     * pick the request and again afterwards to pick the matching local change.
     */
    fun toggleFavorite(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        // put this in Dispatchers.IO
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // make a call to the server to change favorite status
                var updateResponse: Response<*>
                if (isFavorite) {
                    // user is removing favorite, make server call
                    updateResponse = repository.deleteFavoriteTeam(localStorage.userUID!!, teamId)
                } else {
                    updateResponse = repository.addFavoriteTeam(localStorage.userUID!!, teamId)
                }
                if (updateResponse.isSuccessful) {
                    // update successful, update local storage
                    var f = localStorage.teamFavorites
                    // Starts an empty list when nothing is stored yet, so the first favorite can
                    // be added.
                    if (f == null) {
                        f = ArrayList<TeamFavorite>()
                    }

                    // now update the local copy
                    if (isFavorite) {
                        // user is removing favorite, update local copy
                        f.removeAll(TeamPageViewModelToggleFavoriteTeamMatcher(this@TeamPageViewModel))
                    } else {
                        val newFavorite = TeamFavorite()
                        newFavorite.teamID = teamId
                        f.add(newFavorite)
                    }
                    // The whole list is assigned back so LocalStorage stores the change.
                    localStorage.teamFavorites = f
                    result.postValue(true)
                } else {
                    result.postValue(false)
                }
            } catch (ex: Exception) {
                result.postValue(false)
            }
        }
        return result
    }

    /**
     * False when there is no notifications map, no entry for this team, or an empty entry.
     */
    fun hasAlerts(): Boolean {
        val notificationsTeams = localStorage.notificationsTeams
        val alerts = notificationsTeams?.get(teamId)
        return if (alerts != null) alerts.size > 0 else false
    }

    /**
     * Each read of this property starts a new load and returns a new LiveData, so observers should
     * keep the instance they got rather than reading the property again.
     */
    val injuries: LiveData<List<Player>>
        get() {
            val result = MutableLiveData<List<Player>>()

            // put this in Dispatchers.IO
            viewModelScope.launch(Dispatchers.IO, block = TeamPageViewModelGetInjuriesClosure(result, this@TeamPageViewModel))
            return result
        }
    val prevNextGamesForTeam: LiveData<List<Game>>
        get() {
            val result = MutableLiveData<List<Game>>()

            // put this in Dispatchers.IO
            viewModelScope.launch(Dispatchers.IO, block = TeamPageViewModelGetPrevNextGamesForTeamClosure(result, this@TeamPageViewModel))
            return result
        }
    val recentGames: LiveData<List<Game>>
        get() {
            val result = MutableLiveData<List<Game>>()

            // put this in Dispatchers.IO
            viewModelScope.launch(Dispatchers.IO, block = TeamPageViewModelGetRecentGamesClosure(result, this@TeamPageViewModel))
            return result
        }
    /**
     * Posts null both for leagues other than 1 and 2 and when the request throws, so the observer
     * cannot tell these cases apart.
     */
    val insideEdgeNotes: LiveData<List<String?>?>
        get() {
            val result = MutableLiveData<List<String?>?>()
            viewModelScope.launch(Dispatchers.IO) {
                // inside edge notes are only loaded for leagues 1 and 2
                if (leagueId != 1 && leagueId != 2) {
                    result.postValue(null)
                    return@launch
                }
                try {
                    result.postValue(repository.getInsideEdgeNotes(teamId))
                } catch (ex: Exception) {
                    result.postValue(null)
                }
            }
            return result
        }

    fun getNewsItems(numberOfItems: Int): LiveData<List<NewsItem>> {
        val result = MutableLiveData<List<NewsItem>>()

        // put this in Dispatchers.IO
        viewModelScope.launch(Dispatchers.IO, block = TeamPageViewModelGetNewsItemsClosure(result, this@TeamPageViewModel, numberOfItems))
        return result
    }

    /**
     * The offset is whole hours, found by integer division of milliseconds. For example, UTC-3:30
     * gives -12600000 / 3600000 = -3, so the fraction is dropped toward zero. displayAd is 1 for
     * non-premium users, and the theme follows the current dark-theme setting.
     */
    fun getNewsItemUrl(newsItem: NewsItem): String {
        val tz = TimeZone.getDefault()
        val offset = (tz.getOffset(Date().time) / (1000 * 60 * 60)).toInt()

        // build url for the news item
        return java.lang.String.format(Locale.US, "%s/TeamNewsItem.aspx?newsItemID=%d&leagueID=%d&teamID=%d&playerID=%d&platform=%s&timeZone=%s&timeZoneOffset=%d&displayAd=%d&theme=%s",
                (getApplication<Application>() as SportsApplication).getString(R.string.webBaseURL),
                newsItem.newsItemId,
                leagueId,
                teamId,
                newsItem.playerId,
                "Android",
                tz.displayName,
                offset,
                if (!localStorage.isPremium) 1 else 0,
                if (SportsUIUtils.isMaterialDarkTheme(getApplication())) "dark" else "light")
    }

    /**
     * Builds a list of months from the season's start to its end, inclusive. Each date is moved to
     * day 1 in UTC but keeps its time of day. For example, a season from Oct 15 to Apr 10 gives
     * seven entries, Oct through Apr.
     */
    fun createMonthsArray(): List<DateTime?> {

        // return an array of months from the season's start to the season's end
        val months: MutableList<DateTime?> = ArrayList()
        var currentMonth = DateTime(league.startDate, DateTimeZone.UTC).withDayOfMonth(1)
        val lastMonth = DateTime(league.endDate, DateTimeZone.UTC).withDayOfMonth(1)

        // set the current month based on season dates and current date
        selectedDate = if (currentMonth!!.isAfter(DateTime.now())) {
            // season hasn't started, use first month
            currentMonth
        } else if (lastMonth!!.isBefore(DateTime.now())) {
            // season has finished, use last month
            lastMonth
        } else {
            // season in progress, use current month
            DateTime.now(DateTimeZone.UTC).withDayOfMonth(1)
        }

        // create all months within the season
        while (!currentMonth!!.isAfter(lastMonth)) {
            months.add(currentMonth)
            currentMonth = currentMonth.plusMonths(1)
        }
        return months
    }

    fun getSchedule(year: Int?, month: Int?): LiveData<List<Game>> {
        val result = MutableLiveData<List<Game>>()

        // put this in Dispatchers.IO
        viewModelScope.launch(Dispatchers.IO, block = TeamPageViewModelGetScheduleClosure(result, this@TeamPageViewModel, year, month))
        return result
    }

    /**
     * Sport ID 5 uses the soccer roster request. If an exception is thrown, nothing is posted and
     * observers are never called.
     */
    val roster: LiveData<List<Player>?>
        get() {
            val result = MutableLiveData<List<Player>?>()

            // put this in Dispatchers.IO
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    var players: List<Player>? = null

                    if (league.SportID == 5) {
                        players = repository.getSoccerTeamRoster(leagueId, teamId)
                    } else {
                        players = repository.getTeamRoster(leagueId, teamId, null)
                    }
                    result.postValue(players)
                } catch (ex: Exception) {
                   // errors are ignored
                }
            }
            return result
        }

    /**
     * localStorage must be set first because the league lookup below reads it, and repository must
     * be set before the coroutine uses it.
     */
    init {
        localStorage = LocalStorage.from(application)
        this.leagueId = leagueId
        this.teamId = teamId
        this.teamName = teamName
        webService = RestClient.getRetrofit(application).create<WebService>(WebService::class.java)
        repository = TeamRepository(webService)
        _teamInfo = MutableLiveData<Team>()
        league = SportsApplicationUtils.getLeagueById(localStorage.leagues, leagueId)
        teamInfo = _teamInfo

        // With no dispatcher given, this runs on viewModelScope's main dispatcher, which is why
        // _teamInfo.value is set directly here rather than through postValue.
        viewModelScope.launch {
            // team info is not loaded for these leagues
            if (league.LeagueID == 77 ||
                    league.LeagueID == 97 ||
                    league.LeagueID == 98) {
                return@launch
            }
            try {
                _teamInfo.value = repository.getTeam(teamId, 1)
            } catch (ex: Exception) {
                // When the load fails, observers receive null instead of a Team.
                _teamInfo.value = null
            }
        }

        // initial values
        selectedDate = DateTime.now()
    }
}
