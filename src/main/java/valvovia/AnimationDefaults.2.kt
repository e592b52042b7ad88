package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class AnimationDefaults {
    companion object {
        /**
         * These are constant expressions, so the defaults do not depend on evaluation variables.
         */
        @JvmField val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.0)
        @JvmField val DEFAULT_DURATION: Expression<Long> = Expression.constant(200L)
        @JvmField val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)
        @JvmField val DEFAULT_INTERPOLATOR: Expression<AnimationInterpolator> = Expression.constant(AnimationInterpolator.EASE_IN_OUT)

        @JvmField val VALIDATOR_DURATION = FieldValidator(4)
        @JvmField val VALIDATOR_START_DELAY = FieldValidator(5)
        @JvmField val VALIDATOR_ALPHA = FieldValidator(6)
        /**
         * Defaults to EASE_IN_OUT, matching DEFAULT_INTERPOLATOR.
         */
        @JvmField val TYPE_HELPER_INTERPOLATOR: TypeHelper<AnimationInterpolator> = TypeHelper.from(AnimationInterpolator.EASE_IN_OUT, TypeChecks.INTERPOLATOR)
    }
}
