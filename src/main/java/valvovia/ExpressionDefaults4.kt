package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * A DivKit tooltip's defaults: closed by a tap outside, shown 5000 ms, modal; its position helper and
 * its duration check.
 */
object ExpressionDefaults4 {

    val TRUE_EXPRESSION: Expression<Boolean> = Expression.constant(true)

    val DURATION_5000: Expression<Long> = Expression.constant(5000L)

    val itemValidator: TooltipMode =
        TooltipMode.Modal(TooltipModeModal())

    /**
     * Defaults to the first TooltipPosition constant and accepts only TooltipPosition values.
     */
    val typeHelper =
        TypeHelper.from(
            TooltipPosition.values().first(),
        ) {
            it is TooltipPosition
        }

    /** A tooltip's duration (ms) may not be negative. */
    val defaultTemplate = ValueValidator<Long> { it >= 0 }
}
