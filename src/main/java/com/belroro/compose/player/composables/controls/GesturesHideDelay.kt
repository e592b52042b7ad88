/*
 * Waits 800 ms, then clears both visibility flags so the double-tap icons hide together.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun gesturesHideDelay(
    visibleState: MutableState<Boolean>,
    forwardVisible: MutableState<Boolean>
) {
    delay(800)
    visibleState.value = false
    forwardVisible.value = false
}
