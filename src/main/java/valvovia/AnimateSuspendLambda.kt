/*
 * Suspends while a PlaybackState runs one animation. It first resets the state's frame, direction,
 * scale, speed and command fields from the arguments, then either stops at once or runs
 * AnimationLoopLambda. A null composition ends with playing off and no frames run; otherwise
 * playing is switched on and the loop runs in a context picked by the mode.
 */
package valvovia

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import nsk.ads.sdk.library.adsmanagment.data.vast.PlaybackState

internal suspend fun PlaybackState.animate(
    startOffset: Int,
    endOffset: Int,
    startScaleFraction: Float,
    startScaleFractionRange: AnimationComposition?,
    endScaleFraction: Float,
    endScaleFractionRange: AnimationMode,
) {
    itemFrame = startOffset
    itemFrameRemainder.value = endOffset
    isAnimationForward.value = false
    scaleFraction.value = startScaleFraction
    targetScaleFraction.value = null
    playSpeed.value = startScaleFractionRange
    targetSize = endScaleFraction
    shouldExecuteCommand.value = false
    playForwardsInProgress.value = Long.MIN_VALUE
    if (startScaleFractionRange == null) {
        isPlaying(false)
        return
    }
    // An infinite scale fraction jumps straight to the final value instead of running frames.
    if (startScaleFraction.isInfinite()) {
        targetSize = (speedMultiplier.value as Number).toFloat()
        isPlaying(false)
        itemFrame = endOffset
        return
    }

    isPlaying(true)

    try {
        val context =
            when (endScaleFractionRange) {
                // OnIterationFinish runs the loop in UninterruptibleContext; Immediately adds
                // nothing to the caller's own context.
                AnimationMode.OnIterationFinish -> UninterruptibleContext.instance
                AnimationMode.Immediately -> EmptyCoroutineContext
            }
        val parentJob = CoroutineContextUtils.jobOf(coroutineContext)
        CoroutineUtils.withContext(
            context,
            AnimationLoopLambda(endScaleFractionRange, parentJob, endOffset, startOffset, this, null),
        )
        CoroutineContextUtils.ensureActive(coroutineContext)
    } finally {
        // Playing is switched off even when the loop throws or is cancelled.
        isPlaying(false)
    }
}
