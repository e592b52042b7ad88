/*
 * Shows a promo header on one line in the large header style. If that layout overflows its height,
 * it switches once to two lines in the small style, with an ellipsis after them.
 */
package com.belroro.compose.showcases.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.widget.compose.theme.headerLarge
import com.belroro.widget.compose.theme.headerSmall
import kotlin.text.Typography

@Composable
internal fun PromoLineHeader(text: String, modifier: Modifier = Modifier) {
	// Only ever goes from 1 to 2. Because remember has no key, a later, shorter text still keeps
	// two lines.
	var maxLine by remember { mutableIntStateOf(1) }

	// Recreate the text when the line limit changes so it is measured again
	key(maxLine) {
		Text(
			text = text,
			modifier = modifier,
			overflow = TextOverflow.Ellipsis,
			maxLines = maxLine,
			onTextLayout = {
				if (maxLine == 1 && it.didOverflowHeight) {
					maxLine = 2
				}
			},
			style = if (maxLine == 1) {
				Typography.headerLarge
			} else {
				Typography.headerSmall
			}
		)
	}
}
