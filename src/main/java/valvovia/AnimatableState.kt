/*
 * Holds a value animated through an AnimationState, with Compose state for the running flag and
 * the current value, and runs each snap or animation as a block under one MutatorMutex. The init
 * block picks default lower and upper bounds that match the dimension of the state's velocity
 * vector, and the current bounds start equal to them. coerceInBounds clamps a value into those
 * bounds by converting it to a vector and back. stop clears velocity and frame timing, and
 * runAnimation builds a target-based animation from the current value and velocity before handing
 * it to the mutex.
 */
package valvovia

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState

class AnimatableState(initialValue: Any?, val converter: TwoWayConverter, val rawTargetValue: Any? = null) {
    val animationState: AnimationState = AnimationState(converter, initialValue, null, 60)
    val isRunning: MutableState = FileStorage.mutableStateOf(false)
    val currentValue: MutableState = FileStorage.mutableStateOf(initialValue)
    val mutatorMutex: MutatorMutex = MutatorMutex()
    val defaultLowerBound: AnimationVector
    val defaultUpperBound: AnimationVector
    val lowerBound: AnimationVector
    val upperBound: AnimationVector

    init {
        SpringAnimationSpec(rawTargetValue)
        val velocityVector = animationState.velocityVector
        // The bounds follow the velocity vector's dimension. Any vector that is not 1D, 2D or 3D
        // falls through to the 4D bounds.
        val isOneDimensional = velocityVector is AnimationVector1D
        defaultLowerBound = if (isOneDimensional) {
            FlowUtils.lowerBound1D
        } else if (velocityVector is AnimationVector2D) {
            FlowUtils.lowerBound2D
        } else if (velocityVector is AnimationVector3D) {
            FlowUtils.lowerBound3D
        } else {
            FlowUtils.lowerBound4D
        }
        defaultUpperBound = if (isOneDimensional) {
            FlowUtils.upperBound1D
        } else if (velocityVector is AnimationVector2D) {
            FlowUtils.upperBound2D
        } else if (velocityVector is AnimationVector3D) {
            FlowUtils.upperBound3D
        } else {
            FlowUtils.upperBound4D
        }
        // The current bounds start as the same objects as the defaults.
        lowerBound = defaultLowerBound
        upperBound = defaultUpperBound
    }

    // Clamps every vector component into the current bounds when they differ from the defaults.
    fun coerceInBounds(value: Any?): Any? {
        val defaultLowerBound = this.defaultLowerBound
        val lowerBound = this.lowerBound
        // Clamping runs only when a bound differs from its default. Otherwise the input is
        // returned as is.
        val sameLowerBound = lowerBound == defaultLowerBound
        val upperBound = this.upperBound
        if (!sameLowerBound || upperBound != defaultUpperBound) {
            val converter = this.converter
            // The converted vector is changed in place component by component, so only this fresh
            // vector is altered, not the input value.
            val vector = converter.convertToVector.invoke(value) as AnimationVector
            val size = vector.size()
            var clamped = false
            for (index in 0 until size) {
                if (vector.get(index) < lowerBound.get(index) || vector.get(index) > upperBound.get(index)) {
                    // Example: a component of 1.5 with bounds 0 and 1 becomes 1, and the flag
                    // below is set.
                    vector.set(RangeUtils.coerceIn(vector.get(index), lowerBound.get(index), upperBound.get(index)), index)
                    clamped = true
                }
            }
            // A vector is converted back only when some component changed. An in-range value keeps
            // its original object.
            if (clamped) {
                return converter.convertFromVector.invoke(vector)
            }
        }
        return value
    }

    fun stop() {
        val animationState = this.animationState
        animationState.velocityVector.reset()
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunning.value = false
    }

    fun getValue(): Any? {
        return animationState.valueState.value
    }

    suspend fun snapTo(value: Any?) {
        // The snap runs as SnapToBlock under the same mutex that animations use.
        val block = SnapToBlock(this, value, null, 0)
        MutatorMutex.mutate(mutatorMutex, block)
    }

    companion object {
        @JvmStatic
        suspend fun runAnimation(animatable: AnimatableState, targetValue: Any?, animationSpec: AnimationSpec): Any? {
            // The current velocity vector is converted to a value, so a new animation starts with
            // whatever velocity the state holds now.
            val initialVelocity = animatable.converter.convertFromVector.invoke(animatable.animationState.velocityVector)
            val initialValue = animatable.getValue()
            val animation = Animations.targetBased(animationSpec, animatable.converter, initialValue, targetValue, initialVelocity)
            // The start time is read before the mutex is taken and passed into RunAnimationBlock.
            val startTime = animatable.animationState.lastFrameTimeNanos
            return MutatorMutex.mutate(
                animatable.mutatorMutex,
                RunAnimationBlock(animatable, initialVelocity, animation, startTime, null)
            )
        }
    }
}
