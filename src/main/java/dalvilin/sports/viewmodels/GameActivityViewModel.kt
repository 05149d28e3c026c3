/*
 * Backs a game detail screen. It holds the current game as LiveData wrapped in a Resource, tracks
 * the league that matches that game, and offers one-shot LiveData fetches for odds, stats, plays,
 * picks, news, video and ads. Most fetch methods create a fresh MutableLiveData, launch a
 * coroutine on Dispatchers.IO in viewModelScope, and post a result only when the call succeeds and
 * passes a shape check, so on failure the returned LiveData never gets a value. The three
 * repositories share one Retrofit WebService, and the preference properties read LocalStorage on
 * every access. Calls that use league.LeagueID or SportID depend on setGame having first switched
 * league to the game's own league.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.Locale
import java.util.Random
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.FWGamePick
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.MatchEvents
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.BasketballDailyStatLeaders
import dalvilin.sportsdata.model.BasketballStats
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.GameDrivesPlays
import dalvilin.sportsdata.model.GameOdds
import dalvilin.sportsdata.model.HockeyScoringPenaltyShootoutPlays
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.VideoItem
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.EventRepository
import dalvilin.sportslib.repositories.OddsRepository
import dalvilin.sportslib.repositories.TeamRepository
import dalvilin.sportslib.utils.ApplicationUtils

class GameActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the Loading, Success or Error state of the displayed game. loadGame assigns it
     * directly on the calling thread, while background coroutines update it through postValue.
     */
    private val _game = MutableLiveData<Resource<Game>>()
    val game: LiveData<Resource<Game>> = _game

    /**
     * Starts as the app-wide league and is replaced in setGame when a stored league matches the
     * game. The fetches below read LeagueID and SportID from it at call time, so they follow
     * whichever league was set last.
     */
    var league: League = SportsApplication.getLeague()

    private val webService: WebService = RestClient.getRetrofit(application).create(WebService::class.java)
    internal val eventRepository = EventRepository(webService)
    private val oddsRepository = OddsRepository(webService)
    private val teamRepository = TeamRepository(webService)
    private val localStorage: LocalStorage = LocalStorage.from(application)

    /**
     * Looks up the game's League_2 among the stored leagues. On a match, the view model's league
     * switches to it. With no match, the game is stamped with the current league's id instead, so
     * game and league agree either way. It uses postValue because loadGame calls it from an IO
     * coroutine.
     */
    private fun setGame(game: Game) {
        val gameLeague = ApplicationUtils.getLeagueById(localStorage.getLeagues(), game.League_2)
        if (gameLeague != null) {
            league = gameLeague
        } else {
            game.League_2 = league.LeagueID
        }
        _game.postValue(Resource.Success(game))
    }

    /**
     * Acts only while no game state exists yet, so a repeated call keeps what is already shown.
     * JSON that Game.fromJson parses is shown without a network call, and JSON it rejects falls
     * back to fetching by gameId.
     */
    fun setGame(gameId: Int, json: String) {
        if (game.value == null) {
            val game = Game.fromJson(json)
            if (game != null) {
                setGame(game)
            } else {
                loadGame(gameId)
            }
        }
    }

    fun loadGame(gameId: Int) {
        // Captures the game currently shown before switching to Loading, so a failed reload can
        // still hand that game back inside the Error. The direct value assignment below is a
        // LiveData setValue, which must run on the main thread, so loadGame has to be called from
        // there.
        val shown = _game.value?.data
        _game.value = Resource.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = eventRepository.getGame(gameId, 1, null)
                setGame(response)
            } catch (e: Exception) {
                // An exception with a null message is reported as "Unknown Error".
                _game.postValue(Resource.Error(e.message ?: "Unknown Error", shown))
            }
        }
    }

    fun isGameTracked(game: Game?): Boolean {
        // A missing stored list counts as nothing tracked, so the result is false.
        val trackedGames: List<Int>? = localStorage.getTeamTrackedGames()
        return trackedGames != null && trackedGames.contains(game?.GameID)
    }

    /**
     * Picks the sentence by game.Status. Statuses not listed return null, so callers must handle a
     * null message.
     */
    fun buildShareMessage(game: Game): String? {
        return when (game.Status) {
            // Soccer names the home team first, joined by "vs"; every other league uses "Away @
            // Home". Both forms add the display date on a new line.
            1 -> if (League.isSoccerLeague(game.League_2))
                String.format(Locale.getDefault(), "%s vs %s\n%s", game.HomeTeamName, game.AwayTeamName, SportsUIUtils.getDisplayDateForGame(getApplication<Application>(), game))
            else
                String.format(Locale.getDefault(), "%s @ %s\n%s", game.AwayTeamName, game.HomeTeamName, SportsUIUtils.getDisplayDateForGame(getApplication<Application>(), game))

            // These statuses name the leading team first. NCAA and soccer leagues get the verb
            // "leads" and others "lead". For example, away 3 and home 1 gives "Away lead Home
            // 3-1".
            2, 4, 7 -> {
                val sb = StringBuilder()
                if (game.AwayScore > game.HomeScore) {
                    sb.append(String.format(Locale.getDefault(), "%s %s %s %d-%d", game.AwayTeamName, if (League.isNCAALeague(game.League_2) || League.isSoccerLeague(game.League_2)) "leads" else "lead", game.HomeTeamName, game.AwayScore, game.HomeScore))
                }
                else if (game.HomeScore > game.AwayScore) {
                    sb.append(String.format(Locale.getDefault(), "%s %s %s %d-%d", game.HomeTeamName, if (League.isNCAALeague(game.League_2) || League.isSoccerLeague(game.League_2)) "leads" else "lead", game.AwayTeamName, game.HomeScore, game.AwayScore))
                }
                else {
                    if (League.isSoccerLeague(game.League_2))
                        sb.append(String.format(Locale.getDefault(), "%s and %s are tied %d-%d", game.HomeTeamName, game.AwayTeamName, game.HomeScore, game.AwayScore))
                    else
                        sb.append(String.format(Locale.getDefault(), "%s and %s are tied %d-%d", game.AwayTeamName, game.HomeTeamName, game.AwayScore, game.HomeScore))
                }
                // Only status 2 adds live clock or period detail. Statuses 4 and 7 append the
                // Period text as it stands, for example ". The game is Delayed".
                if (game.Status == 2) {
                    // "Half" is tested before the soccer check, so halftime wins for every league.
                    // After that, soccer always uses the match minute and never looks at the
                    // Period prefixes.
                    if (game.Period.startsWith("Half")) sb.append(" at halftime")
                    else {
                        // The soccer minute rounds up: GameTime 125 seconds gives ceil(125/60f) =
                        // 3, printed as " at 3'". The Top, Bot and Mid branches drop the
                        // four-character prefix, so "Top 7th" becomes " in the top of the 7th".
                        // The clock branches split GameTime in seconds: 437 becomes "7:17". "SO"
                        // is matched exactly before the OT suffix test.
                        if (League.isSoccerLeague(game.League_2)) sb.append(String.format(Locale.getDefault(), " at %.0f'", ceil(game.GameTime / 60f)))
                        else if (game.Period.startsWith("Top")) sb.append(String.format(Locale.getDefault(), " in the top of the %s", game.Period.substring(4)))
                        else if (game.Period.startsWith("Bot")) sb.append(String.format(Locale.getDefault(), " in the bottom of the %s", game.Period.substring(4)))
                        else if (game.Period.startsWith("Mid")) sb.append(String.format(Locale.getDefault(), " in the middle of the %s", game.Period.substring(4)))
                        else if (game.Period.startsWith("End")) {
                            // An "End" period ending in OT or SO keeps the full Period text. Any
                            // other "End" period drops its prefix, so "End 3rd" gives " at the end
                            // of the 3rd".
                            if (game.Period.endsWith("OT") || game.Period.endsWith("SO")) sb.append(String.format(Locale.getDefault(), " at the end of %s", game.Period))
                            else sb.append(String.format(Locale.getDefault(), " at the end of the %s", game.Period.substring(4)))
                        }
                        else if (game.Period == "SO") sb.append(" in a shootout")
                        else if (game.Period.endsWith("OT")) sb.append(String.format(Locale.getDefault(), " with %d:%02d remaining in %s", game.GameTime / 60, game.GameTime % 60, game.Period))
                        else sb.append(String.format(Locale.getDefault(), " with %d:%02d remaining in the %s", game.GameTime / 60, game.GameTime % 60, game.Period))
                    }
                } else  sb.append(String.format(Locale.getDefault(), ". The game is %s", game.Period))
                sb.toString()
            }

            3 -> {
                // A tie returns a single sentence with no period suffix.
                if (game.AwayScore == game.HomeScore) String.format(Locale.getDefault(), "%s and %s played to a %d-%d tie", game.AwayTeamName, game.HomeTeamName, game.AwayScore, game.HomeScore)
                else {
                    val sb = StringBuilder()
                    if (game.AwayScore > game.HomeScore) sb.append(String.format(Locale.getDefault(), "%s defeated %s %d-%d", game.AwayTeamName, game.HomeTeamName, game.AwayScore, game.HomeScore))
                    else sb.append(String.format(Locale.getDefault(), "%s defeated %s %d-%d", game.HomeTeamName, game.AwayTeamName, game.HomeScore, game.AwayScore))
                    // A suffix is added only when Period starts with "Final". "Final OT" gives
                    // substring(6) = "OT", producing " in OT". An SO ending gives " in a
                    // shootout". For League_2 equal to 1, a longer Period such as "Final 10" gives
                    // " in 10 innings". A plain "Final" adds nothing.
                    if (game.Period.startsWith("Final")) {
                        if (game.Period.endsWith("OT")) {
                            sb.append(String.format(Locale.getDefault(), " in %s", game.Period.substring(6)))
                        }
                        else if (game.Period.endsWith("SO")) sb.append(" in a shootout")
                        else if (game.League_2 == 1 && game.Period.length > 6) {
                            sb.append(String.format(Locale.getDefault(), " in %s innings", game.Period.substring(6)))
                        }
                    }
                    sb.toString()
                }
            }

            // Statuses 5 and 6 give fixed phrases in "Away @ Home" order, with no scores.
            5 -> String.format(Locale.getDefault(), "%s @ %s has been postponed", game.AwayTeamName, game.HomeTeamName)
            6 -> String.format(Locale.getDefault(), "%s @ %s has been cancelled", game.AwayTeamName, game.HomeTeamName)
            else -> null
        }
    }

    /**
     * Reads the tracked state before the server call and uses that reading to choose between
     * delete and add. It posts true only after the server accepted the change and the local list
     * was updated. A rejected response or an exception posts nothing.
     */
    fun toggleGameFavorite(game: Game): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isTracked = isGameTracked(game)
                val response = if (isTracked) {
                    eventRepository.deleteTrackedGame(localStorage.getUserUID(), game.GameID)
                } else {
                    eventRepository.addTrackedGame(localStorage.getUserUID(), game.GameID)
                }
                if (response.isSuccessful) {
                    // The local list is rewritten only after the server succeeds, so LocalStorage
                    // stays in step with the server-side tracked games.
                    val trackedGames: MutableList<Int> = localStorage.getTeamTrackedGames() ?: mutableListOf()
                    if (isTracked) trackedGames.remove(game.GameID) else trackedGames.add(game.GameID)
                    localStorage.setTeamTrackedGames(trackedGames)
                    data.postValue(true)
                }
            } catch (e: Exception) { }
        }
        return data
    }

    fun getGameDetails(gameId: Int, includePeriodScores: Int? = null): LiveData<Game> {
        val data = MutableLiveData<Game>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses the league as it stands when the coroutine runs. includePeriodScores is
                // passed through unchanged and defaults to null.
                val game = eventRepository.getGameDetails(league.LeagueID, gameId, includePeriodScores)
                data.postValue(game)
            } catch (e: Exception) { }
        }
        return data
    }

    fun getGameOdds(game: Game): LiveData<GameOdds> {
        val data = MutableLiveData<GameOdds>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val odds = oddsRepository.getGameOdds(game.GameID, league.LeagueID)
                data.postValue(odds)
            } catch (e: Exception) { }
        }
        return data
    }

    fun getLineText(line: Int?): String {
        return if (line != null) {
            // Decimal format converts the US line through Functions.decimalLineFromUS and prints
            // two places. Otherwise 120 prints "+120", -150 prints "-150", and a null line prints
            // "-".
            if (useDecimalOdds) String.format("%.2f", Functions.decimalLineFromUS(line))
            else if (line > 0) String.format("+%d", line)
            else String.format("%d", line)
        } else "-"
    }

    fun getStartingPitchers(game: Game): LiveData<BaseballGameStartingPitchers?> {
        val data = MutableLiveData<BaseballGameStartingPitchers?>()
        // The coroutine body is a separate block object given the LiveData, this view model and
        // the game. The caller gets the empty LiveData back at once, and whatever the block posts
        // arrives later.
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetStartingPitchersClosure(data, this, game))
        return data
    }

    fun getInsideEdgeReasonsCounts(game: Game): LiveData<List<Parameter>> {
        val data = MutableLiveData<List<Parameter>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = eventRepository.getInsideEdgeReasonsCounts(game.GameID)
                // Posts only when exactly two entries come back; any other count leaves the
                // LiveData empty.
                if (params.size == 2) data.postValue(params)
            } catch (e: Exception) { }
        }
        return data
    }

    fun getSeasonTeamStats(game: Game): LiveData<Pair<List<Any>, Int>> {
        val data = MutableLiveData<Pair<List<Any>, Int>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Joins the ids in away-then-home order, for example "12,34".
                val teamIds = "${game.AwayTeamID},${game.HomeTeamID}"
                // SportID values 1 through 4 select the repository call named for baseball,
                // football, basketball and hockey. Any other sport returns from the coroutine
                // without posting.
                val response = when (league.SportID) {
                    1 -> eventRepository.getBaseballSeasonTeamStats(teamIds, league.LeagueID)
                    2 -> eventRepository.getFootballSeasonTeamStats(teamIds, league.LeagueID)
                    3 -> eventRepository.getBasketballSeasonTeamStats(teamIds, league.LeagueID)
                    4 -> eventRepository.getHockeySeasonTeamStats(teamIds, league.LeagueID)
                    else -> return@launch
                }

                if (response.isSuccessful) {
                    // A missing "Total-Teams" header becomes 0, which blocks posting. A
                    // non-numeric header throws NumberFormatException, which the catch below
                    // absorbs.
                    val totalGames = response.headers()["Total-Teams"]?.toInt() ?: 0
                    val stats = response.body()
                    // Posts only two stat entries, one per team id sent, along with a positive
                    // total.
                    if (stats != null && stats.size == 2 && totalGames > 0) {
                        data.postValue(Pair(stats, totalGames))
                    }
                }
            } catch (e: Exception) {
            }
        }
        return data
    }

    fun getLineupAvailable(game: Game): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = eventRepository.getLineupAvailable(game.GameID)
                // Kotlin's toBoolean is true only for "true" ignoring case, so any other body,
                // including "1", posts false.
                val available = response.string().toBoolean()
                data.postValue(available)
            } catch (e: Exception) { }
        }
        return data
    }

    fun getFWTeams(game: Game): LiveData<List<FWTeam>> {
        val data = MutableLiveData<List<FWTeam>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val teams = teamRepository.getFWTeamsSeasonTotals(league.LeagueID, "${game.AwayTeamID},${game.HomeTeamID}")
                // The safe call makes a null result fail the size check, so only a two-team list
                // is posted.
                if (teams?.size == 2) data.postValue(teams)
            } catch (e: Exception) { }
        }
        return data
    }

    fun getFWUserPick(userId: String, game: Game): LiveData<FWGamePick> {
        val data = MutableLiveData<FWGamePick>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pick = eventRepository.getFWUserGamePick(userId, game.GameID)
                data.postValue(pick)
            } catch (e: Exception) { }
        }
        return data
    }

    fun setFWUserPick(pickTeamId: Int, userId: String, game: Game): LiveData<Resource<Boolean>> {
        val data = MutableLiveData<Resource<Boolean>>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = eventRepository.setFWUserGamePick(
                    game.GameID,
                    pickTeamId,
                    userId,
                    league.LeagueID,
                    localStorage.getAuthToken()
                )
                // This check must come before isSuccessful because 204 is a 2xx code and would
                // otherwise count as saved. A body containing this game's id is treated the same
                // way, so both cases report that the pick is locked.
                if (response.code() == 204 || response.body()?.contains(game.GameID) == true) {
                    data.postValue(Resource.Error("This game has started and picks cannot be changed"))
                } else if (response.isSuccessful) {
                    data.postValue(Resource.Success(true))
                } else {
                    data.postValue(Resource.Error("Pick was unable to be saved"))
                }
            } catch (e: Exception) {
                // A network or parsing exception gives the same message as a rejected save.
                data.postValue(Resource.Error("Pick was unable to be saved"))
            }
        }
        return data
    }

    fun getRecapNewsItem(game: Game): LiveData<NewsItem> {
        val data = MutableLiveData<NewsItem>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val items = eventRepository.getGameNewsItems(game.GameID, 2)
                if (items.isNotEmpty()) {
                    // Only the first returned item is posted; the rest are ignored.
                    data.postValue(items.first())
                }
            } catch (e: Exception) { }
        }
        return data
    }

    fun getVideoItems(game: Game): LiveData<List<VideoItem>> {
        val data = MutableLiveData<List<VideoItem>>()
        // Same pattern as getStartingPitchers: a separate block object fills the LiveData from the
        // IO coroutine.
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetVideoItemsClosure(data, this, game))
        return data
    }

    /**
     * Each read of this property builds a new AdLoader, sends a new request and returns a new
     * LiveData, so read it once per ad wanted. A loaded ad is posted, and load failures go to the
     * listener that receives the same LiveData.
     */
    val googleNativeAd: LiveData<NativeAd?> get() {
        val data = MutableLiveData<NativeAd?>()
        val builder = AdLoader.Builder(getApplication<Application>(), getApplication<SportsApplication>().getString(R.string.game_details_google_native_ad_id))
            .forNativeAd { nativeAd ->
                data.postValue(nativeAd)
            }
            .withAdListener(GameActivityViewModelGetGoogleNativeAdFailureListener(data))
            .withNativeAdOptions(NativeAdOptions.Builder().build())

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
        return data
    }

    fun getFootballStatLeaders(game: Game): LiveData<FootballWeeklyStatLeaders?> {
        val data = MutableLiveData<FootballWeeklyStatLeaders?>()
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetFootballStatLeadersClosure(data, this, game))
        return data
    }

    fun getBasketballStatLeaders(game: Game): LiveData<BasketballDailyStatLeaders?> {
        val data = MutableLiveData<BasketballDailyStatLeaders?>()
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetBasketballStatLeadersClosure(data, this, game))
        return data
    }

    fun getBasketballPlayersInGame(game: Game): LiveData<List<BasketballStats?>?> {
        val data = MutableLiveData<List<BasketballStats?>?>()
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetBasketballPlayersInGameClosure(data, this, game))
        return data
    }

    fun getLatestGamePlays(game: Game): LiveData<List<GameDrivesPlays?>?> {
        val data = MutableLiveData<List<GameDrivesPlays?>?>()
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetLatestGamePlaysClosure(data, this, game))
        return data
    }

    fun getHockeyPlays(game: Game): LiveData<HockeyScoringPenaltyShootoutPlays?> {
        val data = MutableLiveData<HockeyScoringPenaltyShootoutPlays?>()
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetHockeyPlaysClosure(data, this, game))
        return data
    }

    fun getSoccerPlaySubs(game: Game): LiveData<MatchEvents?> {
        val data = MutableLiveData<MatchEvents?>()
        viewModelScope.launch(Dispatchers.IO, block = GameActivityViewModelGetSoccerPlaySubsClosure(data, this, game))
        return data
    }

    val useDecimalOdds: Boolean get() {
        // getLineText reads this on every call, so a change to the stored format applies to the
        // next formatted line.
        return localStorage.getOddsFormat() == 2
    }

    val showPlaceBetButton: Boolean get() {
        // Premium users never see the bet button, whatever the stored flag says.
        return localStorage.isShowBetButton() && !isPremium
    }

    val showBuyTicketsButton: Boolean get() {
        // Hidden whenever Functions.isAmazonDevice() returns true, regardless of the stored flag.
        return !Functions.isAmazonDevice() && localStorage.isShowTicketsButton()
    }

    val ticketNetworksPct: List<String> get() {
        val pctString = localStorage.getTicketNetworksPct()
        // Splits the stored comma list, so "30,70" gives ["30", "70"]. A null value gives an empty
        // list.
        return pctString?.split(',') ?: ArrayList()
    }

    val ticketNetworkURL: String? get() {
        return localStorage.getTicketNetworkURL()
    }

    val gameTimeURL: String? get() {
        return localStorage.getGametimeURL()
    }

    val placeBetURL: String? get() {
        return localStorage.getPlaceBetURL()
    }

    val authUserId: String? get() {
        return localStorage.getAuthUserId()
    }

    val isPremium: Boolean get() {
        return localStorage.isPremium()
    }

    val shouldRequestGoogleNativeAd: Boolean get() {
        // Draws 1 to 100 inclusive. A stored percentage of 25 returns true for draws 1 to 25,
        // about a quarter of reads; 0 never passes and 100 or more always does. Each read draws
        // again.
        val random = Random().nextInt(100) + 1
        return random <= localStorage.getNativeAdPct()
    }

    val updateInterval: Int get() {
        return localStorage.getUpdateInterval()
    }

    val keepScreenOn: Boolean get() {
        return localStorage.getKeepScreenOn()
    }


    /**
     * The getter always reads LocalStorage. An assignment writes both the backing field and
     * storage, but later reads come only from storage.
     */
    var defaultTab: Int = 0
        get() {
            return localStorage.getDefaultGameTab()
        }
        set(defaultTab) {
            field = defaultTab
            localStorage.setDefaultGameTab(defaultTab)
        }

    /**
     * Same pattern as defaultTab: reads come from storage, and writes go to both the field and
     * storage.
     */
    var tabCount: Int = 0
        get() {
            return localStorage.getGameTabCount()
        }
        set(tabCount) {
            field = tabCount
            localStorage.setGameTabCount(tabCount)
        }

    /**
     * Reads come from storage. Any assignment calls setTeamDetailsMessageShown(), which takes no
     * argument, so the assigned value reaches only the backing field.
     */
    var teamDetailsMessageShown: Boolean = false
        get() {
            return localStorage.getTeamDetailsMessageShown()
        }
        set(teamDetailsMessageShown) {
            field = teamDetailsMessageShown
            localStorage.setTeamDetailsMessageShown()
        }
}
