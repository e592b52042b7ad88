/*
 * Draws a content-less Box filled with the given color as a plain rectangle. With no children, its
 * size and placement come entirely from the caller's modifier.
 */
package com.belroro.compose.purchase.composables.subscreen.paywall.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun BackgroundBox(
	color: Color,
	modifier: Modifier
) {
	Box(
		modifier = modifier.background(
			color = color,
			shape = RectangleShape
		)
	)
}
