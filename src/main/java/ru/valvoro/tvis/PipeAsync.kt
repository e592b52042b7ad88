/*
 * Runs single over a DelayedArray's iterator in a GlobalScope coroutine and returns a Deferred
 * that holds the result. With the default condition it yields the last non-null value it awaits.
 */
package ru.valvoro.tvis

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import ru.valvoro.tvis.extensions.DelayedArray

fun <T> pipeAsync(collection: DelayedArray<T>, condition: suspend (T) -> Boolean = { true }): Deferred<T?> = GlobalScope.async {
    collection.iterator().single(condition)
}
