/*
 * Renders a centered column with a decorative image above two rows. Each row pairs a star icon
 * tinted with the theme accent color with one localized line of text. AdvantageBlock supplies the
 * strings and the spacing, and the private AdvantageRow lays out one icon-and-text pair.
 */
package com.belroro.compose.purchase.composables.subscreen.paywall.composables

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.widget.compose.theme.accentColor
import com.belroro.widget.compose.theme.computedBodyL
import kotlin.text.Typography

@Composable
fun AdvantageBlock(modifier: Modifier = Modifier) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The image is decorative, so its contentDescription is null and accessibility services
		// skip it. The two padding calls stack, giving a horizontal inset plus a bottom gap before
		// the first row.
		Image(
			painter = painterResource(id = R.drawable.config_purchase_image_paywall_content_advantage),
			contentDescription = null,
			modifier = Modifier
				.padding(horizontal = dimensionResource(id = R.dimen.button_max_width_separator))
				.padding(bottom = dimensionResource(id = R.dimen.spacer_between_advantage_screen_block))
		)

		// Only the first row gets bottom padding, so the gap falls between the two rows and not
		// after the last one.
		AdvantageRow(
			modifier = Modifier
				.padding(bottom = dimensionResource(id = R.dimen.spacer_between_advantage_row)),
			text = stringResource(R.string.advantage_block_row_download)
		)

		AdvantageRow(
			modifier = Modifier,
			text = stringResource(R.string.advantage_block_row_listen)
		)
	}
}


@Composable
private fun AdvantageRow(
	modifier: Modifier,
	text: String
) {
	// The gap between icon and text reuses the dimension used for the gap under the top image.
	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacer_between_advantage_screen_block)),
		verticalAlignment = Alignment.CenterVertically
	) {
		// The vector painter is remembered across recompositions, and the tint replaces the
		// drawable's own colors with accentColor.
		Image(
			painter = rememberVectorPainter(
				image = ImageVector.vectorResource(id = R.drawable.config_purchase_image_paywall_simple_blue_star)
			),
			contentDescription = null,
			modifier = Modifier.size(dimensionResource(id = R.dimen.bottom_panel_row_panel_chevron)),
			colorFilter = ColorFilter.tint(color = accentColor)
		)

		// The text style comes from the theme's computedBodyL extension.
		Text(
			text = text,
			style = Typography.computedBodyL(),
			textAlign = TextAlign.Start
		)
	}
}
