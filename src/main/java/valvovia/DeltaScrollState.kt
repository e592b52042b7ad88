package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Scroll state driven by a delta callback (as Compose's default scrollable state): onDelta
 * consumes a scroll delta and returns how much it used; the two flags tell the direction of the
 * last scroll, which RangeStateUpdater sets after each delta.
 */
class DeltaScrollState(@JvmField val onDelta: (Float) -> Float) {
    @JvmField
    val canScrollForward: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val canScrollBackward: MutableState<Boolean> = mutableStateOf(false)
}
