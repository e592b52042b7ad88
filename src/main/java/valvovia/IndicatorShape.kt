package valvovia

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver

/** The shape of a DivKit indicator's items ("shape"; DivDefaults5's default is a rounded rectangle). */
sealed class IndicatorShape {
    class RoundedRectangle(@JvmField val value: RoundedRectangleShape) : IndicatorShape()
}

/**
 * A "rounded_rectangle" shape: its optional "background_color", its "corner_radius",
 * "item_height" and "item_width" (fixed sizes), and its optional "stroke".
 */
class RoundedRectangleShape(
    @JvmField val backgroundColor: Expression<Int>?,
    @JvmField val cornerRadius: LengthValue,
    @JvmField val itemHeight: LengthValue,
    @JvmField val itemWidth: LengthValue,
    @JvmField val stroke: StrokeValue?,
) : Hashable {
    private var cachedHash: Int? = null

    /** Compares the evaluated color and the sizes and stroke, each side with its own resolver. */
    fun equalsResolved(other: RoundedRectangleShape?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        return backgroundColor?.evaluate(resolver) == other.backgroundColor?.evaluate(otherResolver) &&
            cornerRadius.equalsResolved(other.cornerRadius, resolver, otherResolver) &&
            itemHeight.equalsResolved(other.itemHeight, resolver, otherResolver) &&
            itemWidth.equalsResolved(other.itemWidth, resolver, otherResolver) &&
            (stroke?.equalsResolved(other.stroke, resolver, otherResolver) ?: (other.stroke == null))
    }

    /** The class hash plus the parts' hashes; kept once made. */
    override fun hash(): Int = cachedHash ?: (RoundedRectangleShape::class.hashCode() + (backgroundColor?.hashCode() ?: 0) +
        cornerRadius.hash() + itemHeight.hash() + itemWidth.hash() + (stroke?.hash() ?: 0)).also { cachedHash = it }

    companion object {
        /** 5 dp corners on a 10 x 10 dp item (ExpressionConstants). */
        @JvmField
        val DEFAULT_CORNER_RADIUS: LengthValue = ExpressionConstants.CONST_FIVE

        @JvmField
        val DEFAULT_ITEM_HEIGHT: LengthValue = ExpressionConstants.CONST_TEN

        @JvmField
        val DEFAULT_ITEM_WIDTH: LengthValue = ExpressionConstants.CONST_TEN_
    }
}
