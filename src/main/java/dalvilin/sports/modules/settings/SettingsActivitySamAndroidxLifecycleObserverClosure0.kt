/*
 * Wraps a plain Kotlin function as a LiveData Observer and passes each changed value to it.
 * Equality and hash code come from the wrapped function, so two adapters around the same function
 * compare equal.
 */
package dalvilin.sports.modules.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SettingsActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    // Called when the data changes
    override fun onChanged(t: Any?) {
        function(t)
    }
}
