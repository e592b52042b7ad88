/*
 * Draws a fixed 43 by 16 dp rating badge: a rounded outline stroked with a horizontal gradient
 * brush, with a row laid over it that holds a tinted star icon and the upper-cased rating text.
 * The Box centres both layers, so the slightly shorter outline canvas and the row share one
 * centre. createBadgeGradient supplies the outline's brush from pixel positions the composable
 * resolves before drawing.
 */
package com.belroro.widget.compose.widget.badges

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import com.belroro.widget.R
import com.belroro.widget.compose.theme.badgeGlowColor
import com.belroro.widget.compose.theme.badgeGradientStart
import com.belroro.widget.compose.theme.ratingTextColor
import com.belroro.widget.compose.theme.ratingTextStyle
import com.belroro.widget.compose.widget.utils.toPx
import kotlin.text.Typography

@Composable
fun AmkaRatingBadge(
    modifier: Modifier = Modifier,
    rating: String,
) {
    // One colour serves both the star's tint and the rating text.
    val logoColor = ratingTextColor
    val badgeWidthDp = 43.dp
    val iconWidthDp = 20.dp
    val badgeHeightDp = 16.dp
    Box(
        modifier = modifier.size(width = badgeWidthDp, height = badgeHeightDp),
        contentAlignment = Alignment.Center
    ) {
        // Dimension resources and dp-to-pixel conversions are resolved here in composition,
        // because the Canvas draw lambda is not a composable scope and cannot call
        // dimensionResource.
        val cornerRadius = dimensionResource(id = R.dimen.radius_6).toPx()
        val borderWidth = dimensionResource(id = R.dimen.badge_border_width).toPx()
        val glowColor = badgeGlowColor.copy(alpha = 0.4f)
        // The gradient spans 10 dp to 20 dp from the left, that is, from the middle to the right
        // edge of the icon slot.
        val gradientStartX = (iconWidthDp / 2).toPx()
        val gradientEndX = iconWidthDp.toPx()

        // The canvas is 15 dp tall inside a 16 dp box, so centring leaves 0.5 dp above and below
        // it. The round rect fills the whole canvas, with the stroke centred on its edge.
        Canvas(modifier = Modifier.size(width = badgeWidthDp, height = badgeHeightDp - 1.dp)) {
            drawRoundRect(
                brush = createBadgeGradient(
                    startX = gradientStartX,
                    endX = gradientEndX,
                    color = glowColor
                ),
                cornerRadius = CornerRadius(cornerRadius),
                style = Stroke(width = borderWidth)
            )
        }

        Row(
            modifier = Modifier.width(width = badgeWidthDp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // width comes before size in the chain, so the slot stays 20 dp wide and size only
            // fixes its 16 dp height.
            Image(
                painter = painterResource(id = R.drawable.ic_star),
                contentDescription = null,
                modifier = Modifier
                    .width(iconWidthDp)
                    .size(badgeHeightDp),
                colorFilter = ColorFilter.tint(logoColor)
            )
            // The text gets the remaining 23 dp (43 minus 20) beside the icon.
            Box(
                Modifier.width(badgeWidthDp - iconWidthDp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(end = dimensionResource(id = R.dimen.dimen_2_5)),
                    text = rating.toUpperCase(Locale.current),
                    color = logoColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = Typography.ratingTextStyle(),
                )
            }
        }
    }
}

/**
 * Colour stops sit at 0 and 0.3 of the span from startX to endX, and outside that span the end
 * colours hold under the default clamp tile mode. With startX at 10 dp and endX at 20 dp, the
 * colour is badgeGradientStart up to 10 dp, blends until 13 dp, then stays at color to the right
 * edge.
 */
fun createBadgeGradient(startX: Float, endX: Float, color: Color): Brush = Brush.linearGradient(
    0f to badgeGradientStart,
    0.3f to color,
    start = Offset(startX, 0f),
    end = Offset(endX, 0f)
)
