/*
 * Computes one derived sheet value per kind when invoked: 0 the settled anchor, 1 whether the
 * sheet is at rest, 2 the distance from the offset up to maxOffset, 3 an interpolated offset, and
 * otherwise whether the offset is known.
 */
package valvovia

import kotlin.math.abs

class DerivedStateCalculator(val owner: DraggableSheet, val kind: Int) : () -> Any? {
    public override fun invoke(): Any? {

        return when (kind) {
            0 -> owner.anchorState.settledValue.value as SheetAnchor?

            1 -> {
                val state = owner.anchorState
                val target = state.anchors().positionOf(owner.currentAnchor())
                val offset = state.offset.floatValue()
                // settled when either position is unknown or they are less than half a pixel apart
                val settled = offset.isNaN() || target.isNaN() || abs(offset - target) < 0.5f
                // Being at rest also needs no running animation and no drag target. For example,
                // offset 100.3 against target 100.0 differs by 0.3 and counts as settled.
                !(owner.isAnimating.value as Boolean) && state.dragTarget.value == null && settled
            }

            2 -> {
                val state = owner.anchorState
                var result = 0f
                if (!state.offset.floatValue().isNaN() && !(owner.sheetHeight.value as Number).toFloat().isNaN()) {
                    val offset = state.offset.floatValue()
                    val distance = owner.maxOffset() - offset
                    // Negative distances clamp to 0: with maxOffset 800, offset 900 gives 0 and
                    // offset 300 gives 500. A NaN maxOffset passes this check, since NaN < 0 is
                    // false.
                    if (!(distance < 0f)) {
                        result = distance
                    }
                }
                result
            }

            3 -> {
                var result = Float.NaN
                if (!owner.maxOffset().isNaN()) {
                    val current = owner.offsetOf(owner.currentAnchor())
                    // The target anchor's offset is used only when the target differs from the
                    // current anchor and the offset is known; otherwise NaN is passed on to
                    // lerpOffset.
                    if (owner.targetAnchor() != owner.currentAnchor() && !owner.anchorState.offset.floatValue().isNaN()) {
                        result = owner.offsetOf(owner.targetAnchor())
                    }
                    result = SheetMath.lerpOffset(current, result, owner.fraction(), (owner.scale.value as Number).toFloat())
                }
                result
            }

            else -> !owner.anchorState.offset.floatValue().isNaN()

        }
    }
}
