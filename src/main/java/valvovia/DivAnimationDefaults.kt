/*
 * Shared defaults for an animation model: constant direction, interpolator, repeat and delay
 * expressions, type helpers that check a parsed value against its enum, and non-negative
 * validators.
 */
package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

abstract class DivAnimationDefaults {

    companion object {
        @JvmField
        val DIRECTION_DEFAULT_VALUE: Expression<AnimationDirection> = Expression.constant(AnimationDirection.NORMAL)
        @JvmField
        val INTERPOLATOR_DEFAULT_VALUE: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.LINEAR)
        /**
         * The default repeat is a fixed count of one, wrapped as a constant expression.
         */
        @JvmField
        val SCALE_DEFAULT_VALUE: RepeatCount = RepeatCount.Fixed(AnimationSpec(Expression.constant(1L)))
        @JvmField
        val DELAY_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
        /**
         * Each helper pairs a default enum value with an is-check used to test a parsed value's
         * type.
         */
        @JvmField
        val TYPE_HELPER_DIRECTION: TypeHelper<AnimationDirection> = TypeHelper.from(AnimationDirection.NORMAL) { it is AnimationDirection }
        @JvmField
        val TYPE_HELPER_INTERPOLATOR: TypeHelper<InterpolatorKind> = TypeHelper.from(InterpolatorKind.LINEAR) { it is InterpolatorKind }
        /** Duration and delay are in milliseconds and may not be negative. */
        @JvmField
        val DURATION_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
        @JvmField
        val DELAY_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    }
}
