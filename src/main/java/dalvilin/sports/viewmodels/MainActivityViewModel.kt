/*
 * Holds the main screen's shared state: the selected league, game style, games layout, current
 * navigation item, and the stat leaders shown for a day or week. The league LiveData drives the
 * rest: conferences are fetched for its LeagueID, loadLeaders chooses a baseball, football or
 * basketball request from its SportID, and init chooses the starting nav item from it. Layout
 * style and the premium flag are written through to LocalStorage, the premium flag only after the
 * server answers confirmPurchase. Nav items are integer indexes that getNavItemFromId and
 * getNavItemIdFrom convert to and from menu ids, and getCurrentNavItemTitle turns the current
 * index into a screen title.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import com.android.billingclient.api.Purchase
import java.util.Locale
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.BaseballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.PicksService
import dalvilin.sportsdata.utilities.DateUtils
import dalvilin.sportsdata.utilities.Functions
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableLeague = MutableLiveData<League>(SportsApplication.getLeague())
    private val mutableGameStyle = MutableLiveData<Boolean>()
    private val localStorage: LocalStorage = LocalStorage.from(application)
    private val mutableGamesLayoutStyle = MutableLiveData(localStorage.gamesLayoutStyle)
    private val picksService: PicksService = RestClient.getRetrofit(application).create(PicksService::class.java)
    private var gamesService: GamesService = RestClient.getRetrofit(application).create(GamesService::class.java)
    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    /**
     * These three fields keep the latest request of each kind, so that the next loadLeaders call
     * can cancel it before starting a new one.
     */
    private var requestFootballLeaders: Call<FootballWeeklyStatLeaders>? = null
    private var requestBasketballLeaders: Call<BasketballDailyStatLeaders>? = null
    private var requestBaseballLeaders: Call<BaseballDailyStatLeaders>? = null

    /**
     * Typed Any because it carries whichever of the three leader types the current sport uses, or
     * null after a failed request.
     */
    val dayWeekLeaders = MutableLiveData<Any>()
    /**
     * This is the index scheme used by getNavItemIdFrom and getCurrentNavItemTitle, not a menu
     * resource id. Its starting value comes from init.
     */
    var currentNavItem: Int = 0
    var shouldSaveOffset: Boolean = false

    // for supporting dayWeekLeaders view
    val supportDayWeekLeaders: Boolean
        get() = !localStorage.isFavoriteGamesSelected && League.supportsDayWeekLeaders(league.value?.LeagueID ?: 0)

    val league: LiveData<League>
        get() = mutableLeague

    fun setLeague(value: League) {
        mutableLeague.value = value
    }

    // the conferences of the current league: the list cached at start (NCAA), else conferences/{leagueId}
    val activeLeagueConferences: LiveData<List<Conference>?>
        get() = liveData(Dispatchers.IO) {
            // If no league is set, the block returns without emitting, so observers get no value
            // at all. Each read of this getter builds a new LiveData and runs the lookup again.
            val leagueId = league.value?.LeagueID ?: return@liveData
            // A cached list wins. Otherwise any exception from the fetch emits an empty list
            // instead of failing.
            emit(localStorage.getConferencesForLeague(leagueId)
                    ?: try { webService.getConferences(leagueId) } catch (e: Exception) { listOf() })
        }

    val gameStyle: LiveData<Boolean>
        get() = mutableGameStyle

    fun setGameStyle(value: Boolean) {
        mutableGameStyle.value = value
    }

    val gamesLayoutStyle: LiveData<GamesLayoutStyle>
        get() = mutableGamesLayoutStyle

    fun setGamesLayoutStyle(newStyle: GamesLayoutStyle) {
        // A change is only written when the current value is null or differs from newStyle. The
        // new style is persisted before it is published, so storage already matches by the time
        // observers react.
        if (mutableGamesLayoutStyle.value?.let { it != newStyle } ?: true) {
            localStorage.gamesLayoutStyle = newStyle
            mutableGamesLayoutStyle.value = newStyle
        }
    }

    fun confirmPurchase(purchase: Purchase) {
        // The appID meta-data value may be null, and it is passed on to the service as it is.
        val appID: String? = Functions.getMetaStringValue(getApplication(), "appID")
        picksService.completeProductPurchase(appID, localStorage.userUID, purchase.originalJson, purchase.signature)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Any non-2xx answer also clears premium, not only a network failure.
                        localStorage.isPremium = response.isSuccessful
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        localStorage.isPremium = false
                    }
                })
    }

    /**
     * Of the two arguments, only selectedDate is used for sport ID 1 and 3, and only week for
     * sport ID 2. Any other sport ID sends no request and leaves dayWeekLeaders unchanged.
     */
    fun loadLeaders(selectedDate: DateTime, week: Int) {
        // All three kinds of request are cancelled, whatever the sport, so a slow reply for a
        // previous league cannot overwrite the result for the new one.
        if (requestBaseballLeaders != null) {
            requestBaseballLeaders!!.cancel()
        }
        if (requestBasketballLeaders != null) {
            requestBasketballLeaders!!.cancel()
        }
        if (requestFootballLeaders != null) {
            requestFootballLeaders!!.cancel()
        }

        // Cancellation has already happened at this point, so with no league the old requests are
        // stopped and the last value stays.
        val league = league.value ?: return

        when (league.SportID) {
            1 -> {

                // we don't support upcoming baseball leaders
                if (selectedDate.isAfter(DateTime.now())) {
                    // Future dates get an empty result object published locally, with no network
                    // call.
                    dayWeekLeaders.value = BaseballDailyStatLeaders()
                    return
                }

                requestBaseballLeaders = gamesService.getBaseballDailyLeaders(league.LeagueID,
                        DateUtils.getServerDateFormatter().print(selectedDate),
                        null, kLeadersCount)
                requestBaseballLeaders?.enqueue(object : Callback<BaseballDailyStatLeaders> {
                    override fun onResponse(call: Call<BaseballDailyStatLeaders>, response: Response<BaseballDailyStatLeaders>) {
                        dayWeekLeaders.value = response.body()
                    }

                    override fun onFailure(call: Call<BaseballDailyStatLeaders>, t: Throwable) {
                        // Unlike the football and basketball callbacks, this one also publishes
                        // null when the call was cancelled.
                        dayWeekLeaders.value = null
                    }
                })
            }
            2 -> {
                val maxWeekNumber = league.defaultWeek

                // The request is skipped when week exceeds a positive maxWeekNumber, or when
                // maxWeekNumber is -1 or less and week + 1 does not exceed it. For example, max 5
                // and week 7 is skipped, and max 5 and week 5 is requested. With max -1 and week
                // -3, -2 > -1 is false, so the call is skipped.
                if (!(week + 1 > maxWeekNumber || maxWeekNumber > -1) || week > 0 && week > maxWeekNumber) {
                    dayWeekLeaders.value = FootballWeeklyStatLeaders()
                    return
                }

                requestFootballLeaders = gamesService.getFootballWeeklyLeaders(league.LeagueID,
                        week, null,
                        kLeadersCount)
                requestFootballLeaders?.enqueue(object : Callback<FootballWeeklyStatLeaders> {
                    override fun onResponse(call: Call<FootballWeeklyStatLeaders>, response: Response<FootballWeeklyStatLeaders>) {
                        dayWeekLeaders.value = response.body()
                    }

                    override fun onFailure(call: Call<FootballWeeklyStatLeaders>, t: Throwable) {
                        // A failure caused by cancel() in a later loadLeaders call is ignored, so
                        // it cannot clear the newer result.
                        if (call.isCanceled) return
                        dayWeekLeaders.value = null
                    }
                })
            }

            3 // we don't support upcoming basketball leaders
            -> if (selectedDate.isAfter(DateTime.now())) {
                dayWeekLeaders.value = BasketballDailyStatLeaders()
                return
            } else {
                requestBasketballLeaders = gamesService.getBasketballDailyLeaders(league.LeagueID,
                        DateUtils.getServerDateFormatter().print(selectedDate),
                        null, kLeadersCount)
                requestBasketballLeaders?.enqueue(object : Callback<BasketballDailyStatLeaders> {
                    override fun onResponse(call: Call<BasketballDailyStatLeaders>, response: Response<BasketballDailyStatLeaders>) {
                        dayWeekLeaders.value = response.body()
                    }

                    override fun onFailure(call: Call<BasketballDailyStatLeaders>, t: Throwable) {
                        if (call.isCanceled) return
                        dayWeekLeaders.value = null
                    }
                })
            }
        }
    }

    /**
     * Unknown ids map to -1, while getNavItemIdFrom uses null. The nine ids handled here
     * round-trip exactly through getNavItemIdFrom.
     */
    fun getNavItemFromId(navItemId: Int): Int {
        return if (navItemId == R.id.menu_navigation_view_games) {
            0
        } else if (navItemId == R.id.menu_navigation_view_leaderboard) {
            12
        } else if (navItemId == R.id.menu_navigation_view_fightodds) {
            13
        } else if (navItemId == R.id.menu_navigation_view_teams) {
            1
        } else if (navItemId == R.id.menu_navigation_view_tournaments) {
            10
        } else if (navItemId == R.id.menu_navigation_view_rankings) {
            11
        } else if (navItemId == R.id.menu_navigation_view_standings) {
            2
        } else if (navItemId == R.id.menu_navigation_view_players) {
            3
        } else if (navItemId == R.id.menu_navigation_view_league_news) {
            5
        } else -1
    }

    /**
     * Index 4 has no menu id here, although getCurrentNavItemTitle builds a title for it.
     */
    fun getNavItemIdFrom(navItem: Int): Int? {
        return when (navItem) {
            0 -> R.id.menu_navigation_view_games
            1 -> R.id.menu_navigation_view_teams
            2 -> R.id.menu_navigation_view_standings
            3 -> R.id.menu_navigation_view_players
            12 -> R.id.menu_navigation_view_leaderboard
            13 -> R.id.menu_navigation_view_fightodds
            5 -> R.id.menu_navigation_view_league_news
            10 -> R.id.menu_navigation_view_tournaments
            11 -> R.id.menu_navigation_view_rankings
            else -> null
        }
    }

    /**
     * The league is read from SportsApplication, not from the league LiveData. setLeague only
     * updates the LiveData, so the two can differ.
     */
    fun getCurrentNavItemTitle(): String? {
        val league = SportsApplication.getLeague()
        var title: String? = null
        when (currentNavItem) {
            // Index 0, like any index not listed, yields a null title.
            0 -> {}
            1 -> title = if (localStorage.isFavoriteTeamsSelected) "Favorite Teams" else String.format(Locale.getDefault(),
                    "%s %s", league.Name, if (league.isSoccerLeague) getApplication<SportsApplication>().getString(R.string.teams_soccer_activity_title) else getApplication<SportsApplication>().getString(R.string.teams_activity_title))
            2 -> title = String.format(Locale.getDefault(), "%s %s", league.Name, if (league.isSoccerLeague) "Table" else "Standings")
            3 -> title = league.Name + " Players"
            4 -> {
                if (league.StatsSeason != null) {
                    title = String.format(getApplication<SportsApplication>().getString(R.string.league_leaders_activity_title),
                            league.Name, league.StatsSeason)
                }
                // This covers a null StatsSeason. The same format is then filled with an empty
                // season string.
                if (title == null) {
                    title = String.format(getApplication<SportsApplication>().getString(R.string.league_leaders_activity_title),
                            league.Name, "")
                }
            }
            // Sport IDs 8 and 9 are titled "Events", and every other sport is titled
            // "Tournaments".
            10 -> title = if (league.SportID == 8 || league.SportID == 9) {
                league.Name + " Events"
            } else {
                league.Name + " Tournaments"
            }
            11 -> title = league.Name + " Rankings"
            12 -> title = league.Name + " Leaderboard"
            5 -> title = league.Name + " News"
            13 -> title = "Upcoming Fights"
        }
        return title
    }

    companion object {
        private const val kLeadersCount = 10
    }

    /**
     * This runs after the property initializers above, so mutableLeague already holds the
     * application's league. The checks are taken in order and the first match wins. For example, a
     * golf league gets 12 even if its LeagueID is 59, and a null league falls through to 0.
     */
    init {
        val league = mutableLeague.value
        currentNavItem = if (league?.isGolf == true) {
            12
        } else if (mutableLeague.value?.LeagueID == 59) {
            10
        } else if (mutableLeague.value?.SportID == 9) {
            10
        } else if (mutableLeague.value?.LeagueID == 60) {
            13
        } else {
            0
        }
    }
}
