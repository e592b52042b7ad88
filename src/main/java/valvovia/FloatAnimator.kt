/*
 * Animates from the owner's current offset toward the anchor position of the target the owner
 * picks for an input value, passing each frame's change in position to the mapper.
 */
package valvovia

import kotlin.math.abs

class FloatAnimator(private val owner: SnapState, private val spec: PageWindow) : Animator3 {

    override suspend fun animate(mapper: FloatMapper, value: Float): Float {
        val start = owner.state.currentOffset()
        val targetOffset = owner.targetFor(value)
        val targetValue = owner.state.anchors().positionOf(targetOffset)
        if (targetValue.isNaN()) return value

        var currentValue = start
        var currentTarget = value
        animate(start, targetValue, value, spec) { current, target ->
            mapper(current - currentValue)
            currentValue = current
            currentTarget = target
        }

        // Ending within 0.5 of the target counts as arrived and returns 0.
        val newValue = if (abs(currentValue - targetValue) < 0.5f) 0f else currentTarget
        return newValue
    }
}
