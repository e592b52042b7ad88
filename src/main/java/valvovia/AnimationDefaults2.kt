package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class AnimationDefaults2() {
    companion object {
        /**
         * Fallbacks when a value is absent: duration 300, spring easing, no start delay.
         */
        val DEFAULT_DURATION = Expression.constant(300L)
        val DEFAULT_EASING = Expression.constant(InterpolatorKind.SPRING)
        val DEFAULT_TRANSFORM = TransformWrapper(TransformSpec())
        val DEFAULT_START_DELAY = Expression.constant(0L)
        val EASING_TYPE_HELPER =
            TypeHelper.Companion.from(
                InterpolatorKind.SPRING,
                EnumConverterFunction.isInterpolatorKind,
            )

        /**
         * Defaults to the first TransitionKind constant, so reordering that enum changes this
         * default.
         */
        val INTERPOLATOR_TYPE_HELPER =
            TypeHelper.Companion.from(
                ArrayHelpers.first(TransitionKind.values()),
                EnumConverterFunction.isTransitionKind,
            )

        val DURATION_VALIDATOR = SizeSpec(26)
        val START_DELAY_VALIDATOR = SizeSpec(27)
    }
}
