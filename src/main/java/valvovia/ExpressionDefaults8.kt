package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults8 {
    val defaultExpression: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)

    /**
     * DP matches defaultExpression. Parsed units are checked by unitValidator.
     */
    val dpTypeHelper: TypeHelper<DimensionUnit> = TypeHelper.from(
        DimensionUnit.DP,
        CssTypeMapper.unitValidator
    )
}
