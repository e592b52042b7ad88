package ru.valvoro.core

/**
 * Calls block on every listener that is still alive, in the order they were added. Collected
 * entries are dropped first; the call walks a copy, so a listener may add or remove listeners.
 */
fun <T> MulticastDelegate<T>.dispatch(block: T.() -> Unit) {
    functions.removeAll { it.get() == null }
    functions.toList().forEach { reference -> reference.get()?.block() }
}
