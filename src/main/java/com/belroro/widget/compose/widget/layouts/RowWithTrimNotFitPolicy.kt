/*
 * Measures children left to right with the incoming constraints and keeps them until the first one
 * whose right edge would pass the maximum width, then sizes the layout to the kept children and
 * places them top-aligned.
 */
package com.belroro.widget.compose.widget.layouts

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class RowWithTrimNotFitPolicy(val spacing: Dp) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = mutableListOf<PlaceablePosition>()
        // Children are placed left to right; the first one that would exceed the max width ends the row.
        var maxX = 0
        for (measurable in measurables) {
            val placeable = measurable.measure(constraints)
            // Children after the first overflow are never measured, even narrow ones; e.g. widths
            // 40 and 50 with 8px spacing in 100px land at x 0 and 48.
            if (maxX + placeable.width > constraints.maxWidth) break
            placeables.add(PlaceablePosition(placeable, maxX))
            maxX += placeable.width + spacing.roundToPx()
        }
        // The width is the last kept child's right edge, so the spacing added to maxX after it is
        // not counted (98 in the example).
        val width = (placeables.maxOfOrNull { it.dx + it.placeable.width } ?: 0).coerceAtLeast(
            constraints.minWidth
        )
        val height = placeables.maxOfOrNull { it.placeable.height } ?: 0
        return layout(width, height) {
            placeables.forEach { it.placeable.place(it.dx, 0) }
        }
    }

}
