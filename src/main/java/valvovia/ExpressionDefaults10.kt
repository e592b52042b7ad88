package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * Each value is created once, when this object is first accessed.
 */
object ExpressionDefaults10 {
    val DEFAULT_FIVE = AnimationSpec(Expression.constant(5L))
    val DEFAULT_TEN = Expression.constant(10L)
    val DEFAULT_TWENTY_ONE = ExpressionLimit(21)
}
