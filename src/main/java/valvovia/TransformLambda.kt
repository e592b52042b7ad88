/*
 * Packs three single-argument functions into one object, chosen by kind: kind 0 turns a pair of
 * states into a size animation spec, kind 1 maps one state to its packed size, and any other kind
 * tests a timed event against a cutoff. Kinds 0 and 1 both read the same ContentTransformNode. The
 * transition's current state takes its size from targetOffset, and every other state takes it from
 * its entry in offsetAnimations, or 0 when it has none.
 */
package valvovia

class TransformLambda(
    @JvmField val receiver: Any,
    @JvmField val boundValue: Long,
    @JvmField val kind: Int
) : BaseLambda(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        var size = 0L
        // Starts as boundValue, so when the current state's target offset is still unknown the
        // target size falls back to it.
        var targetSize = boundValue
        when (kind) {
            0 -> {
                val segment = o as StatePair
                val node = receiver as ContentTransformNode
                // -9223372034707292160L is the packed value of a size that is not known yet
                if (segment.secondValue == node.transition.currentState) {
                    if (!PackedSize.areEqual(node.targetOffset, -9223372034707292160L)) {
                        targetSize = node.targetOffset
                    }
                } else {
                    val targetState = node.transition.offsetAnimations.get(segment.secondValue) as ValueState?
                    targetSize = if (targetState != null) (targetState.value as PackedSize).packedValue else 0L
                }
                val initialState = node.transition.offsetAnimations.get(segment.firstValue) as ValueState?
                if (initialState != null) {
                    size = (initialState.value as PackedSize).packedValue
                }
                val specHolder = node.transitionSpec.value as TransitionSpecHolder?
                if (specHolder != null) {
                    // The factory gets the target size first and the initial size second; a null
                    // factory result falls through to the default spring below.
                    val spec = specHolder.specFactory.invoke(PackedSize(targetSize), PackedSize(size)) as SizeAnimationSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                return AnimationBuilder.getDefaultSpring(5, null)
            }
            1 -> {
                val node = receiver as ContentTransformNode
                if (o == node.transition.currentState) {
                    size = if (PackedSize.areEqual(node.targetOffset, -9223372034707292160L)) {
                        boundValue
                    } else {
                        node.targetOffset
                    }
                } else {
                    val state = node.transition.offsetAnimations.get(o) as ValueState?
                    if (state != null) {
                        size = (state.value as PackedSize).packedValue
                    }
                }
                return PackedSize(size)
            }
            else -> {
                // For example, time 500, sessionId 2 and boundValue 3000 give 500 + 2000 = 2500,
                // which is less than 3000, so the result is true.
                return (o as TimedEvent).time + (receiver as TvisStreamLoader).sessionId * 1000 < boundValue
            }
        }
    }
}
