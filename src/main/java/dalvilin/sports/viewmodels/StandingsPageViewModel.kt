package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flurry.android.ads.FlurryAdErrorType
import com.flurry.android.ads.FlurryAdNative
import com.flurry.android.ads.FlurryAdNativeListener
import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.repositories.StandingsRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.ConferencesService
import dalvilin.sportsdata.network.services.LeagueService

class StandingsPageViewModel(application: Application) : AndroidViewModel(application) {
    private val localStorage: LocalStorage = LocalStorage.from(getApplication())
    private val conferencesService = RestClient.getRetrofit(getApplication()).create(ConferencesService::class.java)
    private val gamesRepository = GamesRepository(getApplication(), null, null, conferencesService, null, null, localStorage)
    private val standingsRepository = StandingsRepository(RestClient.getRetrofit(getApplication()).create(LeagueService::class.java))

    var league: League? = null

    var selectedConference: Conference? = null
    val selectedPosition: MutableLiveData<Int?>
    var conferences: List<Conference> = ArrayList()
        set(conferences) {
            field = conferences
            val conferencesList = field.filter {
                it.ConferenceID >= 0
            }.toMutableList()
            val leagueId = league?.LeagueID
            if (leagueId == 1) {
                conferencesList.add(Conference(-3, (getApplication() as SportsApplication).getString(R.string.standings_activity_wild_card), null))
            } else if (leagueId == 4 || leagueId == 79) {
                conferencesList.add(Conference(-1, (getApplication() as SportsApplication).getString(R.string.standings_activity_conference), null))
            } else if (leagueId == 6 || leagueId == 80) {
                conferencesList.add(Conference(-3, (getApplication() as SportsApplication).getString(R.string.standings_activity_wild_card), null))
                conferencesList.add(Conference(-1, (getApplication() as SportsApplication).getString(R.string.standings_activity_conference), null))
            }
            activeConferences = conferencesList
            if (league?.isNCAALeague() == true) {
                val index = localStorage.getDefaultConferenceIndexForLeague(league!!.LeagueID)
                var conference: Conference? = null
                if (index >= 0 && index < conferences.size) {
                    val temp = conferences[index]
                    if (temp.ConferenceID >= 0) {
                        conference = temp
                    }
                }
                if (conference == null) {
                    selectedConference = activeConferences.first()
                } else {
                    selectedConference = conference
                }
            }
        }
    var activeConferences: List<Conference> = ArrayList()
    private val flurryAdNativeData: MutableLiveData<FlurryAdNative?>
    val itemsCount: Int
        get() {
            if (league?.hasConferences() == false && league?.LeagueID != 11 && league?.LeagueID != 18 && league?.LeagueID != 76) {
                return 1
            }
            return if (league?.LeagueID == 11 || league?.LeagueID == 18 || league?.LeagueID == 76) {
                2
            } else if (league?.LeagueID == 5 || league?.LeagueID == 10 || league?.LeagueID == 3) {
                1
            } else {
                activeConferences.size
            }
        }
    val showKnockout: Boolean
        get() {
            return league?.LeagueID == 11 || league?.LeagueID == 18 || league?.LeagueID == 76
        }
    val flurryAdNative: LiveData<FlurryAdNative?>
        get() {
            return flurryAdNativeData
        }

    fun loadConferences(): LiveData<List<Conference>> {
        if (league?.isSoccerLeagueWithoutMLS() == true) {
            return MutableLiveData(ArrayList())
        }
        if (league == null) {
            return MutableLiveData(ArrayList())
        }
        return gamesRepository.getConferences(league!!.LeagueID)
    }

    fun saveSelectedConference() {
        val id = selectedConference?.ConferenceID
        val index = conferences.indexOfFirst {
            it.ConferenceID == id
        }
        if (index != -1) {
            localStorage.setDefaultConferenceIndexForLeague(league!!.LeagueID, index)
        }
    }

    fun getStandings(): LiveData<List<ConferencesStandingsItem>>? {
        val league = SportsApplication.getLeague()
        if (league.isSoccerLeague) {
            return standingsRepository.getLeagueStandings(league.LeagueID)
        }
        val conference = selectedConference ?: return null
        return when (conference.ConferenceID) {
            -3 -> return standingsRepository.getLeagueWildCardStandings(league.LeagueID)
            -1 -> return standingsRepository.getLeagueConferenceStandings(league.LeagueID)
            0 -> return standingsRepository.getLeagueRankings(league.LeagueID)
            else -> standingsRepository.getLeagueStandingsForConference(league.LeagueID, conference.ConferenceID)
        }
    }

    fun requestFlurryAd() {
        if (LocalStorage.from(getApplication()).isPremium) {
            return
        }
        val adNative = FlurryAdNative(getApplication(), "Standings")
        adNative.setListener(object : FlurryAdNativeListener {
            override fun onFetched(adNative: FlurryAdNative) {
                flurryAdNativeData.value = adNative
            }

            override fun onShowFullscreen(adNative: FlurryAdNative) {}
            override fun onCloseFullscreen(adNative: FlurryAdNative) {}
            override fun onAppExit(adNative: FlurryAdNative) {}
            override fun onClicked(adNative: FlurryAdNative) {}
            override fun onImpressionLogged(adNative: FlurryAdNative) {}
            override fun onError(adNative: FlurryAdNative, adErrorType: FlurryAdErrorType, errorCode: Int) {
                flurryAdNativeData.value = null
            }

            override fun onExpanded(adNative: FlurryAdNative) {}
            override fun onCollapsed(adNative: FlurryAdNative) {}
        })
        adNative.fetchAd()
    }

    init {
        flurryAdNativeData = MutableLiveData()
        selectedPosition = MutableLiveData()
    }
}
