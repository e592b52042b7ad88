/*
 * Shared defaults: a duration Expression of constant 0, plus two RangeValidator instances built
 * with 28 and 29.
 */
package valvovia

import com.yandex.div.json.expressions.Expression

object ExpressionDefaults11 {
    val DEFAULT_DURATION: Expression<Long> = Expression.constant(0L)
    val RANGE_VALIDATOR = RangeValidator(28)
    val LENGTH_VALIDATOR = RangeValidator(29)
}
