/*
 * A scope action that does nothing, visible only in this file.
 */
package ru.valvoro.ctc_android_adsdk

import kotlinx.coroutines.CoroutineScope

private class RestoreAdLambda: suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
