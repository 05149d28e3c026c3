/*
 * Keeps the paging state for a games pager and converts between page offsets and adapter
 * positions. A page offset is a day count from startDate for date-based paging, or a week position
 * for week-based leagues. The offset lives in LiveData, so each set, or re-set, of the offset
 * recomputes showReasons. The offset is saved per league in LocalStorage by saveCurrentOffset and
 * read back by getDefaultOffset. The repository is built from several Retrofit services and
 * supplies conferences and the header ad.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.model.GameHeaderAd
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.network.services.ToutService

import org.joda.time.DateTime

class GamesPagerViewModel(application: Application) : AndroidViewModel(application) {

    private val localStorage = LocalStorage.from(application)
    private val gamesRepository: GamesRepository = GamesRepository(
        application,
        RestClient.getRetrofit(application).create(GamesService::class.java),
        APIIPLocationClient.getRetrofit(application).create(GamesService::class.java),
        RestClient.getRetrofit(application).create(ConferencesService::class.java),
        RestClient.getRetrofit(application).create(ToutService::class.java),
        RestClient.getRetrofit(application).create(TeamsService::class.java),
        localStorage)

    var league: League = SportsApplication.getLeague()
    var startDate: DateTime = localStorage.getStartDate() ?: DateTime.now()
    var isFavoriteGamesSelected = false
    var showLiveGames = false
    private val _shouldRefresh : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val _pageOffset : MutableLiveData<Int> = MutableLiveData<Int>(0)
    /**
     * Set to true by setPageOffset and to the caller's choice by refreshDataAtCurrentOffset,
     * before the offset is emitted, so observers of pageOffset can read it when deciding whether
     * to drop the data they already show.
     */
    var clearOldData : Boolean = true
        get() {
            return field
        }

    val currentDate : DateTime
        get() {
            // Offset -2 gives the day two days before startDate, and offset 0 gives startDate
            // itself.
            return startDate.plusDays(pageOffsetValue)
        }

    val shouldRefresh: LiveData<Boolean>
        get() = _shouldRefresh

    fun setShouldRefresh(value : Boolean) {
        _shouldRefresh.value = value
    }

    val pageOffset: LiveData<Int>
        get() = _pageOffset

    val pageOffsetValue: Int
        get() = _pageOffset.value?:0

    fun setPageOffset(pageOffset: Int) {
        clearOldData = true
        _pageOffset.value = pageOffset
    }

    fun refreshDataAtCurrentOffset(clearOldData: Boolean) {
        this.clearOldData = clearOldData
        // Setting the same value again still notifies LiveData observers, so pageOffset observers
        // and showReasons run again without the page changing.
        val tempOffset = _pageOffset.value
        _pageOffset.value = tempOffset
    }

    val conferences: LiveData<List<Conference>>
        get() = gamesRepository.getConferences(league.LeagueID)

    private val regionAdSegmentID: LiveData<Int> = gamesRepository.getRegionAdSegment()
    /**
     * Each emitted region segment swaps the source to the header ad for that segment.
     */
    var gameHeaderAd: LiveData<GameHeaderAd?>? = regionAdSegmentID.switchMap { regionAdSegmentID -> gamesRepository.getGameHeaderAd(regionAdSegmentID)
    }

    /**
     * isFavoriteGamesSelected and league are only read when the offset emits, so changing them
     * alone does not recompute this until the offset is set or refreshed.
     */
    val showReasons : LiveData<Boolean> = _pageOffset.switchMap { pageOffset ->
        val data = MutableLiveData<Boolean>()
        if(isFavoriteGamesSelected) {
            data.value = false
        } else {
            when(league.LeagueID) {
                1 -> { // MLB
                    // For MLB the result is true for the current day and earlier days (offset 0 or
                    // less) and false for later days.
                    data.value = pageOffsetValue <= 0
                }
                2 -> { // NFL
                    val week = league.getWeekByPos(pageOffset)
                    if(week == 0) {
                        data.value = true
                    } else {
                        // True only between week 0 and defaultWeek on the same side. With
                        // defaultWeek 5, weeks 1 to 5 give true and week 6 gives false. With
                        // defaultWeek -2, weeks -2 and -1 give true.
                        data.value = (week < 0 && week >= league.defaultWeek) || (week > 0 && week <= league.defaultWeek)
                    }
                }
                else -> {
                    data.value = false
                }
            }
        }
        data
    }

    /**
     * A negative stored value for a week-based league means no usable saved position, so the
     * league's defaultWeek position is used. Favorites and other leagues return the shared stored
     * offset with no fallback.
     */
    fun getDefaultOffset() : Int {
        if(isFavoriteGamesSelected) {
            return localStorage.getGamesOffset()
        }
        return when(league.LeagueID) {
            2 -> { // NFL
                var offset = localStorage.getGamesOffsetNFL()
                if(offset < 0) {
                    offset = league.getPosByWeek(league.defaultWeek)
                }
                offset
            }
            3 -> { // NCAAFB
                var offset = localStorage.getGamesOffsetNCAAFB()
                if(offset < 0) {
                    offset = league.getPosByWeek(league.defaultWeek)
                }
                offset
            }
            12 -> { // CFL
                var offset = localStorage.getGamesOffsetCFL()
                if(offset < 0) {
                    offset = league.getPosByWeek(league.defaultWeek)
                }
                offset
            }
            78 -> { // XFL
                var offset = localStorage.getGamesOffsetXFL()
                if(offset < 0) {
                    offset = league.getPosByWeek(league.defaultWeek)
                }
                offset
            }
            else -> {
                localStorage.getGamesOffset()
            }
        }
    }

    /**
     * Writes to the same per-league key that getDefaultOffset reads. It also saves startDate,
     * because a date offset only has meaning relative to it.
     */
    fun saveCurrentOffset() {
        if(isFavoriteGamesSelected) {
            localStorage.setGamesOffset(pageOffsetValue)
        } else {
            when(league.LeagueID) {
                2 -> { // NFL
                    localStorage.setGamesOffsetNFL(pageOffsetValue)
                }
                3 -> { // NCAAFB
                    localStorage.setGamesOffsetNCAAFB(pageOffsetValue)
                }
                12 -> { // CFL
                    localStorage.setGamesOffsetCFL(pageOffsetValue)
                }
                78 -> { // XFL
                    localStorage.setGamesOffsetXFL(pageOffsetValue)
                }
                else -> {
                    localStorage.setGamesOffset(pageOffsetValue)
                }
            }
        }
        localStorage.setStartDate(startDate)
    }

    fun getAdapterPositionFromOffset(pageOffset : Int) : Int {
        // For date paging, the offset is shifted by kOffsetAmount so that past days stay
        // non-negative: offset -3 becomes position 397. Week-based leagues use the offset directly
        // as the position.
        return if (isFavoriteGamesSelected) pageOffset + kOffsetAmount else {
            when (league.LeagueID) {
                // week-based leagues: NFL, NCAAFB, CFL, XFL
                2, 3, 12, 78 -> pageOffset
                else -> pageOffset + kOffsetAmount
            }
        }
    }

    fun getOffsetFromAdapterPosition(adapterPosition : Int) : Int {
        return if (isFavoriteGamesSelected) adapterPosition - kOffsetAmount
        else {
            // This branch goes by sport ID, not league ID: any league whose sport ID is 2 uses the
            // position unchanged. Otherwise, position 397 gives offset -3.
            when (League.sportIDFromID(league.LeagueID)) {
                2 -> adapterPosition
                else -> adapterPosition - kOffsetAmount
            }
        }
    }

    /**
     * Date paging and favorites are open-ended, so they report Int.MAX_VALUE. Week-based leagues
     * report a count built from the league's week bounds.
     */
    val itemCount : Int
        get() = when {
            isFavoriteGamesSelected -> Int.MAX_VALUE
            else -> {
                when (league.LeagueID) {
                    // NFL, CFL
                    2, 12 -> league.endWeek - league.startWeek
                    // NCAAFB, XFL
                    3, 78 -> league.endWeek
                    else -> Int.MAX_VALUE
                }
            }
        }

    companion object {
        /**
         * Maps offset 0 to adapter position 400, so offsets down to -400 land on non-negative
         * positions.
         */
        private const val kOffsetAmount = 400
    }
}
