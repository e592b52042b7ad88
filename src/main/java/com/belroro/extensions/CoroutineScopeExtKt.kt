/*
 * Starts block as a new coroutine in the scope only when predicate is true; no Job is returned.
 */
package com.belroro.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchIf(predicate: Boolean, block: suspend CoroutineScope.() -> Unit) {
    if (predicate) launch { block() }
}
