/*
 * Collects shared constant expressions, type helpers and validators for animation properties, for
 * readers to fall back on when a value is absent and to check values against. The same values are
 * exposed under several names: a 200 ms duration, an EASE_IN_OUT easing and a zero start delay
 * each appear three times, and matching duration and delay validators appear in each group. Fields
 * marked @JvmField are plain static fields for Java callers, and the rest are reached from Java
 * through getters.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

object AnimationDefaults {
    @JvmField val durationMs: Expression<Long> = Expression.constant(200L)
    @JvmField val position: Expression<SlideEdge> = Expression.constant(SlideEdge.BOTTOM)
    @JvmField val easing: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT)
    @JvmField val startDelay: Expression<Long> = Expression.constant(0L)

    /**
     * Accepts a value only when it is a SlideEdge, and is built around BOTTOM, the same entry as
     * the position default above.
     */
    @JvmField val positionTypeHelper: TypeHelper<SlideEdge> = TypeHelper.from<SlideEdge>(SlideEdge.BOTTOM) { it is SlideEdge }
    @JvmField val easingTypeHelper: TypeHelper<InterpolatorKind> = TypeHelper.from<InterpolatorKind>(InterpolatorKind.EASE_IN_OUT) { it is InterpolatorKind }
    /** Durations and delays are in milliseconds and may not be negative. */
    @JvmField val durationValidator: ValueValidator<Long> = ValueValidator { it >= 0 }
    @JvmField val startDelayValidator: ValueValidator<Long> = ValueValidator { it >= 0 }

    /**
     * An alpha of 0.0 is fully transparent, by the range stated on VALIDATOR_ALPHA.
     */
    @JvmField val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.0)
    @JvmField val DEFAULT_DURATION: Expression<Long> = Expression.constant(200L)
    @JvmField val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)
    @JvmField val DEFAULT_INTERPOLATOR: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT)

    @JvmField val VALIDATOR_DURATION = ValueValidator<Long> { it >= 0 }
    @JvmField val VALIDATOR_START_DELAY = ValueValidator<Long> { it >= 0 }
    /** An alpha runs from 0 (transparent) to 1 (opaque). */
    @JvmField val VALIDATOR_ALPHA = ValueValidator<Double> { it in 0.0..1.0 }
    @JvmField val TYPE_HELPER_INTERPOLATOR: TypeHelper<InterpolatorKind> = TypeHelper.from(InterpolatorKind.EASE_IN_OUT) { it is InterpolatorKind }


    val DURATION_DEFAULT = Expression.constant(200L)
    val EASING_DEFAULT = Expression.constant(InterpolatorKind.EASE_IN_OUT)
    /**
     * A pivot of 0.5 on each axis sits at the middle of the width and height.
     */
    val PIVOT_X_DEFAULT = Expression.constant(0.5)
    val PIVOT_Y_DEFAULT = Expression.constant(0.5)
    val ALPHA_DEFAULT = Expression.constant(0.0)
    val START_DELAY_DEFAULT = Expression.constant(0L)
    val EASING_TYPE_HELPER = TypeHelper.from(InterpolatorKind.EASE_IN_OUT) { it is InterpolatorKind }

    /**
     * Validators are created once here and shared by every reader: durations may not be negative,
     * pivots are fractions of the size (0 to 1), and a scale may not be negative.
     */
    val DURATION_VALIDATOR = ValueValidator<Long> { it >= 0 }
    /**
     * Both bounds are inclusive, so 0.0 and 1.0 pass and 1.01 fails.
     */
    val PIVOT_X_VALIDATOR = ValueValidator<Double> { it in 0.0..1.0 }
    val PIVOT_Y_VALIDATOR = ValueValidator<Double> { it in 0.0..1.0 }
    /**
     * Any scale of zero or more passes, including values above 1 such as 2.5.
     */
    val SCALE_VALIDATOR = ValueValidator<Double> { it >= 0.0 }
    val START_DELAY_VALIDATOR = ValueValidator<Long> { it >= 0 }
}
