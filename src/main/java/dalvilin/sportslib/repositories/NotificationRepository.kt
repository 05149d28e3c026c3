/*
 * Forwards notification settings for an app and device to WebService, with no state or checks of
 * its own; each suspend method returns whatever the matching webService call returns.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.network.WebService

class NotificationRepository(private val webService: WebService) {

    /**
     * Return types in this class are inferred from WebService, so changing those declarations
     * changes this class's API too.
     */
    suspend fun deleteAllNotifications(appId: String?, deviceId: String?) = webService.deleteAllNotifications(appId, deviceId)

    suspend fun setGameNotifications(appId: String?, deviceId: String?, gameId: Int, notifications: String?) = webService.setGameNotifications(appId, deviceId, gameId, notifications)

    suspend fun addGameNotification(appId: String?, deviceId: String?, gameId: Int, notificationTypeId: Int, lineSubTypes: String?, lineTypes: String?, sportsBooks: String?, oddsFormat: Int) = webService.addGameNotification(appId, deviceId, gameId, notificationTypeId, lineSubTypes, lineTypes, sportsBooks, oddsFormat)

}
