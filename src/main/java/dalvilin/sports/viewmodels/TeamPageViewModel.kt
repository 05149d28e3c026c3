/*
 * Supplies the data for one team's page. Flags such as the favorite state, alerts and the default
 * tab come from local storage. Team data is loaded through a repository built on a Retrofit teams
 * service, and the view model also builds the web address for a news item. The team info is
 * requested once, at construction. The other getters ask the repository again on every call and
 * return a new LiveData each time.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.TeamRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.data.TeamFavorite
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.TeamsService

class TeamPageViewModel(
        application: Application,
        val leagueId: Int,
        val teamId: Int,
        val teamName: String
) : AndroidViewModel(application) {
    private val localStorage: LocalStorage = LocalStorage.from(application)
    private val repository: TeamRepository = TeamRepository(RestClient.getRetrofit(application)
            .create(TeamsService::class.java), localStorage)

    var defaultTeamTab: Int
        get() = localStorage.defaultTeamTab
        set(tab) {
            localStorage.defaultTeamTab = tab
        }
    /**
     * Created once, so every observer of this view model shares this LiveData for as long as the
     * view model lives.
     */
    val teamInfo: LiveData<Team> = repository.getTeamInfo(teamId)

    val isFavorite: Boolean
        get() {
            val teamFavorites = localStorage.teamFavorites
            // A missing favorites list counts as not a favorite.
            return teamFavorites?.any { o: TeamFavorite -> o.teamID == teamId } ?: false
        }

    /**
     * Chooses delete or add from the stored favorites at the moment of the call. This method does
     * not change local storage itself.
     */
    fun toggleFavorite(): LiveData<Boolean> {
        return if (isFavorite) {
            repository.deleteFavoriteTeam(localStorage.userUID, teamId)
        } else {
            repository.addFavoriteTeam(localStorage.userUID, teamId)
        }
    }

    fun hasAlerts(): Boolean {
        val notificationsTeams = localStorage.notificationsTeams
        val alerts = notificationsTeams?.get(teamId)
        // A null map, a team with no entry, or an empty list all give false.
        return (alerts?.size ?: 0) > 0
    }

    fun getInjuries(): LiveData<List<Player>> {
        return repository.getInjuries(teamId)
    }

    fun getPrevNextGames(): LiveData<List<Game>> {
        return repository.getPrevNextGames(teamId)
    }

    fun getRecentGames(): LiveData<List<Game>> {
        return repository.getRecentGames(teamId, recentGamesCount)
    }

    fun getInsideEdgeNotes(): LiveData<List<String>>? {
        // Only leagues 1 and 2 have notes. Any other league returns null, so callers must check
        // for it.
        return if (leagueId != 1 && leagueId != 2) {
            null
        } else repository.getInsideEdgeNotes(teamId)
    }

    fun getNewsItems(limit: Int): LiveData<List<NewsItem>> {
        return repository.getNewsItems(leagueId, teamId, limit)
    }

    fun getNewsItemUrl(item: NewsItem): String {
        val timezone = TimeZone.getDefault()
        // The offset is in milliseconds for the current instant, daylight saving included, and the
        // division truncates to whole hours. For example, +5:30 (19,800,000 ms) becomes 5.
        val timezoneOffset = (timezone.getOffset(Date().time) / 1000 / 3600).toInt()
        // Locale.US keeps the numbers in ASCII digits whatever the device locale is.
        return String.format(Locale.US,
                "%s/TeamNewsItem.aspx" +
                        "?newsItemID=%d" +
                        "&leagueID=%d" +
                        "&teamID=%d" +
                        "&playerID=%d" +
                        "&platform=%s" +
                        "&timeZone=%s" +
                        "&timeZoneOffset=%d" +
                        "&displayAd=%d" +
                        "&theme=%s",
                (getApplication<Application>() as SportsApplication).getString(R.string.webBaseURL),
                item.newsItemId,
                leagueId,
                teamId,
                item.playerId,
                "Android",
                timezone.displayName,
                timezoneOffset,
                if (localStorage.isPremium) 0 else 1,
                if (SportsUIUtils.isMaterialDarkTheme(getApplication())) "dark" else "light")
    }

    companion object {
        /**
         * The number of games asked for by getRecentGames.
         */
        private const val recentGamesCount = 5
    }
}
