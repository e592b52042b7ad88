/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each change to that function,
 * and whose equality and hash code follow the wrapped function rather than the adapter instance.
 */
package com.belroro.mvvm.video

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Two observers are equal only when the other one is also a FunctionAdapter and both wrap an
     * equal function.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false

        if (other !is FunctionAdapter) return false

        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
