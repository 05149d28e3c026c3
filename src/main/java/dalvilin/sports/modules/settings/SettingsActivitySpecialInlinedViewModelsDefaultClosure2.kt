/*
 * Supplies the activity's ViewModelStore, reading it from the activity each time invoke runs.
 */
package dalvilin.sports.modules.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SettingsActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}
