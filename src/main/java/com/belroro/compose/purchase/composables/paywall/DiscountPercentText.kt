/*
 * Draws a string of digits and percent signs as a row of tinted vector images, one image per
 * character, centred in a box. Each character is mapped to a DiscountSymbols entry, and that
 * entry's drawable id is loaded as a vector. Each image fills the row's height, and its width
 * comes from a fixed aspect ratio. Neighbouring glyphs are pulled together by a negative spacing
 * whose size depends on the large flag.
 */
package com.belroro.compose.purchase.composables.paywall

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource

@Composable
internal fun DiscountPercentText(
    text: String,
    color: Color,
    large: Boolean,
    modifier: Modifier = Modifier,
) {
    // The spacing is negated below, so this is how far each glyph overlaps the one before it: d_8
    // when large is true, otherwise d_4.
    val space = if (large) dimensionResource(R.dimen.d_8) else dimensionResource(R.dimen.d_4)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(-space),
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (char in text) {
                val symbol = when (char) {
                    '0' -> DiscountSymbols.ZERO
                    '1' -> DiscountSymbols.ONE
                    '2' -> DiscountSymbols.TWO
                    '3' -> DiscountSymbols.THREE
                    '4' -> DiscountSymbols.FOUR
                    '5' -> DiscountSymbols.FIVE
                    '6' -> DiscountSymbols.SIX
                    '7' -> DiscountSymbols.SEVEN
                    '8' -> DiscountSymbols.EIGHT
                    '9' -> DiscountSymbols.NINE
                    '%' -> DiscountSymbols.PERCENT
                    // An unsupported character ends the whole composable here
                    else -> return
                }
                // Width is the ratio times the height. In a 120dp tall row a digit is 72dp wide
                // (0.6) and the percent sign is a 120dp square (1f).
                val aspectRatio =
                    remember { mutableFloatStateOf(if (symbol == DiscountSymbols.PERCENT) 1f else 0.6f) }
                // FillBounds stretches the vector to exactly that width and height, ignoring its
                // own proportions. The tint recolours every drawn pixel with the given colour. The
                // null contentDescription means accessibility services skip each glyph.
                Image(
                    imageVector = ImageVector.vectorResource(symbol.value),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(aspectRatio.floatValue),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
    }
}
