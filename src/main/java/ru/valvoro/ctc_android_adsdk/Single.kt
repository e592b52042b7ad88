/*
 * Awaits values in order while the predicate holds, returning the first one that fails it. At the
 * end, or at a null, it returns the last value that passed.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.Deferred

internal suspend fun <T> Iterator<Deferred<T>?>.single(
    function: suspend (T) -> Boolean
): T? {
    if (hasNext().not()) {
        return null
    }
    val element = next()?.await() ?: return null
    val result = function(element)
    if (result) {
        // For example, true, true, then the end returns the second value.
        return single(function) ?: element
    } else {
        return element
    }
}
