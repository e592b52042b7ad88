/*
 * Picks a card background from its selection state: a linear gradient from primaryColor to
 * secondaryColor when selected, otherwise backgroundColor at 80% opacity.
 */
package com.belroro.compose.purchase.composables.paywall

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import com.belroro.widget.compose.theme.backgroundColor
import com.belroro.widget.compose.theme.primaryColor
import com.belroro.widget.compose.theme.secondaryColor

fun Modifier.cardBackground(isSelected: Boolean): Modifier =
    if (isSelected) {
        // With no offsets given, the gradient runs from the top-left to the bottom-right of the
        // drawn area.
        background(
            brush = Brush.linearGradient(
                listOf(
                    primaryColor,
                    secondaryColor,
                )
            )
        )
    } else {
        // Alpha 0.8 lets 20% of what lies behind the card show through.
        background(
            color = backgroundColor.copy(alpha = 0.8f),
            shape = RectangleShape
        )
    }
