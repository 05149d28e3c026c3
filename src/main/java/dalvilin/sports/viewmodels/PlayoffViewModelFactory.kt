/*
 * Builds PlayoffViewModel instances for ViewModelProvider by reflectively calling the requested
 * class's (Application, Int, String) constructor with this league id and season; other classes
 * throw NoSuchMethodException.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlayoffViewModelFactory(private val application: Application, private val leagueId: Int, private val playoffSeason: String) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(Application::class.java, Int::class.java, String::class.java).newInstance(application, leagueId, playoffSeason)
    }
}
