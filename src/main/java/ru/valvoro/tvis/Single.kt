package ru.valvoro.tvis

import kotlinx.coroutines.Deferred

// Awaits the deferred values in order while the condition holds and returns the last awaited value.
suspend fun <T> Iterator<Deferred<T>?>.single(condition: suspend (T) -> Boolean): T? {
    val promise = takeIf { hasNext() }?.next() ?: return null
    val value = promise.await() ?: return null
    if (!condition(value)) {
        return value
    }
    // If the rest ends or hits a null, this value, which passed the condition, is kept.
    return single(condition) ?: value
}
