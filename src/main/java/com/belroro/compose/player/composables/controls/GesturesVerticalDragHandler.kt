/*
 * Drives a vertical drag control: drag start cancels any pending hide and shows the control, drag
 * end or cancel hands off to onDragEnd, and each move shifts the shared offset by the drag as a
 * fraction of the box height, then reports the new value.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.Job

internal suspend fun PointerInputScope.gesturesVerticalDragHandler(
    visibleState: MutableState<Boolean>,
    hideJob: MutableState<Job?>,
    onDragEnd: () -> Unit,
    onDrag: (Float) -> Unit,
    sizeState: MutableState<IntSize>,
    dragOffsetState: MutableFloatState
) {
    detectVerticalDragGestures(onDragStart = {
        hideJob.value?.cancel()
        visibleState.value = true
    }, onDragEnd = {
        onDragEnd()
    }, onDragCancel = {
        onDragEnd()
    }, onVerticalDrag = { _, dragAmount ->
        // Drag distance is taken relative to the height of the area
        val height = sizeState.value.height
        if (height > 0) {
            // Screen y grows downward, so dragging up raises the value: with height 1000, a
            // dragAmount of -100 adds 0.1. A zero height, before layout, skips the update.
            dragOffsetState.floatValue -= dragAmount / height
            onDrag(dragOffsetState.floatValue)
        }
    })
}
