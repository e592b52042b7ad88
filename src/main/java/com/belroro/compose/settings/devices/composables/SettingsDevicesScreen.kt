/*
 * Renders the device list on the settings screen from a state object and reports each user gesture
 * back through a single action callback. The screen chooses among three views: a network error
 * view, a grid of devices (or loading skeletons), and an empty view. Layout depends on whether the
 * device is a tablet, which sets the grid's column count and spacing. The screen holds no data of
 * its own; refresh, back and item clicks are all sent as SettingsDevicesScreenAction values for
 * the caller to handle.
 */
package com.belroro.compose.settings.devices.composables

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.compose.settings.devices.SettingsDevicesScreenAction
import com.belroro.compose.settings.devices.SettingsDevicesScreenAction.OnBackClick
import com.belroro.compose.settings.devices.SettingsDevicesScreenAction.OnItemClick
import com.belroro.compose.settings.devices.SettingsDevicesScreenAction.OnRefresh
import com.belroro.compose.settings.devices.SettingsDevicesScreenState
import com.belroro.compose.settings.devices.SettingsDevicesViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.SurfaceColor
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import kotlin.text.Typography

/**
 * Stateless screen that draws whatever state it receives and sends every user action through the
 * action callback.
 */
@Composable
fun SettingsDevicesScreen(
	state: SettingsDevicesScreenState,
	action: (action: SettingsDevicesScreenAction) -> Unit,
) {
	// The context is used only to look up the header title string.
	val context = LocalContext.current
	
	val isTablet = LocalDeviceConfig.current.isTablet
	// Tablets get one column and phones get two. The remember call has no key, so the count is
	// fixed when the screen first composes and does not follow a later change of isTablet.
	val columnCount = remember { mutableIntStateOf(if (isTablet) { 1 } else { 2 }) }
	val listVerticalArrangement = 
		if (isTablet) { Arrangement.spacedBy(dimensionResource(2131165941)) }
		else { Arrangement.spacedBy(dimensionResource(R.dimen.dp_1)) }
	// With a single column on tablets there is no gap between columns, so the horizontal spacing
	// is zero there.
	val listHorizontalArrangement =
		if (isTablet) { Arrangement.spacedBy(0.dp) }
		else { Arrangement.spacedBy(dimensionResource(R.dimen.dp_1)) }
		
	Surface(
		color = SurfaceColor
	) {
		// Any network error replaces the whole screen, header included.
		if (state.networkError != NetErrorType.NO_ERROR) {
			InternetProblem(
				onRefresh = { action(OnRefresh) },
				type = state.networkError,
			)
		} else {
			Column(
				horizontalAlignment = Alignment.CenterHorizontally,
				verticalArrangement = Arrangement.Top,
			) {
				SettingsHeader(
					onClick = { action(OnBackClick) },
					title = context.getString(R.string.header_devices),
				)
				// The pull gesture sends OnRefresh, and the box receives state.isRefreshing
				// through its enabled parameter.
				PullRefreshBox(
					modifier = Modifier
						.padding(top = dimensionResource(R.dimen.margin_padding_24dp))
						.fillMaxWidth(),
					enabled = state.isRefreshing,
					onRefresh = { action(OnRefresh) }
				) {
					// The grid is shown while a refresh is running, even if data is empty. The
					// empty view appears only when no refresh is running and there are no devices.
					if (state.isRefreshing || state.data.isNotEmpty()) {
						Column(
							modifier = Modifier.padding(
								start = dimensionResource(R.dimen.margin_padding_16dp),
								end = dimensionResource(R.dimen.margin_padding_16dp)
							),
							horizontalAlignment = Alignment.CenterHorizontally,
							verticalArrangement = Arrangement.Top,
						) {
							Text(
								text = stringResource(R.string.settings_devices_desc),
								style = Typography.body,
								textAlign = TextAlign.Center,
							)
							LazyVerticalGrid(
								modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_padding_24dp)),
								columns = GridCells.Fixed(columnCount.value),
								state = rememberLazyGridState(),
								verticalArrangement = listVerticalArrangement,
								horizontalArrangement = listHorizontalArrangement,
							) {
								// The placeholder list stands for "still loading" and is drawn as skeletons
								if (state.data == SettingsDevicesViewModel.placeholderDevices) {
									// Draws one skeleton for each placeholder entry, so the number
									// of skeletons matches the size of the placeholder list. The
									// check above compares lists with ==, which is
									// element-by-element equality, so any data list equal to the
									// placeholder list also shows skeletons.
									items(SettingsDevicesViewModel.placeholderDevices) {
										SettingsDeviceItemSkeleton()
									}
								} else {
									// Each row passes the clicked entity back wrapped in
									// OnItemClick.
									items(state.data) { device ->
										SettingsDeviceItem(
											model = device,
											onCLick = { entity ->
												action(OnItemClick(entity))
											}
										)
									}
								}
							}
						}
					} else {
						SettingsDevicesEmpty(onRefresh = { action(OnRefresh) }, refreshing = state.isRefreshing)
					}
				}
			}
		}
	}
}

@Composable
@Preview(device = "id:pixel_8_pro", showSystemUi = true, showBackground = true)
fun SettingsDevicesScreenPreview() {
	// The preview uses a default-constructed state and an action callback that does nothing.
	SettingsDevicesScreen(
		state = SettingsDevicesScreenState(),
		action = { }
	)
}
