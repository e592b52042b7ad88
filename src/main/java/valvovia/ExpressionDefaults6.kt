/*
 * Holds default Div expression constants and parser helpers for an animation: NORMAL direction,
 * LINEAR interpolator, a fixed repeat built from the constant 1, and a duration of 0.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults6 {
    val defaultEasing = Expression.constant(AnimationDirection.NORMAL)
    val defaultInterpolator = Expression.constant(InterpolatorKind.LINEAR)
    val defaultScale = RepeatCount.Fixed(AnimationSpec(Expression.constant(1L)))
    val defaultDuration = Expression.constant(0L)
    /**
     * Each helper pairs a default enum value with a check that a parsed value is of that enum
     * type.
     */
    val easingTypeHelper = TypeHelper.Companion
        .from(AnimationDirection.NORMAL) { it is AnimationDirection }
    val interpolatorTypeHelper = TypeHelper.Companion
        .from(InterpolatorKind.LINEAR) { it is InterpolatorKind }
    /** Duration and start delay are in milliseconds and may not be negative. */
    val durationValidator = ValueValidator<Long> { it >= 0 }
    /**
     * Same rule as durationValidator: zero is accepted and any negative value is rejected.
     */
    val startDelayValidator = ValueValidator<Long> { it >= 0 }
}
