/*
 * Gives a property delegate that holds its value only through a WeakReference, so reads return
 * null once the referent is collected; each assignment wraps the new value in a fresh reference.
 */
package com.belroro.delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any> weakReference(initialValue: T? = null): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {

        private var reference = WeakReference(initialValue)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return reference.get()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            reference = WeakReference(value)
        }
    }
