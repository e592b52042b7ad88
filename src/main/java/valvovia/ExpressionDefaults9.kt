/*
 * Holds one shared constant false Expression, exposed as a static field.
 */
package valvovia

import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults9 {

    companion object {

        @JvmField
        val falseExpression: Expression<Boolean> = Expression.constant(false)

    }

}
