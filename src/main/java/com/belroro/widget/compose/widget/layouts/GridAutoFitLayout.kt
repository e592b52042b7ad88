/*
 * Lays children out in a grid whose column count is read once. Cell widths are equal, computed
 * from the incoming max width minus the gaps between columns. Each child is measured at most one
 * cell wide, rows fill left to right in child order, and every row takes the height of the tallest
 * child overall.
 */
package com.belroro.widget.compose.widget.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Custom Grid Layout Component
@Composable
fun GridAutoFitLayout(
    modifier: Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    columns: () -> Int,
    content: @Composable () -> Unit
) {
    // columns() is called only on first composition, and nothing in this function writes the state
    // afterward.
    val columnCount = remember { mutableIntStateOf(columns()) }

    val measurePolicy = remember(horizontalSpacing, verticalSpacing) {
        MeasurePolicy { measurables, constraints ->
            // Calculate available width for each cell
            val availableWidth = constraints.maxWidth
            val horizontalSpacingPx = horizontalSpacing.roundToPx()
            // Uses integer division: a max width of 1000, 3 columns and 20px spacing give (1000 -
            // 40) / 3 = 320.
            val cellWidth = (availableWidth - (columnCount.intValue - 1) * horizontalSpacingPx) / columnCount.intValue
            val cellConstraints = Constraints(maxWidth = cellWidth)

            // Measure all children with calculated width constraints
            val placeables = measurables.map { it.measure(cellConstraints) }

            // Calculate row layouts
            val rows = placeables.chunked(columnCount.intValue)
            val maxRowHeight = placeables.maxOfOrNull { it.height } ?: 0
            // Five children in 3 columns make 2 rows; with a tallest child of 100 and spacing of
            // 10, the total is 210. With no children, the clamp keeps the gap term at 0.
            val totalHeight = rows.size * maxRowHeight + ((rows.size - 1) * verticalSpacing.roundToPx()).coerceAtLeast(0)

            layout(constraints.maxWidth, totalHeight) {
                // Position children in grid
                rows.forEachIndexed { rowIndex, rowPlaceables ->
                    var x = 0
                    rowPlaceables.forEach { placeable ->
                        val y = rowIndex * (maxRowHeight + verticalSpacing.roundToPx())
                        // place does not mirror positions in right-to-left layouts.
                        placeable.place(x, y)
                        // x advances by the cell width, even when the child is narrower than the
                        // cell.
                        x += cellWidth + horizontalSpacing.roundToPx()
                    }
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
