package valvovia

import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivSizeUnit

/**
 * A DivKit stroke: its "color", line "style", "unit" and "width"; the fields left out take
 * ExpressionDefaults13's defaults (solid, dp, width 1).
 */
class StrokeValue(
    @JvmField val color: Expression<Int>,
    @JvmField val style: StrokeStyleValue = ExpressionDefaults13.STYLE_DEFAULT,
    @JvmField val unit: Expression<DivSizeUnit> = ExpressionDefaults13.UNIT_DEFAULT,
    @JvmField val width: Expression<Double> = ExpressionDefaults13.WIDTH_DEFAULT,
)
