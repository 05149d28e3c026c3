/*
 * Handles the result of a delete-alerts operation. It closes the given dialog before checking the
 * flag, and shows a failure message on the activity only when the flag is false.
 */
package dalvilin.sports.modules.settings

import androidx.appcompat.app.AlertDialog
import dalvilin.sports.R
import dalvilin.sports.activities.settings.SettingsActivity
import dalvilin.sportslib.utils.UIUtils

internal class SettingsActivityDeleteAlertsClosure(private val dialog: AlertDialog, private val activity: SettingsActivity) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        dialog.dismiss()

        if (!isSuccess) {
            UIUtils.showMessage(activity, R.string.settings_activity_clear_alerts_fail)
        }
    }

}
