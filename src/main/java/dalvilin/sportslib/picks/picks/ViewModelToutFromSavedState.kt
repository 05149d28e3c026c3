/*
 * Rebuilds a Tout from a SavedStateHandle when invoked. A JSON string under "tout" takes priority.
 * Otherwise a bare Tout is built from "toutID" and "toutName". With neither key present, the
 * result is null.
 */
package dalvilin.sportslib.picks.picks

import androidx.lifecycle.SavedStateHandle

import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.utilities.JSONObjectCreator

internal class ViewModelToutFromSavedState(private val savedStateHandle: SavedStateHandle) : Function0<Tout?> {
    override fun invoke(): Tout? {
        return if (savedStateHandle.contains("tout")) {
            JSONObjectCreator.createObject(savedStateHandle.get<String>("tout"), Tout::class.java)
        } else if (savedStateHandle.contains("toutID")) {
            Tout().apply {
                // Read as Number and then converted, so any numeric type stored under the key is
                // accepted. A null value under the key throws here.
                ToutID = savedStateHandle.get<Number>("toutID")!!.toInt()
                ToutName = savedStateHandle.get<String>("toutName")
            }
        } else null
    }
}
