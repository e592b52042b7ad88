package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * Shared default expressions. Each constant is built once, when the object initializes.
 */
internal object DefaultExpressions3 {
    val defaultVisible: Expression<Boolean> = Expression.constant(true)
    val defaultOne: Expression<Long> = Expression.constant(1L)
    val defaultDuration: Expression<Long> = Expression.constant(800L)
    val defaultStep: Expression<Long> = Expression.constant(50L)
    val visibilityValidator: Validator = Validator(9)
    val durationValidator: Validator = Validator(10)
    val stepValidator: Validator = Validator(11)
}
