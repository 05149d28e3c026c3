/*
 * Holds the editable settings for one notification, built from saved-state arguments: the
 * notification JSON is parsed into a Notification, and league, game and team ids are read
 * alongside it. In init the notification type picks a branch that copies stored selections for the
 * team or game from LocalStorage into public lists the screen can edit. The odds and reminder
 * branches set uiState to Success at once. The news branch first fetches the available sources in
 * the background and publishes Success only when that call returns. A type matching no branch
 * leaves uiState in Loading.
 */
package dalvilin.sports.modules.notifications.settings

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.NewsSource
import dalvilin.sportsdata.data.Notification
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.repositories.TeamRepository

class ViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    private val localStorage = LocalStorage.from(application)
    private val teamRepository: TeamRepository =
        TeamRepository(RestClient.getRetrofit(application).create(WebService::class.java))

    /**
     * checkNotNull throws IllegalStateException when the argument is absent, so the ViewModel
     * cannot be built without a notification.
     */
    val notification: Notification =
        JSONObjectCreator.createObject(
            checkNotNull(savedStateHandle.get<String>("kExtraNotification")),
            Notification::class.java
        )

    /**
     * Read as Number and then converted, so any numeric type stored under the key is accepted.
     */
    val leagueId =
        checkNotNull(savedStateHandle.get<Number>("kExtraLeagueId")).toInt()

    /**
     * A missing id becomes 0, which the init branches treat as not set.
     */
    private val gameId = savedStateHandle.get<Int>("kExtraGameId") ?: 0
    private val teamId = savedStateHandle.get<Int>("kExtraTeamId") ?: 0

    /**
     * Starts in Loading and is moved to Success only by init or by the news fetch.
     */
    private val _uiState = MutableStateFlow<Resource<String>>(Resource.Loading(""))
    val uiState: StateFlow<Resource<String>> = _uiState.asStateFlow()

    var newsSources = emptyList<NewsSource>()
    var selectedNewsSources = arrayListOf<Int>()
    var lineTypes = arrayListOf<Int>()
    var lineSubTypes = arrayListOf<Int>()
    var reminderTimes = arrayListOf<Int>()

    init {
        when (notification.NotificationType) {
            // news
            56 -> {
                // Wrapping in ArrayList gives the screen its own mutable copy instead of the list
                // that storage returned.
                selectedNewsSources =
                    ArrayList(localStorage.getTeamNewsSources(teamId))

                getTeamNewsSources()
            }
            // odds
            76 -> {
                // The team id takes precedence over the game id; with neither set, both lists stay
                // empty before the line type 1 check below.
                if (teamId != 0) {
                    lineTypes =
                        ArrayList(localStorage.getTeamNotificationLineTypes(teamId))
                    lineSubTypes =
                        ArrayList(localStorage.getTeamNotificationLineSubTypes(teamId))
                } else if (gameId != 0) {
                    lineTypes =
                        ArrayList(localStorage.getGameNotificationLineTypes(gameId))
                    lineSubTypes =
                        ArrayList(localStorage.getGameNotificationLineSubTypes(gameId))
                }

                // line type 1 is always selected
                if (!lineTypes.contains(1)) {
                    // For example, a stored [2, 3] becomes [2, 3, 1].
                    lineTypes.add(1)
                }

                _uiState.value = Resource.Success("")
            }
            // reminders
            82 -> {
                // Only the game case falls back to default reminder times; a null from the team
                // lookup, or no id at all, ends up as an empty list.
                val times = when {
                    teamId != 0 -> {
                        localStorage.getTeamNotificationReminderTimes(teamId)
                    }
                    gameId != 0 -> {
                        localStorage.getGameNotificationReminderTimes(gameId)
                                ?: localStorage.getDefaultReminderTimes()
                    }
                    else -> {
                        null
                    }
                }
                reminderTimes = ArrayList(times ?: listOf())
                _uiState.value = Resource.Success("")
            }
        }
    }

    /*************************************************************************
     * News
     */

    private fun getTeamNewsSources() {
        // The request runs on the IO dispatcher so the network call stays off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null response is stored as an empty list so the screen can always iterate
                // newsSources.
                newsSources = teamRepository.getTeamNewsSources(leagueId, teamId) ?: emptyList()

                _uiState.value = Resource.Success("")
            } catch (e: Exception) {
                // on failure the state stays as it was
            }
        }
    }
}
