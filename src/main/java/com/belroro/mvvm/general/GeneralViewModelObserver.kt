/*
 * Observer that forwards each value to a wrapped lambda. Equality and hash code follow that
 * lambda, so two wrappers around the same lambda compare equal.
 */
package com.belroro.mvvm.general

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class GeneralViewModelObserver<T>(
    private val function: (T) -> Unit,

    ) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when its function delegate equals
        // this lambda.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
