/*
 * A cached, writable property delegate: the first read runs the initializer with the owning object
 * and keeps the result, and later reads return it; a write replaces it without running the
 * initializer.
 */
package com.belroro.extensions

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<R, T>(
    private val initializer: (R) -> T
) : ReadWriteProperty<R, T> {

    /**
     * This sentinel means "not computed yet", so a null result is cached too and not computed
     * again.
     */
    object EMPTY

    private var value: Any? = EMPTY

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        val value = if (value == EMPTY) {
            val initializedValue = initializer(thisRef)
            this.value = initializedValue
            initializedValue
        } else {
            value
        }

        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }
}
