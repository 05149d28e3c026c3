/*
 * Holds the standings screen's state for one league: the filtered conference list, the chosen
 * conference and a stream of standings results. Assigning conferences filters the raw list, adds
 * synthetic entries for some league IDs, and picks a selection, restoring a saved index for NCAA
 * leagues. league must be set before conferences is assigned and before loadStandings runs,
 * because both read it. loadStandings picks a repository call from the league and the selected
 * conference ID on the IO dispatcher, then posts Loading, Success or Error to activeStandings.
 */
package dalvilin.sports.modules.standings

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.StandingsRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Conference
import dalvilin.sportsdata.data.ConferencesStandingsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService

class StandingsPageViewModel(application: Application) : AndroidViewModel(application) {
    var league: League? = null
    private val localStorage = LocalStorage.from(application)
    val selectedPosition = MutableLiveData<Int>()
    var selectedConference: Conference? = null

    fun isPremium(): Boolean {
        return localStorage.isPremium()
    }

    fun saveSelectedConference() {
        // The index is taken in the raw conferences list, the same list the setter's restore step
        // indexes. A selection not found there, such as a null one, gives -1, so nothing is saved.
        val index = conferences.indexOfFirst { it.ConferenceID == selectedConference?.ConferenceID }
        if (index != -1) localStorage.setDefaultConferenceIndexForLeague(league!!.LeagueID, index)
    }

    var conferences: List<Conference> = listOf()
        set(value) {
            field = value
            // NCAA leagues keep entries with ID 0, which loadStandings routes to rankings. Other
            // leagues keep only positive IDs.
            val list = if (league != null && league!!.isNCAALeague) {
                value.filter { it.ConferenceID >= 0 }.toMutableList()
            } else {
                value.filter { it.ConferenceID > 0 }.toMutableList()
            }
            // Synthetic entries: -3 is the wild-card table, -1 the conference table
            when (league?.LeagueID) {
                1, 2 -> {
                    list.add(
                        Conference(
                            -3,
                            getApplication<SportsApplication>().getString(R.string.standings_activity_wild_card),
                            null
                        )
                    )
                }

                4, 79 -> {
                    list.add(
                        Conference(
                            -1,
                            getApplication<SportsApplication>().getString(R.string.standings_activity_conference),
                            null
                        )
                    )
                }

                6, 80 -> {
                    list.add(
                        Conference(
                            -3,
                            getApplication<SportsApplication>().getString(R.string.standings_activity_wild_card),
                            null
                        )
                    )
                    list.add(
                        Conference(
                            -1,
                            getApplication<SportsApplication>().getString(R.string.standings_activity_conference),
                            null
                        )
                    )
                }
            }
            activeConferences = list
            // A saved index is used only if it is within the raw list's bounds and its entry has a
            // non-negative ID. For example, saved index 5 with 3 conferences falls back to the
            // first active entry, or null if there is none.
            selectedConference = if (league != null && league!!.isNCAALeague) {
                val confIndex = localStorage.getDefaultConferenceIndexForLeague(league!!.LeagueID)
                val conf = if (confIndex >= 0 && confIndex < conferences.size &&
                                conferences[confIndex].ConferenceID >= 0)
                {
                    conferences[confIndex]
                } else {
                    null
                }
                conf ?: activeConferences.firstOrNull()
            } else {
                activeConferences.firstOrNull()
            }
        }
    /**
     * Written only by the conferences setter, and read by itemsCount as the default page count.
     */
    var activeConferences: List<Conference> = listOf()

    /**
     * Starts as Loading, so observers show loading before the first load finishes.
     */
    private val _activeStandings = MutableLiveData<Resource<List<ConferencesStandingsItem>?>>(
        Resource.Loading()
    )
    val activeStandings: LiveData<Resource<List<ConferencesStandingsItem>?>> = _activeStandings

    private val standingsRepository = StandingsRepository(
        RestClient.getRetrofit(
            application
        ).create(
            WebService::class.java
        )
    )

    val itemsCount: Int
        get() {
            return when {
                // Branch order matters. IDs 11, 18 and 76 are excluded here so they reach the next
                // branch and get 2 pages even without conferences. With a null league, no branch
                // matches and the count is activeConferences.size.
                league?.hasConferences() == false && league?.LeagueID != 11 && league?.LeagueID != 18 && league?.LeagueID != 76 -> 1
                league?.LeagueID == 11 || league?.LeagueID == 18 || league?.LeagueID == 76 -> 2
                league?.LeagueID == 5 || league?.LeagueID == 10 || league?.LeagueID == 3 -> 1
                else -> activeConferences.size
            }
        }

    /**
     * Covers the same IDs that itemsCount gives 2 pages, so the adapter's second page becomes the
     * knockout view.
     */
    val showKnockout: Boolean
        get() {
            return when (league?.LeagueID) {
                11, 18, 76 -> true
                else -> false
            }
        }

    fun loadStandings(isRefresh: Boolean) {
        // A refresh skips Loading so the content already shown stays visible.
        if (!isRefresh) _activeStandings.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null league throws here inside the try, and the catch turns it into an Error.
                league!!.let {
                    if (it.isSoccerLeague || it.LeagueID == 9) {
                        val standings = standingsRepository.getLeagueStandings(it.LeagueID)
                        _activeStandings.postValue(Resource.Success(standings))
                    } else {
                        if (it.LeagueID == 77 || it.LeagueID == 97) {
                            val standings = standingsRepository.getLeagueRankings(it.LeagueID)
                            _activeStandings.postValue(Resource.Success(standings))
                        } else {
                            // With no selection the coroutine returns without posting, so the last
                            // value, usually Loading, stays.
                            val selectedConference = selectedConference ?: return@launch
                            // Synthetic negative IDs and 0 go to league-wide endpoints. Any other
                            // ID loads that conference's standings.
                            val standings = when (selectedConference.ConferenceID) {
                                -3 -> standingsRepository.getLeagueWildCardStandings(
                                    it.LeagueID
                                )

                                -1 -> standingsRepository.getLeagueConferenceStandings(
                                    it.LeagueID
                                )

                                0 -> standingsRepository.getLeagueRankings(it.LeagueID)
                                else -> standingsRepository.getLeagueStandingsForConference(
                                    it.LeagueID,
                                    selectedConference.ConferenceID
                                )
                            }
                            _activeStandings.postValue(Resource.Success(standings))
                        }
                    }
                }
            } catch (e: Exception) {
                // A null exception message is posted as an empty string.
                _activeStandings.postValue(Resource.Error(e.message ?: ""))
            }
        }
    }

}
