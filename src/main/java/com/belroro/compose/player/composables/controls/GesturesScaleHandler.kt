/*
 * Runs the scale loop in one pointer-event scope; the loop never returns, so it lasts until the
 * enclosing pointerInput is cancelled or restarted.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.belroro.compose.player.PlayerActions

internal suspend fun PointerInputScope.gesturesScaleHandler(
    action: (PlayerActions) -> Unit,
    isZooming: MutableState<Boolean>,
    scale: MutableFloatState
) {
    awaitPointerEventScope {
        gesturesScaleAwaitLoop(action, isZooming, scale)
    }
}
