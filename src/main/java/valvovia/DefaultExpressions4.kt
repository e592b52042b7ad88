package valvovia

import com.yandex.div.json.expressions.Expression

object DefaultExpressions4 {
    /**
     * Defaults are a duration of 800, a repeat count of 1 and a delay of 0.
     */
    val defaultDuration: Expression<Long> = Expression.constant(800L)
    val defaultEnabled: Expression<Boolean> = Expression.constant(true)
    val defaultRepeatCount: Expression<Long> = Expression.constant(1L)
    val defaultDelay: Expression<Long> = Expression.constant(0L)
    val durationValidator: ValueValidator = ValueValidator(24)
    val repeatValidator: ValueValidator = ValueValidator(25)
    val delayValidator: ValueValidator = ValueValidator(26)
}
