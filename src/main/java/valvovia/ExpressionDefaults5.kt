package valvovia

import com.yandex.div.json.expressions.Expression

internal object ExpressionDefaults5 {
    /**
     * Shared instances; defaultFalse is a constant expression that always evaluates to false.
     */
    val defaultSpacing = SpacingValue(8)
    val defaultFalse = Expression.constant(false)
}
