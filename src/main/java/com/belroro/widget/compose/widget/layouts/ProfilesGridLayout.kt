package com.belroro.widget.compose.widget.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun ProfilesGridLayout(
    modifier: Modifier = Modifier,
    columns: Int,
    content: @Composable () -> Unit
) {
    // Rebuilt only when columns changes.
    val measurePolicy = remember(columns) {
        // Children get the parent's constraints unchanged; cell size comes from the largest
        // child.
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints)
            }

            // Calculate the maximum width among all placeables.
            val maxWidth = placeables.maxOfOrNull { it.width } ?: 0
            // Calculate the maximum height among all placeables.
            val maxHeight = placeables.maxOfOrNull { it.height } ?: 0

            // Calculate the total height required for the grid.
            val rows = (placeables.size + columns - 1) / columns
            // Ceiling division: 7 children in 3 columns give 3 rows; columns must be above 0.
            val totalHeight = rows * maxHeight

            // Layout all placeables in a grid format.
            layout(maxWidth * columns, totalHeight) {
                // Filled row by row; placeRelative mirrors the x positions in right-to-left
                // layouts.
                placeables.forEachIndexed { index, placeable ->
                    // Calculate column and row positions
                    val column = index % columns
                    val row = index / columns
                    // Place each placeable at its calculated position.
                    placeable.placeRelative(column * maxWidth, row * maxHeight)
                }
            }
        }
    }

    // Create the layout
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
