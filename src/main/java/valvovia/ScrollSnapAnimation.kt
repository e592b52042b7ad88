/*
 * Runs a fling along the scroll axis and stores the resulting offset in the target offset state.
 * The packed size component for the current orientation is sign-adjusted for reversed scrolling
 * and passed to the controller's fling behavior. The returned value is adjusted back the same way
 * and written into that axis of targetOffsetState only.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation


internal suspend fun GestureScope.scrollSnapAnimation(
    scrollState: ScrollFlingController,
    targetOffsetState: OffsetState2,
    size: Long
) {
    val anim = AnimationFrame(1, scrollState, this)
    with(scrollState) {
        val animator = anim
        // Read before the fling, so the other axis component keeps its value from before this
        // call.
        val targetOffset = targetOffsetState.value

        val offset = with(scrollState.flingBehavior) {
            animator.performFling(
                scrollState.negateIfReversed(
                    if (scrollState.orientation == Orientation.Horizontal) {
                        PackedVector.x(size)
                    } else {
                        PackedVector.y(size)
                    }
                )
            )
        }
        // negateIfReversed is applied on the way in and again here, so a reversed layout gets the
        // same sign convention as the stored offset.
        val scaledOffset = scrollState.negateIfReversed(offset)
        // the last argument marks the component that keeps its previous value
        targetOffsetState.value =
            if (scrollState.orientation == Orientation.Horizontal) {
                PackedVector.copy(
                    targetOffset,
                    scaledOffset,
                    0.0f,
                    2
                )
            } else {
                PackedVector.copy(
                    targetOffset,
                    0.0f,
                    scaledOffset,
                    1
                )
            }
    }
}
