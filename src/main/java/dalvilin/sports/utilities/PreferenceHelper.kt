/*
 * Stores the rating prompt's counters in one private preferences file, which every method opens
 * again on each call. Install date and remind time are epoch milliseconds from Date().time. A
 * stored install date of 0 is what marks a first launch, so setInstallDate must run once for
 * isFirstLaunch to become false. Writes use apply, which updates memory at once and saves to disk
 * in the background.
 */
package dalvilin.sports.utilities

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

/**
 * The rating prompt's state for AppRate: install date, launch count, last reminder and whether the user still
 * agrees to be asked.
 */
object PreferenceHelper {
    private const val PREF_FILE_NAME = "app_rate_pref_file"
    private const val PREF_KEY_INSTALL_DATE = "app_rate_install_date"
    private const val PREF_KEY_LAUNCH_TIMES = "app_rate_launch_times"
    private const val PREF_KEY_IS_AGREE_SHOW_DIALOG = "app_rate_is_agree_show_dialog"
    private const val PREF_KEY_REMIND_INTERVAL = "app_rate_remind_interval"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * True until setInstallDate has written a non-zero time; the test is against the default 0.
     */
    fun isFirstLaunch(context: Context): Boolean = preferences(context).getLong(PREF_KEY_INSTALL_DATE, 0) == 0L

    fun setInstallDate(context: Context) {
        preferences(context).edit().putLong(PREF_KEY_INSTALL_DATE, Date().time).apply()
    }

    /**
     * 0 when no install date has been stored.
     */
    fun getInstallDate(context: Context): Long = preferences(context).getLong(PREF_KEY_INSTALL_DATE, 0)

    fun getLaunchTimes(context: Context): Int = preferences(context).getInt(PREF_KEY_LAUNCH_TIMES, 0)

    /**
     * Stores the count as given; incrementing it is left to the caller.
     */
    fun setLaunchTimes(context: Context, launchTimes: Int) {
        preferences(context).edit().putInt(PREF_KEY_LAUNCH_TIMES, launchTimes).apply()
    }

    /**
     * Defaults to true, so the prompt is allowed until false has been stored.
     */
    fun getIsAgreeShowDialog(context: Context): Boolean = preferences(context).getBoolean(PREF_KEY_IS_AGREE_SHOW_DIALOG, true)

    fun setAgreeShowDialog(context: Context, isAgree: Boolean) {
        preferences(context).edit().putBoolean(PREF_KEY_IS_AGREE_SHOW_DIALOG, isAgree).apply()
    }

    /** Starts the remind interval again from now. */
    fun setRemindInterval(context: Context) {
        // Despite the key's name, this stores a timestamp, the current time in milliseconds, not a
        // length of time.
        preferences(context).edit().putLong(PREF_KEY_REMIND_INTERVAL, Date().time).apply()
    }

    /**
     * 0 when no reminder has been recorded.
     */
    fun getRemindInterval(context: Context): Long = preferences(context).getLong(PREF_KEY_REMIND_INTERVAL, 0)
}
