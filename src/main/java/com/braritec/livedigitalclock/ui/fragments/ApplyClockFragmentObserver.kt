/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to it. Equality
 * and hashCode go through the wrapped function, so two adapters around the same function count as
 * the same observer.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ApplyClockFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val functionAdapter = if (other is Observer<*> && other is FunctionAdapter) {
            other.getFunctionDelegate()
        } else {
            null
        }
        return (functionAdapter != null) && (function == functionAdapter)
    }
}
