package valvovia

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.animateLoop(state: AnimatedState) {
    // The duration scale is read once and reused for every frame.
    val durationScale = AnimationScale.fromContext(coroutineContext)
    while (isActive) {
        // Wait for a frame, then let the state advance by it.
        withFrameNanos(FrameCallback(state, durationScale))
    }
}
