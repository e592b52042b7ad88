/*
 * File-private predicate, true while the weak reference still holds its target.
 */
package ru.valvoro.core

import java.lang.ref.WeakReference

private val MulticastDelegateRemoveFilter = { function: WeakReference<*> -> function.get() != null }
