/*
 * Feeds pinch zoom steps into scale, but only while the scale loop has isZooming set, so the
 * product covers a single pinch.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.gesturesZoomHandler(
    isZooming: MutableState<Boolean>,
    scale: MutableFloatState,
) {

    detectTransformGestures { _, _, zoom, _ ->
        if (isZooming.value) {
            // Steps multiply: zoom 1.2 then 1.25 gives scale 1.5.
            scale.floatValue *= zoom
        }
    }
}
