/*
 * Shares one constant true expression for use as a default.
 */
package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * Holder for default expressions.
 */
object DefaultExpressions6 {

    @JvmField
    val trueExpression: Expression<Boolean> = Expression.constant(true)
}
