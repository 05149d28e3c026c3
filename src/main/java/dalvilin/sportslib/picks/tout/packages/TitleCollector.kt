/*
 * Sets the action bar title to each non-null tout's name; a null tout or missing action bar
 * changes nothing.
 */
package dalvilin.sportslib.picks.tout.packages

import kotlinx.coroutines.flow.FlowCollector

import dalvilin.sportsdata.data.Tout

internal class TitleCollector(
    private val activity: ToutPackagesActivity
) : FlowCollector<Tout?> {

    override suspend fun emit(value: Tout?) {
        value?.let { activity.supportActionBar?.setTitle(it.ToutName) }
    }
}
