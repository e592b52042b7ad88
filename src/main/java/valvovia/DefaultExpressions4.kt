package valvovia

import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

object DefaultExpressions4 {
    /**
     * Defaults are a duration of 800, a repeat count of 1 and a delay of 0. The three validators
     * accept only values that are zero or greater.
     */
    val defaultDuration: Expression<Long> = Expression.constant(800L)
    val defaultEnabled: Expression<Boolean> = Expression.constant(true)
    val defaultRepeatCount: Expression<Long> = Expression.constant(1L)
    val defaultDelay: Expression<Long> = Expression.constant(0L)
    val durationValidator: ValueValidator<Long> = ValueValidator { it >= 0L }
    val repeatValidator: ValueValidator<Long> = ValueValidator { it >= 0L }
    val delayValidator: ValueValidator<Long> = ValueValidator { it >= 0L }
}
