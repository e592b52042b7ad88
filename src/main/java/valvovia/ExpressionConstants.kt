package valvovia

import com.yandex.div.json.expressions.Expression

/**
 * CONST_TEN and CONST_TEN_ are distinct holders, each holding 10; identity comparisons between
 * them fail.
 */
object ExpressionConstants {
    @JvmField
    val CONST_TEN: ExpressionHolder = ExpressionHolder(Expression.constant(10L))
    @JvmField
    val CONST_TEN_: ExpressionHolder = ExpressionHolder(Expression.constant(10L))
    @JvmField
    val CONST_FIVE: ExpressionHolder = ExpressionHolder(Expression.constant(5L))
}
