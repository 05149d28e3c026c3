/*
 * Adapts a Kotlin function that takes one nullable value into a lifecycle Observer, passing each
 * onChanged value straight to that function.
 */
package dalvilin.sports.modules.playerrankings

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PlayerRankingsFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both come from the wrapped function, so two wrappers around one
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean = when {
        other is Observer<*> && other is FunctionAdapter -> getFunctionDelegate() == other.getFunctionDelegate()
        else -> false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
