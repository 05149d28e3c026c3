/*
 * Holds mutable screen state in an AndroidViewModel, which survives configuration changes.
 */
package dalvilin.sports.modules.line

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dalvilin.sportsdata.model.Event

class ViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null until a caller assigns an event.
     */
    var event: Event? = null
    var leagueId :Int = 0
    var lineType :Int = 0
}
