/*
 * Watches every pointer event in the main pass without consuming it, sets isZooming once two or
 * more pointers are pressed, and when the last pointer lifts after a zoom, reports the accumulated
 * scale as OnScale and resets scale to 1.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.belroro.compose.player.PlayerActions

internal suspend fun AwaitPointerEventScope.gesturesScaleAwaitLoop(
    action: (PlayerActions) -> Unit,
    isZooming: MutableState<Boolean>,
    scale: MutableFloatState
) {
    // Zooming starts with two or more pressed pointers and ends when all are released
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        when {

            event.changes.count { it.pressed } > 1 -> {

                if (!isZooming.value)
                    isZooming.value = true


            }

            // Events with exactly one pressed pointer match neither branch, so lifting one of two
            // fingers keeps zooming until the last is up. Example: scale 1.5 at release sends
            // OnScale(1.5).
            event.changes.count { it.pressed } == 0 -> if (isZooming.value) {
                isZooming.value = false
                action(PlayerActions.OnScale(scale.floatValue))
                scale.floatValue = 1f
            }


        }
    }

}
