package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal abstract class AnimationDefaults {
    companion object {
        /**
         * Constant fallbacks used when an animation field is absent.
         */
        val DURATION_DEFAULT = Expression.constant(200L)
        val EASING_DEFAULT = Expression.constant(InterpolatorKind.EASE_IN_OUT)
        val PIVOT_X_DEFAULT = Expression.constant(0.5)
        val PIVOT_Y_DEFAULT = Expression.constant(0.5)
        val ALPHA_DEFAULT = Expression.constant(0.0)
        val START_DELAY_DEFAULT = Expression.constant(0L)
        /**
         * Accepts only InterpolatorKind values, with EASE_IN_OUT as the default.
         */
        val EASING_TYPE_HELPER = TypeHelper.from(InterpolatorKind.EASE_IN_OUT) { it is InterpolatorKind }

        /**
         * Validators are created once here and shared by every reader.
         */
        val DURATION_VALIDATOR = FieldValidator(17)
        val EASING_VALIDATOR = FieldValidator(18)
        val PIVOT_X_VALIDATOR = FieldValidator(19)
        val PIVOT_Y_VALIDATOR = FieldValidator(20)
        val START_DELAY_VALIDATOR = FieldValidator(21)
    }
}
