/*
 * Forwards user identity, startup, push-token and account calls to WebService, filling in some
 * arguments itself so callers never supply them. Account creation, validation and token updates
 * return raw retrofit2 Responses whose status the caller must check.
 */
package dalvilin.sportslib.repositories

import android.os.Build
import dalvilin.sportsdata.data.FWTeam
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class UserRepository(private val webService: WebService) {

    /**
     * The second argument is always 1 here, so callers cannot choose it.
     */
    suspend fun getUserID(userUID: String?): Int? = webService.getUserID(userUID, 1)
    /**
     * Adds the platform name "Android" and the device's OS release string from
     * Build.VERSION.RELEASE ahead of the caller's values.
     */
    suspend fun getStartupValues(appID: String?, appVersion: String?, userUID: String?): List<Parameter>? =
        webService.getStartupValues("Android", Build.VERSION.RELEASE, appID, appVersion, userUID)

    /**
     * Sends the token through updatePushRegID with the fixed value 2 and a null last argument.
     */
    suspend fun updateFCMToken(userUID: String?, appID: String?, token: String?): Response<Unit> = webService.updatePushRegID(userUID, appID, token, 2, null)
    suspend fun createAuthUser(appUserUID: String?, fwLeagueId: Int, userName: String?, emailAddress: String?, password: String?, facebookID: String?, facebookEmailAddress: String?, twitterID: String?, imageURL: String?, googleID: String?, googleEmailAddress: String?, appleID: String?, appleEmailAddress: String?): Response<String> =
        webService.createAuthUser(appUserUID, fwLeagueId, userName, emailAddress, password, facebookID, facebookEmailAddress, twitterID, imageURL, googleID, googleEmailAddress, appleID, appleEmailAddress)

    suspend fun validateUser(appUserUID: String?, emailAddress: String?, password: String?,
                                       facebookID: String?, twitterID: String?, googleID: String?, appleID: String?): Response<String> =
        webService.validateUser(appUserUID, emailAddress, password, facebookID, twitterID, googleID, appleID)

    suspend fun setFWUserTeam(authUserId: String?, authToken: String?, leagueId: Int, teamId: Int): Response<FWTeam> = webService.setFWUserTeam(authUserId, authToken, leagueId, teamId)
}
