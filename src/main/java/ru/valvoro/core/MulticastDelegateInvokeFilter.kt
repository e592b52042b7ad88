/*
 * Singleton predicate delegating to a lambda: true while the reference's target remains.
 */
package ru.valvoro.core

import java.lang.ref.WeakReference

@PublishedApi
@Suppress("ClassName")
internal object MulticastDelegateInvokeFilter :
    Function1<WeakReference<*>, Any?> by { it.get() != null }
