/*
 * Moves an animated Dp value to a target, either snapping or animating with a motion spec. The
 * spec is chosen from the current interaction or, when there is none, from the interaction the
 * starting value implies. run compares the starting value with the pressed, hovered and focused
 * thresholds and ends in a single animateToTarget or setCurrentValue call.
 */
package valvovia

import androidx.compose.ui.focus.FocusState


/**
 * Holds the inputs for one run; a null interaction switches spec choice over to the starting
 * value.
 */
public class PlayerIconAnimation(
    private val animatable: AnimatableState,
    private val target: Float,
    private val animate: Boolean,
    private val thresholds: IconThresholds,
    private val interaction: IconSpec?
) {
    public final suspend fun run() {
        val current = (animatable.currentValue.value as DpValue).value
        if (DpValue.isEqual(current, target)) return
        if (!animate) {
            animatable.setCurrentValue(DpValue(target))
            return
        }
        val latest = (animatable.currentValue.value as DpValue).value
        val thresholds = thresholds
        // Infers which interaction produced the value the animation starts from
        val previous: Any? = when {
            DpValue.isEqual(latest, thresholds.pressedValue) -> PurchaseStatus(0L)
            DpValue.isEqual(latest, thresholds.hoveredValue) -> HoverState()
            DpValue.isEqual(latest, thresholds.focusedValue) -> object : FocusState {
                override val isFocused: Boolean = true
                override val hasFocus: Boolean = true
                override val isCaptured: Boolean = false
            }
            else -> null
        }
        val outgoing = MotionSpecs.outgoingSpec
        val incoming = MotionSpecs.incomingSpec
        val activeInteraction = interaction
        // A non-null interaction of a listed type animates with the incoming spec; any other
        // interaction, or no threshold match, snaps to the target.
        val spec: MotionSpec? = if (activeInteraction != null) {
            when (activeInteraction) {
                is PurchaseStatus, is DragState, is HoverState, is FocusState -> incoming
                else -> null
            }
        } else {
            when (previous) {
                is PurchaseStatus, is DragState -> outgoing
                is HoverState -> MotionSpecs.hoverOutgoingSpec
                is FocusState -> outgoing
                else -> null
            }
        }
        if (spec != null) {
            animatable.animateToTarget(DpValue(target), spec)
        } else {
            animatable.setCurrentValue(DpValue(target))
        }
    }

}
