package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

object ExpressionDefaults8 {
    val defaultExpression: Expression<DivSizeUnit> = Expression.constant(DivSizeUnit.DP)

    /**
     * DP matches defaultExpression. Parsed values must be a DivSizeUnit.
     */
    val dpTypeHelper: TypeHelper<DivSizeUnit> = TypeHelper.from(
        DivSizeUnit.DP,
    ) { it is DivSizeUnit }
}
