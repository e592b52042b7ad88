/*
 * Runs sendProgressState on the IO dispatcher and suspends until it returns.
 */
package com.belroro.mvvm.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayerViewModel.sendProgressStateOnIo() {
    withContext(Dispatchers.IO) {
        sendProgressState()
    }
}
