package valvovia

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

/**
 * A DivKit stroke's defaults (solid style, dp unit, width 1) and the schema's width check (>= 0).
 */
internal object ExpressionDefaults13 {
    @JvmField val STYLE_DEFAULT = StrokeStyleValue.Solid(SolidStrokeStyle())

    @JvmField val UNIT_DEFAULT = Expression.constant(DivSizeUnit.DP)

    @JvmField val WIDTH_DEFAULT = Expression.constant(1.0)

    /**
     * Built from DivSizeUnit.DP, the same value that UNIT_DEFAULT holds.
     */
    @JvmField val TYPE_HELPER_UNIT = TypeHelper.from(DivSizeUnit.DP) { it is DivSizeUnit }
    @JvmField val WIDTH_VALIDATOR = ValueValidator<Double> { it >= 0.0 }
}
