/*
 * Holds a shared constant expression that always evaluates to true.
 */
package valvovia

import com.yandex.div.json.expressions.Expression

abstract class ConstantExpressions {
    companion object {
        val TRUE: Expression<Boolean> = Expression.constant(true)
    }
}
