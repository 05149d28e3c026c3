/*
 * Exposes user settings held in LocalStorage as properties for a settings screen. Each getter and
 * setter goes straight to storage, so no value is cached here. Alert sound choices join resource
 * arrays with device notification tones. Deleting alerts runs on the IO dispatcher: notifications
 * are first removed on the server through NotificationRepository, then the local notification maps
 * are cleared. The result is posted to LiveData that the caller observes.
 */
package dalvilin.sports.modules.settings

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.RingtoneManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.SportsApplication
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.NotificationRepository
import java.util.HashMap

class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val localStorage: LocalStorage = LocalStorage.from (application)
    /**
     * Built on the app's Retrofit client and used only by deleteAlerts.
     */
    private val notificationRepository: NotificationRepository =  NotificationRepository(RestClient.getRetrofit(application).create (WebService::class.java))

    // Built-in alert sounds first, then the device's notification tones when storage may be read
    fun getSoundOptions(): List<Pair<String, String>> {
        val application = getApplication<SportsApplication>()
        val results = mutableListOf<Pair<String, String>>()
        val tuneValues = application.resources.getStringArray(Functions.getMetaIntValue (application, "alertSoundValues"))

        val tones = application.resources.getStringArray(Functions.getMetaIntValue (application, "alertSoundDisplay"))
        // Pairs each value with the display string at the same index, so a shorter display array
        // makes tones[i] throw.
        var i = 0
        for (s in tuneValues) {
            results.add(Pair(s, tones[i]))
            i++
        }

        // Without READ_EXTERNAL_STORAGE, the list holds only the built-in pairs.
        if (ContextCompat.checkSelfPermission (application, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val ringtoneManager = RingtoneManager (application)
            ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION)

            val cursor = ringtoneManager.cursor
            while (cursor.moveToNext()) {
                // The row position is the index getRingtoneUri expects, so the URI matches the
                // title read from the same row.
                val notificationTitle = cursor.position
                val notificationSoundTitle = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                val notificationSound = ringtoneManager.getRingtoneUri(notificationTitle)
                // Rows lacking a title or URI are skipped rather than added with nulls.
                if (notificationSoundTitle == null || notificationSound == null) {
                    continue
                }
                // Keeps the same (stored value, display title) order as the built-in entries, with
                // the URI string as the stored value.
                results.add(Pair (notificationSound.toString(), notificationSoundTitle))
            }
        }

        return results
    }

    var alertSound: String
        get() = localStorage.alertSound
        set(value) {
            localStorage.alertSound = value
        }

    var vibrate: Boolean
        get() = localStorage.isAlertVibrate
        set(value) {
            localStorage.setAlertVibrate(value)
        }

    /**
     * Null when selectedLeagues is null, while an empty selection gives 0.
     */
    val activeLeagues: Int?
        get() = localStorage.selectedLeagues?.size

    var detailedGame: Boolean
        get() = localStorage.isIncludeGameDetails
        set(value) {
            localStorage.setIncludeGameDetails(value)
        }

    var keepScreenOn: Boolean
        get() = localStorage.keepScreenOn
        set(value) {
            localStorage.keepScreenOn = value
        }

    var isDarkTheme: Boolean
        get() = localStorage.isDarkTheme
        set(value) {
            localStorage.isDarkTheme = value
            // Persists first, then changes AppCompat's app-wide default night mode, which can
            // recreate running activities.
            if (value) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

    var oddsFormat: Int
        get() = localStorage.oddsFormat
        set(value) {
            localStorage.oddsFormat = value
        }

    val userUID: String
        get() = localStorage.userUID

    var isPremium: Boolean
        get() = localStorage.isPremium
        set(value) {
            localStorage.setPremium(value)
        }

    /**
     * Returns the LiveData at once, and the value is posted later from the IO coroutine. It is
     * true only if the remote delete and every local clear finish without an exception.
     */
    fun deleteAlerts(): LiveData<Boolean> {
        val returnVal = MutableLiveData<Boolean>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing appID makes the !! throw; the exception is caught, so the result is
                // false and nothing is deleted.
                val appId = Functions.getMetaStringValue(getApplication<Application>(), "appID")!!
                val userId = userUID
                notificationRepository.deleteAllNotifications(appId, userId)
                // Local maps are cleared only after the remote delete returns, so a network
                // failure leaves local alert state as it was.
                localStorage.setNotificationsTeams(HashMap())
                localStorage.setNotificationsLeagues(HashMap())
                localStorage.setNotificationsGames(HashMap())
                localStorage.setTennisMatchNotifications(HashMap())
                localStorage.setCustomTeamNotifications(HashMap())
                returnVal.postValue(true)
            } catch (e: Exception) {
                // Any exception, including one from the remote call, reports false to the
                // observer.
                returnVal.postValue(false)
            }
        }
        return returnVal
    }
}
