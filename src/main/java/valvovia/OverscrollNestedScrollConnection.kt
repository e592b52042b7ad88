/*
 * Splits vertical nested-scroll movement between an overscroll offset and flingBehavior's scroll
 * consumer. onPreScroll applies as much movement as the current overscroll value allows to
 * overscrollEffect, while onPostScroll and onPostFling hand only positive leftover movement to
 * flingBehavior. Horizontal movement is never consumed.
 */
package valvovia

import androidx.compose.foundation.OverscrollEffect


class OverscrollNestedScrollConnection(
    val overscrollOffset: OverscrollState,
    val flingBehavior: ScrollTo,
    val density: Animator3,
) : ScrollConnection {
    val overscrollEffect = OverscrollEffect(overscrollOffset)

    override suspend fun onPostFling(consumed: ScrollVelocity, available: ScrollVelocity): ScrollVelocity {
        val y = if (available.y > 0f) flingBehavior.fling(
            density,
            available.y
        ) else available.y

        return velocityOf(0f, available.y - y)
    }

    override fun onPostScroll(source: ScrollSource, consumed: ScrollOffset, available: ScrollOffset): ScrollOffset =
        if (available.y > 0f) offsetOf(0f, flingBehavior.scrollConsumer.consume(available.y)) else offsetOf(0f, 0f)

    override fun onPreScroll(source: ScrollSource, available: ScrollOffset): ScrollOffset {
        val y = if (available.y > 0f) {
            val limitedY = available.y
                .coerceAtMost(overscrollOffset.value.toFloat() * -1f)
            overscrollEffect.applyDelta(limitedY)
            limitedY
        } else {
            val consumedY = flingBehavior.scrollConsumer.consume(available.y)
            val leftForConsumeY = available.y - consumedY
            val limitedY = leftForConsumeY
                .coerceAtLeast(flingBehavior.getMaxOffset().toFloat() * -1f - overscrollOffset.value.toFloat())
            overscrollEffect.applyDelta(limitedY)
            limitedY + consumedY
        }

        return offsetOf(0f, y)
    }
}
