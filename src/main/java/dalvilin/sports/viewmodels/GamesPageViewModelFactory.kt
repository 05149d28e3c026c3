/*
 * Creates GamesPageViewModel instances with a fixed application, offset and league, by
 * reflectively calling the requested class's (Application, int, League) constructor.
 */
package dalvilin.sports.viewmodels

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dalvilin.sportsdata.model.League

class GamesPageViewModelFactory(private val application: Application, private val offset: Int, private val league: League): ViewModelProvider.AndroidViewModelFactory(application) {
  override fun <T: ViewModel> create(modelClass: Class<T>): T {
    // Integer.TYPE matches the primitive int that a Kotlin Int parameter compiles to. A requested
    // class without this constructor makes getConstructor throw NoSuchMethodException.
    return modelClass.getConstructor(Application::class.java, Integer.TYPE, League::class.java).newInstance(application, offset, league)
  }
}
