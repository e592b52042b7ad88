package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Defaults applied when an animation omits a field: 200 ms duration, bottom position, ease-in-out
 * easing and no start delay.
 */
object AnimationDefaults {
    val durationMs: Expression<Long> = Expression.constant(200L)
    val position: Expression<PositionKind> = Expression.constant(PositionKind.BOTTOM)
    val easing: Expression<InterpolatorKind> = Expression.constant(InterpolatorKind.EASE_IN_OUT)
    val startDelay: Expression<Long> = Expression.constant(0L)

    val positionTypeHelper: TypeHelper<PositionKind> = TypeHelper.from<PositionKind>(PositionKind.BOTTOM, TypeValidators.POSITION)
    val easingTypeHelper: TypeHelper<InterpolatorKind> = TypeHelper.from<InterpolatorKind>(InterpolatorKind.EASE_IN_OUT, TypeValidators.EASING)
    val durationValidator: IntValidator = IntValidator(7)
    val startDelayValidator: IntValidator = IntValidator(8)
}
