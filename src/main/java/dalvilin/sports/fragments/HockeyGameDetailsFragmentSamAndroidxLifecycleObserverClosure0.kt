/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Two wrappers are
 * equal, and hash alike, when they delegate to the same function.
 */
package dalvilin.sports.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HockeyGameDetailsFragmentSamAndroidxLifecycleObserverClosure0(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
