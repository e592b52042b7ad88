/*
 * Shows a centered card telling the user their location could not be obtained, with a close button
 * and a refresh button. GeoErrorDialogScreen reads the device config once and uses isTablet to
 * choose between two layouts. Phones get a padded card with an illustration and stacked buttons.
 * Tablets get a narrower card with no image and the buttons side by side. AdaptiveColRow switches
 * the buttons between a column and a row. Both callbacks go straight to the buttons, and the only
 * state read is state.isLoading.
 */
package com.belroro.dialogs.geo_error.composables

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belroro.dialogs.geo_error.GeoErrorDialogScreenState
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.headlineStyle
import com.belroro.widget.compose.theme.surface
import com.belroro.widget.compose.widget.buttons.LoaderButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

import kotlin.text.Typography

@Composable
fun GeoErrorDialogScreen(
	modifier: Modifier = Modifier,
	state: GeoErrorDialogScreenState,
	onCloseClick: () -> Unit,
	onRefreshClick: () -> Unit,
) {
	val deviceConfig = LocalDeviceConfig.current
	val isTablet = deviceConfig.isTablet

	val img = painterResource(id = R.drawable.res_drawable_geo_not_acquired)
	// On tablets the card is 70% of the available width and as tall as its content; on phones it
	// keeps its natural width and only gets vertical padding.
	val cardModifier = when {
		isTablet -> modifier.wrapContentHeight().fillMaxWidth(0.7f)
		else -> modifier.padding(vertical = dimensionResource(id = R.dimen.medium))
	}

	Box(
		modifier = modifier.fillMaxSize(),
		contentAlignment = Alignment.Center
	) {
		Card(
			modifier = cardModifier,
			shape = RoundedCornerShape(dimensionResource(R.dimen.def_corner_radius)),
			backgroundColor = surface,
			elevation = 0.dp
		) {
			AdaptiveColumn(
				modifier = Modifier.padding(
					horizontal = dimensionResource(R.dimen.medium_small),
					vertical = dimensionResource(R.dimen.medium)
				),
				horizontalAlignment = Alignment.CenterHorizontally,
				fraction = 0.4f) {
				Text(
					text = stringResource(id = R.string.geo_error_ups),
					style = Typography.headlineStyle
				)

				// The illustration appears only on phones, where weight(2f, true) stretches it
				// into the vertical space the texts leave free.
				if (!isTablet) {
					Image(
						painter = img,
						contentDescription = null,
						modifier = Modifier
							.padding(top = dimensionResource(R.dimen.small))
							.fillMaxWidth()
							.weight(2f, true)
					)
				}

				Text(
					text = stringResource(id = R.string.geo_error_explained),
					modifier = Modifier.padding(top = dimensionResource(R.dimen.def_corner_radius)),
					style = Typography.bodyStyle,
					textAlign = TextAlign.Center
				)
				// On tablets each button gets weight 1 inside the row, so the two split the width
				// evenly. On phones the buttons stack and keep their own width.
				val modifierBtn = (if (isTablet) Modifier.weight(1f, true) else Modifier)

				AdaptiveColRow(
					isColumn = !isTablet,
					modifier = Modifier.padding(top = dimensionResource(id = R.dimen.medium))
				) {
					SecondaryButton(
						text = stringResource(id = R.string.geo_error_close),
						onClick = onCloseClick,
						modifier = modifierBtn
					)
					// Both enabled and isLoading follow state.isLoading, so refresh cannot be
					// tapped again while a load is running.
					LoaderButton(
						onClick = onRefreshClick,
						text = stringResource(id = R.string.geo_error_refresh),
						enabled = !state.isLoading,
						isLoading = state.isLoading,
						modifier = modifierBtn
					)
				}
			}
		}
	}
}

/**
 * Places content in a column centered horizontally when isColumn is true, and otherwise in a row
 * centered vertically. The gap between children is very_medium either way.
 */
@Composable
fun AdaptiveColRow(
	isColumn: Boolean,
	modifier: Modifier,
	content: @Composable () -> Unit,
) {
	if (isColumn) {
		Column(
			modifier = modifier,
			verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.very_medium)),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			content()
		}
	} else {
		Row(
			modifier = modifier,
			horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.very_medium)),
			verticalAlignment = Alignment.CenterVertically
		) {
			content()
		}
	}
}
