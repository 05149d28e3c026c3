/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity each
 * time invoke is called.
 */
package dalvilin.sports.modules.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SettingsActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = activity.defaultViewModelProviderFactory
}
