/*
 * Exposes WebService's pick, pick-package and purchase calls as suspend methods, each a single
 * delegation with no state besides the injected webService. Some methods hand back the raw
 * retrofit2 Response, so the caller must check its status and read its body, while the rest return
 * the decoded value directly. Nothing here validates the nullable ids or purchase strings; they go
 * to the service exactly as given.
 */
package dalvilin.sportslib.repositories

import dalvilin.sportsdata.data.ToutPick
import dalvilin.sportsdata.data.ToutPickPackage
import dalvilin.sportsdata.data.ToutPickPackagePurchase
import dalvilin.sportsdata.network.WebService
import retrofit2.Response

class PickRepository(private val webService: WebService) {
    suspend fun activateFreePick(appId: String?, userUId: String?, toutId: Int): ToutPick = webService.activateFreePick(appId, userUId, toutId)
    /**
     * Returns the full Response, so callers read the status and body themselves, whereas
     * completePickPackagePurchase below returns the body type directly.
     */
    suspend fun activatePickPackagePurchase(appId: String?, deviceId: String?, userKey: String?, activationCode: String?): Response<ToutPickPackagePurchase> = webService.activatePickPackagePurchase(appId, deviceId, userKey, activationCode)
    suspend fun completePickPackagePurchase(appId: String?, userUId: String?, toutPickPackageId: Int, purchaseData: String?, signature: String?, startDateStr: String?, testMode: String?): ToutPickPackagePurchase = webService.completePickPackagePurchase(appId, userUId, toutPickPackageId, purchaseData, signature, startDateStr, testMode)
    /**
     * Response<Unit> carries no useful body, so the caller judges the outcome from the response
     * status.
     */
    suspend fun completeProductPurchase(appId: String?, userUID: String?, purchaseData: String?, signature: String?): Response<Unit> = webService.completeProductPurchase(appId, userUID, purchaseData, signature)
    suspend fun completeTipPurchase(appId: String?, userUID: String?, toutPickId: Int, purchaseData: String?, signature: String?, testMode: String?): ToutPick = webService.completeTipPurchase(appId, userUID, toutPickId, purchaseData, signature, testMode)
    suspend fun getCurrentGameDate(): String = webService.getCurrentGameDate()
    suspend fun getHasActivePickPackages(toutId: Int, appId: String?): Boolean = webService.getHasActivePickPackages(toutId, appId)
    suspend fun getPicksInActivePackages(appId: String?, userUId: String?): List<ToutPick> = webService.getPicksInActivePackages(appId, userUId)
    suspend fun getPurchasedPicks(appId: String?, userUId: String?): List<ToutPick> = webService.getPurchasedPicks(appId, userUId)
    /**
     * Return type is inferred from webService.getStartedUpcomingGameCountsToday, so changing that
     * declaration silently changes this method's type.
     */
    suspend fun getStartedUpcomingGameCountsToday(leagueIdList: String?) = webService.getStartedUpcomingGameCountsToday(leagueIdList)
    suspend fun getToutPickCredits(userUId: String?): Int = webService.getToutPickCredits(userUId)
    suspend fun getToutPicksPackages(toutId: Int, appId: String?, leagueId: Int?): List<ToutPickPackage> = webService.getToutPicksPackages(toutId, appId, leagueId)
    suspend fun purchasePickUsingCredits(appId: String?, userUId: String?, toutId: Int): ToutPick = webService.purchasePickUsingCredits(appId, userUId, toutId)
}
