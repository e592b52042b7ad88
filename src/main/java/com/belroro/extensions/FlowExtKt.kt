/*
 * Launches a coroutine that waits for the flow's first value, passes it to onFirst, then stops
 * collecting.
 */
package com.belroro.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectOnce(
    scope: CoroutineScope,
    onFirst: (suspend (T) -> Unit)?
): Job = scope.launch { onFirst?.invoke(first()) }
