package valvovia

import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * Shared default expressions. Each constant is built once, when the object initializes.
 * The three validators accept only values that are zero or greater.
 */
internal object DefaultExpressions3 {
    val defaultVisible: Expression<Boolean> = Expression.constant(true)
    val defaultOne: Expression<Long> = Expression.constant(1L)
    val defaultDuration: Expression<Long> = Expression.constant(800L)
    val defaultStep: Expression<Long> = Expression.constant(50L)
    val visibilityValidator: ValueValidator<Long> = ValueValidator { it >= 0L }
    val durationValidator: ValueValidator<Long> = ValueValidator { it >= 0L }
    val stepValidator: ValueValidator<Long> = ValueValidator { it >= 0L }
}
