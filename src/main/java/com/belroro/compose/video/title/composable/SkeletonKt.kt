/*
 * Draws loading-placeholder layouts made only of tinted boxes, with no data or state of their own.
 * SkeletonScreen chooses the tablet or phone layout from LocalDeviceConfig.isTablet. Both layouts
 * stack a gradient header, which holds a fixed-ratio box and a SkeletonBar, above a body of
 * SkeletonRow, a chip row, SkeletonLazyList and more bars. Every size comes from a dimension
 * resource, and every color is an alpha-reduced copy of PlaceholderColor or OverlayColor.
 */
package com.belroro.compose.video.title.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.OverlayColor
import com.belroro.widget.compose.theme.PlaceholderColor

@Composable
fun getBottomSpacing(): Dp =
    dimensionResource(if (LocalDeviceConfig.current.isCompact) 2131166019 else 2131166023)

/**
 * Works like getBottomSpacing, reading isCompact and resolving one of two dimensions. Despite its
 * name, the layouts also use it as the horizontal inset for every section and as the gap in
 * SkeletonLazyList.
 */
@Composable
fun getTopSpacing(): Dp =
    dimensionResource(if (LocalDeviceConfig.current.isCompact) 2131166010 else 2131166013)

/**
 * Draws three stacked placeholder lines. The first line takes widthFactor of the available width,
 * and the other two take 0.9 times that. For example, widthFactor 0.6 gives lines at 60%, 54% and
 * 54% of the width the incoming modifier leaves.
 */
@Composable
fun SkeletonBar(modifier: Modifier, widthFactor: Float = 1f) {
    // The gap between lines uses the same dimension resource as each line's height, so gap and
    // line always match in size.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166029))
    ) {
        // Line 1
        Box(
            modifier = Modifier
                .fillMaxWidth(widthFactor)
                .height(dimensionResource(2131166029))
                .clip(RoundedCornerShape(dimensionResource(2131165340)))
                .background(
                    PlaceholderColor.copy(alpha = 0.24f),
                    RectangleShape
                )
        )

        // Line 2
        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f * widthFactor)
                .height(dimensionResource(2131166029))
                .clip(RoundedCornerShape(dimensionResource(2131165340)))
                .background(
                    PlaceholderColor.copy(alpha = 0.24f),
                    RectangleShape
                )
        )

        // Line 3
        Box(
            modifier = Modifier
                .fillMaxWidth(0.9f * widthFactor)
                .height(dimensionResource(2131166029))
                .clip(RoundedCornerShape(dimensionResource(2131165340)))
                .background(
                    PlaceholderColor.copy(alpha = 0.24f),
                    RectangleShape
                )
        )
    }
}

@Composable
fun SkeletonTablet() {
    // fillMaxSize makes the tablet layout claim the whole parent, unlike the phone Column, which
    // wraps its content.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The header band has a fixed height and a vertical gradient of OverlayColor, going from
        // alpha 0.24 at the top to 0.6 at the bottom. The placeholders inside it are drawn over
        // that gradient.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(2131166542))
                .background(
                    brush = Brush.verticalGradient(listOf(
                        OverlayColor.copy(alpha = 0.24f),
                        OverlayColor.copy(alpha = 0.6f)
                    ))
                )
        ) {
            Column(
                modifier = Modifier.padding(horizontal = getTopSpacing())
            ) {
                // Bottom padding comes before height, so it lies outside the sized area and the
                // visible box keeps the full resource height. aspectRatio 1.7 then derives the
                // width from that height: a height of 100dp gives a width of 170dp. The clip
                // applied before the rectangle background is what rounds the visible corners.
                Box(
                    modifier = Modifier
                        .padding(bottom = getTopSpacing())
                        .height(dimensionResource(2131166545))
                        .aspectRatio(1.7f)
                        .clip(RoundedCornerShape(dimensionResource(2131165342)))
                        .background(
                            PlaceholderColor.copy(alpha = 0.24f),
                            RectangleShape
                        )
                )

                // widthFactor is left at its default of 1, so the header lines span 100%, 90% and
                // 90% of the inset width. The phone header uses 0.6 instead.
                SkeletonBar(
                    modifier = Modifier.padding(bottom = getBottomSpacing())
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(top = getTopSpacing())
                .fillMaxWidth()
                .fillMaxHeight()
                .height(dimensionResource(2131166542))
        ) {
            // SkeletonRow reads isWideScreen itself, so this row's box count and first-box width
            // depend on that flag and not on the tablet check.
            SkeletonRow(
                modifier = Modifier
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing())
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fillMaxWidth(0.2f) is applied before padding(end), so the end gap is taken from
                // inside that 20% slot. The drawn box is therefore narrower than 20% of the row.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.2f)
                        .padding(end = getTopSpacing())
                        .height(dimensionResource(2131166010))
                        .clip(RoundedCornerShape(dimensionResource(2131165342)))
                        .background(
                            PlaceholderColor.copy(alpha = 0.24f),
                            RectangleShape
                        )
                )

                // The default count of 4 applies here, while the phone layout asks for 8.
                SkeletonChips()
            }

            SkeletonLazyList(
                modifier = Modifier
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing())
            )

            // widthFactor 0.8 gives lines at 80%, 72% and 72% of the width. The bottom padding
            // reuses SkeletonBar's own line dimension instead of getBottomSpacing.
            SkeletonBar(
                modifier = Modifier
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = dimensionResource(2131166029)),
                widthFactor = 0.8f
            )

            // This box has a fixed width and height and no clip, so it keeps square corners. It is
            // tinted with OverlayColor rather than PlaceholderColor.
            Box(
                modifier = Modifier
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing())
                    .width(dimensionResource(2131166547))
                    .height(dimensionResource(2131166546))
                    .background(
                        OverlayColor.copy(alpha = 0.24f),
                        RectangleShape
                    )
            )

            // The horizontal padding comes after fillMaxWidth(0.4f), so both insets are subtracted
            // from the 40% slot before the box is drawn.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getTopSpacing())
                    .height(dimensionResource(2131166010))
                    .clip(RoundedCornerShape(dimensionResource(2131165342)))
                    .background(
                        PlaceholderColor.copy(alpha = 0.24f),
                        RectangleShape
                    )
            )

            SkeletonLazyList(
                modifier = Modifier
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing())
            )

            // Unlike the bars around it, this one is padded on all four sides by getTopSpacing.
            SkeletonBar(
                modifier = Modifier.padding(getTopSpacing())
            )

            SkeletonBar(
                modifier = Modifier.padding(horizontal = getTopSpacing())
            )
        }
    }
}

