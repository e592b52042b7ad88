/*
 * Splits each vertical drag between scrollState's scrollable and an offset of at most threshold
 * sent to _tracker, and passes positive leftover velocity to scrollState.f with the decay.
 */
package valvovia

class ScrollFlingBehavior(
    val motionThreshold: vga<Int>,
    val scrollState: iy1,
    val decayAnimation: oc6
) : dv9 {
    val _tracker = OffsetTracker(motionThreshold)

    override fun v(i: Int, l: Long): Long {
        val deltaY = s3a.e(l)
        val state = scrollState
        val scrollValue = state.g()
        val scrollable = state.d
        val scrolled = scrollValue.toFloat()
        val threshold = motionThreshold.value.toFloat()
        val consumedY: Float
        if (deltaY < 0f) {
            val consumedByScroll = scrollable.e(deltaY)
            var remaining = deltaY - consumedByScroll
            // Example: scrolled 100, threshold 50, deltaY -300; if e takes -100, remaining -200
            // clamps to -150, consuming -250.
            val minOffset = -scrolled - threshold
            if (remaining < minOffset) {
                remaining = minOffset
            }
            _tracker.update(remaining)
            consumedY = consumedByScroll + remaining
        } else {
            // Threshold 50, deltaY 80: the tracker gets 50 and scrollable gets e(30).
            var offset = threshold
            if (!(deltaY > offset)) {
                offset = deltaY
            }
            _tracker.update(offset)
            consumedY = scrollable.e(deltaY - offset) + offset
        }
        return lzh.P(0f, consumedY)
    }

    override suspend fun v0(available: Long): rxf {
        // Non-positive velocity counts as fully consumed, leaving zero.
        val consumed: Float = if (!(rxf.e(available) > 0f)) {
            rxf.e(available)
        } else {
            scrollState.f(decayAnimation, rxf.e(available))
        }
        return rxf(vff.a(0f, rxf.e(available) - consumed))
    }
}
