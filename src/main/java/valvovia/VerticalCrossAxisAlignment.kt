/*
 * Cross-axis alignment that ignores layout direction, placeable and alignment line, calling
 * vertical.align with height first and width second.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection


data class VerticalCrossAxisAlignment(
    val vertical: HorizontalAlign,
) : ComposeUtils3() {

    override fun align(
        width: Int,
        height: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        alignmentLine: Int,
    ) = vertical.align(height, width)
}
