/*
 * Builds NewsPageViewModel instances for ViewModelProvider by reflectively calling the requested
 * class's (Application, League, Int) constructor with these values; a class without that
 * constructor throws NoSuchMethodException.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dalvilin.sportsdata.model.League

class NewsPageViewModelFactory(private val application: Application, private val league: League, private val teamId: Int) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(Application::class.java, League::class.java, Int::class.java)
            .newInstance(application, league, teamId)
    }

}
