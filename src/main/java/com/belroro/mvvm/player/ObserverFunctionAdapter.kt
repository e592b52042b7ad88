/*
 * Wraps a function as a LiveData Observer that forwards each value to it, taking equality and hash
 * code from that function, so two adapters around the same lambda compare equal.
 */
package com.belroro.mvvm.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(
    private val delegate: (t: T) -> Unit
) : Observer<T>,
    FunctionAdapter
{

    override fun onChanged(value: T) {
        delegate(value)
    }

    // custom equals() and hashCode() makes adapter behave like original lambda
    override fun equals(other: Any?): Boolean =
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            // Matches any Observer that is also a FunctionAdapter exposing an equal function
            // delegate.
            delegate == other.functionDelegate
        } else {
            false
        }


    override fun getFunctionDelegate(): Function<*> = delegate
    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
