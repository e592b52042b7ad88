/*
 * Draws a stacked-card backdrop behind content: two tinted layers inset from the start edge and a
 * full-size front layer with a faint border that hosts the content. Box draws later children on
 * top, so the order of the three inner boxes sets which layer covers which, and the unfilled front
 * layer lets the tinted layers show through.
 */
package com.belroro.widget.compose.widget.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import com.belroro.widget.R
import com.belroro.widget.compose.theme.StackBaseColor
import com.belroro.widget.compose.theme.StackBorderColor
import com.belroro.widget.compose.widget.utils.TopClippedShape

@Composable
fun StackLayout(
    modifier: Modifier,
    color: Color,
    content: @Composable BoxScope.() -> Unit
) {
    // This is recomputed only when color changes: color at 0.16 alpha blended over StackBaseColor
    // at 0.4 alpha, used as the back layer's fill.
    val mStorebox by remember(color) {
        mutableStateOf(
            color.copy(0.16f).compositeOver(
                StackBaseColor.copy(0.4f)
            )
        )
    }
    // This has the same keying, with 0.24 alpha over the opaque StackBaseColor, so this middle
    // fill is opaque and hides the back layer where they overlap.
    val mStoreSecondbox by remember(color) {
        mutableStateOf(
            color.copy(0.24f).compositeOver(
                StackBaseColor
            )
        )
    }
    // These are the angles passed to TopClippedShape for the middle and front layers; nothing in
    // this function changes them.
    val mStoreTopShape by remember { mutableIntStateOf(2) }
    val mStoreBottomShape by remember { mutableIntStateOf(4) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.dp_10))
                .fillMaxSize(1f)
                .background(mStorebox, RectangleShape)
        )
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.dp_25))
                .fillMaxSize(1f)
                .clip(TopClippedShape(angle = mStoreTopShape))
                .background(mStoreSecondbox, RectangleShape)
        )
        // The border takes the same TopClippedShape as the clip, so its outline follows the
        // clipped edge.
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .clip(TopClippedShape(angle = mStoreBottomShape))
                .border(
                    dimensionResource(id = R.dimen.dp_1_5),
                    StackBorderColor.copy(0.08f),
                    TopClippedShape(angle = mStoreBottomShape)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Content runs in the front box's BoxScope, aligned to its top start.
            content()
        }
    }
}
