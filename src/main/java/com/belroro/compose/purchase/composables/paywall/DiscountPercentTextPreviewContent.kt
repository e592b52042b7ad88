/*
 * Android Studio preview that stacks the two sizes of DiscountPercentText in one column, each
 * showing the same "50%". The top one is large, on a gold gradient. The bottom one is small, on a
 * translucent ColorDimmedRed strip.
 */
package com.belroro.compose.purchase.composables.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import com.belroro.widget.compose.theme.ColorDimmedRed

@Preview(showBackground = true)
@Composable
private fun DiscountPercentTextPreview() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The Box's 120dp height caps the Row's height, so the glyphs fill 120dp. Each digit is
    // therefore 72dp wide and the percent sign 120dp.
    Box(
        modifier = Modifier
            .padding(top = 32.dp)
            .height(120.dp)
            .background(Brush.linearGradient(listOf(Color(0xFFFEBA2B), Color(0xFFCF8D03))))
        ,
        contentAlignment = Alignment.Center
    ) {
        // The tint equals the gradient's first colour stop, so the glyphs contrast most where the
        // gradient darkens.
        DiscountPercentText(
            text = "50%",
            color = Color(0xFFFEBA2B),
            large = true
        )
    }
    Spacer(modifier = Modifier.height(30.dp))
    // Padding comes before background in the chain, so the 32dp top gap stays outside the painted
    // area. Only the 60dp strip is tinted.
    Box(
        modifier = Modifier
            .padding(top = 32.dp)
            .background(color = ColorDimmedRed.copy(alpha = 0.4f), shape = RectangleShape)
            .height(60.dp)
            ,
        contentAlignment = Alignment.Center
    ) {
        // With large false the overlap uses d_4 instead of d_8. The glyphs use full-alpha
        // ColorDimmedRed over the same colour at 40% alpha.
        DiscountPercentText(
            text = "50%",
            color = ColorDimmedRed,
            large = false
        )
    }
}
