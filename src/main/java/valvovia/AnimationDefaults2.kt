package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

abstract class AnimationDefaults2() {
    companion object {
        /**
         * Fallbacks when a value is absent: duration 300, spring easing, endless repeat, no start delay.
         */
        val DEFAULT_DURATION = Expression.constant(300L)
        val DEFAULT_EASING = Expression.constant(InterpolatorKind.SPRING)
        val DEFAULT_TRANSFORM = RepeatCount.Infinity()
        val DEFAULT_START_DELAY = Expression.constant(0L)
        val EASING_TYPE_HELPER =
            TypeHelper.Companion.from(
                InterpolatorKind.SPRING,
            ) { it is InterpolatorKind }

        /**
         * Defaults to the first TransitionKind constant, so reordering that enum changes this
         * default.
         */
        val INTERPOLATOR_TYPE_HELPER =
            TypeHelper.Companion.from(
                TransitionKind.values().first(),
            ) { it is TransitionKind }

        /** Duration and start delay are in milliseconds and may not be negative. */
        val DURATION_VALIDATOR = ValueValidator<Long> { it >= 0 }
        val START_DELAY_VALIDATOR = ValueValidator<Long> { it >= 0 }
    }
}
