/*
 * Adapts a lambda to a lifecycle Observer. Equality and hash use the wrapped function, so two
 * wrappers around the same lambda instance count as one observer.
 */
package com.belroro.mvvm.settings.account.parentcontrol.pincode

import androidx.lifecycle.Observer

internal class ResultObserver(private val function: (Any?) -> Unit) : Observer<Any?>
{
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*>) false else other is ResultObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
