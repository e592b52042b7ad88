package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * Defaults and checks of a fade transition, written from FadeTransitionParser: alpha 0.0 (from 0
 * to 1), duration 200 and start delay 0 (neither negative), interpolator ease-in-out, the values
 * that DivKit's public schema gives the fade transition.
 */
object FadeTransitionDefaults {
    @JvmField val DEFAULT_ALPHA: Expression<Double> = Expression.constant(0.0)
    @JvmField val DEFAULT_DURATION: Expression<Long> = Expression.constant(200L)
    @JvmField val DEFAULT_INTERPOLATOR: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT)
    @JvmField val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)

    @JvmField val INTERPOLATOR_TYPE_HELPER: TypeHelper<InterpolatorKind> = SlideTransition.INTERPOLATOR_TYPE_HELPER

    @JvmField val ALPHA_VALIDATOR: ValueValidator<Double> = ValueValidator { it in 0.0..1.0 }
    @JvmField val DURATION_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
    @JvmField val START_DELAY_VALIDATOR: ValueValidator<Long> = ValueValidator { it >= 0 }
}
