package valvovia

import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

/**
 * Fixed sizes in dp (a rounded rectangle's item height and width, 10, and corner radius, 5).
 * CONST_TEN and CONST_TEN_ are distinct holders, each holding 10; identity comparisons between
 * them fail.
 */
object ExpressionConstants {
    @JvmField
    val CONST_TEN: LengthValue = LengthValue(Expression.constant(DivSizeUnit.DP), Expression.constant(10L))
    @JvmField
    val CONST_TEN_: LengthValue = LengthValue(Expression.constant(DivSizeUnit.DP), Expression.constant(10L))
    @JvmField
    val CONST_FIVE: LengthValue = LengthValue(Expression.constant(DivSizeUnit.DP), Expression.constant(5L))
}
