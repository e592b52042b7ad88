/*
 * Lays children out in one row from left to right and keeps only the leading children that fit
 * within the maximum width; the first child that overflows and every child after it are dropped.
 * The measure policy is remembered per spacing value and passed to a Layout, which the preview
 * shows with badges in a full-width Box.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

import com.belroro.widget.R
import com.belroro.widget.compose.widget.badges.BadgeSecondarySmall
import com.belroro.widget.compose.widget.badges.BadgeWithLogo

/**
 * Remembered with spacing as the key, so recompositions get the same policy object until the
 * spacing changes.
 */
@Composable
fun rowWithTrimNotFitPolicy(spacing: Dp) = remember(spacing) {
    object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            var maxHeight = 0
            var maxWith: Int
            val placeables = mutableListOf<PlaceablePosition>()
            var currentWidth = 0
            for (measurable in measurables) {
                // Each child is measured with the parent's constraints unchanged, not with the
                // width that is left, so the fit check below decides whether it is kept.
                val placeable = measurable.measure(constraints)
                // currentWidth already holds the spacing after the previous child. With maxWidth
                // 100, spacing 8 and widths 40, 40, 10: the children are placed at 0 and 48, then
                // 96 + 10 > 100 stops the loop. Because of the break, a later and narrower child
                // is never tried.
                if (currentWidth + placeable.width <= constraints.maxWidth) {
                    val placeablePosition = PlaceablePosition(placeable, currentWidth)
                    placeables.add(placeablePosition)
                    currentWidth += placeable.width + spacing.roundToPx()
                } else break
            }
            // Falls back to zero size if no child fit.
            maxWith = placeables.maxOfOrNull { p -> p.dx + p.placeable.width } ?: 0
            // The width is the right edge of the last placed child, so the trailing spacing is not
            // counted; in the example that is 48 + 40 = 88, raised to minWidth if needed.
            maxWith = max(maxWith, constraints.minWidth)
            maxHeight = placeables.maxOfOrNull { p -> p.placeable.height } ?: 0
            return layout(maxWith, maxHeight) {
                // Every kept child is top-aligned at y = 0. Dropped children are measured but
                // never placed, so they are not drawn.
                placeables.forEach { p->
                    p.placeable.place(p.dx, 0)
                }
            }
        }
    }
}

/**
 * Seven badges in a full-width Box show the trailing tags being cut off when the row runs out of
 * width.
 */
@Preview(showBackground = true)
@Composable
fun RowWithTrimNotFitPreview(){
    //TODO: Improve : solution not handle padding, get size from spaceBetween and make row longer in weight and push space 50% left , 50% right with additional space
    val spacing = dimensionResource(R.dimen.badge_spacing)
    Box(modifier = Modifier.fillMaxWidth()) {
        Layout(
            content = {
                BadgeWithLogo("7.5")
                BadgeSecondarySmall("18+")
                BadgeSecondarySmall("Documental")
                BadgeSecondarySmall("Action")
                BadgeSecondarySmall("Biography")
                BadgeSecondarySmall("Drama")
                BadgeSecondarySmall("Not fit tag")
            },
            measurePolicy = rowWithTrimNotFitPolicy(spacing)
        )
    }
}
