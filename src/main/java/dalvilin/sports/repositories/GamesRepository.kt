/*
 * Turns nullable Retrofit services and LocalStorage settings into LiveData for the games screen.
 * Event lists pass through EventsCallback into two long-lived streams, games and tennisMatches,
 * which carry a message for failed or empty results. A football week load then chains a bye-teams
 * request into byeTeams. Conferences, ad segment, header ad and game details each return a fresh
 * LiveData that one enqueued call fills later. Pick counts go into a plain field that is read
 * after loadToutPickCount's request completes.
 */
package dalvilin.sports.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.GamezopGame
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.TimeZone

/**
 * The games tab's data: the games (or tennis matches) of a day or a week of a league, the favourite teams'
 * games, bye teams, expert pick counts, tracked games, conferences and the header ad.
 */
class GamesRepository(
    private val application: Application,
    private val gamesService: GamesService?,
    private val ipLocationService: GamesService?,
    private val conferencesService: ConferencesService?,
    private val toutService: ToutService?,
    private val teamsService: TeamsService?,
    private val localStorage: LocalStorage
) {
    /**
     * Kept for the repository's lifetime, so observers see every new load replace the previous
     * list.
     */
    private val games = MutableLiveData<EventsResponse<Game>>()
    private val tennisMatches = MutableLiveData<EventsResponse<TennisMatch>>()
    private val byeTeams = MutableLiveData<String>()
    /**
     * Replaced as a whole by each successful tout response, and empty until the first one arrives.
     */
    private var toutPickCounts: Map<Int, Int> = emptyMap()

    fun getGames(): LiveData<EventsResponse<Game>> = games

    fun getTennisMatches(): LiveData<EventsResponse<TennisMatch>> = tennisMatches

    fun getByeTeams(): LiveData<String> = byeTeams

    /**
     * Returns whatever the last completed loadToutPickCount stored, so it is empty if read before
     * that request finishes.
     */
    fun getToutsPicksCounts(): Map<Int, Int> = toutPickCounts

    /** Loads the events at the page offset: a week for football leagues, else the day at [date]. */
    fun loadEvents(date: DateTime, offset: Int, league: League, showLiveGames: Boolean) {
        // Without a games service, nothing is requested and neither stream changes.
        val service = gamesService ?: return
        val day = DateUtils.getServerDateFormatter().print(date)
        // Passed as null rather than 0 when live games are not wanted.
        val liveOnly = if (showLiveGames) 1 else null
        if (league.isTennis()) {
            // Whole hours of the device zone's offset at that instant, daylight saving included;
            // integer division truncates toward zero, so UTC+5:30 gives 5 and UTC-3:30 gives -3.
            val timeZoneOffset = TimeZone.getDefault().getOffset(date.millis) / 3600000
            service.getTennisMatchesWithDate(league.LeagueID, timeZoneOffset, day, 1, liveOnly)
                .enqueue(EventsCallback(tennisMatches))
            return
        }
        // A stored setting picks the detailed endpoint; the same setting sends 1 or 0 to the
        // favourites request.
        val endpoint = if (localStorage.isIncludeGameDetails()) "gamesDetails" else "games"
        var thenByeWeek: Int? = null
        // Branch order sets precedence: favourites, then live only, then football weeks, else a
        // single day. With favourites selected, a football league is still loaded by day.
        val call = when {
            localStorage.isFavoriteGamesSelected() ->
                service.getFavoriteTeamsGames(localStorage.getUserUID(), day, if (localStorage.isIncludeGameDetails()) 1 else 0)
            showLiveGames -> service.getGamesLiveOnly(league.LeagueID.toString(), 1)
            league.isFootballLeague() -> {
                // The page offset selects the week, and that week also drives the bye-teams
                // request that follows.
                val week = league.getWeekByPos(offset)
                thenByeWeek = week // the list shows the bye teams after the week's games, which replace its items
                service.getGames(endpoint, league.LeagueID, null, week, selectedConferenceId(league))
            }
            else -> service.getGames(endpoint, league.LeagueID, day, null, selectedConferenceId(league))
        }
        // Bye teams are requested only after a successful football week response, so day, live,
        // favourites and failed loads leave byeTeams unchanged.
        call.enqueue(EventsCallback(games) { thenByeWeek?.let { loadByeTeams(league.LeagueID, it) } })
    }

    /**
     * Yields a conference id only for an NCAA league with a stored selection; other leagues, no
     * selection or the All entry give null.
     */
    private fun selectedConferenceId(league: League): Int? =
        if (league.isNCAALeague()) localStorage.getSelectedConferenceForLeague(league.LeagueID)?.ConferenceID
            ?.takeIf { it != ApplicationUtils.CONFERENCE_ID_ALL } else null // "All" asks for no conference

    private fun loadByeTeams(leagueId: Int, week: Int) {
        // With no teams service, byeTeams keeps its previous value.
        teamsService?.teamsNotPlayingOnWeek(leagueId, week)?.enqueue(object : Callback<List<Team>> {
            override fun onResponse(call: Call<List<Team>>, response: Response<List<Team>>) {
                // Team names are joined with ", ", so two teams give "A, B". A null body, as on an
                // error response, gives an empty string, and so does a failure.
                byeTeams.value = response.body()?.joinToString(", ") { it.TeamName } ?: ""
            }

            override fun onFailure(call: Call<List<Team>>, t: Throwable) {
                byeTeams.value = ""
            }
        })
    }

    /** The number of expert picks of each game (gameID to count). */
    fun loadToutPickCount() {
        toutService?.getToutsPicks(1)?.enqueue(object : Callback<List<Parameter>> {
            override fun onResponse(call: Call<List<Parameter>>, response: Response<List<Parameter>>) {
                // Entries whose key or value is missing or not an integer are dropped; key "12"
                // with value "3" maps game 12 to 3. For duplicate keys toMap keeps the last value.
                toutPickCounts = response.body()?.mapNotNull { p ->
                    val id = p.Key?.toIntOrNull()
                    val count = p.Value?.toIntOrNull()
                    if (id != null && count != null) id to count else null
                }?.toMap() ?: emptyMap()
            }

            // A failed request keeps the previous counts.
            override fun onFailure(call: Call<List<Parameter>>, t: Throwable) {}
        })
    }

    /**
     * Returns the unsent call for the caller to enqueue or execute, or null when there is no games
     * service.
     */
    fun addTrackedGame(gameId: Int): Call<Void>? = gamesService?.addTrackedGame(localStorage.getUserUID(), gameId)

    fun removeTrackedGame(gameId: Int): Call<Void>? = gamesService?.deleteTrackedGame(localStorage.getUserUID(), gameId)

    /** A league's conferences, from the cache when it holds them; NCAA leagues get the default entries in front. */
    fun getConferences(leagueId: Int): LiveData<List<Conference>> {
        val data = MutableLiveData<List<Conference>>()
        val cached = localStorage.getConferencesForLeague(leagueId)
        // Any cached list, even an empty one, skips the network. With no service and no cache, an
        // empty list is set at once.
        if (cached != null || conferencesService == null) {
            data.value = cached ?: emptyList()
            return data
        }
        conferencesService.getConferences(leagueId).enqueue(object : Callback<List<Conference>> {
            override fun onResponse(call: Call<List<Conference>>, response: Response<List<Conference>>) {
                // Defaults are added even to a null or error body, but only a successful response
                // is cached, so the next call after a failure asks the server again.
                val conferences = ApplicationUtils.getUpdatedConferencesWithDefault(leagueId, response.body())
                if (response.isSuccessful) localStorage.setConferencesForLeague(leagueId, conferences)
                data.value = conferences
            }

            override fun onFailure(call: Call<List<Conference>>, t: Throwable) {
                data.value = emptyList()
            }
        })
        // Returned before the request finishes; observers get the value when the callback runs.
        return data
    }

    fun getRegionAdSegment(): LiveData<Int> {
        val data = MutableLiveData<Int>()
        ipLocationService?.getRegionAdSegment()?.enqueue(object : Callback<Int> {
            override fun onResponse(call: Call<Int>, response: Response<Int>) {
                // An empty body and a failure both post 0.
                data.value = response.body() ?: 0
            }

            override fun onFailure(call: Call<Int>, t: Throwable) {
                data.value = 0
            }
        })
        return data
    }

    /** The header ad of the user's region, unless the user closed that ad. */
    fun getGameHeaderAd(segmentId: Int): LiveData<GameHeaderAd?> {
        val data = MutableLiveData<GameHeaderAd?>()
        gamesService?.getGameHeaderAd(segmentId)?.enqueue(object : Callback<GameHeaderAd> {
            override fun onResponse(call: Call<GameHeaderAd>, response: Response<GameHeaderAd>) {
                val ad = response.body()
                // The ad is compared with the stored closed-ad id: a matching id posts null, and a
                // different ad is still shown.
                data.value = if (ad != null && ad.adID != localStorage.getGamesHeaderAdID()) ad else null
            }

            override fun onFailure(call: Call<GameHeaderAd>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    fun getGameDetails(game: Game): LiveData<Game> {
        val data = MutableLiveData<Game>()
        gamesService?.getGameDetails(game.League_2, game.GameID, 1)?.enqueue(object : Callback<Game> {
            override fun onResponse(call: Call<Game>, response: Response<Game>) {
                // A null body, as on an error response, is posted as null, the same as a failure.
                data.value = response.body()
            }

            override fun onFailure(call: Call<Game>, t: Throwable) {
                data.value = null
            }
        })
        return data
    }

    /**
     * Unsent call, or null without a games service; the caller runs it.
     */
    fun getGamezopGames(): Call<List<GamezopGame>>? = gamesService?.getGamezopGames()

    /** Hands a list of events on, or the "no games" text when there are none or the request failed. */
    private inner class EventsCallback<T>(private val target: MutableLiveData<EventsResponse<T>>,
                                          private val then: () -> Unit = {}) : Callback<List<T>> {
        // Three outcomes: an unsuccessful response gives no events and the loading-error text; a
        // successful null or empty body gives the no-games text; anything else gives the events
        // with no message.
        override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
            val events = response.body()
            target.value = when {
                !response.isSuccessful -> EventsResponse(null, application.getString(R.string.games_page_error_loading))
                events.isNullOrEmpty() -> EventsResponse(events, application.getString(R.string.games_page_no_games))
                else -> EventsResponse(events, null)
            }
            // then runs only on success, empty lists included, so a football week with no games
            // still loads its bye teams.
            if (response.isSuccessful) then()
        }

        override fun onFailure(call: Call<List<T>>, t: Throwable) {
            // A canceled call posts nothing, and the last value stays in place.
            if (!call.isCanceled) target.value = EventsResponse(null, application.getString(R.string.games_page_error_loading))
        }
    }
}
