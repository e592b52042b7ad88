package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

/**
 * Constant defaults: normal direction, linear interpolation, a fixed count of 1 and zero duration.
 */
object ExpressionDefaults6 {
    val defaultEasing = Expression.constant(AnimationDirection.NORMAL)
    val defaultInterpolator = Expression.constant(InterpolatorKind.LINEAR)
    val defaultScale = CountValue(FixedCount(Expression.constant(1L)))
    val defaultDuration = Expression.constant(0L)
    /**
     * Each type helper pairs its default with the check that accepts parsed values.
     */
    val easingTypeHelper = TypeHelper.Companion
        .from(AnimationDirection.NORMAL, TypeConverter.isAnimationDirection)
    val interpolatorTypeHelper = TypeHelper.Companion
        .from(InterpolatorKind.LINEAR, TypeConverter.isInterpolatorKind)
    val durationValidator = ValueValidator(25)
    val startDelayValidator = ValueValidator(26)
}
