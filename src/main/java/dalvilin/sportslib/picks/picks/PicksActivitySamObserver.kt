/*
 * Wraps a function as a LiveData Observer that forwards each value to it; equality and hash both
 * come from the wrapped function.
 */
package dalvilin.sportslib.picks.picks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PicksActivitySamObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches only observers that also expose a function delegate.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> functionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
