/*
 * Handles taps on the gesture surface: a double tap seeks the player forward or back depending on
 * which half was hit, shows the matching icon, emits a press on the shared interaction source and
 * schedules both icons to hide. A single tap only calls onUserInteract.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import androidx.media3.common.Player
import com.belroro.compose.player.GesturesControlState
import com.belroro.compose.player.OnUserInteract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.gesturesPointerHandler(
    gesturesState: GesturesControlState,
    scope: CoroutineScope,
    player: Player?,
    hideJob: MutableState<Job?>,
    sizeState: MutableState<IntSize>,
    interactionSource: MutableInteractionSource,
    forwardVisible: MutableState<Boolean>,
    rewindVisible: MutableState<Boolean>,
    onUserInteract: OnUserInteract
) {
    // Because onDoubleTap is set, onTap fires only once the double-tap timeout passes without a
    // second tap. With width 1080 the split is at 540, so a tap at x 600 seeks forward.
    detectTapGestures(onDoubleTap = { offset ->
        // The right half of the area seeks forward, the left half seeks back
        if (offset.x > sizeState.value.width / 2) {
            forwardVisible.value = true
            // With a null player the icon still shows but nothing seeks.
            player?.seekForward()
        } else {
            rewindVisible.value = true
            player?.seekBack()
        }
        scope.launch {
            gesturesPressInteraction(
                interactionSource
            )
        }
        hideJob.value?.cancel()
        hideJob.value = scope.launch {
            // Cancelling the previous job first means the 800 ms wait restarts on every double
            // tap, and both flags clear together when it ends.
            gesturesHideDelay(forwardVisible, rewindVisible)
        }
    }, onTap = {
        onUserInteract()
    })
}
