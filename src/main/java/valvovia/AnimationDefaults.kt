package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Defaults applied when an animation omits a field: 200 ms duration, bottom position, ease-in-out
 * easing and no start delay.
 */
object AnimationDefaults {
    @JvmField val durationMs: Expression<Long> = Expression.constant(200L)
    @JvmField val position: Expression<PositionKind> = Expression.constant(PositionKind.BOTTOM)
    @JvmField val easing: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT)
    @JvmField val startDelay: Expression<Long> = Expression.constant(0L)

    @JvmField val positionTypeHelper: TypeHelper<PositionKind> = TypeHelper.from<PositionKind>(PositionKind.BOTTOM, TypeValidators.POSITION)
    @JvmField val easingTypeHelper: TypeHelper<InterpolatorKind> = TypeHelper.from<InterpolatorKind>(InterpolatorKind.EASE_IN_OUT, TypeValidators.EASING)
    @JvmField val durationValidator: IntValidator = IntValidator(7)
    @JvmField val startDelayValidator: IntValidator = IntValidator(8)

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