@Composable
fun SkeletonPhone() {
    // Without a size modifier, this Column takes only the height of its two children.
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(2131166542))
                .background(
                    brush = Brush.verticalGradient(listOf(
                        OverlayColor.copy(alpha = 0.24f),
                        OverlayColor.copy(alpha = 0.6f)
                    ))
                )
        ) {
            Column(
                modifier = Modifier.padding(horizontal = getTopSpacing())
            ) {
                Box(
                    modifier = Modifier
                        .padding(bottom = getTopSpacing())
                        .height(dimensionResource(2131166545))
                        .aspectRatio(1.7f)
                        .clip(RoundedCornerShape(dimensionResource(2131165342)))
                        .background(
                            PlaceholderColor.copy(alpha = 0.24f),
                            RectangleShape
                        )
                )

                SkeletonBar(
                    modifier = Modifier.padding(bottom = getBottomSpacing()),
                    widthFactor = 0.6f
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(top = getTopSpacing())
                .fillMaxWidth()
                .height(dimensionResource(2131166542))
        ) {
            SkeletonRow(
                modifier = Modifier
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing())
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed width is set before padding(end), so the end gap is taken out of that
                // width. The drawn box is the resource width minus getTopSpacing.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(2131166004))
                        .padding(end = getTopSpacing())
                        .height(dimensionResource(2131166010))
                        .clip(RoundedCornerShape(dimensionResource(2131165342)))
                        .background(
                            PlaceholderColor.copy(alpha = 0.24f),
                            RectangleShape
                        )
                )

                // Eight chips are asked for here, against the default four on tablet. If the row
                // is narrower than the total chip width, the chips past the edge do not fit.
                SkeletonChips(count = 8)
            }

            SkeletonLazyList(
                modifier = Modifier
                    .padding(horizontal = getTopSpacing())
                    .padding(bottom = getBottomSpacing())
            )

            SkeletonBar(
                modifier = Modifier.padding(horizontal = getTopSpacing())
            )
        }
    }
}

/**
 * Draws count square boxes, with width and height from the same resource, spaced by the same gap
 * as SkeletonBar's lines. A count of zero or below makes repeat run no times, so only an empty Row
 * is emitted.
 */
@Composable
fun SkeletonChips(modifier: Modifier = Modifier, count: Int = 4) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131166029))
    ) {
        repeat(count) {
            Box(
                modifier = Modifier
                    .width(dimensionResource(2131166017))
                    .height(dimensionResource(2131166017))
                    .clip(RoundedCornerShape(dimensionResource(2131165342)))
                    .background(
                        PlaceholderColor.copy(alpha = 0.4f),
                        RectangleShape
                    )
            )
        }
    }
}

/**
 * Draws one proportional box, one fixed-width box and a run of fixed boxes, all sharing one height
 * resource. With isWideScreen true that is 1 + 1 + 4 = 6 boxes and a first box at 20% width.
 * Otherwise it is 1 + 1 + 2 = 4 boxes and a first box at 40% width.
 */
@Composable
fun SkeletonRow(modifier: Modifier) {
    val isWideScreen = LocalDeviceConfig.current.isWideScreen

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131166029))
    ) {
        // Inside a Row, the fraction applies to the Row's maximum width after its modifier's
        // padding. The fixed boxes that follow can push past the edge on narrow widths.
        Box(
            modifier = Modifier
                .fillMaxWidth(if (isWideScreen) 0.2f else 0.4f)
                .height(dimensionResource(2131166019))
                .clip(RoundedCornerShape(dimensionResource(2131165342)))
                .background(
                    PlaceholderColor.copy(alpha = 0.4f),
                    RectangleShape
                )
        )

        Box(
            modifier = Modifier
                .width(dimensionResource(2131166004))
                .height(dimensionResource(2131166019))
                .clip(RoundedCornerShape(dimensionResource(2131165342)))
                .background(
                    PlaceholderColor.copy(alpha = 0.4f),
                    RectangleShape
                )
        )

        repeat(if (isWideScreen) 4 else 2) {
            Box(
                modifier = Modifier
                    .width(dimensionResource(2131166021))
                    .height(dimensionResource(2131166019))
                    .clip(RoundedCornerShape(dimensionResource(2131165342)))
                    .background(
                        PlaceholderColor.copy(alpha = 0.4f),
                        RectangleShape
                    )
            )
        }
    }
}

/**
 * Spaces any items by getTopSpacing, so the gap follows isCompact in the same way as the layout
 * insets.
 */
@Composable
fun SkeletonLazyList(modifier: Modifier) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(getTopSpacing())
    ) {
    }
}

/**
 * The layout choice rests only on isTablet, whereas isCompact and isWideScreen act on spacing and
 * row contents inside whichever layout is chosen.
 */
@Composable
fun SkeletonScreen() {
    if (LocalDeviceConfig.current.isTablet) SkeletonTablet() else SkeletonPhone()
}
