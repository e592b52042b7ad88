/*
 * Wraps a suspend action as a function of a scope, ignoring the scope.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.CoroutineScope

class PipeAsyncAction<T>(private val action: suspend () -> T): suspend (CoroutineScope) -> T {

    override suspend fun invoke(scope: CoroutineScope): T = action()
}
