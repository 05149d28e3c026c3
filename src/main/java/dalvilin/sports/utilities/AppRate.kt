package dalvilin.sports.utilities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Date
import dalvilin.sports.R

/**
 * Conditionally presents in-app rating dialog based on specified parameters.
 */
class AppRate(private val context: Context) {
    /**
     * The number of launches required to allow the rate dialog. Default is 10.
     */
    private var launchTimes = 10

    /**
     * The number of days installed required to allow the rate dialog. Default is 10.
     */
    private var installDate = 10

    /**
     * The number of days after the last reminded to allow show the rate dialog. Default is 1.
     */
    private var remindInterval = 1

    /**
     * Set to true for development/test.
     */
    private var isDebug = false

    /**
     * @return true if the launch count is greater than or equal to the required amount.
     */
    private fun isOverLaunchTimes(): Boolean {
        return PreferenceHelper.getLaunchTimes(context) >= launchTimes
    }

    /**
     * @return true if the install date is greater than or equal to the required amount.
     */
    private fun isOverInstallDate(): Boolean {
        return isOverDate(PreferenceHelper.getInstallDate(context), installDate)
    }

    /**
     * @return true if the reminded from last time date is greater than or equal to the required amount.
     */
    private fun isOverRemindDate(): Boolean {
        // The stored reminder value is compared as a millisecond timestamp, the same way as the
        // install date.
        return isOverDate(PreferenceHelper.getRemindInterval(context), remindInterval)
    }

    /**
     * Sets the min launch times to allow showing the rate dialog.
     *
     * @param launchTimes The num of times of launches.
     * @return An AppRate instance.
     */
    fun setLaunchTimes(launchTimes: Int): AppRate {
        this.launchTimes = launchTimes
        return this
    }

    /**
     * Sets the min days after being installed to allow showing the rate dialog.
     *
     * @param installDate The number days after being installed the app.
     * @return An AppRate instance.
     */
    fun setInstallDays(installDate: Int): AppRate {
        this.installDate = installDate
        return this
    }

    /**
     * Sets the min days from the last reminded to allow showing the rate dialog.
     *
     * @param remindInterval The number of days from the last reminded to allow showing the rate dialog.
     * @return An AppRate instance.
     */
    fun setRemindInterval(remindInterval: Int): AppRate {
        this.remindInterval = remindInterval
        return this
    }

    /**
     * Records the install date on first launch and increments the launch count.
     */
    fun monitor() {
        // The install date is written only on the first launch, so later launches keep counting
        // days from it.
        if (PreferenceHelper.isFirstLaunch(context)) {
            PreferenceHelper.setInstallDate(context)
        }
        val launchTimes: Int = PreferenceHelper.getLaunchTimes(context)
        // Each call adds one launch, so this should run once per app start.
        PreferenceHelper.setLaunchTimes(context, launchTimes + 1)
    }

    /**
     * @return true if Rate dialog should be shown.
     */
    private fun shouldShowRateDialog(): Boolean {
        // All four must hold; rating or declining clears the agree flag, which blocks the dialog
        // on every later check.
        return PreferenceHelper.getIsAgreeShowDialog(context) &&
                isOverLaunchTimes() &&
                isOverInstallDate() &&
                isOverRemindDate()
    }

    /**
     * Set this to true for development testing. Otherwise should be false when publishing
     * for the production distribution.
     *
     * @return An AppRate instance.
     */
    fun setDebug(isDebug: Boolean): AppRate {
        this.isDebug = isDebug
        return this
    }

    /**
     * @param targetDate Date to compare against.
     * @param threshold The threshold number of days
     * @return true if the current date is after the threshold number of days.
     */
    private fun isOverDate(targetDate: Long, threshold: Int): Boolean {
        // Long arithmetic keeps the threshold from overflowing: 25 days is 2,160,000,000 ms, above
        // the Int maximum.
        return ((Date().time - targetDate) >= threshold * 24L * 60 * 60 * 1000)
    }

    /**
     * If the conditions are passed, this shows the rate dialog.
     *
     * @param activity The Activity context.
     */
    fun showRateDialogIfMeetsConditions(activity: Activity) {
        // Debug mode skips every condition, including an earlier decline.
        val isMeetsConditions: Boolean = isDebug || shouldShowRateDialog()
        if (isMeetsConditions) {
            showRateDialog(activity)
        }
    }

    private fun showRateDialog(activity: Activity) {
        showFallbackDialog(activity)
    }

    /**
     * Shows an alert dialog offering to rate the app, decline, or be reminded later.
     *
     * @param activity The Activity context.
     */
    private fun showFallbackDialog(activity: Activity) {
        val dialogBuilder = MaterialAlertDialogBuilder(activity)
        // Dismissing the dialog without pressing a button changes no preference, so it may appear
        // again on the next check.
        dialogBuilder.setTitle(R.string.rate_dialog_title)
            .setMessage(R.string.rate_dialog_message)
            .setPositiveButton(R.string.rate_dialog_ok) {
                    dialogInterface: DialogInterface?, i: Int ->
                activity.startActivity(createIntentForGooglePlay(activity))
                // The flag is cleared after the store is opened, so the user is not asked again.
                PreferenceHelper.setAgreeShowDialog(activity, false)
            }
            .setNegativeButton(R.string.rate_dialog_no) {
                    dialogInterface: DialogInterface?, i: Int ->
                PreferenceHelper.setAgreeShowDialog(activity, false)
            }
            .setNeutralButton(R.string.rate_dialog_cancel) {
                    // Later keeps the agree flag set and only updates the stored reminder value,
                    // so the dialog can return.
                    dialogInterface: DialogInterface?, i: Int ->
                PreferenceHelper.setRemindInterval(activity)
            }
            .show()
    }

    private fun createIntentForGooglePlay(
        context: Context
    ): Intent {
        val packageName = context.packageName
        val  intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"));
        var otherAppExists: Boolean = false
        try {
            // If the Play Store app is installed, the intent is pinned to it; otherwise the https
            // link goes to any handler, such as a browser.
            context.packageManager.getPackageInfo("com.android.vending", 0)
            otherAppExists = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        if (otherAppExists) {
          intent.setPackage("com.android.vending")
        }
        return intent
    }

}
