/*
 * Emits a press at the origin and its paired release on the shared source, so observers see one
 * complete press.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

internal suspend fun gesturesPressInteraction(source: MutableInteractionSource) {
    val press = PressInteraction.Press(Offset.Zero)
    source.emit(press)
    source.emit(PressInteraction.Release(press))
}
