/*
 * Animation spec that delays a finite delegate spec by timeoutMillis. vectorize converts through
 * the delegate and wraps the result in StartDelayVectorizedAnimationSpec, so the delegate's motion
 * is kept and only its start moves. Equality and hash use the delay and the delegate.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package valvovia

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.StartDelayVectorizedAnimationSpec as TimedFlow

/** Compose's animation specs, under the names this file uses. */
private typealias FlowOptions = androidx.compose.animation.core.AnimationSpec<Any?>
private typealias FiniteFlowOptions = androidx.compose.animation.core.FiniteAnimationSpec<Any?>

public class TimedResolver(
    delegate: FiniteFlowOptions,
    public val timeoutMillis: Long
) : FlowOptions {
    public val delegate: FlowOptions = delegate

    public override fun <V : AnimationVector> vectorize(input: TwoWayConverter<Any?, V>): VectorizedAnimationSpec<V> {
        val source = this.delegate.vectorize(input)
        return TimedFlow(source, this.timeoutMillis)
    }

    public override fun equals(other: Any?): Boolean {
        if (other !is TimedResolver) {
            return false
        }
        return other.timeoutMillis == timeoutMillis && other.delegate == delegate
    }

    public override fun hashCode(): Int {
        // For example, timeoutMillis 100 gives 31 * delegate hash + 100, since Long.hashCode of a
        // small non-negative value is the value itself.
        return 31 * this.delegate.hashCode() + this.timeoutMillis.hashCode()
    }
}
