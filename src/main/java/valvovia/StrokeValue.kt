package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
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
) : Hashable {

    private var cachedHash: Int? = null

    /** Compares the evaluated color, unit and width (each side with its own resolver) and the style's kind. */
    fun equalsResolved(other: StrokeValue?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return color.evaluate(resolver) == other.color.evaluate(otherResolver) &&
            style::class == other.style::class &&
            unit.evaluate(resolver) == other.unit.evaluate(otherResolver) &&
            width.evaluate(resolver) == other.width.evaluate(otherResolver)
    }

    /** The class hash plus the parts' hashes (the style's kind: neither style carries fields); kept once made. */
    override fun hash(): Int = cachedHash ?: (StrokeValue::class.hashCode() + color.hashCode() + style::class.hashCode() +
        unit.hashCode() + width.hashCode()).also { cachedHash = it }
}
