/*
 * Waits delayMillis, then hides visible; cancelling the calling job before then keeps it shown.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun gesturesStartHideTimer(
    delayMillis: Long,
    visible: MutableState<Boolean>
) {
    delay(delayMillis)
    visible.value = false
}
