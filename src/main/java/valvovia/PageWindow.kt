/*
 * A Compose tween spec whose three fields go straight into VectorizedTweenSpec, so equality and
 * hashing cover all three.
 */
package valvovia

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedTweenSpec

/**
 * Compose's tween spec: pageIndex is the duration in ms, pageSize the delay in ms, strategy the
 * easing.
 */
class PageWindow<T> constructor(
    @JvmField val pageIndex: Int,
    @JvmField val pageSize: Int,
    @JvmField val strategy: Easing
) : DurationBasedAnimationSpec<T> {
    /**
     * Sets the delay to 0, and the easing defaults to FastOutSlowInEasing.
     */
    constructor(
        pageIndex: Int,
        strategy: Easing = FastOutSlowInEasing
    ) : this(pageIndex, 0, strategy)

    override fun equals(other: Any?): Boolean {
        return other is PageWindow<*>
            && other.pageIndex == this.pageIndex
            && other.pageSize == this.pageSize
            && other.strategy == this.strategy
    }

    /**
     * For example, duration 300 and delay 0 give (31*300 + easing hash)*31, so specs that are
     * equal also have equal hashes.
     */
    override fun hashCode(): Int {
        return (31 * pageIndex + strategy.hashCode()) * 31 + pageSize
    }

    /**
     * The converter is ignored, so every vector type gets the same duration, delay and easing.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedTweenSpec<V> {
        return VectorizedTweenSpec(pageIndex, pageSize, strategy)
    }
}
