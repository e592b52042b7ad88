/*
 * Settles a drag on an anchor. Depending on the release velocity, it either lets a decay animation
 * coast onto the anchor's offset or animates straight there, resetting smoothScrollState to zero
 * on the direct path.
 */
package valvovia

internal suspend fun snapAnimationAction(
    pop: AnchorDragState,
    direction: Float,
    smoothScrollStateDataHolder: SnapConfig,
    smoothScrollState: FloatBox,
    easingFunctionData: DecayConfig,
    item: SwipeDragScope,
    flowState: AnchorSet,
    anchor: Any?
) {
    val offset = flowState.offsetOf(anchor)
    // A NaN anchor offset ends the call without moving.
    if (offset.isNaN()) return

    val persistentObserver = FloatBox()
    // A NaN current offset counts as 0.
    val startingOffset = if (pop.offsetHolder.floatValue().isNaN()) 0.0f else pop.offsetHolder.floatValue()
    persistentObserver.value = startingOffset

    if (startingOffset == offset) return

    // Moving away from the target, or not moving at all: animate straight to it.
    if ((offset - startingOffset) * direction < 0f || direction == 0f) {
        pop.animateToAnchor(direction, item, flowState, anchor, smoothScrollStateDataHolder)
        smoothScrollState.value = .0f
        return
    }

    val projected = easingFunctionData.targetValue(startingOffset, direction)
    // Example: start 0, target 100, positive direction. A projected stop of 120 reaches the target
    // and decays, while one of 80 falls short and animates directly.
    val reaches = if (direction > 0f) projected >= offset else projected <= offset
    if (reaches) {
        // The decay alone carries the offset up to the target.
        val animation = floatAnimationState(persistentObserver.value, direction)
        animation.runDecay(
            easingFunctionData,
            false,
            DecayFrameCallback(offset, persistentObserver, item, smoothScrollState, 2)
        )
    } else {
        pop.animateToAnchor(direction, item, flowState, anchor, smoothScrollStateDataHolder)
        smoothScrollState.value = .0f
    }
}
