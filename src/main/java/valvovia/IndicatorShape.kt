package valvovia

import com.yandex.div.json.expressions.Expression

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
) {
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
