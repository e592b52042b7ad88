/*
 * MutableState kept in a plain field with no snapshot backing, so Compose neither tracks its reads
 * nor reacts to its writes.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.runtime.MutableState

internal class RememberRefState<T> : MutableState<T?> {

    private var _value: T? = null

    override var value: T?
        get() = this._value
        set(value) { this._value = value }

    override fun component1(): T? {
        return this.value
    }

    /**
     * The returned setter writes through value, so a value destructured earlier goes stale after
     * it runs.
     */
    override fun component2(): (T?) -> Unit =  {
        this.value = it
    }

}

/** A remembered holder whose writes don't trigger recomposition; it starts as null. */
@androidx.compose.runtime.Composable
internal fun <T> rememberRef(): MutableState<T?> = androidx.compose.runtime.remember { RememberRefState<T>() }
