package valvovia

import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression

/**
 * Shared defaults: four zero-valued long expressions and four validators that accept only values
 * that are zero or greater.
 */
object ExpressionDefaults3 {
    val zeroValueA: Expression<Long> = Expression.constant(0L)
    val zeroValueB: Expression<Long> = Expression.constant(0L)
    val zeroValueC: Expression<Long> = Expression.constant(0L)
    val zeroValueD: Expression<Long> = Expression.constant(0L)
    val validatorE: ValueValidator<Long> = ValueValidator { it >= 0L }
    val validatorF: ValueValidator<Long> = ValueValidator { it >= 0L }
    val validatorG: ValueValidator<Long> = ValueValidator { it >= 0L }
    val validatorH: ValueValidator<Long> = ValueValidator { it >= 0L }
}
