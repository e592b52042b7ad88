/*
 * Renders the network or server error block with a refresh control and an optional settings row,
 * and reports its first display to analytics. InternetProblem picks the message resource and gets
 * InternetProblemViewModel through Hilt. It wraps InternetProblemContent in VisibilityTracker so
 * that onShown fires once, when the block first becomes visible. InternetProblemContent chooses
 * the image and title from type alone. It shows the settings row only when showActions is true,
 * and it swaps the refresh button for a spinner while isRefreshing is true.
 */
package com.belroro.widget.compose.widget

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.widget.compose.widget.utils.VisibilityTracker

@Composable
fun InternetProblem(
	modifier: Modifier = Modifier,
	onRefresh: () -> Unit,
	type: NetErrorType = NetErrorType.NO_ERROR,
	showActions: Boolean = true,
	useAlternativeText: Boolean = false,
	isRefreshing: Boolean = false
) {
	// Read during composition, so the show event carries the screen that hosts this block.
	val screenContext = LocalAnalyticsScreenContext.current
	// Without a key, hiltViewModel scopes this to the nearest ViewModelStoreOwner, so several
	// blocks on one screen share one instance.
	val viewModel: InternetProblemViewModel = hiltViewModel()
	// Recomputed when type or useAlternativeText changes. useAlternativeText wins over the
	// server type.
	val textRes = remember(type, useAlternativeText) {
		// For example, type SERVER with useAlternativeText false gives the server text, while
		// NETWORK or NO_ERROR with false falls to the default text.
		when {
			useAlternativeText -> 2131886531
			type == NetErrorType.SERVER -> 2131886132
			else -> 2131886530
		}
	}
	// Keeps the show event from being sent again after recomposition or configuration change
	val isShowTracked = rememberSaveable { mutableStateOf(false) }

	VisibilityTracker(
		onVisibilityChanged = { isVisible ->
			if (isVisible && !isShowTracked.value) {
				isShowTracked.value = true
				viewModel.onShown(screenContext, textRes)
			}
		}
	) {
		// modifier is applied to the content's Column, not to the tracker around it.
		InternetProblemContent(
			onRefresh = onRefresh,
			modifier = modifier,
			type = type,
			showActions = showActions,
			onSettingsClick = viewModel::onSettingsClick,
			textRes = textRes,
			settingsIcon = { Icon(imageVector = Icons.Filled.Settings, contentDescription = null) },
			isRefreshing = isRefreshing
		)
	}
}

@Composable
private fun InternetProblemContent(
	onRefresh: () -> Unit,
	modifier: Modifier,
	type: NetErrorType,
	showActions: Boolean,
	onSettingsClick: () -> Unit,
	@StringRes textRes: Int,
	settingsIcon: @Composable () -> Unit,
	isRefreshing: Boolean
) {
	// Image and title depend only on type, so useAlternativeText changes the message but never
	// these.
	val painter = painterResource(if (type == NetErrorType.SERVER) 2131230872 else 2131230874)
	// Follows type on every change, like the image above.
	val titleRes = remember(type) { if (type == NetErrorType.SERVER) 2131886133 else 2131886533 }
	// Kept as a lambda so the row is composed only when showActions asks for it.
	val settingsButton: @Composable () -> Unit = {
		Row(
			verticalAlignment = Alignment.CenterVertically,
			modifier = Modifier.clickable(onClick = onSettingsClick)
		) {
			settingsIcon()
			// The message text is this row's label, so hiding the row with showActions false hides
			// the message too, while the show event still reports it.
			Text(text = stringResource(textRes))
		}
	}
	Surface(color = BackgroundColor) {
		Column(
			modifier = modifier.fillMaxWidth(),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Image(painter = painter, contentDescription = null)
			Text(text = stringResource(titleRes), textAlign = TextAlign.Center)
			if (showActions) {
				settingsButton()
			}
			// While isRefreshing is true the spinner replaces the button, so refresh cannot be
			// tapped again until it ends.
			if (isRefreshing) {
				CircularProgressIndicator()
			} else {
				IconButton(onClick = onRefresh) {
					Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
				}
			}
		}
	}
}
