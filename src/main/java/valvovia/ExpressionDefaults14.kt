/*
 * Holds one shared constant expression whose value is always true.
 */
package valvovia

import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults14 {
    companion object {
        val alwaysTrue: Expression<Boolean> = Expression.constant(true)
    }
}
