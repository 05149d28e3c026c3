/*
 * Adapts a Kotlin function of one nullable argument to the androidx lifecycle Observer interface,
 * so each onChanged call simply invokes that function with the new value.
 */
package dalvilin.sports.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer adapter wrapping a function; equality is based on the wrapped function
internal class BasketballGameDetailsFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Exposes the wrapped function so equals can compare it against another adapter's function.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap equal functions, so any lookup by equals treats them
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false
    }

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
