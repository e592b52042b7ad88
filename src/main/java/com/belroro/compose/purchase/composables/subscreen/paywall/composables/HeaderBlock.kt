/*
 * Builds the paywall's centered header from the state the purchase flow started in. Auth and
 * Purchase states show a title plus a shared hint line. Every other state shows a single line
 * formatted with the state's title. Heading sizes shrink when PaywallStyle reports a compact
 * device.
 */
package com.belroro.compose.purchase.composables.subscreen.paywall.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.widget.compose.theme.computedBodyS
import com.belroro.widget.compose.theme.h12
import com.belroro.widget.compose.theme.h14
import com.belroro.widget.compose.theme.h5
import kotlin.text.Typography

@Composable
fun PurchaseHeader(
	startedFrom: PurchaseProductInitState,
	modifier: Modifier
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {

		// Auth and Purchase share one branch and differ only in the header string. The else branch
		// covers every other PurchaseProductInitState subtype.
		when (startedFrom) {
			is PurchaseProductInitState.Auth,
			is PurchaseProductInitState.Purchase -> {
				val isAuth = startedFrom is PurchaseProductInitState.Auth
				val icon = if (isAuth) {
					stringResource(id = R.string.auth_header)
				} else {
					stringResource(id = R.string.buy_header)
				}

				Text(
					text = icon,
					style = if (PaywallStyle.isCompact()) {
						Typography.h14()
					} else {
						Typography.h5()
					},
					textAlign = TextAlign.Center,
					modifier = Modifier
						.fillMaxWidth(1f)
						.padding(bottom = dimensionResource(id = R.dimen.buy_content_banner_item))
				)

				// The hint appears only in this branch, directly under the title, and has no
				// bottom padding of its own.
				Text(
					text = stringResource(id = R.string.buy_header_hint),
					style = Typography.computedBodyS(),
					textAlign = TextAlign.Center,
					modifier = Modifier.fillMaxWidth(1f)
				)
			}

			else -> {
				// title is read through the base state type, since the else branch does not narrow
				// it. It is inserted as the format argument of buy_header_musician_title.
				val title = startedFrom.title
				Text(
					text = stringResource(id = R.string.buy_header_musician_title, title),
					style = if (PaywallStyle.isCompact()) {
						Typography.h12()
					} else {
						Typography.h5()
					},
					textAlign = TextAlign.Center,
					modifier = Modifier.fillMaxWidth(1f)
				)
			}
		}
	}
}
