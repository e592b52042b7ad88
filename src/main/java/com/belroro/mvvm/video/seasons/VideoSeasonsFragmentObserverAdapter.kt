/*
 * Wraps a one-argument function as a LiveData Observer and forwards every change to it. Equality
 * and hash use the wrapped function, so two adapters around the same function count as the same
 * observer.
 */
package com.belroro.mvvm.video.seasons

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class VideoSeasonsFragmentObserverAdapter(private val function: Function1<Any?, Unit>):
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
