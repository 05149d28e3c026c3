/*
 * Sends device details to WebService: the stored user UID when looking up the user ID, and the
 * platform name, OS release and UID when fetching startup parameters.
 */
package dalvilin.sports.repositories

import android.os.Build
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.network.WebService

class UserRepository(private val webService: WebService, private val localStorage: LocalStorage) {
    suspend fun getUserID(): Int {
        val deviceID = localStorage.getUserUID()
        return webService.getUserID(deviceID, 1)
    }

    suspend fun getStartupValues(appID: String, appVersion: String): List<Parameter> {
        // The user-visible Android version string of the device.
        val operatingSystem = Build.VERSION.RELEASE
        val deviceID = localStorage.getUserUID()
        return webService.getStartupValues("Android", operatingSystem, appID, appVersion, deviceID)
    }
}
