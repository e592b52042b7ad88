/*
 * Shares one constant DivKit expression that always evaluates to false.
 */
package valvovia

import com.yandex.div.json.expressions.Expression

abstract class BooleanExpressions {
    companion object {
        @JvmField
        val falseExpression = Expression.constant(false)
    }
}
