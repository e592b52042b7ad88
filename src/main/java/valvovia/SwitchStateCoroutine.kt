/*
 * Runs one animation switch. If playback is not yet flagged, it first sets progress to an edge
 * picked by speed. It then marks playback on and animates from the current progress and iteration.
 * Both steps run under the state's mutex.
 */
package valvovia

import androidx.compose.animation.core.AnimationState


internal class SwitchStateCoroutine(
    val animationState: AnimationState,
    val target: LottieComposition?,
    val iteration: Int,
    val initialProgress: Float,
    val updateMode: AnimationMode,
    val shouldPlay: MutableBooleanState,
) {
    suspend operator fun invoke() {
        if (!shouldPlay.value) {
            val previousComposition = animationState.composition.value
            if (animationState.unsupportedSpec.value != null) {
                ThrowHelper.throwClassCast()
            }
            val currentSpeed = animationState.speed.value
            // Both halves reduce to speed below zero: speed -1 gives 1f, and speed 1 gives 0f.
            val repeatCount =
                if (currentSpeed < 0f && previousComposition == null || previousComposition != null && currentSpeed < 0f) 1f else 0f
            // True when progress is not already at that edge.
            val changed = repeatCount != animationState.progress.value
            val newComposition = animationState.composition.value
            MutexRunner.runExclusive(animationState.mutex) {
                applyState(
                    animationState,
                    newComposition,
                    repeatCount,
                    changed
                )
            }
        }

        // Set before animating, so later calls skip the reset.
        shouldPlay.value = true

        val max = animationState.progress.value
        val currentIteration = animationState.currentIteration()

        MutexRunner.runExclusive(animationState.mutex) {
            animate(
                animationState,
                currentIteration,
                iteration,
                initialProgress,
                target,
                max,
                updateMode
            )
        }
    }
}
